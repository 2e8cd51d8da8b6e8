/*
 * Stores and reads language position, language name text, dialog count, daily-notification flag
 * and language code in one private SharedPreferences file. The constructor opens the file and
 * keeps one Editor. Each setter writes its key through that Editor and commits at once, and each
 * getter reads the same key with a fixed fallback.
 */
package com.Lantavel.englishkeyboard.speechtotext.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

    private static final String PREF_NAME = "speech_to_text_preference";
    private static final String USER_SELECTED_LANGUAGE = "user_selected_language";
    private static final String USER_TEXT = "user_selected_language_name";
    private static final String DIALOG_COUNT = "dialog_count";
    private static final String DAILY_NOTIFICATION = "daily_notification";
    private static final String USER_SELECTED_LANGUAGE_CODE = "user_selected_language_code";
    private int PRIVATE_MODE = Context.MODE_PRIVATE;

    private SharedPreferences sharedPreferences;
    /**
     * All setters share this one editor, and each commits right away, so no uncommitted value
     * carries over into the next setter's commit.
     */
    private SharedPreferences.Editor editor;

    public SharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
    }

    public void setUserSelectedLanguage(int position) {
        editor.putInt(USER_SELECTED_LANGUAGE, position);
        // commit() writes synchronously, blocking the caller until the write finishes.
        editor.commit();
    }

    public int getUserSelectedLanguage() {
        // Returns 18 until a position has been stored.
        return sharedPreferences.getInt(USER_SELECTED_LANGUAGE, 18);
    }

    public void setDialogCount(int count) {
        editor.putInt(DIALOG_COUNT, count);
        editor.commit();
    }

    public int getDialogCount() {
        // -1 marks that no count has ever been stored, which a stored 0 does not.
        return sharedPreferences.getInt(DIALOG_COUNT, -1);
    }

    public void setDailyNotificationStatus(boolean notification) {
        editor.putBoolean(DAILY_NOTIFICATION, notification);
        editor.commit();
    }

    public boolean getDailyNotificationStatus() {
        // Returns true until false is stored.
        return sharedPreferences.getBoolean(DAILY_NOTIFICATION, true);
    }

    public void setUserText(String selectedText) {
        editor.putString(USER_TEXT, selectedText);
        editor.commit();
    }

    public String getUserText() {
        return sharedPreferences.getString(USER_TEXT, "");
    }

    public void setUserSelectedLanguageCode(String text) {
        editor.putString(USER_SELECTED_LANGUAGE_CODE, text);
        editor.commit();
    }

    public String getUserSelectedLanguageCode() {
        // Returns en-AU until a code is saved. This key is stored apart from the position key, so
        // the two values can differ.
        return sharedPreferences.getString(USER_SELECTED_LANGUAGE_CODE, "en-AU");
    }
}
