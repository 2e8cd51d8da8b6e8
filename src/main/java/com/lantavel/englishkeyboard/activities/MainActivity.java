/*
 * A three-step setup wizard for the voice keyboard, redrawn from a step number in setup_step. On
 * each resume it checks whether the keyboard is in the system's enabled input-method list and
 * whether it is the current default, picks step 1, 2 or 3, and updates the step indicators,
 * instruction text, button icon and finish button to match. A broadcast receiver registered in
 * onCreate repeats the default check whenever the input method changes, so the screen updates
 * while the picker is open. The main button opens input-method settings on step 1 and the system
 * picker on later steps. The finish button stops the keyboard service if it is running and returns
 * to LandingActivity.
 */
package com.Lantavel.englishkeyboard.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lantavel.englishkeyboard.application.ApplicationClass;
import com.Lantavel.englishkeyboard.helper.UncachedInputMethodManagerUtils;
import com.lantavel.englishkeyboard.ime.EnglishIMEVOICE;
import com.lantavel.englishkeyboard.service.MyService;
import com.VoiceKeyboard.Englishvoicekeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Request code sent with the audio permission request so a result callback can tell this
     * request apart.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x44;
    private static Activity activity;
    private InputMethodChangeReceiver mReceiver;
    private InputMethodManager mImm;
    RelativeLayout settingsButton;
    RelativeLayout finishButton;
    /**
     * 1 means the keyboard is not enabled, 2 means enabled but not the default, 3 means enabled
     * and the default; onResume and the receiver recompute it.
     */
    int setup_step = 1;
    private ImageView finishBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ApplicationClass.isTextActivityOpen = false;
        setContentView(R.layout.activity_keyboard_setup);
        // Runs before the UI is wired, so a permission dialog appears on top of the wizard on
        // first launch.
        checkAndRequestPermissions();

        FrameLayout adContainerView = findViewById(R.id.adContainerView);
        showAdaptiveAds(adContainerView);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        mReceiver = new InputMethodChangeReceiver();
        // create intent filter for receiver
        IntentFilter filter = new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED);
        // register broadcast receiver
        registerReceiver(mReceiver, filter);
        // The static reference lets finishCurrentActivity() close this screen from elsewhere, so that
        // call is only valid after onCreate has run.
        activity = this;
        // Cached for checkKeybordExit; onResume always follows onCreate, so it is set before use.
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        settingsButton = findViewById(R.id.setting_button);
        finishButton = findViewById(R.id.finish_button);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On step 1 the keyboard must first be switched on in system settings; on steps 2
                // and 3 it is already enabled, so the picker is enough to select it or switch
                // away.
                if (setup_step == 1) {

                    enableKeyBoard();
                    // MyService serves both wizards: the extra makes it reopen this one.
                    Intent intent = new Intent(MainActivity.this, MyService.class).putExtra(MyService.EXTRA_WIZARD, MainActivity.class.getName());
                    startService(intent);

                } else {
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imeManager.showInputMethodPicker();
                }

            }
        });
        findViewById(com.speechtotext.speak.voice.chat.write.converter.notes.R.id.back)
                .setOnClickListener(view -> onBackPressed());
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                closeApp();

            }
        });


    }

    /**
     * Reads the current default input method, stored as a flattened component string, and compares
     * it with this app's IME component, so it is true only when this keyboard is selected, not
     * merely enabled.
     */
    public boolean isInputMethodEnabled() {
        String defaultInputMethod = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName componentName = ComponentName.unflattenFromString(defaultInputMethod);
        return new ComponentName(this, EnglishIMEVOICE.class).equals(componentName);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; skipping it would leak the receiver after the
        // activity is gone.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    public void enableKeyBoard() {


        // The return from settings is detected by onResume calling checkKeybordExit again, not by
        // a result callback.
        startActivityForResult(new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS), 0);

    }


    /**
     * Not in the enabled list gives step 1; enabled but not the default gives 2; enabled and the
     * default gives 3. Step 1 leaves ApplicationClass.isKeyboardEnabled unchanged.
     */
    private void checkKeybordExit() {
        if (UncachedInputMethodManagerUtils.isThisImeEnabled(this, mImm)) {
            setup_step = 2;
            if (isInputMethodEnabled()) {

                ApplicationClass.isKeyboardEnabled = true;
                setup_step = 3;


            } else {

                ApplicationClass.isKeyboardEnabled = false;

            }
        } else {
            setup_step = 1;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The step must be recomputed before setScreen draws it, or the screen would show the
        // state from before the user left for settings.
        checkKeybordExit();
        setScreen();

    }

    private void setScreen() {
        // No default branch, so a value outside 1 to 3 leaves the screen as it was.
        switch (setup_step) {
            case 1:
                setupScreen_1();
                break;
            case 2:
                setupScreen_2();
                break;
            case 3:
                setupScreen_3();
                break;
        }
    }


    /**
     * Finishes whichever instance ran onCreate most recently, because that is the one stored in
     * the static field.
     */
    public static void finishCurrentActivity() {

        activity.finish();

    }

    /**
     * Highlights the first indicator and shows the settings icon; the bottom text and the finish
     * button stay hidden until step 3.
     */
    private void setupScreen_1() {
        findViewById(R.id.step_1).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_page_drawable));
        findViewById(R.id.step_2).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unseleted_page_drawable));
        findViewById(R.id.step_3).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unseleted_page_drawable));

        ((TextView) findViewById(R.id.instructions_text_top)).setText(R.string.step_1_instructions);
        ((ImageView) findViewById(R.id.setting_button_text)).setImageResource(R.drawable.ic_settings_keyboard);
        findViewById(R.id.instructions_text_bottom).setVisibility(View.GONE);
        finishButton.setVisibility(View.GONE);

    }

    private void setupScreen_2() {
        findViewById(R.id.step_1).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unseleted_page_drawable));
        findViewById(R.id.step_2).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_page_drawable));
        findViewById(R.id.step_3).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unseleted_page_drawable));


        ((TextView) findViewById(R.id.instructions_text_top)).setText(R.string.step_2_instructions);
        ((ImageView) findViewById(R.id.setting_button_text)).setImageResource(R.drawable.ic_enable_keyboard2);
        findViewById(R.id.instructions_text_bottom).setVisibility(View.GONE);
        finishButton.setVisibility(View.GONE);
    }

    /**
     * The only step that shows the bottom instructions and the finish button.
     */
    private void setupScreen_3() {

        findViewById(R.id.step_1).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unseleted_page_drawable));
        findViewById(R.id.step_2).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unseleted_page_drawable));
        findViewById(R.id.step_3).setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_page_drawable));

        ((TextView) findViewById(R.id.instructions_text_top)).setText(R.string.disable_message);
        ((ImageView) findViewById(R.id.setting_button_text)).setImageResource(R.drawable.ic_disable_keyb);
        findViewById(R.id.instructions_text_bottom).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.instructions_text_bottom)).setText(R.string.step_3_instructions);
        finishButton.setVisibility(View.VISIBLE);


    }

    //check for permissions
    private void checkAndRequestPermissions() {
        // Only RECORD_AUDIO is checked. The list holds only permissions not yet granted, and when
        // it is empty no request is made, so users who already granted it see no dialog.
        int recordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (recordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        }

    }

    /**
     * An inner class, so it can write setup_step and call setScreen on the activity. It checks
     * only the default, so it moves between steps 2 and 3 but never back to 1.
     */
    public class InputMethodChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registers only this action; any other action returns without changing the
            // screen.
            if (!action.equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
                return;
            }
            if (isInputMethodEnabled()) {
                // if truly enabled
                setup_step = 3;
                ApplicationClass.isKeyboardEnabled = true;

            } else {
                // if not truly enabled
                setup_step = 2;
                ApplicationClass.isKeyboardEnabled = false;

            }
            setScreen();
        }
    }

    public void closeApp() {
        // The IME service is stopped only when it appears in the running-services list.
        if (isMyServiceRunning(EnglishIMEVOICE.class)) {
            Intent serviceIntent = new Intent(this, EnglishIMEVOICE.class);
            stopService(serviceIntent);
        }
        // After stopping the service it leaves through the overridden back handler, which opens
        // LandingActivity.
        onBackPressed();

    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; services match by fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back always opens LandingActivity and finishes this screen instead of returning to
        // whatever came before it.
        startActivity(new Intent(this, LandingActivity.class));

        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
