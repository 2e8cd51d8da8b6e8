/*
 * Holds a single InterstitialAd, built on the first getInstance call from the application context.
 * Callers reach it through getAd to load and show it. The constructor requests no ad itself; the
 * only load here runs from onAdClosed.
 */
package com.Lantavel.englishkeyboard.ads;

import com.VoiceKeyboard.Englishvoicekeyboard.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lantavel.englishkeyboard.application.ApplicationClass;

/** The one interstitial of the com.Lantavel screens; after it is closed the next one is asked for. */
public class InterstitialAdsSingleton {
    private static InterstitialAdsSingleton instance;
    private final InterstitialAd ad;

    /**
     * Private, so getInstance is the only way to make one. ApplicationClass.appContext must
     * already be set, as ApplicationClass.onCreate does.
     */
    private InterstitialAdsSingleton() {
        ad = new InterstitialAd(ApplicationClass.appContext);
        ad.setAdUnitId(ApplicationClass.appContext.getString(R.string.admob_interistitial));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                ad.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public static synchronized InterstitialAdsSingleton getInstance() {
        if (instance == null) {
            instance = new InterstitialAdsSingleton();
        }
        return instance;
    }

    public InterstitialAd getAd() {
        return ad;
    }
}
