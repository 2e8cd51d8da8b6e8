/*
 * Starts the DictionaryVoiceSearch screen from the home screen. LandingActivity's dictionary-icon
 * click passes an instance to NavigationHelper.openWithAd. invoke is the Function0 entry point: it
 * runs run and returns Unit, and run launches the screen with an explicit intent that carries no
 * extras.
 */
package com.lantavel.englishkeyboard.activities;

import android.content.Intent;

import com.lantavel.englishkeyboard.dictionary.DictionaryVoiceSearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DictionaryLauncher extends Lambda implements Function0 {
    final LandingActivity activity;

    DictionaryLauncher(LandingActivity landingActivity) {
        super(0);
        this.activity = landingActivity;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        Intent intent = new Intent(activity, DictionaryVoiceSearch.class);
        this.activity.startActivity(intent);
    }
}
