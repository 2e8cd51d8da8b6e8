/*
 * Wraps one FirebaseAnalytics instance behind a lazily built singleton. Screens report the current
 * screen name and log named tap events with no parameters.
 */
package com.Lantavel.englishkeyboard.classes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Screen and tap events of the com.Lantavel screens, sent to Firebase Analytics. */
public class AnalyticsHelper {
    private static AnalyticsHelper analyticsHelper;
    private final FirebaseAnalytics firebaseAnalytics;

    private AnalyticsHelper(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Synchronized so two threads calling first cannot build two helpers. The application context
     * is kept, so the singleton holds no activity.
     */
    public static synchronized AnalyticsHelper getAnalyticsHelper(Context context) {
        if (analyticsHelper == null) {
            analyticsHelper = new AnalyticsHelper(context.getApplicationContext());
        }
        return analyticsHelper;
    }

    public void logScreenEvent(String screenName, Activity activity) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }

    public void logTapEvent(String eventName) {
        firebaseAnalytics.logEvent(eventName, new Bundle());
    }
}
