package com.lantavel.englishkeyboard.billing.localdb

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A store product as the premium screens show it; canPurchase is false once the user owns it. */
@Entity
data class AugmentedSkuDetails(
    val canPurchase: Boolean,
    @PrimaryKey val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?,
    val introductoryPrice: String?,
    val freeTrialPeriod: String?,
    val priceCurrencyCode: String?
)
