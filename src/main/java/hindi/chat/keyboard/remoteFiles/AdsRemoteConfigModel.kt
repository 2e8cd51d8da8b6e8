/*
 * Describes the ad settings for each placement, filled by Gson from a remote config JSON object
 * whose keys are the @SerializedName strings. Each of the 18 properties is a RemoteAdDetails
 * defaulting to RemoteAdDetails(true). Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor, and Gson builds through it. A key absent from the JSON
 * therefore keeps that default instead of being left null.
 */
package hindi.chat.keyboard.remoteFiles

import com.google.gson.annotations.SerializedName
import com.lantavel.englishkeyboard.remoteConfig.RemoteAdDetails

/**
 * Being a data class, equals, hashCode and copy still compare or copy all 18 properties; only
 * toString is replaced below.
 */
data class AdsRemoteConfigModel(
    @SerializedName("admob_keyboard_banner_id") val admob_keyboard_banner_id: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("admob_interistitial") val admob_interistitial: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("splashInterstitial") val splashInterstitial: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("native_conversation") val native_conversation: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("native_speech_to_text") val native_speech_to_text: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("native_text_translator") val native_text_translator: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("native_history") val native_history: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("native_favorites") val native_favorites: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("native_text_on_photo_home") val native_text_on_photo_home: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("native_text_on_photo_show_screen") val native_text_on_photo_show_screen: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("native_splash") val native_splash: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("native_dictionary") val native_dictionary: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("native_text_on_photo_save") val native_text_on_photo_save: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("native_notification") val native_notification: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("appOpen_id") val appOpen_id: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("admob_kb_setting") val admob_kb_setting: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("admob_more") val admob_more: RemoteAdDetails = RemoteAdDetails(
        true
    ),
    @SerializedName("admob_banner_id") val admob_banner_id: RemoteAdDetails = RemoteAdDetails(
        true
    )
) {
    // Keeps the default object representation instead of the generated field listing
    override fun toString(): String {
        // Any.toString yields the class name, "@" and the hexadecimal hash code. Printing or
        // logging the model therefore never lists its ad settings.
        return super.toString()
    }
}
