package com.lantavel.englishkeyboard.ads

import com.lantavel.englishkeyboard.application.ApplicationClass
import common.flags.ads.config.FlagResources

/** The app-open ad of this version: AppOpenManager, with the switches its callers set. */
class OpenApp(application: ApplicationClass) : AppOpenManager(application) {
    companion object {
        /** Off: no app-open ad loads (AppOpenManager reads FlagResources.enabled). */
        fun setEnabled(enabled: Boolean) {
            FlagResources.enabled = enabled
        }

        /** AppOpenManager's own flag: while it is set, no app-open ad shows over the screen. */
        var isShowingAd: Boolean
            get() = AppOpenManager.isShowingAd
            set(value) {
                AppOpenManager.isShowingAd = value
            }
    }
}
