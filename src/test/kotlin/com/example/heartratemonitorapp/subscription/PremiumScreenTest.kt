/*
 * Opens PremiumActivity with no prices loaded and checks the plan screen. The weekly, monthly and
 * yearly prices must show the NO_PRICE placeholder. Picking monthly and tapping subscribe must
 * neither mark the app purchased nor close the screen. Tapping close must start the dashboard.
 */
package com.example.heartratemonitorapp.subscription

import android.view.View
import android.widget.TextView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.activities.DashBoardActivity
import com.example.heartratemonitorapp.activities.PremiumActivity
import com.example.heartratemonitorapp.utils.isAlreadyPurchased
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {
    @Test
    fun thePlansShowAPlanCanBeBoughtOnlyThroughPlayAndTheAppStaysUnpaid() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        listOf(R.id.price_weekly, R.id.price_monthly, R.id.price_yearly).forEach {
            assertEquals(" ${ViewModelPremium.NO_PRICE} /-", premium.findViewById<TextView>(it).text.toString())
        }
        premium.findViewById<View>(R.id.monthly).performClick()
        premium.findViewById<View>(R.id.bt_subscribe).performClick()
        ShadowLooper.idleMainLooper()
        // isAlreadyPurchased reads the stored isPurchased flag (see UtilsTest), which the
        // subscribe tap alone must not set.
        assertFalse(isAlreadyPurchased(premium))
        assertFalse(premium.isFinishing)

        premium.findViewById<View>(R.id.close).performClick()
        assertEquals(DashBoardActivity::class.java.name, shadowOf(premium).nextStartedActivity.component!!.className)
    }
}
