/*
 * Drives the text-on-image editor under native graphics. The picker is answered with a generated
 * PNG. Text, brush, eraser, emoji, undo, redo and save are then exercised by tapping tool buttons
 * and dispatching touch events to the PhotoEditorView. Pixel checks draw the whole editor view
 * into a fresh bitmap, so they see the picture, strokes and overlays together. Saving runs
 * asynchronously, so the tests poll, with fake-time idling and short real sleeps, until navigation
 * reaches the saved-images destination.
 */
package com.example.speechtotextconverternazmain.ui.fragments.editing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ui.activities.launchIndex
import com.example.speechtotextconverternazmain.ui.otherFragments.EmojiFragment
import com.example.speechtotextconverternazmain.ui.otherFragments.TextEditorDialogFragment
import com.google.android.material.navigation.NavigationView
import ja.burhanrashid52.photoeditor.PhotoEditorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextOnImageFragmentTest {
    private val activity = launchIndex()

    /**
     * Defaults to 100 ms of fake time; the save loops pass it explicitly.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** The colour of the editor's picture at (x, y), as drawn now. */
    private fun PhotoEditorView.pixel(x: Int, y: Int): Int {
        // Sized to the view's current width and height, so the view must already be laid out; a
        // zero size makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap.getPixel(x, y)
    }

    private fun PhotoEditorView.stroke(x0: Float, y0: Float, x1: Float, y1: Float) {
        // All three events share one timestamp, at fractions 0, 0.5 and 1 of the line; from (10,
        // 20) to (w - 10, 20) the move lands at (w / 2, 20).
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 1f).forEach { (action, f) ->
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0))
        }
    }

    private fun RecyclerView.clickItem(position: Int) {
        // A list inside a dialog or sheet may not be laid out yet; measuring it exactly at 480×300
        // and laying it out binds the holders so the position can be found.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 300)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Taps the picker button and answers it with a square picture of [size] in one [colour]. */
    private fun pickPicture(size: Int, colour: Int) {
        tap(R.id.button)
        // The picker button must have started an ACTION_GET_CONTENT request, which is answered
        // below with a file URI.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Written to cacheDir, so it does not count as a saved image in filesDir.
        val picture = File(activity.cacheDir, "picture.png")
        picture.outputStream().use {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle()
    }

    @Test
    fun pickedPictureGetsTextStrokesAndEmojiWithUndoAndRedoAndIsSaved() {
        // the drawer's "Text on image"
        activity.findViewById<NavigationView>(R.id.drawerView).menu.performIdentifierAction(R.id.textOnImageFragment, 0)
        idle()

        // the picker's answer: a blue picture
        pickPicture(300, Color.BLUE)
        val editor = activity.findViewById<PhotoEditorView>(R.id.photoEditorView)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.editorLayout).visibility)
        // The editor's size as laid out; its centre pixel shows the picked blue picture.
        val (w, h) = editor.width to editor.height
        assertEquals(Color.BLUE, editor.pixel(w / 2, h / 2))

        // text in the third colour (red)
        tap(R.id.ivTextTool)
        val textDialog = activity.supportFragmentManager.findFragmentByTag(TextEditorDialogFragment.TAG)!!.requireView()
        textDialog.findViewById<EditText>(R.id.add_text_edit_text).setText("Hello")
        textDialog.findViewById<RecyclerView>(R.id.add_text_color_picker_recycler_view).clickItem(2)
        textDialog.findViewById<View>(R.id.add_text_done_tv).performClick()
        idle()
        // Re-reads the editor's children on each call; the added text and emoji appear as TextView
        // children.
        val texts = { (0 until editor.childCount).map { editor.getChildAt(it) }.filterIsInstance<TextView>() }
        assertEquals(listOf("Hello"), texts().map { it.text.toString() })
        assertEquals(Color.parseColor("#E53935"), texts()[0].currentTextColor)

        // a green brush stroke along y = 20, then the eraser across it at x = w / 4
        val green = Color.parseColor("#43A047")
        tap(R.id.iv_brush)
        // The brush sheet is taken to be the most recently added fragment.
        val sheet = activity.supportFragmentManager.fragments.last().requireView()
        sheet.findViewById<RecyclerView>(R.id.rvColors).clickItem(5)
        editor.stroke(10f, 20f, w - 10f, 20f)
        assertEquals(green, editor.pixel(w / 4, 20))
        tap(R.id.ivEraserTool)
        // The eraser's vertical stroke from y = 5 to 40 crosses the green line only at x = w / 4,
        // so the pixel at 3w / 4 stays green.
        editor.stroke(w / 4f, 5f, w / 4f, 40f)
        assertEquals(Color.BLUE, editor.pixel(w / 4, 20))
        assertEquals(green, editor.pixel(3 * w / 4, 20))

        // Undo brings back the erased green, and redo erases it again.
        tap(R.id.imgUndo)
        assertEquals(green, editor.pixel(w / 4, 20))
        tap(R.id.imgRedo)
        assertEquals(Color.BLUE, editor.pixel(w / 4, 20))

        // an emoji, which undo takes back
        tap(R.id.iveEmojiTool)
        // single() fails unless exactly one EmojiFragment is attached.
        val emojiSheet = activity.supportFragmentManager.fragments.filterIsInstance<EmojiFragment>().single().requireView()
        emojiSheet.findViewById<RecyclerView>(R.id.rvEmoji).clickItem(0)
        // The first emoji is added as a second TextView after the text.
        assertEquals(listOf("Hello", "\uD83D\uDE00"), texts().map { it.text.toString() })
        tap(R.id.imgUndo)
        assertEquals(listOf("Hello"), texts().map { it.text.toString() })

        // the first tap on save writes the picture and opens the saved images
        tap(R.id.saveeee)
        // Up to 400 rounds; saved holds the first PNG in filesDir as seen in the round where
        // navigation arrives.
        var saved: File? = null
        for (i in 0 until 400) {
            idle(100)
            Thread.sleep(20)
            saved = activity.filesDir.listFiles { f -> f.name.endsWith(".png") }?.firstOrNull()
            if (activity.navController!!.currentDestination?.id == R.id.setAllImagesFragment) break
        }
        assertEquals(R.id.setAllImagesFragment, activity.navController!!.currentDestination?.id)
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        // Reading the image at view coordinates relies on the saved picture matching the editor's
        // size.
        val image = BitmapFactory.decodeFile(saved!!.path)
        assertNotNull(image)
        assertEquals(green, image.getPixel(3 * w / 4, 20))
        assertEquals(Color.BLUE, image.getPixel(w / 2, 3 * h / 4))
        // The grid it navigates to shows exactly the one saved picture.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recyclerAll).adapter!!.itemCount)
    }

    @Test
    fun theSavedPictureIsCapturedOnTheMainThread() {
        activity.findViewById<NavigationView>(R.id.drawerView).menu.performIdentifierAction(R.id.textOnImageFragment, 0)
        idle()
        pickPicture(100, Color.RED)
        // a view over the picture that notes each thread it is drawn on
        val threads = java.util.Collections.synchronizedSet(mutableSetOf<Thread>())
        // A 10×10 child laid over the picture records each thread its onDraw runs on, including
        // the draw made while saving.
        activity.findViewById<PhotoEditorView>(R.id.photoEditorView).addView(object : View(activity) {
            override fun onDraw(canvas: Canvas) {
                threads += Thread.currentThread()
            }
        }, ViewGroup.LayoutParams(10, 10))
        idle()

        tap(R.id.saveeee)
        for (i in 0 until 400) {
            idle(100)
            Thread.sleep(20)
            if (activity.navController!!.currentDestination?.id == R.id.setAllImagesFragment) break
        }
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        // Every recorded draw, the capture included, must have run on the main looper's thread.
        assertEquals(setOf(Looper.getMainLooper().thread), threads.toSet())
    }
}
