/*
 * Keeps one billing client per process and records bought products locally. purchase connects to
 * the store, looks the product up as an in-app item and opens the payment sheet. The store reports
 * the outcome to onPurchasesUpdated, which saves each product id as true in prefs, and isPurchased
 * later reads only those prefs.
 */
package com.selmeren.voicetyping.translator.speech.stt.tts.adds

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

/**
 * In-app purchases through Play Billing. The products the store reports bought are kept in the
 * prefs file "payment", so isPurchased answers without asking the store.
 */
class PaymentSingleton private constructor(context: Context) : PurchasesUpdatedListener {
    private val prefs = context.getSharedPreferences("payment", Context.MODE_PRIVATE)
    /**
     * The client's listener is this object, so every purchase result lands in onPurchasesUpdated.
     */
    private val client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    /** Opens the store's payment sheet for [sku]; the store answers in onPurchasesUpdated. */
    fun purchase(activity: Activity, sku: String) {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // When the connection fails, the call ends without a word and no payment sheet
                // opens.
                if (billingResult.responseCode != BillingResponseCode.OK) return
                val params = SkuDetailsParams.newBuilder().setSkusList(listOf(sku)).setType(BillingClient.SkuType.INAPP).build()
                // An unknown product id yields no details, and then nothing is shown.
                client.querySkuDetailsAsync(params) { _, details ->
                    details?.firstOrNull()?.let {
                        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(it).build())
                    }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed purchase leaves the saved entries as they were.
        if (billingResult.responseCode != BillingResponseCode.OK) return
        // One Purchase can list several product ids, and each id gets its own true entry.
        purchases?.flatMap { it.skus }?.forEach { prefs.edit().putBoolean(it, true).apply() }
    }

    fun isPurchased(sku: String): Boolean = prefs.getBoolean(sku, false)

    /** True when the activity result is the one of a purchase flow (request code [PURCHASE_FLOW_REQUEST_CODE]). */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        requestCode == PURCHASE_FLOW_REQUEST_CODE

    companion object {
        const val PURCHASE_FLOW_REQUEST_CODE = 32459

        @Volatile
        private var instance: PaymentSingleton? = null

        @JvmStatic
        fun getInstance(context: Context): PaymentSingleton =
            instance ?: synchronized(this) {
                // Checked again inside the lock so that two threads racing here still build one
                // instance. The application context keeps the singleton from holding on to an
                // activity.
                instance ?: PaymentSingleton(context.applicationContext).also { instance = it }
            }
    }
}
