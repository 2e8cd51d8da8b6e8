/*
 * Walks the user through turning on this app's keyboard in three stages held in steps: 1 when the
 * input method is not enabled, 2 when it is enabled but not the current one, and 3 when it is
 * selected. onResume recomputes steps from the system, and setUi redraws the text, image and
 * button label from it. At stage 1 the button first obtains RECORD_AUDIO through Dexter, then
 * opens the system input-method settings while SettingsHandler polls until the keyboard is
 * enabled; at later stages it shows the input-method picker. A broadcast receiver, registered in
 * onCreate and unregistered in onDestroy, moves the stage when the chosen input method changes.
 */
package com.example.speechtotextconverternazmain.ui.activities

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.ads.showAlways
import com.example.speechtotextconverternazmain.databinding.ActivityKeyboardSettingBinding
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import hindi.chat.keyboard.remoteFiles.RemoteClient
import hindi.chat.keyboard.util.checkIfImeIsEnabled
import hindi.chat.keyboard.util.checkIfImeIsSelected

class KeyboardSettingActivity : AppCompatActivity() {
    private var fromSplash = false
    private var fromThemes: Boolean = false
    private val binding by lazy {
        ActivityKeyboardSettingBinding.inflate(layoutInflater)
    }
    private lateinit var receiver: InputMethodChangeReceiver
    /**
     * Request code for the app-details settings screen; onActivityResult re-runs the permission
     * check only when this code comes back.
     */
    private val RESULTCODE = 101
    /**
     * Starts false and becomes true only in the Dexter callback, so the first stage-1 tap asks for
     * the permission and only a later tap opens the keyboard settings.
     */
    private var isPermissionGranted: Boolean? = false
    /**
     * Current stage, 1 to 3, written by keyboardExit, the receiver and the polling handler; setUi
     * leaves the views untouched for any other value.
     */
    private var steps = 1
    /**
     * Built during activity construction, so it takes the main thread's looper and its poll
     * messages run on the UI thread.
     */
    private val settingsHandler = SettingsHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initializeViews()
    }

    private fun enableKeyboard() {
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        startActivity(intent)
    }

    private fun initializeViews() {
        receiver = InputMethodChangeReceiver()
        fromSplash = intent.getBooleanExtra("fromSplash", false)
        fromThemes = intent.getBooleanExtra("fromThemes", false)
        // Registration here is paired with unregisterReceiver in onDestroy; moving only one side
        // would either leak the receiver or unregister one that was never registered.
        val intentFilter = IntentFilter("android.intent.action.INPUT_METHOD_CHANGED")
        registerReceiver(receiver, intentFilter)
        // A missing remote settings object or missing flag counts as false, which hides the ad
        // container instead of loading an ad.
        val showAd = RemoteClient.getRemoteAdSettings()?.admob_kb_setting?.value ?: false
        if (showAd)
            displayNativeLargeSetting()
        else
            binding.adLayout.root.visibility=View.GONE
        binding.apply {
            backKb.setOnClickListener {
                startActivity(Intent(this@KeyboardSettingActivity, IndexActivity::class.java))
            }
            kbSettingBtn.setOnClickListener {
                if (steps == 1) {
                    if (isPermissionGranted!!) {
                        enableKeyboard()
                        // Clearing queued poll messages first keeps at most one poll chain alive
                        // even if the button is tapped several times.
                        settingsHandler.removeMessages(MSG_POLLING_IME_SETTINGS)
                        settingsHandler.startPollingImeSettings()
                    } else {
                        permissions()
                    }

                } else {
                    // Both branches open the system picker; the user's choice comes back through
                    // InputMethodChangeReceiver rather than through this click handler.
                    if (btnText.text == "Done") {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showInputMethodPicker()
                    } else {
                        val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        im.showInputMethodPicker()
                    }

                }
            }
        }
    }

    /**
     * Derives the stage from system state: not enabled gives 1, enabled gives 2, and enabled plus
     * selected gives 3.
     */
    private fun keyboardExit() {
        if (checkIfImeIsEnabled(this)) {
            steps = 2
            if (checkIfImeIsSelected(this)) {
                steps = 3
            }
        } else {
            steps = 1
        }
    }

    /**
     * Stages 1 and 3 share kb_setting_icon and differ only in their text and button label; stage 2
     * uses kb_enable_icon.
     */
    private fun setUi() {
        if (steps == 1) {
            binding.kbText.text =
                resources.getString(R.string.enable_speech_to_text_keyboard_enable)
            binding.kbImage.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.kb_setting_icon
                )
            )
            binding.btnText.text = resources.getString(R.string.keyboard_settings)
        }
        else if (steps == 2) {
            binding.kbText.text = resources.getString(R.string.keyboard_settings_2)
            binding.kbImage.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.kb_enable_icon
                )
            )
            binding.btnText.text = resources.getString(R.string.enable)
        } else if (steps == 3) {
            binding.kbText.text = resources.getString(R.string.disable_speech_to_text_keyboard)
            binding.kbImage.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.kb_setting_icon
                )
            )
            binding.btnText.text = resources.getString(R.string.disable)
        }
    }

    override fun onResume() {
        // steps is recomputed before setUi, so returning from the settings screen or the picker
        // always shows the current system state.
        keyboardExit()
        setUi()
        super.onResume()
    }

    override fun onDestroy() {
        // Unregistering the receiver and dropping every pending poll keeps callbacks from reaching
        // this activity after it is destroyed.
        unregisterReceiver(receiver)
        settingsHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    inner class InputMethodChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action!!) {
                "android.intent.action.INPUT_METHOD_CHANGED" -> {
                    // When this keyboard becomes the selected one, a callback passed to showAlways
                    // opens IndexActivity and finishes this screen; steps and the UI are updated
                    // immediately in both branches.
                    if (checkIfImeIsSelected(this@KeyboardSettingActivity)) {
                        showAlways(this@KeyboardSettingActivity){
                            startActivity(
                                Intent(
                                    this@KeyboardSettingActivity,
                                    IndexActivity::class.java
                                )
                            )
                            finish()
                        }
                        steps = 3
                    } else {
                        steps = 2
                    }
                    setUi()
                }
            }
        }
    }

    private fun displayNativeLargeSetting() {
        binding.apply {
              // Fills the shimmer and container views of the ad layout with the large native
              // layout, using the admob_kb_setting unit id string.
              NativeAdsHelper(this@KeyboardSettingActivity).setNativeAd(
                adLayout.splashShimmer,
                adLayout.nativeAdContainerView,
                R.layout.large_nativead,
                resources.getString(hindi.chat.keyboard.R.string.admob_kb_setting)
            )

        }
    }
    override fun onBackPressed() {
        startActivity(Intent(this, IndexActivity::class.java))
    }

    private fun permissions() {
        // Requests RECORD_AUDIO only; a full grant sets the flag, and any denial shows the dialog
        // that points to the app settings.
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.RECORD_AUDIO
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        isPermissionGranted = true
                    } else {
                        showDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the request without a custom rationale lets the system permission
                    // prompt appear again.
                    token?.continuePermissionRequest()
                }

            })
            .onSameThread()
            .check()
    }

    private fun showDialog() {
        // Not cancelable, so the user has to pick Settings or Cancel to close it.
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("Record Audio Permission")
            .setMessage("Click Settings->Permission to manually set permissions to use this Application")
            .setPositiveButton(
                "Settings",
                DialogInterface.OnClickListener { dialog, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A package URI with this app's package name makes the settings screen open
                    // this app's own details page.
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivityForResult(intent, RESULTCODE)
                    dialog.dismiss()
                })
            .setNegativeButton(
                "Cancel",
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from app settings re-checks the permission, which sets the flag if the user
        // granted it there.
        if (requestCode == RESULTCODE) {
            permissions()
        }
    }

    // Polls until the keyboard is enabled in system settings, then brings this screen back
    private inner class SettingsHandler : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_POLLING_IME_SETTINGS) {
                // Once enabled, the activity relaunches itself with FLAG_ACTIVITY_NEW_TASK, sets
                // stage 2 and clears every queued poll, which ends the chain.
                if (checkIfImeIsEnabled(this@KeyboardSettingActivity)) {
                    val localIntent = Intent(
                        this@KeyboardSettingActivity,
                        KeyboardSettingActivity::class.java
                    )
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(localIntent)
                    steps = 2
                    removeCallbacksAndMessages(null)
                } else {
                    // Each failed check queues exactly one new check 200 ms later; the one handler
                    // keeps at most one poll pending, and onDestroy clears it.
                    startPollingImeSettings()
                }
            }
        }

        /**
         * Posts one poll message after IME_SETTINGS_POLLING_INTERVAL, 200 ms; handleMessage
         * re-arms it until the keyboard is enabled.
         */
        fun startPollingImeSettings() {
            sendMessageDelayed(
                obtainMessage(MSG_POLLING_IME_SETTINGS),
                IME_SETTINGS_POLLING_INTERVAL
            )
        }
    }

    companion object {
        private const val MSG_POLLING_IME_SETTINGS = 0
        private const val IME_SETTINGS_POLLING_INTERVAL = 200L
    }
}
