/*
 * Runs on the IntentService worker thread and blocks until an input method from this app's package
 * is among the enabled ones. It then starts an activity in a new task and finishes the current
 * MainActivity instance. That activity is MainActivity unless the intent names another class in
 * the wizard extra.
 */
package com.lantavel.englishkeyboard.service;

import android.app.IntentService;
import android.content.Intent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.lantavel.englishkeyboard.activities.MainActivity;

import java.util.List;

public class MyService extends IntentService {
    /** The com.Lantavel wizard names itself here: that one is reopened and closed instead. */
    public static final String EXTRA_WIZARD = "wizard";

    public MyService() {
        super("MyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String packageName = this.getPackageName();

        boolean isOurKeyboardEnabled = false;

        // Poll until this app's keyboard shows up among the enabled input methods
        while (!isOurKeyboardEnabled) {

            InputMethodManager imeManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            List<InputMethodInfo> enabledImes = imeManager.getEnabledInputMethodList();

            for (InputMethodInfo imeInfo : enabledImes) {
                if (imeInfo.getPackageName().equals(packageName)) {
                    isOurKeyboardEnabled = true;
                }
            }

        }

        Intent wizardIntent = new Intent(this, MainActivity.class);
        String wizard = intent.getStringExtra(EXTRA_WIZARD);
        if (wizard != null) wizardIntent.setClassName(this, wizard);

        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        wizardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(wizardIntent);

        // Which finishCurrentActivity runs follows the wizard extra: the com.Lantavel MainActivity
        // when one is named, this package's otherwise.
        if (wizard != null) com.Lantavel.englishkeyboard.activities.MainActivity.finishCurrentActivity();
        else MainActivity.finishCurrentActivity();

    }
}
