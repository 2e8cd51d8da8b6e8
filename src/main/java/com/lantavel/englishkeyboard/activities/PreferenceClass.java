/*
 * Static getters and setters over the app's default SharedPreferences, keyed by names from
 * Constants: a notification flag and three language positions. Each setter calls commit(), which
 * writes to disk before returning. Reads fall back to defaults when a key has never been stored:
 * true for notifications, 15 for the input and output positions and 0 for the default output
 * position.
 */
package com.Lantavel.englishkeyboard.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.Lantavel.englishkeyboard.classes.Constants;

public class PreferenceClass {

    public static boolean getNotificationState(Context context) {

        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // Missing key reads as true, so notifications count as on until the user turns them off.
        return preferences.getBoolean(Constants.PREF_NOTIFICATION_STATE, true);
    }
    public static void setNotificationState (Context context, boolean isStateChecked) {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(Constants.PREF_NOTIFICATION_STATE, isStateChecked);
        // commit() blocks until the write finishes; its boolean result is ignored here.
        editor.commit();
    }

    /**
     * Reads a key separate from getOutputLangPosition and falls back to 0 instead of 15.
     */
    public static int getDefaultOutputLangPosition(Context context) {

        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        return preferences.getInt(Constants.PREF_DEFAULT_OUTPUT_POSITION, 0);
    }

    public static void setInputLangPosition (Context context, int pos) {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(Constants.PREF_INPUT_LANG_POSITON, pos);
        editor.commit();
    }

    public static int getInputLangPosition(Context context) {

        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        // Returns 15 until setInputLangPosition has stored a value.
        return preferences.getInt(Constants.PREF_INPUT_LANG_POSITON, 15);
    }

    public static void setOutputLangPosition (Context context, int pos) {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(Constants.PREF_OUTPUT_LANG_POSITON, pos);
        editor.commit();
    }

    public static int getOutputLangPosition(Context context) {

        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(context);

        return preferences.getInt(Constants.PREF_OUTPUT_LANG_POSITON, 15);
    }



}
