/*
 * Static helpers that read and write ints in the app's default SharedPreferences under keys from
 * Constants. The four set methods save with commit, while incrementFavoritesCounter saves with
 * apply. When a key is absent, reads fall back to 0 for the default positions, 8 for the current
 * input and output positions, and 1 for the favorites counter.
 */
package com.Lantavel.englishkeyboard.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceClass {


    /**
     * Uses PREF_DEFAULT_INPUT_POSITION, a key separate from the one setInputLangPosition writes,
     * so the two values are stored and read back independently.
     */
    public static void setDefaultInputLangPosition(Context context, int position)
    {
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt(Constants.PREF_DEFAULT_INPUT_POSITION,position);
        // commit writes to disk on the calling thread before it returns.
        editor.commit();

    }

    public static int getDefaultInputLangPosition(Context context)
    {
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);

        return  preferences.getInt(Constants.PREF_DEFAULT_INPUT_POSITION,0);

    }



    public static void setDefaultOutputLangPosition(Context context, int position) {
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt(Constants.PREF_DEFAULT_OUTPUT_POSITION,position);
        editor.commit();
    }


    public static int getDefaultOutputLangPosition(Context context) {
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);

        return preferences.getInt(Constants.PREF_DEFAULT_OUTPUT_POSITION,0);
    }


    public static void setInputLangPosition(Context context, int position)
    {
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt(Constants.PREF_INPUT_LANG_POSITON,position);
        editor.commit();
    }


    public static int getInputLangPosition(Context context) {
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);

        // Returns 8 until setInputLangPosition has run.
        return preferences.getInt(Constants.PREF_INPUT_LANG_POSITON,8);
    }
    public static void setOutputLangPosition(Context context, int position)
    {
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putInt(Constants.PREF_OUTPUT_LANG_POSITON,position);
        editor.commit();
    }


    public static int getOutputLangPosition(Context context) {
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);

        return preferences.getInt(Constants.PREF_OUTPUT_LANG_POSITON,8);
    }

    public static int getFavoritesCounter(Context context){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // incrementFavoritesCounter reads this too, so the default 1 is where its cycle starts.
        return sp.getInt(Constants.PREF_FAVORITES_COUNT, 1);
    }

    public static void incrementFavoritesCounter(Context context){
        int value = getFavoritesCounter(context);
        // Values of 2 or more wrap to 0 before the increment, so the stored value alternates:
        // absent (read as 1) becomes 2, 2 becomes 1, and 1 becomes 2; 0 or a negative number only
        // goes up by one.
        value = value >= 2 ? 0 : value;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        value++;
        edit.putInt(Constants.PREF_FAVORITES_COUNT, value);
        // apply returns at once and updates memory first, so a read made right after already sees
        // the new value.
        edit.apply();
    }




}
