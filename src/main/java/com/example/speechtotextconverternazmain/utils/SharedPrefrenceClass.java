/*
 * Stores app settings in Android SharedPreferences, mostly in a private file named by PREFS_NAME,
 * while the language goes to the default preferences file instead. getInstance hands out one
 * cached instance. The constructor also records the context in a static field, which the static
 * accessors and several instance methods read, so an instance must be built before setStr, getStr,
 * setBool or getBool are called. Some writers reuse one editor and commit synchronously, while
 * others open a fresh editor and apply asynchronously; both paths write to the same file.
 */
package com.example.speechtotextconverternazmain.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefrenceClass {

    public static final String KEY_DB = "db";
    /**
     * Assigned by every constructor call, so the most recently constructed instance supplies the
     * context that the static methods use.
     */
    private static Context context;
    public static final String PREFS_NAME = "appname_prefs";
    private static SharedPrefrenceClass mySharedPrefrenceClass;
    private boolean Purchased = false;
    public String UriString = "uri";

    /**
     * Shared editor created once in the constructor; the methods that use it call commit, which
     * writes synchronously before returning.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;


    public static final String front_screen = "front_screen";
    public static String ImageIndex = "imageIndex";

    public static final String Confirm_Pin_Password = "ConfirmPinPassword";
    private String screenClickCount = "screenCount";



    public SharedPrefrenceClass(Context context) {
        SharedPrefrenceClass.context = context;
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    /**
     * Only the first call's context is used to build the instance; later calls return the cached
     * one and ignore their argument.
     */
    public static SharedPrefrenceClass getInstance(Context context) {
        if (mySharedPrefrenceClass == null) {
            //if instance is null, initialize
            mySharedPrefrenceClass = new SharedPrefrenceClass(context);
        }
        return mySharedPrefrenceClass;
    }



    public void setDbVersion(int DbVersion) {
        editor.putInt(KEY_DB, DbVersion);
        editor.commit();
    }

    public int getDbVersion() {
        // Returns 1 when no version has been stored yet.
        return sharedPreferences.getInt(KEY_DB, 1);
    }

    /**
     * Opens its own editor and uses apply, so the write is queued asynchronously rather than
     * committed before returning.
     */
    public void setScreenCounts(int click) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(screenClickCount, click);
        editor.apply();
    }

    public int getScreenCount() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(screenClickCount, 0);
    }

    public void setOrientation(int key){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("keyForOrientation", key);
        editor.apply();
    }

    public int getOrientation(){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to 1 when no orientation was saved.
        return prefs.getInt("keyForOrientation", 1);
    }


    /**
     * Static, so it reads the static context; calling it before any instance exists throws a
     * NullPointerException because context is still null.
     */
    public static void setStr(String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getStr(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns the marker DNF instead of null when the key is absent, so a missing key can be
        // told apart from an empty stored value.
        return prefs.getString(key, "DNF");
    }

    public static void setBool(String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBool(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }









    public String getUriString() {
        return sharedPreferences.getString(UriString, "");
    }

    public void setUriString(String key) {
        editor.putString(UriString, key);
        editor.commit();
    }


    public int getInt(String id) {
        return sharedPreferences.getInt(id, 0);
    }

    public void putInt(String id, int value) {
        editor.putInt(id, value);
        editor.commit();
    }

    /**
     * Writes to the default preferences file, not PREFS_NAME, so getInt cannot see this value; it
     * has to be read back with getLanguageprefs.
     */
    public void setLanguagePrefs(Integer language) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt("Language", language)
                .apply();
    }

    public int getLanguageprefs() {
        // Default 18 is returned until a language is stored.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("Language", 18);
    }

    public boolean getBoolean(String id, boolean b) {
        return sharedPreferences.getBoolean(id, b);
    }

    public void putBoolean(String id, boolean value) {
        editor.putBoolean(id, value);
        editor.commit();
    }

    public String getString(String id, String name) {
        return sharedPreferences.getString(id, name);
    }

    public void putString(String id, String name) {
        editor.putString(id, name);
        editor.commit();
    }
}
