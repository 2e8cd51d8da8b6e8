/*
 * Saves and reads the user's selected language as an int in a private preferences file. One editor
 * is obtained in the constructor and reused, and each write is committed synchronously.
 */
package com.Cytatec.Translator.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    private static final String PREF_NAME = "speech_to_text_preference";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String USER_SELECTED_LANGUAGE = "user_selected_language";

    public SharedPreference(Context ctx) {
        sharedPreferences = ctx.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
    }

    public void setUserSelectedLanguage(int userSelectedLanguage) {
        editor.putInt(USER_SELECTED_LANGUAGE, userSelectedLanguage);
        editor.commit();
    }

    public int getUserSelectedLanguage() {
        // Returns 0 when no language has been saved yet.
        return sharedPreferences.getInt(USER_SELECTED_LANGUAGE, 0);
    }
}
