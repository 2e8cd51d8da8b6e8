/*
 * Mirrors the store's subscription offers into a local table, marking each row purchasable or not
 * from the SKUs the user already holds. A finished billing setup starts a query of owned
 * subscriptions, that query starts a details query, and each returned product becomes a row
 * written on a single-thread executor. Purchase results grow the same owned set and rerun the
 * details query so the rows refresh. Readers see the rows only through the exposed LiveData.
 */
package com.example.speechtotextconverternazmain.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.lantavel.englishkeyboard.billing.localdb.AugmentedSkuDetails
import com.lantavel.englishkeyboard.billing.localdb.LocalBillingDb
import hindi.chat.keyboard.util.Constonts
import java.util.concurrent.Executors

/**
 * Keeps the store's subscription products in the local billing table, with canPurchase false
 * for those the user owns; purchases go through the Play Billing client.
 */
class BillingRepository(application: Application) : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Reads the static Companion field of LocalBillingDb by reflection and calls its getDatabase
     * with the application to reach the billing DAO.
     */
    private val dao = LocalBillingDb::class.java.getField("Companion").get(null).let { (it as LocalBillingDb.Companion).getDatabase(application) }.billingDao()
    /**
     * One worker thread, so inserts run off the billing callbacks and in the order they were
     * queued.
     */
    private val writes = Executors.newSingleThreadExecutor()
    private val client = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()
    /**
     * Replaced wholesale after a successful owned-purchases query and extended on purchase
     * updates; store reads it to set canPurchase.
     */
    private var ownedSkus: Set<String> = emptySet()

    val subsSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> = dao.getSkuDetails(BillingClient.SkuType.SUBS)

    fun startDataSourceConnections() {
        if (!client.isReady) client.startConnection(this)
    }

    fun endDataSourceConnections() {
        client.endConnection()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // Owned subscriptions are fetched before details so that store sees them; if this query
        // fails, the previous set stays and the details are still refreshed.
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) ownedSkus = owned(purchases)
            querySkuDetails()
        }
    }

    /**
     * Nothing happens on disconnect; a new connection starts only when startDataSourceConnections
     * is called again and finds the client not ready.
     */
    override fun onBillingServiceDisconnected() {}

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(Constonts.SUBSCRIBE_MONTHLY_PACKAGE))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        client.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) details.forEach { store(it) }
        }
    }

    private fun store(details: SkuDetails) {
        val row = AugmentedSkuDetails(
            details.sku !in ownedSkus, details.sku, details.type, details.price, details.title,
            details.description, details.originalJson, details.introductoryPrice,
            details.freeTrialPeriod, details.priceCurrencyCode
        )
        writes.execute { dao.insert(row) }
    }

    fun launchBillingFlow(activity: Activity, details: AugmentedSkuDetails) {
        // The stored originalJson is turned back into SkuDetails, and a null value throws at !!.
        // The result of the flow arrives later through onPurchasesUpdated.
        val params = BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(details.originalJson!!)).build()
        client.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            ownedSkus = ownedSkus + owned(purchases)
            querySkuDetails()
        }
    }

    /**
     * A purchase can carry several SKUs, so they are flattened; duplicates collapse in the set and
     * an empty list gives an empty set.
     */
    private fun owned(purchases: List<Purchase>) = purchases.flatMap { it.skus }.toSet()
}
