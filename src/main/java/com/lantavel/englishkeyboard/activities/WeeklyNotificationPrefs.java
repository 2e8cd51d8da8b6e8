/*
 * Wraps a private preferences file named NOTIFICATION holding a weekly-notification flag, a
 * language flag and an active-lock string. One editor, created in the constructor, is shared by
 * every setter; each setter stages its values and then flushes them, with apply() for most and
 * commit() for the lock string. chkFirstRun reports whether the notification flag has ever been
 * stored.
 */
package com.Lantavel.englishkeyboard.activities;

import android.content.Context;
import android.content.SharedPreferences;

public class WeeklyNotificationPrefs {
    Context hContext;
    SharedPreferences hNotificationPrefs;
    SharedPreferences.Editor hEditor;

    public static final String PREF_NAME = "NOTIFICATION";
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;

    public static final String NOTIFICATION_STATE = "weekly_notification_state";
    public static final String NOTIFICATION_STATE_CHECK = "weekly_Notification_state_check";
    public static final String LANGUAGE_SELECTION = "language";
    public static final String Check_Active_Lock="CheckActiveLock";


    public WeeklyNotificationPrefs(Context context) {
        this.hContext = context;
        hNotificationPrefs = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // The same editor is reused, so a flush writes every change staged so far, not only the
        // current setter's.
        hEditor = hNotificationPrefs.edit();
        hEditor.apply();

    }


    public boolean hGetNotificationState() {
        return hNotificationPrefs.getBoolean(NOTIFICATION_STATE, true);
    }

    public void hSetNotificationState(boolean isChecked) {
        // Both keys get the same value, but hGetNotificationState reads only NOTIFICATION_STATE.
        hEditor.putBoolean(NOTIFICATION_STATE_CHECK, isChecked);
        hEditor.putBoolean(NOTIFICATION_STATE, isChecked);
        hEditor.apply();
    }

    public boolean getLanguage() {
        return hNotificationPrefs.getBoolean(LANGUAGE_SELECTION, false);
    }

    public void setLanguage(boolean b) {
        hEditor.putBoolean(LANGUAGE_SELECTION, b);
        hEditor.apply();
    }

    public String Check_ActiveLock() {
        // Returns the string "1" when no value has been stored.
        return hNotificationPrefs.getString(Check_Active_Lock,"1");
    }

    public void set_ActiveLock(String b) {
        hEditor.putString(Check_Active_Lock, b);
        // Uses commit(), unlike the other setters here, so this write completes before the method
        // returns.
        hEditor.commit();
    }

    /**
     * Returns true once hSetNotificationState has stored the flag at least once, and false on a
     * fresh install.
     */
    public boolean chkFirstRun() {

        return hNotificationPrefs.contains(NOTIFICATION_STATE);
    }





}
