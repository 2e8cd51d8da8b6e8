/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries). No ad network is
 * reached and no ad is ever shown: every load fails with "no fill" on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** The SDK 19 full-screen ad (removed in SDK 20), as the com.Lantavel screens use it: never loaded. */
public final class InterstitialAd {
    private AdListener listener;
    private String adUnitId;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) NoFill.answer(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {}
}
