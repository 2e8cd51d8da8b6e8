/*
 * Builds BillingViewModel with the application for ViewModelProvider, and any other requested
 * class throws IllegalArgumentException.
 */
package com.example.speechtotextconverternazmain.billing

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes when a supertype such as ViewModel is requested.
        if (modelClass.isAssignableFrom(BillingViewModel::class.java)) return BillingViewModel(application) as T
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
