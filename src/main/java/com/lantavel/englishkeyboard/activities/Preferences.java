/*
 * Instance wrapper around the default SharedPreferences for a given context, holding a "locked"
 * boolean that defaults to true and a "Language" int that defaults to 18. Writes use apply(),
 * which updates memory at once and saves to disk in the background.
 */
package com.Lantavel.englishkeyboard.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {
    Context context;
    SharedPreferences prefs;
    public Preferences(Context context){
        this.context=context;

    }
    public void setPrefs(boolean locked){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("locked", locked).apply();
    }
    public boolean getprefs(){
        // Reads as locked until setPrefs(false) has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("locked", true);

    }
    /**
     * pos is unboxed for putInt, so it must not be null.
     */
    public void setLanguagePrefs(Integer pos){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("Language", pos).apply();
    }
    public int getLanguageprefs(){
        // Returns 18 until setLanguagePrefs stores a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("Language", 18);

    }

}
