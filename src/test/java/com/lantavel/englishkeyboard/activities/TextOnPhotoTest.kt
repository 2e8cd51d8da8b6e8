/*
 * Exercises TextOnPhoto, PhotoEditing and ShareTextOnPhoto with native graphics, so real bitmaps
 * are compressed and decoded. Test pictures are JPEG files written into the textOnPhoto folder
 * under the app's external files directory. The grid lists that folder away from the main thread,
 * so idleUntil and fixed idle-and-sleep loops give the listing real time while the main looper
 * runs its results. The end-to-end test goes from the empty grid through the picker, text, emoji,
 * undo, redo and saving to the share buttons. The other two check that repeated resumes do not
 * duplicate grid items and that a failed save leaves one closed dialog with the editor still open.
 */
package com.lantavel.englishkeyboard.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import ja.burhanrashid52.photoeditor.PhotoEditorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The com.lantavel text on photo screens: the grid, the picker, the editor and sharing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextOnPhotoTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Pictures are written here, and the saved picture is asserted to land here.
     */
    private val folder = File(app.getExternalFilesDir(""), "textOnPhoto")

    /** Idles with short real pauses (for work on other threads) until [done], at most 5 s. */
    private fun idleUntil(done: () -> Boolean) {
        // 250 rounds with a 20 ms sleep bound the wait at about 5 s of sleep; on timeout the
        // method returns quietly and the next assertion reports the failure.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Creates the folder if needed and writes a 40 by 30 ARGB bitmap as a JPEG at quality 90, a
     * small but decodable picture; the File is returned so callers can build URIs from it.
     */
    private fun picture(name: String) = File(folder.apply { mkdirs() }, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun resumingTwiceBeforeTheFolderIsListedShowsEachPictureOnce() {
        picture("1.jpg"); picture("2.jpg")
        val grid = Robolectric.buildActivity(TextOnPhoto::class.java).setup().get()
        val list = grid.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the first listing so the later resumes start from a filled grid.
        idleUntil { list.adapter!!.itemCount > 0 }
        // Left and resumed twice while the folder listings run on their own thread
        repeat(2) {
            // Called by reflection because onPause and onResume are protected; the same activity
            // instance goes through both resumes.
            ReflectionHelpers.callInstanceMethod<Any>(grid, "onPause")
            ReflectionHelpers.callInstanceMethod<Any>(grid, "onResume")
        }
        // A fixed 50 rounds instead of a condition, because a count check could pass before a
        // later listing added duplicates; the count must settle after all listings finish.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(4, list.adapter!!.itemCount) // New, the two pictures and the ad tile
    }

    @Test
    fun aFailedSaveClosesItsDialogOnceAndTheEditorStaysOpen() {
        // picked is only the URI string handed to the editor as its imageURI extra.
        val picked = Uri.fromFile(picture("picked.jpg")).toString()
        // The pictures' folder is a plain file, so no picture can be written into it
        folder.deleteRecursively(); folder.writeText("not a folder")
        val editor = Robolectric.buildActivity(PhotoEditing::class.java, Intent().putExtra("imageURI", picked)).setup().get()
        editor.findViewById<View>(R.id.saveButton).performClick()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // None of the shown dialogs is still showing, and exactly one was shown at all, so the
        // save's dialog was shown once and closed.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        // A failed save neither finishes the editor nor starts the share screen.
        assertTrue(!editor.isFinishing)
        assertEquals(null, shadowOf(editor).nextStartedActivity)
    }

    @Test
    fun gridListsSavedPicturesThePickedOneIsEditedSavedAndShared() {
        val grid = Robolectric.buildActivity(TextOnPhoto::class.java).setup().get()
        val empty = grid.findViewById<View>(R.id.emptyView)
        // With no pictures in the folder, the first grid shows its empty view.
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        picture("1.jpg"); picture("2.jpg")
        // A fresh activity lists the folder again at start-up, now holding the two new pictures.
        val list = Robolectric.buildActivity(TextOnPhoto::class.java).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter!!.itemCount > 0 }
        assertEquals(4, list.adapter!!.itemCount) // New, the two pictures and the ad tile

        // The picker's answer opens the editor on it
        grid.findViewById<View>(R.id.btnPick).performClick()
        // The pick button asks the system picker for a result with ACTION_PICK.
        val request = shadowOf(grid).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        val picked = Uri.fromFile(picture("picked.jpg"))
        // The picker's result carries the picked file's URI as data, and the grid then starts the
        // editor with that URI string as imageURI.
        shadowOf(grid).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        val edit = shadowOf(grid).nextStartedActivity
        assertEquals(picked.toString(), edit.getStringExtra("imageURI"))

        val editor = Robolectric.buildActivity(PhotoEditing::class.java, edit).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val photo = editor.findViewById<PhotoEditorView>(R.id.photoEditorView)
        // Each text or emoji put on the photo adds one child to PhotoEditorView, so the later
        // counts are measured from this one.
        val before = photo.childCount
        editor.findViewById<View>(R.id.textButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The last fragment is the text entry that textButton just opened; red sets the colour of
        // the text about to be added.
        editor.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.colorRed).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        editor.findViewById<EditText>(R.id.textInput).setText("Hi there")
        // Tapping textEntryLayout commits the text, which appears as the photo's newest child, a
        // TextView.
        editor.findViewById<View>(R.id.textEntryLayout).performClick()
        val added = photo.getChildAt(photo.childCount - 1) as TextView
        assertEquals("Hi there", added.text.toString())
        // 0xFFFF0000 is opaque red as an ARGB value; it is a Long literal, and toInt keeps its 32
        // bits, giving the negative Int that currentTextColor returns.
        assertEquals(0xFFFF0000.toInt(), added.currentTextColor)
        editor.findViewById<View>(R.id.emojiButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val emojis = editor.supportFragmentManager.fragments.last().requireView().findViewById<GridView>(R.id.emojiGrid)
        // The first emoji in the grid is the second addition, so the count becomes before + 2.
        emojis.performItemClick(null, 0, 0)
        assertEquals(before + 2, photo.childCount)
        // Undo removes the newest addition and redo puts it back, so the count goes 2, then 1,
        // then 2 above before.
        editor.findViewById<View>(R.id.undoButton).performClick()
        assertEquals(before + 1, photo.childCount)
        editor.findViewById<View>(R.id.redoButton).performClick()
        assertEquals(before + 2, photo.childCount)

        editor.findViewById<View>(R.id.saveButton).performClick()
        var share: Intent? = null
        // Saving finishes off the main thread, so the loop waits for the share screen's intent and
        // keeps it in share.
        idleUntil { shadowOf(editor).nextStartedActivity?.also { share = it } != null }
        // Here imageURI holds a plain file path, which File takes as it stands; its parent must be
        // the pictures' folder.
        val saved = File(share!!.getStringExtra("imageURI")!!)
        assertEquals(folder, saved.parentFile)
        assertTrue(saved.name.endsWith(".jpg") && saved.length() > 0)

        val shareScreen = Robolectric.buildActivity(ShareTextOnPhoto::class.java, share).setup().get()
        // WhatsApp is targeted by package com.whatsapp and gets the picture as a content URI from
        // the packageName.provider authority, not as a file URI.
        shareScreen.findViewById<View>(R.id.whatsappButton).performClick()
        val toWhatsApp = shadowOf(shareScreen).nextStartedActivity
        assertEquals("com.whatsapp", toWhatsApp.`package`)
        val stream = toWhatsApp.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertEquals(app.packageName + ".provider", stream.authority)
        shareScreen.findViewById<View>(R.id.facebookButton).performClick()
        // The facebook button targets the com.facebook.orca package.
        assertEquals("com.facebook.orca", shadowOf(shareScreen).nextStartedActivity.`package`)
    }
}
