/*
 * Tests the MainActivity setup wizard through its three steps, along with MyService, which step
 * one starts. Before each test, RECORD_AUDIO is granted and the default input method is set to
 * another keyboard, so the wizard opens with this keyboard not chosen. enableKeyboard adds this
 * package's EnglishIMEVOICE to the enabled list, and the step shown is read from the instructions
 * text and compared with the step strings.
 */
package com.Lantavel.englishkeyboard.activities

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.VoiceKeyboard.Englishvoicekeyboard.R
import com.lantavel.englishkeyboard.application.ApplicationClass
import com.lantavel.englishkeyboard.service.MyService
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

/** The com.Lantavel keyboard wizard and MyService, which brings this wizard back. */
@RunWith(RobolectricTestRunner::class)
class VoiceKeyboardWizardTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Class name of the keyboard service; joined with the package name as packageName/class, it is
     * the value DEFAULT_INPUT_METHOD holds when this keyboard is chosen.
     */
    private val ime = "com.lantavel.englishkeyboard.ime.EnglishIMEVOICE"

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME")
    }

    /**
     * Makes this keyboard the only enabled input method, which moves the wizard past step one.
     */
    private fun enableKeyboard() = shadowOf(app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, ime, "English voice", null)))

    private fun instructions(activity: MainActivity) = activity.findViewById<TextView>(R.id.instructions_text_top).text.toString()

    @Test
    fun stepOneOpensTheSettingsAndTheWatcherReopensThisWizard() {
        val wizard = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.step_1_instructions), instructions(wizard))
        wizard.findViewById<View>(R.id.setting_button).performClick()
        // Step one opens the input method settings for a result and also starts MyService.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(wizard).nextStartedActivityForResult.intent.action)
        // The started service intent is kept so that the same intent can be replayed into the
        // service.
        val watch = shadowOf(app).nextStartedService
        assertEquals(MyService::class.java.name, watch.component?.className)

        enableKeyboard()
        val service = Robolectric.buildService(MyService::class.java).create().get()
        // onHandleIntent is protected, so it is called by reflection; with the keyboard enabled,
        // the service must start MainActivity again, and the old wizard must finish.
        ReflectionHelpers.callInstanceMethod<Unit>(service, "onHandleIntent", ClassParameter.from(Intent::class.java, watch))
        val reopened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, reopened.component?.className)
        assertTrue(wizard.isFinishing)
    }

    @Test
    fun stepTwoOpensThePickerAndStepThreeFinishesToHome() {
        enableKeyboard()
        val wizard = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.step_2_instructions), instructions(wizard))
        wizard.findViewById<View>(R.id.setting_button).performClick()
        // At step two the settings button starts no activity for a result.
        assertNull(shadowOf(wizard).nextStartedActivityForResult)

        // Choosing this keyboard as default and broadcasting ACTION_INPUT_METHOD_CHANGED moves the
        // wizard to its last step once the idle runs the receiver.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "${app.packageName}/$ime")
        wizard.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.disable_message), instructions(wizard))
        // Reaching the last step also sets ApplicationClass.isKeyboardEnabled.
        assertTrue(ApplicationClass.isKeyboardEnabled)
        wizard.findViewById<View>(R.id.finish_button).performClick()
        assertEquals(LandingActivity::class.java.name, shadowOf(wizard).nextStartedActivity.component?.className)
        assertTrue(wizard.isFinishing)
    }
}
