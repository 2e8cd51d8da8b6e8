/*
 * Starts TextTranslatorActivity for LandingActivity's translate-text icon, through
 * NavigationHelper.openWithAd. invoke is the Function0 entry point: it calls run and returns Unit,
 * and run sends an explicit intent without extras from the stored activity.
 */
package com.lantavel.englishkeyboard.activities;

import android.content.Intent;

import com.Lantavel.englishkeyboard.fragments.TextTranslatorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TextTranslateLauncher extends Lambda implements Function0 {
    final LandingActivity activity;

    TextTranslateLauncher(LandingActivity landingActivity) {
        super(0);
        this.activity = landingActivity;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        Intent intent = new Intent(activity, TextTranslatorActivity.class);
        this.activity.startActivity(intent);
    }
}
