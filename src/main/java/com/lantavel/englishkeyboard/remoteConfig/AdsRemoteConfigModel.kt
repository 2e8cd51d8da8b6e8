/*
 * Describes the ad settings read from remote config JSON through Gson. Each property maps one JSON
 * key to a RemoteAdDetails, which carries only a boolean, so every slot is an on/off flag rather
 * than an ad unit string. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, which Gson uses; a key missing from the JSON therefore leaves its
 * property at RemoteAdDetails(false).
 */
package com.lantavel.englishkeyboard.remoteConfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsRemoteConfigModel(
    @SerializedName("admob_app_id")
    val appId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("admob_banner_id")
    val bannerId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("keyboard_banner_id")
    val keyboardBannerId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("appOpen_id")
    val appOpenAd: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("admob_interistitial")
    var interstitialId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_splash")
    val splashNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_home")
    val homeNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_conversation")
    val conversationNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_speech_to_text")
    val speechToTextNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_text_translator")
    val textTranslatorNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_dictionary")
    val dictionaryNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_history")
    val historyNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_favorites")
    val favoritesNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_text_on_photo_home")
    val textOnPhotoHomeNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_text_on_photo_save")
    val textOnPhotoSaveNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_notification")
    val notificationNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_keyboard")
    val keyboardNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_exit_bottom")
    val exitNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("subscription")
    val subscription: RemoteAdDetails = RemoteAdDetails(false)
) {
    // Keeps the default Object representation instead of the generated one
    override fun toString(): String = super.toString()
}
