/*
 * Sets up the one Application: on creation it stores itself in the shared context field and starts
 * Koin with a module that builds ChatViewModel from an injected dependency. openApp is a shared
 * slot for the app-open ad helper.
 */
package com.example.speechtotextconverternazmain.appClass

import android.content.Context
import com.example.speechtotextconverternazmain.ads.OpenApp
import com.example.speechtotextconverternazmain.ui.fragments.chat.viewmodel.ChatViewModel
import dagger.hilt.android.HiltAndroidApp
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The one Application: the Hilt root, the Koin start for ChatViewModel, and the app-wide state. */
@HiltAndroidApp
class AppClass : Hilt_AppClass() {
    companion object {
        lateinit var context: Context
        var openApp: OpenApp? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        // Stopping first keeps startKoin from failing when Koin is already running in this
        // process.
        stopKoin()
        startKoin {
            androidContext(this@AppClass)
            modules(module { viewModel { ChatViewModel(get()) } })
        }
    }
}
