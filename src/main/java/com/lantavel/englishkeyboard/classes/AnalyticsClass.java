/*
 * Wraps the Firebase Analytics instance for a context and forwards custom events and screen names
 * to it.
 */
package com.Lantavel.englishkeyboard.classes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsClass {

    FirebaseAnalytics firebaseAnalytics;

    public AnalyticsClass(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void sendEventAnalytics(String eventName, String value) {
        Bundle bundle = new Bundle();
        // Each event carries the caller's value under the single parameter key "value".
        bundle.putString("value", value);
        firebaseAnalytics.logEvent(eventName, bundle);

    }

    public void sendScreenAnalytics(Activity activity, String screenName) {
        // The third argument, a screen class override, is passed as null.
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);

    }

}
