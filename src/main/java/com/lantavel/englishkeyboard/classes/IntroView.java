/*
 * Shows a spotlight hint over a target view using MaterialIntroView, with fixed styling and a 300
 * ms delay. The caller's id is passed as the library's usage id, which keys whether that hint has
 * already been shown.
 */
package com.Lantavel.englishkeyboard.classes;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

public class IntroView {

    private Context context;

    public IntroView(Context context) {
        this.context = context;
    }

    public void showIntro(View v, String text, String id, boolean isDotAnimationEnabled, MaterialIntroListener listener) {
        // The stored context is cast to Activity, so the constructor must receive an Activity or
        // this throws ClassCastException.
        new MaterialIntroView.Builder((Activity) context)
                .enableDotAnimation(isDotAnimationEnabled)
                .enableIcon(false)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(Focus.MINIMUM)
                .setDelayMillis(300)
                .enableFadeAnimation(true)
                .performClick(true)
                .setInfoText(text)
                .setShape(ShapeType.RECTANGLE)
                .setTarget(v)
                .performClick(true)
                .setListener(listener)
                .setUsageId(id)
                .show();
    }

}
