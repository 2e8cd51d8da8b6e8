/*
 * Holds one remote on/off flag, false when the key is absent.
 */
package com.lantavel.englishkeyboard.remoteConfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteAdDetails(
    @SerializedName("value")
    val value: Boolean = false
)
