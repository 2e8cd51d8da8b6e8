/*
 * Lets the user edit the photo passed in the "imageURI" extra by drawing with a brush, erasing,
 * adding text or emojis, undoing and redoing, swapping in a gallery image, and saving. One
 * PhotoEditor, built over photoEditorView, holds every edit. The bottom sheets only report values
 * back through callbacks, and the activity keeps those values in its fields; brushSize,
 * brushOpacity and textSize are handed to the next sheet it opens. Saving writes a JPEG under the
 * app's external files directory. On success it passes that path to ShareTextOnPhoto and finishes,
 * and a progress dialog covers the save until success, failure or destroy.
 */
package com.lantavel.englishkeyboard.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.lantavel.englishkeyboard.ads.OpenApp
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import dialogs.EmojiBottomSheet
import dialogs.PaintSettingsBottomSheet
import dialogs.ProgressDialog
import dialogs.TextSizeBottomSheet
import helpers.proceed
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import java.io.File
import java.util.Calendar
import databinding.PhotoEditingBinding

class PhotoEditing : BaseActivity() {
    private lateinit var binding: PhotoEditingBinding
    private lateinit var editor: PhotoEditor
    private var textColor = 0
    /**
     * Each save builds a new dialog and replaces this reference, so the dismiss checks act on the
     * latest one.
     */
    private var progressDialog: ProgressDialog? = null
    private fun saveImage(file: File) {
        progressDialog = ProgressDialog(this)
        progressDialog?.setCancelable(false)
        progressDialog?.show()
        // Default SaveSettings are used, and the result arrives asynchronously through the
        // listener below.
        editor.saveAsFile(file.path, SaveSettings.Builder().build(),
          object : PhotoEditor.OnSaveListener {
              override fun onFailure(exception: Exception) {
                  // Saving failed: the dialog closes and the editor stays open.
                  if (progressDialog != null && progressDialog?.isShowing == true) {
                      progressDialog?.dismiss()
                  }
                  Log.e("image_", "not saved $exception")
              }

              // The library's imagePath is not read; the intent carries the path that was passed
              // to saveAsFile.
              override fun onSuccess(imagePath: String) {
                  proceed(this@PhotoEditing) {
                      val intent = Intent(this@PhotoEditing, ShareTextOnPhoto::class.java)

                      if (progressDialog != null && progressDialog?.isShowing == true) {
                          progressDialog?.dismiss()
                      }
                      intent.putExtra("imageURI", file.path)
                      intent.putExtra("isDelete", true)
                      startActivity(intent)
                      // Finishing after starting the share screen takes the editor off the back
                      // stack, so Back from there does not return to it.
                      finish()
                  }

              }
          })
    }

    /**
     * These start as the sheets' initial values and are overwritten by each sheet callback, so
     * reopening a sheet shows the last setting.
     */
    private var brushSize = 30
    private var brushOpacity = 100
    private var textSize = 50

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhotoEditingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The directory is only created when the user saves, so opening the editor writes nothing
        // to disk.
        val directory = File(getExternalFilesDir(""), "textOnPhoto")
        val imagePath = intent?.extras?.getString("imageURI", "")
        binding.photoEditorView.source.setImageURI(Uri.parse(imagePath))
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        editor = PhotoEditor.Builder(this, binding.photoEditorView)
          .setPinchTextScalable(true).build()
        binding.saveButton.setOnClickListener {
            directory.mkdirs()
            // Each save is named by the current time in milliseconds, so saves made at different
            // times get different files.
            saveImage(File(directory, "${Calendar.getInstance().timeInMillis}.jpg"))
        }
        binding.galleryButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            imagePickerLauncher.launch(intent)
        }
        binding.brushButton.setOnClickListener {
            binding.brushIndicator.setImageResource(R.drawable.white_dot_prog)
            // Drawing mode makes touches on the photo draw strokes; the text button turns it off
            // again.
            editor.setBrushDrawingMode(true)
            val paintSettingsBottomSheet = PaintSettingsBottomSheet(brushSize, brushOpacity)
            // Picking a colour closes the sheet, while opacity and size changes keep it open and
            // apply to the editor at once.
            paintSettingsBottomSheet.setOnColorSelected { it ->
                editor.setBrushColor(it)
                paintSettingsBottomSheet.dismiss()
            }
            paintSettingsBottomSheet.setOnOpacityChanged {
                brushOpacity = it
                editor.setOpacity(it)
            }
            paintSettingsBottomSheet.setOnSizeChanged {
                brushSize = it
                editor.setBrushSize(it.toFloat())
            }

            paintSettingsBottomSheet.show(supportFragmentManager, "")
        }
        binding.textButton.setOnClickListener {
            binding.textIndicator.setImageResource(R.drawable.white_dot_prog)
            editor.setBrushDrawingMode(false)
            val textSizeBottomSheet = TextSizeBottomSheet(textSize)
            // Choosing a colour opens text entry: the field is cleared, tinted and shown. After
            // 200 ms it takes focus and the keyboard is forced up.
            textSizeBottomSheet.setOnColorSelected {
                textColor = it
                binding.textInput.setTextColor(it)
                textSizeBottomSheet.dismiss()
                binding.textInput.setText("")
                binding.textEntryLayout.visibility = View.VISIBLE
                Handler(Looper.myLooper()!!).postDelayed({
                    binding.textInput.requestFocus()
                    binding.textInput.isFocusableInTouchMode = true
                    val inputMethodManager =
                      getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(binding.textInput, InputMethodManager.SHOW_FORCED)
                },200)
            }
            textSizeBottomSheet.setOnSizeChanged {
                textSize = it
                // The size is only applied to the input field; addText below builds its style from
                // textColor alone.
                binding.textInput.textSize = it.toFloat()

            }
            textSizeBottomSheet.show(supportFragmentManager, "")
        }
        // Tapping the entry overlay commits the text: the keyboard hides, the typed string is
        // added to the photo in textColor, and the overlay is hidden.
        binding.textEntryLayout.setOnClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            editor.addText(binding.textInput.text.toString(), TextStyleBuilder().apply { withTextColor(textColor) })
            binding.textEntryLayout.visibility = View.GONE
        }
        binding.eraserButton.setOnClickListener {
            binding.eraserIndicator.setImageResource(R.drawable.white_dot_prog)
            editor.brushEraser()
        }
        binding.emojiButton.setOnClickListener {
            val s = PhotoEditor.getEmojis(this)
            val emojiBottomSheet = EmojiBottomSheet(s)
            emojiBottomSheet.setOnEmojiSelected {
                emojiBottomSheet.dismiss()
                editor.addEmoji(it)
            }
            emojiBottomSheet.show(supportFragmentManager, "")
            // The indicator is set after the sheet is shown, unlike the brush and text buttons,
            // which set it first.
            binding.emojiIndicator.setImageResource(R.drawable.white_dot_prog)
        }
        binding.undoButton.setOnClickListener {
            // Undo and redo step through the editor's own history of added views and strokes.
            editor.undo()
        }
        binding.redoButton.setOnClickListener {
            editor.redo()
        }
    }

    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
          // A cancelled pick leaves the photo and edits as they are. A successful one swaps the
          // source image and clears every added view, so old edits do not sit over the new photo.
          if (it.resultCode == Activity.RESULT_OK) {
              val data = it.data!!
              Log.e("data_pdf_-", data.data.toString())
              binding.photoEditorView.source.setImageURI(data.data)
              editor.clearAllViews()
          }
          // This runs after every picker result, whether OK or not.
          OpenApp.isShowingAd = true
      }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a dialog from a save still in progress from staying attached to
        // the destroyed activity's window.
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }
}
