/*
 * Connects to Play Billing when created, and once setup succeeds it asks for the plan details and
 * the user's existing subscriptions. The details map and the owned set hold the shared state;
 * plans() rebuilds the published list from them after each answer. Updates go through postValue,
 * which may be called from any thread.
 */
package com.example.heartratemonitorapp.subscription

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/** One subscription plan; [canPurchase] is false once the user owns it. [details] is null until Play answers. */
data class SkuDetailsModel(val sku: String, val price: String, val canPurchase: Boolean, val details: SkuDetails? = null)

/**
 * The three remove-ads subscriptions through Play Billing. Until Play returns their details each plan is listed
 * with [NO_PRICE] and can be bought; only a purchase Play reports as made turns a plan's canPurchase off.
 */
@Suppress("DEPRECATION")
class ViewModelPremium(application: Application) : AndroidViewModel(application), PurchasesUpdatedListener,
    BillingClientStateListener {

    /**
     * Gives the order of plans in the list and the product ids sent to Play.
     */
    private val skuIds = listOf(
        "sku_weeklysubscription_removeads", "sku_monthlysubscription_removeads", "sku_yearlysubscription_removeads"
    )
    /**
     * Keyed by sku id and filled by querySkuDetailsAsync.
     */
    private val details = HashMap<String, SkuDetails>()
    /**
     * Entries are added and never removed for the life of this ViewModel.
     */
    private val owned = HashSet<String>()
    /**
     * Property initializers run in order, so details and owned must be declared above this line
     * for plans() to work here. The first list has every plan at NO_PRICE and purchasable.
     */
    private val plans = MutableLiveData(plans())
    /**
     * setListener routes purchase results to onPurchasesUpdated. The billing library requires
     * enablePendingPurchases before build.
     */
    private val billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()

    init {
        // The connection is asynchronous; its result arrives later in onBillingSetupFinished.
        billingClient.startConnection(this)
    }

    fun getSubSkuDetailsModelListLiveData(): LiveData<List<SkuDetailsModel>> = plans

    /**
     * Returns null only for an id not in skuIds, because plans always holds a value.
     */
    fun getBySkuId(skuId: String): SkuDetailsModel? = plans.value?.find { it.sku == skuId }

    /** Opens Play's purchase sheet; with no details yet, reconnects so they can load instead. */
    fun makePurchase(activity: Activity, sku: SkuDetailsModel) {
        // Prefers the details the model carries and falls back to the map, so a model built before
        // the details arrived can still be bought once they have.
        val skuDetails = sku.details ?: details[sku.sku]
        if (skuDetails == null) {
            // Reconnects only when the client is not ready. When it is ready but the details are
            // still missing, the call does nothing.
            if (!billingClient.isReady) billingClient.startConnection(this)
            return
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // On a failed setup the placeholder list stays and nothing here retries.
        if (result.responseCode != BillingResponseCode.OK) return
        val params = SkuDetailsParams.newBuilder().setSkusList(skuIds).setType(SkuType.SUBS).build()
        // A null list leaves the details as they were, but the plans are still republished.
        billingClient.querySkuDetailsAsync(params) { _, list ->
            list?.forEach { details[it.sku] = it }
            plans.postValue(plans())
        }
        // Marks plans the user already subscribed to before this session.
        billingClient.queryPurchasesAsync(SkuType.SUBS) { queryResult, purchases ->
            if (queryResult.responseCode == BillingResponseCode.OK) onPurchases(purchases)
        }
    }

    /**
     * Does not reconnect here; only makePurchase restarts the connection.
     */
    override fun onBillingServiceDisconnected() {}

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Any response other than OK, such as a cancellation, is ignored. A null list is treated
        // as empty.
        if (result.responseCode == BillingResponseCode.OK) onPurchases(purchases.orEmpty())
    }

    private fun onPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // Pending and other states are skipped, so the plan stays purchasable until Play
            // reports it as purchased.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // Play refunds purchases that are left unacknowledged. The result of this call is
                // not checked.
                billingClient.acknowledgePurchase(params) {}
            }
            // One purchase can carry several sku ids.
            owned += purchase.skus
        }
        // The list is republished even when no purchase changed it.
        plans.postValue(plans())
    }

    /**
     * Before any answer from Play, the monthly plan becomes (its id, "-", true, null). Once the
     * weekly plan is owned, its entry has canPurchase false.
     */
    private fun plans() = skuIds.map { SkuDetailsModel(it, details[it]?.price ?: NO_PRICE, it !in owned, details[it]) }

    override fun onCleared() {
        // Ends the connection, so no billing callbacks run after the ViewModel is cleared.
        billingClient.endConnection()
    }

    companion object {
        /**
         * The price shown until Play returns a plan's details.
         */
        const val NO_PRICE = "-"
    }
}
