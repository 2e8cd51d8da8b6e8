/*
 * Ties one BillingRepository to the ViewModel's lifetime: the billing connection opens at
 * construction and closes in onCleared, and purchases and lookups pass through to the repository.
 */
package com.example.speechtotextconverternazmain.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.lantavel.englishkeyboard.billing.localdb.AugmentedSkuDetails

class BillingViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = BillingRepository(application)

    val subSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> = repository.subsSkuDetailsListLiveData

    init {
        repository.startDataSourceConnections()
    }

    /**
     * Null while the LiveData has no value yet or when no row has that SKU.
     */
    fun getBySkuId(sku: String): AugmentedSkuDetails? = subSkuDetailsListLiveData.value?.find { it.sku == sku }

    fun makePurchase(activity: Activity, details: AugmentedSkuDetails) {
        repository.launchBillingFlow(activity, details)
    }

    override fun onCleared() {
        repository.endDataSourceConnections()
    }
}
