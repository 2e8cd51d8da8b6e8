/*
 * Checks the saved-images grid reached from the More tab. Tests write PNG files straight into the
 * app's files directory, open the grid, and check its tiles, the move to the single-image screen
 * and sharing. A FileProvider is created for the app's authority so the shared content URI can be
 * opened through the content resolver and its pixels compared with the file's. The provider's
 * static root cache is cleared in init, ahead of the activity launch in the property below it.
 */
package com.example.speechtotextconverternazmain.ui.fragments.editing

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ui.activities.launchIndex
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SavedImagesTest {
    /**
     * The init block runs before the properties declared after it, so the cache is emptied before
     * launchIndex starts the activity.
     */
    init {
        // FileProvider keeps its roots in a static cache, which outlives each test's folders
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    /**
     * Used both to resolve the provider and as the authority the shared URI must carry.
     */
    private val authority = "com.speechtotext.speak.voice.chat.write.converter.notes.provider"
    private val activity = launchIndex()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** More's "saved images". */
    private fun openSavedImages() {
        // Opens the More tab from the bottom navigation, then taps its saveImages entry; each step
        // is followed by an idle so navigation completes.
        activity.findViewById<BottomNavigationView>(R.id.navView).menu.performIdentifierAction(R.id.moreFragment, 0)
        idle()
        activity.findViewById<View>(R.id.saveImages).performClick()
        idle()
    }

    /**
     * Writes a 40×40 PNG filled with one colour into filesDir; apply returns the File itself.
     */
    private fun savePicture(name: String, color: Int) = File(activity.filesDir, name).apply {
        outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    @Test
    fun savedPicturesShowInTheGridAndAreSharedThroughTheFileProvider() {
        openSavedImages()
        // With no files the notFound view shows; going back means the second open reads the folder
        // again after the files are written.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.notFound).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        savePicture("1.png", Color.RED)
        savePicture("2.png", Color.GREEN)
        openSavedImages()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.notFound).visibility)
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerAll)
        // Two files give two tiles.
        assertEquals(2, grid.adapter!!.itemCount)

        val holder = grid.findViewHolderForAdapterPosition(0)!!
        val shown = holder.itemView.findViewById<ImageView>(R.id.imageView).drawable
        assertNotNull(shown)
        // Tapping a tile navigates to showImageFragment with the file's path passed as the
        // pathString argument.
        holder.itemView.performClick()
        idle()
        assertEquals(R.id.showImageFragment, activity.navController!!.currentDestination?.id)
        val path = ShowImageFragmentArgs.fromBundle(activity.navController!!.currentBackStackEntry!!.arguments!!).pathString
        // The path must point into filesDir, e.g. filesDir/1.png or filesDir/2.png.
        assertEquals(activity.filesDir.path, File(path!!).parent)

        // Share starts an ACTION_CHOOSER that wraps an ACTION_SEND whose EXTRA_STREAM is a content
        // URI under the provider's authority.
        activity.findViewById<View>(R.id.shareImage).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(authority, uri.authority)

        // the provider serves the shown picture
        val info = activity.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)!!
        // Creating the provider from the resolved info lets the content resolver route the URI to
        // it.
        Robolectric.buildContentProvider(FileProvider::class.java).create(info)
        val served = activity.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        // Pixel (5, 5) lies inside the 40×40 picture, so the served bitmap must carry the file's
        // fill colour.
        assertEquals(BitmapFactory.decodeFile(path).getPixel(5, 5), served.getPixel(5, 5))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anUnreadablePictureGetsAnEmptyTile() {
        savePicture("1.png", Color.RED)
        File(activity.filesDir, "2.png").writeText("not a picture")
        openSavedImages()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerAll)
        assertEquals(2, grid.adapter!!.itemCount)
        // Tile order is not asserted; sorting the booleans only requires one empty tile and one
        // filled tile.
        val shown = (0..1).map {
            (grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ImageView>(R.id.imageView).drawable as BitmapDrawable?)?.bitmap != null
        }
        assertEquals(listOf(false, true), shown.sorted())
    }
}
