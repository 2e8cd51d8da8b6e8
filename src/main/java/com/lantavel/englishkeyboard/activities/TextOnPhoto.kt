/*
 * Shows the app's saved text-on-photo images in a two-column grid and lets the user pick a gallery
 * image to edit. Each resume lists the textOnPhoto folder on an IO coroutine, then on the main
 * thread rebuilds the shared imageFiles list with "New" and, without ad-free, "Ad" placeholder
 * entries. When the load finishes, updateUi switches between the grid and the empty view. Picking
 * an image, from the button or the adapter's add callback, forwards its URI to PhotoEditing, and
 * tapping an item shows an interstitial before opening ShareTextOnPhoto.
 */
package com.lantavel.englishkeyboard.activities

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import adapters.TextOnPhotoAdapter
import com.lantavel.englishkeyboard.ads.OpenApp
import admanager.AdManager
import admanager.AdPlacement
import utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.LaunchCounter
import config.AdConfig
import databinding.TextOnPhotoBinding
import java.io.File

class TextOnPhoto : BaseActivity() {

    /**
     * The adapter and the span lookup both read this same list object, so every change to it must
     * be followed by notifyDataSetChanged.
     */
    private val imageFiles = ArrayList<File>()
    private lateinit var binding: TextOnPhotoBinding
    private lateinit var adaptor: TextOnPhotoAdapter
    /**
     * Registered as a field initializer, so it is in place before the activity starts, as the
     * result API requires.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            Log.e("data_pdf_-", result.data!!.data.toString())
            Intent(this,PhotoEditing::class.java).also {
                it.putExtra("imageURI",result.data!!.data.toString())
                startActivity(it)
            }
        }
        // Set for every result, including a cancelled pick.
        OpenApp.isShowingAd = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TextOnPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LaunchCounter.update(this@TextOnPhoto)

        // Passing the list itself, not a copy, lets loadImageFiles refill it in place without
        // building a new adapter.
        adaptor = TextOnPhotoAdapter(this, imageFiles)
        adaptor.setOnAddClickListener {
            openPicker()
        }
        adaptor.setOnItemClickListener {
            AdManager.showInterstitial(this) {
                Intent(this@TextOnPhoto, ShareTextOnPhoto::class.java).apply {
                    putExtra("imageURI", it.absolutePath)
                    putExtra("isDelete", false)
                }.also {
                    startActivity(it)
                }
            }
        }

        val gridLayoutManager = GridLayoutManager(applicationContext, 2).apply {
            orientation = GridLayoutManager.VERTICAL
            // The ad item at position 2 or 4 takes the full row width
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (position) {
                        // With 3 images the list is New, 3 images and Ad at index 2, size 5, so
                        // position 2 spans 2 and position 4 spans 1. With 5 images the Ad sits at
                        // index 4, size 7, so position 4 spans 2 instead.
                        2 -> if (AppUtils.isAdFree(this@TextOnPhoto) || imageFiles.size > 5)
                            1
                        else 2
                        4 -> if (AppUtils.isAdFree(this@TextOnPhoto) || imageFiles.size < 6)
                            1
                        else 2
                        else -> 1
                    }
                }
            })
        }

        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = adaptor
        }
        binding.toolbar.btnBack.setOnClickListener(::onBackClick)
        binding.btnPick.setOnClickListener(::onPickClick)



    }

    private fun loadImageFiles() {
        CoroutineScope(Dispatchers.IO).launch {
            // An app-specific external folder; listFiles gives null when the folder does not
            // exist, which leaves the list empty.
            val directory = File(getExternalFilesDir(""), "textOnPhoto")
            val files = directory.listFiles()
            // The list changes on the main thread, where the grid reads it. It is cleared here, not
            // on resume, so a second resume before this load ends does not list the folder twice.
            withContext(Dispatchers.Main) {
            imageFiles.clear()
            if (files != null) {
                files.forEach {
                    // Files of zero or one byte are left out of the grid.
                    if (it.length() > 1) {
                        imageFiles.add(it)
                    }
                }
                if (imageFiles.isNotEmpty()) {
                    // The placeholders are File objects that point at no saved image; they are
                    // added only when at least one real file passed the size check.
                    imageFiles.add(0, File("New"))
                    if (!AppUtils.isAdFree(this@TextOnPhoto)) {
                        // Place the ad after the first row, or after the second once there are enough images
                        if (imageFiles.size > 4)
                            imageFiles.add(4, File("Ad"))
                        else
                            imageFiles.add(2, File("Ad"))
                    }
                }
            }
            adaptor.notifyDataSetChanged()
            }
        }.invokeOnCompletion {
            // Runs after both a normal finish and a thrown error; the throwable is not used, and
            // the UI is refreshed either way.
            handleError(it)
        }
    }

    private fun handleError(it: Throwable?) {
        runOnUiThread {
            updateUi()
        }
    }

    private fun updateUi() {
        if (imageFiles.size > 0) {
            binding.emptyView.visibility = View.GONE
            binding.nativeAd.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.VISIBLE
            // A missing config or a flag that is false or null gives false here, so the native ad
            // is hidden.
            if (AdConfig.getConfig()?.run { textOnPhotoHomeNativeId?.value } == true)
                showNativeAd(binding.nativeAd, binding.nativeAdLayout.adContainer, AdPlacement.TextOnPhotoHome)
            else
                binding.nativeAd.visibility = View.GONE
        }
        adaptor.notifyDataSetChanged()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
        // Resets the ad count after leaving, as onBackPressed also does.
        AdManager.setCount(0)
    }

    override fun onResume() {
        // Every resume lists the folder again; loadImageFiles replaces the list's entries.
        super.onResume()
        loadImageFiles()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AdManager.setCount(0)
    }

    private fun onPickClick(view: View) {
        openPicker()
    }

    private fun openPicker() {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
            // Asks the picker for a single image, matching the launcher's handling of one result
            // URI.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }
        pickImageLauncher.launch(pickIntent)
    }
}
