package com.Lantavel.englishkeyboard.helper;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/** Asks the input method manager afresh each time (the keyboard list changes in the settings). */
public class UncachedInputMethodManagerUtils {

    /** True when an input method of this app is among the enabled ones. */
    public static boolean isThisImeEnabled(Context context, InputMethodManager imm) {
        String packageName = context.getPackageName();
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (packageName.equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
