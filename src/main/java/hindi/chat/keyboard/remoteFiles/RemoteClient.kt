package hindi.chat.keyboard.remoteFiles

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * The ad flags from Remote Config (key "ads_config", a JSON object in the shape of
 * [AdsRemoteConfigModel]). Until the splash has fetched them nothing is known and callers see null.
 */
object RemoteClient {
    const val ADS_CONFIG_KEY = "ads_config"

    @JvmField
    var remoteAdSettings: AdsRemoteConfigModel? = null

    fun getRemoteAdSettings(): AdsRemoteConfigModel? = remoteAdSettings

    /** Fetches the config and hands the flags to [onConfig]; a missing or broken value gives the defaults. */
    fun getSplashRemoteConfig(activity: Activity, onConfig: (AdsRemoteConfigModel) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity) {
            val json = remoteConfig.getString(ADS_CONFIG_KEY)
            val model = try {
                Gson().fromJson(json, AdsRemoteConfigModel::class.java)
            } catch (e: Exception) {
                null
            } ?: AdsRemoteConfigModel()
            remoteAdSettings = model
            onConfig(model)
        }
    }
}
