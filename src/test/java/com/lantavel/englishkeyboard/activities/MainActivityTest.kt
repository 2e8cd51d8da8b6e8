/*
 * Walks the keyboard setup wizard through its three steps and checks the MyService side. Before
 * each test the microphone is granted and the default input method belongs to another package, so
 * the wizard opens on step one. enableKeyboard adds this app's IME to the enabled list, which
 * moves the wizard to step two. selectKeyboard makes it the default, and step three is expected
 * after an INPUT_METHOD_CHANGED broadcast. Each step is recognised by comparing
 * instructions_text_top with that step's string resource.
 */
package com.lantavel.englishkeyboard.activities

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lantavel.englishkeyboard.application.ApplicationClass
import com.lantavel.englishkeyboard.service.MyService
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The keyboard setup wizard and MyService, which brings it back once the keyboard is enabled. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The IME class name; joined with the app package it forms the id stored in
     * DEFAULT_INPUT_METHOD, such as the package name, a slash, then this class name.
     */
    private val ime = "com.lantavel.englishkeyboard.ime.EnglishIMEVOICE"
    private val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** A device as it comes: microphone granted, the system's own keyboard chosen. */
    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME")
    }

    /**
     * Setting the shadow's enabled list with one InputMethodInfo, which has no settings activity,
     * makes this app's keyboard count as enabled.
     */
    private fun enableKeyboard() =
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, ime, "English voice", null)))

    private fun selectKeyboard() =
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "${app.packageName}/$ime")

    private fun instructions(activity: MainActivity) = activity.findViewById<TextView>(R.id.instructions_text_top).text.toString()

    @Test
    fun stepOneOpensTheInputSettingsAndStartsTheWatcher() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.step_1_instructions), instructions(activity))
        activity.findViewById<View>(R.id.setting_button).performClick()
        // The settings screen is started for a result, so it is read with
        // nextStartedActivityForResult rather than nextStartedActivity.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // Step one must also start MyService, which the application's shadow records.
        assertEquals(MyService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun stepTwoOpensThePickerAndStepThreeFinishesToHome() {
        enableKeyboard()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(app.getString(R.string.step_2_instructions), instructions(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.finish_button).visibility)
        // the tap opens the system's keyboard picker (which has no shadow to ask), not the settings
        activity.findViewById<View>(R.id.setting_button).performClick()
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        selectKeyboard()
        // The broadcast is sent after the default changes, so the wizard sees this app's keyboard
        // selected and shows disable_message.
        activity.sendBroadcast(Intent("android.intent.action.INPUT_METHOD_CHANGED"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.disable_message), instructions(activity))
        // Reaching step three must also turn on the ApplicationClass ads flag.
        assertTrue(ApplicationClass.isAdsEnabled)
        activity.findViewById<View>(R.id.finish_button).performClick()
        assertEquals(LandingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theWatcherReopensTheWizardOnceTheKeyboardIsEnabled() {
        enableKeyboard()
        val wizard = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val service = Robolectric.buildService(MyService::class.java).create().get()
        // onHandleIntent is called through reflection on this thread with an empty intent, so the
        // service's check runs at once.
        ReflectionHelpers.callInstanceMethod<Unit>(service, "onHandleIntent", ClassParameter.from(Intent::class.java, Intent()))
        val reopened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, reopened.component?.className)
        // A service has no activity task, so the restart must carry FLAG_ACTIVITY_NEW_TASK, and
        // the wizard already open must be finishing.
        assertTrue(reopened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(wizard.isFinishing)
    }
}
