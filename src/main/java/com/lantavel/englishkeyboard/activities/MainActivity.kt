/*
 * Walks the user through setting up the EnglishIMEVOICE keyboard in three steps: enable it as an
 * input method, make it the default, then finish. onResume works out setupStep from the input
 * method manager and the secure settings. updateSetupSteps then repaints the step markers, the
 * instructions and the button icon to match. A receiver, registered in onCreate and unregistered
 * in onDestroy, reacts to input method changes while the screen exists. The setting button first
 * asks for microphone permission, then opens the system input settings or the input method picker,
 * depending on the step. ApplicationClass.isAdsEnabled is kept in step with whether the keyboard
 * is the default.
 */
package com.lantavel.englishkeyboard.activities

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.lantavel.englishkeyboard.application.ApplicationClass
import com.lantavel.englishkeyboard.ime.EnglishIMEVOICE
import com.lantavel.englishkeyboard.service.MyService
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import ads.AdPlacement
import utils.KeyboardUtils
import config.AdConfig

class MainActivity : BaseActivity() {

    /**
     * Set in onCreate and read by checkKeyboardState in onResume, which the activity lifecycle
     * always runs after onCreate.
     */
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Registered in onCreate and unregistered in onDestroy; the pair must stay balanced, because
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private lateinit var inputChangedReceiver: InputMethodChangedReceiver
    // 1: keyboard not enabled, 2: enabled but not the default, 3: selected as default input method
    private var setupStep = 1
    /**
     * Nullable because these views are looked up by id in onCreate; the show-step methods reach
     * them through safe calls.
     */
    private var settingButton: RelativeLayout? = null
    private var finishButton: RelativeLayout? = null
    private var adContainer: ConstraintLayout? = null

    override fun onBackPressed() {
        startActivity(Intent(this, LandingActivity::class.java))
        finish()
        super.onBackPressed()
    }

    /**
     * The list gets RECORD_AUDIO only when it is not yet granted, and the request is only sent if
     * the list is non-empty. The click handler does not go on after asking, so the user has to tap
     * the setting button again once permission is granted.
     */
    private fun requestAudioPermission() {
        val requiredPermissions = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        val permissions: MutableList<String> = ArrayList()
        val PERMISSIONS_REQUEST_RECORD_AUDIO = 68
        if (requiredPermissions != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO)
        }
        if (permissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), PERMISSIONS_REQUEST_RECORD_AUDIO)
        }
    }

    /**
     * True only when RECORD_AUDIO is granted.
     */
    private fun hasAudioPermission(): Boolean {
        val requiredPermissions = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        val permissions: MutableList<String> = ArrayList()
        return requiredPermissions == PackageManager.PERMISSION_GRANTED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApplicationClass.isInForeground = false
        setContentView(R.layout.activity_keyboard_setup)
        adContainer = findViewById(R.id.adLayout)
        val config = AdConfig.getConfig()
        // A missing config or flag counts as false, which hides the ad container instead of
        // loading into it.
        val condition = config?.keyboardNativeId?.value ?: false
        if (condition) {
            loadAd(adContainer!!, findViewById<ShimmerFrameLayout>(R.id.shimmerContainerSetting), AdPlacement.Keyboard)
        } else {
            adContainer?.visibility = View.GONE
        }


        inputChangedReceiver = InputMethodChangedReceiver()
        // This action string equals Intent.ACTION_INPUT_METHOD_CHANGED, which the system
        // broadcasts when the selected input method changes.
        val filter = IntentFilter("android.intent.action.INPUT_METHOD_CHANGED")
        registerReceiver(inputChangedReceiver, filter)

        // Kept in the companion so finishCurrentActivity can reach this screen; onDestroy clears
        // it again.
        currentActivity = this

        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        settingButton = findViewById(R.id.setting_button)
        finishButton = findViewById(R.id.finish_button)

        // Without microphone permission a tap only requests it. At step 1 a tap opens the input
        // settings so the keyboard can be enabled, and it also starts MyService. At steps 2 and 3
        // a tap shows the system picker, where the user can choose this keyboard or switch away
        // from it.
        settingButton?.setOnClickListener {
            if (!hasAudioPermission()){
                requestAudioPermission()
            } else {
                if (setupStep == 1) {
                    openInputMethodSettings()
                    startService(Intent(this, MyService::class.java))
                } else {
                    val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showInputMethodPicker()
                }
            }
        }

        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }

        finishButton?.setOnClickListener {
            startActivity(Intent(this, LandingActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        unregisterReceiver(inputChangedReceiver)
        // A destroyed screen is not kept for finishCurrentActivity.
        if (currentActivity === this) currentActivity = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The state is read again on every resume because the user changes it in other screens, such
     * as the settings or the picker, and coming back resumes this one.
     */
    override fun onResume() {
        super.onResume()
        checkKeyboardState()
        updateSetupSteps()
    }

    /**
     * Enabled and also the default gives step 3 and turns ads on. Enabled but with another
     * keyboard as the default gives step 2 and turns ads off. Not enabled gives step 1 and leaves
     * isAdsEnabled as it was.
     */
    private fun checkKeyboardState() {
        if (KeyboardUtils.isImeEnabled(this, inputMethodManager)) {
            setupStep = 2
            if (isKeyboardEnabled()) {
                setupStep = 3
                ApplicationClass.isAdsEnabled = true
            } else {
                ApplicationClass.isAdsEnabled = false
            }
        } else {
            setupStep = 1
        }
    }

    private fun updateSetupSteps() {
        // setupStep is only ever 1, 2 or 3; any other value would leave the screen as it is.
        when (setupStep) {
            1 -> showStepOne()
            2 -> showStepTwo()
            3 -> showStepThree()
        }
    }


    /**
     * DEFAULT_INPUT_METHOD holds the flattened component name of the current input method, in the
     * form package/class. It is parsed back and compared with this app's EnglishIMEVOICE
     * component. A string that cannot be parsed gives null, which never matches.
     */
    fun isKeyboardEnabled(): Boolean {
        val defaultInputMethod = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        val currentKeyboard = ComponentName.unflattenFromString(defaultInputMethod)
        return ComponentName(this, EnglishIMEVOICE::class.java) == currentKeyboard
    }

    /**
     * Step 1 marks the first indicator, shows the settings icon and hides both the bottom
     * instructions and the finish button.
     */
    private fun showStepOne() {
        findViewById<View>(R.id.step_1)
            .background = ContextCompat.getDrawable(applicationContext, R.drawable.selected_page_drawable)


        findViewById<View>(R.id.step_2)
            .background = ContextCompat.getDrawable(applicationContext, R.drawable.unseleted_page_drawable)
        findViewById<View>(R.id.step_3)
            .background = ContextCompat.getDrawable(applicationContext, R.drawable.unseleted_page_drawable)

        findViewById<TextView>(R.id.instructions_text_top).setText(R.string.step_1_instructions)
        findViewById<ImageView>(R.id.setting_button_text).setImageResource(R.drawable.ic_settings_keyboard)
        findViewById<View>(R.id.instructions_text_bottom).visibility = View.GONE
        finishButton?.visibility = View.GONE
    }


    /**
     * Step 2 is step 1 with the second indicator marked and the enable icon shown.
     */
    private fun showStepTwo() {
        findViewById<View>(R.id.step_1)
            .background = ContextCompat.getDrawable(applicationContext, R.drawable.unseleted_page_drawable)
        findViewById<View>(R.id.step_2).background =
            ContextCompat.getDrawable(applicationContext, R.drawable.selected_page_drawable)
        findViewById<View>(R.id.step_3)
            .background = ContextCompat.getDrawable(applicationContext, R.drawable.unseleted_page_drawable)
        findViewById<TextView>(R.id.instructions_text_top).setText(R.string.step_2_instructions)
        findViewById<ImageView>(R.id.setting_button_text).setImageResource(R.drawable.ic_enable_keyboard2)
        findViewById<View>(R.id.instructions_text_bottom).visibility = View.GONE
        finishButton?.visibility = View.GONE
    }

    /**
     * Step 3 is the only step that shows the bottom instructions and the finish button. The button
     * icon changes to the disable one because the picker now lets the user switch away.
     */
    private fun showStepThree() {
        findViewById<View>(R.id.step_1)
            .background = ContextCompat.getDrawable(applicationContext, R.drawable.unseleted_page_drawable)
        findViewById<View>(R.id.step_2)
            .background = ContextCompat.getDrawable(applicationContext, R.drawable.unseleted_page_drawable)
        findViewById<View>(R.id.step_3)
            .background = ContextCompat.getDrawable(applicationContext, R.drawable.selected_page_drawable)
        findViewById<TextView>(R.id.instructions_text_top).setText(R.string.disable_message)
        findViewById<ImageView>(R.id.setting_button_text).setImageResource(R.drawable.ic_disable_keyb)
        findViewById<View>(R.id.instructions_text_bottom).visibility = View.VISIBLE
        findViewById<TextView>(R.id.instructions_text_bottom).setText(R.string.step_3_instructions)
        finishButton?.visibility = View.VISIBLE
    }

    /**
     * Opens the system screen listing input methods. The new step is picked up by
     * checkKeyboardState when this screen resumes.
     */
    fun openInputMethodSettings() {
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Add the flags to the intent
        }

        // Start the activity for result
        startActivityForResult(intent, 0)
    }

    /**
     * Inner, so it can call the activity's isKeyboardEnabled and updateSetupSteps. It only chooses
     * between steps 2 and 3 and does not check whether the keyboard is still enabled. The next
     * onResume can move the screen back to step 1.
     */
    inner class InputMethodChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.intent.action.INPUT_METHOD_CHANGED") {
                if (isKeyboardEnabled()) {
                    setSetupStep(3)
                    ApplicationClass.isAdsEnabled = true
                } else {
                    setSetupStep(2)
                    ApplicationClass.isAdsEnabled = false
                }
                updateSetupSteps()
            }

        }
    }

    /**
     * finishCurrentActivity finishes the most recently created MainActivity while it is not yet
     * destroyed. Otherwise it does nothing.
     */
    companion object {
        /**
         * Holds the most recently created MainActivity until that screen is destroyed.
         */
        private var currentActivity: Activity? = null

        @JvmStatic
        fun finishCurrentActivity() {
            currentActivity?.finish()
        }
    }

    /**
     * Only stores the step; callers such as the receiver must call updateSetupSteps afterwards to
     * repaint.
     */
    fun setSetupStep(step: Int) {
        this.setupStep = step
    }
}
