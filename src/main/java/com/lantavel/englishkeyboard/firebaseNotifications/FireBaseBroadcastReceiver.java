/*
 * Copies the "title" and "body" extras of any received broadcast into the "SpeechToText"
 * preferences and sets showNotification to true, so code reading those keys can show the message
 * later. Nothing is written when the intent has no extras.
 */
package com.lantavel.englishkeyboard.firebaseNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

public final class FireBaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("SpeechToText", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            try {
                editor.putString("notificationTitle", extras.getString("title"));
                editor.putString("notificationDetails", extras.getString("body"));
                editor.putBoolean("showNotification", true);
                // apply commits in the background, and a missing extra stores null, which
                // SharedPreferences treats as removing that key.
                editor.apply();
            } catch (Exception e) {
                Log.e("Notification Data Wrong", e.toString());
            }
        }
    }
}
