package com.lantavel.englishkeyboard.remoteConfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdsRemoteConfigModel(
    @SerializedName("admob_app_id")
    val AppId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("admob_banner_id")
    val BannerId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("keyboard_banner_id")
    val KeyboardBannerId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("appOpen_id")
    val AppOpenAd: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("admob_interistitial")
    var InterstitialId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_splash")
    val SplashNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_home")
    val HomeNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_conversation")
    val ConversationNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_speech_to_text")
    val SpeechToTextNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_text_translator")
    val TextTranslatorNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_dictionary")
    val DictionaryNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_history")
    val HistoryNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_favorites")
    val FavoritesNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_text_on_photo_home")
    val TextOnPhotoHomeNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_text_on_photo_save")
    val TextOnPhotoSaveNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_notification")
    val NotificationNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_keyboard")
    val KeyboardNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("native_exit_bottom")
    val ExitNativeId: RemoteAdDetails = RemoteAdDetails(false),
    @SerializedName("subscription")
    val Subscription: RemoteAdDetails = RemoteAdDetails(false)
) {
    // Keeps the default Object representation instead of the generated one
    override fun toString(): String = super.toString()
}
