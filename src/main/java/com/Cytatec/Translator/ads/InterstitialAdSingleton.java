/*
 * Keeps one process-wide holder for an interstitial ad and starts its single load. getInstance
 * creates the holder lazily under the class lock. firstInterstitialLoad requests an ad only when
 * none is held and none is loading. The load callbacks clear the loading flag and, on success,
 * keep the ad; a failed load only logs, so a later call may try again.
 */
package com.Cytatec.Translator.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.speechtotext.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds the app's one interstitial ad, loaded once when the application starts.
 */
public class InterstitialAdSingleton {
    private static final String LOG_TAG = "Ads";
    private static InterstitialAdSingleton instance;

    private final Context context;
    private InterstitialAd interstitialAd;
    private boolean loading;

    private InterstitialAdSingleton(Context context) {
        // Only the application context is kept, since the holder lives as long as the process and
        // would otherwise keep the passed Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Later calls return the first holder and ignore their context argument.
     */
    public static synchronized InterstitialAdSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdSingleton(context);
        }
        return instance;
    }

    /** Starts loading the interstitial unless one is loaded or loading already. */
    public void firstInterstitialLoad() {
        if (interstitialAd != null || loading) {
            return;
        }
        loading = true;
        InterstitialAd.load(context, context.getString(R.string.admob_interistitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        loading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        loading = false;
                        Log.d(LOG_TAG, "Interstitial failed to load: " + error.getMessage());
                    }
                });
    }
}
