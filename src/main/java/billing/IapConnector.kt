/*
 * Wraps a Play Billing client for in-app products and subscriptions. Construction starts the
 * connection; once setup succeeds, the client queries the prices of both product kinds and the
 * subscriptions the user owns. Every answer arrives later on the listener, so a listener set after
 * those answers misses them. Product details collect in a map keyed by product id, and purchase
 * needs an entry there before it can open the store's payment flow. Only subscription products are
 * ever reported as restored or purchased.
 */
package billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/** A product's price as the store shows it. */
class SkuPrice(val sku: String, val price: String)

/** A purchase the store reported, for the product [sku]. */
class PurchaseInfo(val sku: String, val purchaseDetails: Purchase) {
    /**
     * Prints only the product id and leaves the Purchase out of the text.
     */
    override fun toString() = "PurchaseInfo(sku=$sku)"
}

interface IapListener {
    fun onEmptyPurchases()
    fun onSubscriptionRestored(purchaseInfo: PurchaseInfo)
    fun onSubscriptionPurchased(purchaseInfo: PurchaseInfo)
    fun onPricesUpdated(iapKeyPrices: Map<String, SkuPrice>)
}

/**
 * Play Billing for the premium screens: on connecting it reports the prices of the given products
 * and the subscriptions the user already owns; [purchase] starts the store's payment. [key] is the
 * licence key that a server-side check of the purchases would use.
 */
class IapConnector(
    context: Context,
    private val nonConsumableKeys: List<String>,
    private val consumableKeys: List<String>,
    private val subscriptionKeys: List<String>,
    private val key: String,
    private val enableLogging: Boolean
) {
    private var listener: IapListener? = null
    /**
     * Filled by queryPrices. purchase looks products up here, so it only logs until that product's
     * details have arrived.
     */
    private val skuDetails = mutableMapOf<String, SkuDetails>()
    private val prices = mutableMapOf<String, SkuPrice>()
    private val client = BillingClient.newBuilder(context)
        .setListener { result, purchases -> onPurchasesUpdated(result, purchases) }
        .enablePendingPurchases()
        .build()

    init {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // When setup fails, nothing is queried, so the listener hears neither prices nor
                // purchases.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return log("setup: ${billingResult.responseCode}")
                queryPrices(BillingClient.SkuType.INAPP, nonConsumableKeys + consumableKeys)
                queryPrices(BillingClient.SkuType.SUBS, subscriptionKeys)
                queryOwnedSubscriptions()
            }

            override fun onBillingServiceDisconnected() = log("disconnected")
        })
    }

    fun setListener(listener: IapListener) {
        this.listener = listener
    }

    fun purchase(activity: Activity, sku: String) {
        val details = skuDetails[sku] ?: return log("no product $sku in the store")
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
    }

    private fun queryPrices(type: String, keys: List<String>) {
        val params = SkuDetailsParams.newBuilder().setSkusList(keys).setType(type).build()
        client.querySkuDetailsAsync(params) { _, list ->
            list?.forEach {
                skuDetails[it.sku] = it
                prices[it.sku] = SkuPrice(it.sku, it.price)
            }
            // Runs once per query with a copy of all prices gathered so far, so whichever of the
            // INAPP and SUBS answers comes second holds both kinds. The result code is not
            // checked: a null list still reports the earlier prices.
            listener?.onPricesUpdated(prices.toMap())
        }
    }

    private fun queryOwnedSubscriptions() {
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases ->
            val owned = purchases.orEmpty().flatMap { p -> p.skus.filter { it in subscriptionKeys }.map { PurchaseInfo(it, p) } }
            if (owned.isEmpty()) listener?.onEmptyPurchases() else owned.forEach { listener?.onSubscriptionRestored(it) }
        }
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Cancelled or failed payments, and updates that carry no purchases, are only logged.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return log("purchase: ${result.responseCode}")
        purchases.forEach { p -> p.skus.filter { it in subscriptionKeys }.forEach { listener?.onSubscriptionPurchased(PurchaseInfo(it, p)) } }
    }

    private fun log(message: String) {
        if (enableLogging) Log.d("IapConnector", message)
    }
}
