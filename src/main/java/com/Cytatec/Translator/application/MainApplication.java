/*
 * Sets up multidex once the base context is attached, then at app creation starts the first
 * interstitial ad load through the shared ad singleton.
 */
package com.Cytatec.Translator.application;

import android.content.Context;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.Cytatec.Translator.ads.InterstitialAdSingleton;

public class MainApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        /*load the interstitial ad for the first time*/
        InterstitialAdSingleton.getInstance(this).firstInterstitialLoad();
    }

    /**
     * install multidex support
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the super call, so the base context is already attached when multidex
        // installs.
        MultiDex.install(this);
    }
}
