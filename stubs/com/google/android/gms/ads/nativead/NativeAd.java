/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries). No ad network is
 * reached and no ad is ever shown: every load fails with "no fill" on the main thread.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract String getHeadline();

    public abstract void destroy();
}
