/*
 * Robolectric tests of KeyboardSettingActivity's set-up steps for the app's keyboard. The screen
 * keeps a receiver of its own registered while it lives; its button first checks RECORD_AUDIO,
 * then opens the system input method settings and polls InputMethodManager until the keyboard is
 * enabled, bringing the screen back with FLAG_ACTIVITY_NEW_TASK. The tests advance the looper
 * clock to run the polling, change the enabled input methods and the default input method, and
 * check what was started and whether the receiver is still registered.
 */
package com.example.speechtotextconverternazmain.ui.activities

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
import com.example.speechtotextconverternazmain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KeyboardSettingActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun permissionThenSettingsThenPickerThenTheMainScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(KeyboardSettingActivity::class.java).setup()
        val activity = controller.get()
        val started = shadowOf(activity)
        val button = activity.findViewById<View>(R.id.kbSettingBtn)
        // A receiver counts as the screen's when its class is nested in KeyboardSettingActivity,
        // as an anonymous or inner class is.
        val listening = { shadowOf(app).registeredReceivers.any { it.broadcastReceiver.javaClass.enclosingClass == KeyboardSettingActivity::class.java } }
        assertTrue(listening())
        assertEquals("Keyboard Settings", activity.findViewById<TextView>(R.id.btnText).text.toString())

        // Step 1: the first tap checks the microphone permission, the next opens the system's settings.
        button.performClick()
        idle()
        // Although the permission is already granted, the first tap starts no activity.
        assertNull(started.nextStartedActivity)
        button.performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.nextStartedActivity.action)

        // The user turns the keyboard on: the polling brings this screen back, now at step 2.
        val ime = InputMethodInfo(app.packageName, "hindi.chat.keyboard.ime.core.FlorisBoard", "Keyboard", null)
        // Marks an InputMethodInfo of the app's package as enabled; the 250 ms of looper time that
        // follow let the polling see it.
        shadowOf(app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).setEnabledInputMethodInfoList(listOf(ime))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        val back = started.nextStartedActivity
        assertEquals(KeyboardSettingActivity::class.java.name, back.component!!.className)
        // The relaunch intent carries FLAG_ACTIVITY_NEW_TASK, checked by masking the flags.
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Pausing and resuming makes the screen read its state again and show the step 2 label.
        controller.pause().resume()
        assertEquals("Enable", activity.findViewById<TextView>(R.id.btnText).text.toString())
        button.performClick()

        // The user picks it in the input-method picker: the receiver moves on to the main screen.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        // Setting DEFAULT_INPUT_METHOD to the keyboard's id and broadcasting INPUT_METHOD_CHANGED
        // drives the receiver, which starts IndexActivity and finishes this screen.
        app.sendBroadcast(Intent("android.intent.action.INPUT_METHOD_CHANGED"))
        idle()
        assertEquals(IndexActivity::class.java.name, started.nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        controller.destroy()
        // Destroying the screen unregisters its receiver.
        assertFalse(listening())
    }

    @Test
    fun repeatedSettingsTapsPollOnceAndLeavingTheScreenEndsThePolling() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val imm = shadowOf(app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        val ime = InputMethodInfo(app.packageName, "hindi.chat.keyboard.ime.core.FlorisBoard", "Keyboard", null)
        // Returns a screen's controller and shadow after one permission tap and the given number
        // of settings taps, each followed by 450 ms of looper time.
        fun openSettings(taps: Int): Pair<org.robolectric.android.controller.ActivityController<KeyboardSettingActivity>, org.robolectric.shadows.ShadowActivity> {
            val controller = Robolectric.buildActivity(KeyboardSettingActivity::class.java).setup()
            val started = shadowOf(controller.get())
            val button = controller.get().findViewById<View>(R.id.kbSettingBtn)
            button.performClick() // the permission check
            idle()
            repeat(taps) {
                // the user comes back from the settings without turning the keyboard on, and taps again
                button.performClick()
                assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.nextStartedActivity.action)
                // 450 ms of looper time lets the polling run while the keyboard is still off.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450))
            }
            return controller to started
        }

        // Three taps: once the keyboard is on, the screen is brought back once.
        val (first, firstStarted) = openSettings(3)
        imm.setEnabledInputMethodInfoList(listOf(ime))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450))
        // Three taps still give one relaunch: the next nextStartedActivity is null, so repeated
        // taps do not stack extra polls.
        assertEquals(KeyboardSettingActivity::class.java.name, firstStarted.nextStartedActivity.component!!.className)
        assertNull(firstStarted.nextStartedActivity)
        first.pause().stop().destroy()

        // A screen left before the keyboard is turned on no longer checks it.
        imm.setEnabledInputMethodInfoList(listOf())
        val (second, secondStarted) = openSettings(1)
        // The screen is destroyed while the keyboard is off; enabling it afterwards starts
        // nothing, so leaving the screen ends the polling.
        second.pause().stop().destroy()
        imm.setEnabledInputMethodInfoList(listOf(ime))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450))
        assertNull(secondStarted.nextStartedActivity)
    }
}
