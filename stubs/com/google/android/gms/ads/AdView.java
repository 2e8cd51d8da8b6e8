/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries). No ad network is
 * reached and no ad is ever shown: every load fails with "no fill" on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot that stays empty. */
public class AdView extends FrameLayout {
    private AdListener listener;
    private AdSize size;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) NoFill.answer(listener);
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        listener = null;
    }
}
