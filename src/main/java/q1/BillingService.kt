/*
 * Wraps billing.IapConnector for callers that use the BillingCallbacks names. The constructor
 * builds the connector, and setListener adapts each IapListener event to the matching callback.
 */
package q1

import android.content.Context
import billing.IapConnector
import billing.IapListener
import billing.SkuPrice

typealias ProductPrice = SkuPrice
typealias PurchaseInfo = billing.PurchaseInfo

interface BillingCallbacks {
    fun onPricesUpdated(iapKeyPrices: Map<String, ProductPrice?>)
    fun onSubscriptionRestored(purchaseInfo: PurchaseInfo)
    fun onPurchaseListEmpty()
    fun onSubscriptionPurchased(purchaseInfo: PurchaseInfo)
}

/** The splash's billing: billing.IapConnector with the callbacks under the names the splash uses. */
class BillingService(context: Context, purchaseKeys: List<String>, subscriptionKeys: List<String>, key: String, enableLogging: Boolean) {
    /**
     * The third list argument is always passed empty; purchase keys go first and subscription keys
     * fourth.
     */
    private val connector = IapConnector(context, purchaseKeys, emptyList(), subscriptionKeys, key, enableLogging)

    fun setListener(callbacks: BillingCallbacks) = connector.setListener(object : IapListener {
        override fun onEmptyPurchases() = callbacks.onPurchaseListEmpty()
        override fun onSubscriptionRestored(purchaseInfo: PurchaseInfo) = callbacks.onSubscriptionRestored(purchaseInfo)
        override fun onSubscriptionPurchased(purchaseInfo: PurchaseInfo) = callbacks.onSubscriptionPurchased(purchaseInfo)
        // The map of non-null prices is passed as is where nullable values are accepted.
        override fun onPricesUpdated(iapKeyPrices: Map<String, SkuPrice>) = callbacks.onPricesUpdated(iapKeyPrices)
    })
}
