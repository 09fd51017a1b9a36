package com.example.heartratemonitorapp.subscription

import android.app.Activity
import android.app.Application
import com.example.heartratemonitorapp.utils.TinyDB
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ViewModelPremiumTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val skuIds = listOf(
        "sku_weeklysubscription_removeads", "sku_monthlysubscription_removeads", "sku_yearlysubscription_removeads"
    )

    @Test
    fun withNoPlayStoreTheThreePlansAnswerUnpaidAndAPurchaseLeavesTheAppUnpaid() {
        val koin = koinApplication {
            androidContext(app)
            modules(listOf(getAllModules(), getViewModelModule()))
        }.koin
        val viewModel = koin.get<ViewModelPremium>()
        ShadowLooper.idleMainLooper()

        var plans: List<SkuDetailsModel> = emptyList()
        viewModel.getSubSkuDetailsModelListLiveData().observeForever { plans = it }
        assertEquals(skuIds, plans.map { it.sku })
        assertTrue(plans.all { it.canPurchase && it.price == ViewModelPremium.NO_PRICE })

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.makePurchase(activity, viewModel.getBySkuId(skuIds[1])!!)
        ShadowLooper.idleMainLooper()
        assertTrue(plans.all { it.canPurchase })
        assertFalse(isAlreadyPurchased(app))
        assertFalse(TinyDB(app).getBoolean("isPurchased"))
    }
}
