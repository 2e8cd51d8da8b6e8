package config

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.lantavel.englishkeyboard.remoteConfig.AdsRemoteConfigModel

/**
 * The com.lantavel ad switches from Remote Config (key "ads_config", a JSON object in the shape of
 * [AdsRemoteConfigModel]). Null until the splash has fetched them. Some screens reach it as
 * n9.AdConfig.
 */
object AdConfig {
    const val ADS_CONFIG_KEY = "ads_config"

    var model: AdsRemoteConfigModel? = null

    fun getConfig() = model

    /** Fetches the switches and hands them to [onConfig]; a missing or broken value gives all off. */
    fun fetchRemoteConfig(activity: Activity, onConfig: (AdsRemoteConfigModel) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity) {
            val loaded = try {
                Gson().fromJson(remoteConfig.getString(ADS_CONFIG_KEY), AdsRemoteConfigModel::class.java)
            } catch (e: Exception) {
                null
            } ?: AdsRemoteConfigModel()
            model = loaded
            onConfig(loaded)
        }
    }
}
