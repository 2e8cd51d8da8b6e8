package n9

import android.app.Activity
import com.lantavel.englishkeyboard.remoteConfig.AdsRemoteConfigModel

/** config.AdConfig under the name the splash and the older screens import. */
object AdConfig {
    fun getConfig() = config.AdConfig.model

    fun fetchRemoteConfig(activity: Activity, onConfig: (AdsRemoteConfigModel) -> Unit) =
        config.AdConfig.fetchRemoteConfig(activity, onConfig)
}
