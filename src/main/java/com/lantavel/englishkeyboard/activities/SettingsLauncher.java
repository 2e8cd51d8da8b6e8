/*
 * Starts MainActivity when LandingActivity's keyboard settings icon is tapped, through
 * NavigationHelper.openWithAd. invoke is the Function0 entry point: it calls run and returns Unit,
 * and run launches the activity with the stored LandingActivity as context.
 */
package com.lantavel.englishkeyboard.activities;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SettingsLauncher extends Lambda implements Function0 {
    final LandingActivity activity;

    SettingsLauncher(LandingActivity landingActivity) {
        super(0);
        this.activity = landingActivity;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        this.activity.startActivity(intent);
    }
}
