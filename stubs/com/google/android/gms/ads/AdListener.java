/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries). No ad network is
 * reached and no ad is ever shown: every load fails with "no fill" on the main thread.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    /** The SDK's newer callback; by default it passes the code on to the older one. */
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    /** The older (SDK 19) form, still called through the one above. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    /** SDK 19 only: never called, as no ad is shown. */
    @Deprecated
    public void onAdLeftApplication() {}
}
