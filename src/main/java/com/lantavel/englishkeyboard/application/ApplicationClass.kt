package com.lantavel.englishkeyboard.application

import com.Cytatec.Translator.application.MainApplication
import android.content.Context
import com.lantavel.englishkeyboard.ads.OpenApp

/**
 * The com.lantavel version's application state. The one Application (AppClass) extends this class
 * through Hilt_AppClass, so these fields are set by it; above it, the com.Cytatec version's
 * MainApplication.
 */
open class ApplicationClass : MainApplication() {
    companion object {
        /** The running application, set in onCreate. */
        lateinit var appContext: Context

        /** Set once the keyboard wizard sees this app's keyboard chosen as the default one. */
        @JvmField
        var isAdsEnabled = false

        @JvmField
        var isInForeground = false

        /** Cleared while the voice language choice is open. */
        @JvmField
        var isVisible = false

        /** The app-open ad, made by the splash when remote config switches it on. */
        var openAppManager: OpenApp? = null

        /** State of the com.Lantavel screens, which point here: the dictation screen is open, */
        @JvmField
        var isTextActivityOpen = false

        /** the keyboard wizard found the keyboard chosen as the default one, */
        @JvmField
        var isKeyboardEnabled = false

        /** and the page of the pager last shown. */
        @JvmField
        var mSelectedFragmentPosition = 0
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }
}
