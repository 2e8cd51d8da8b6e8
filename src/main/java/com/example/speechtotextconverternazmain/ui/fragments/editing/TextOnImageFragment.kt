/*
 * Hosts an image editor: the user picks and crops a gallery image, draws, erases, adds text,
 * emojis and filters on it, and saves a PNG snapshot of the result to app storage. onCreateView
 * inflates the binding, may show a large native ad, builds the PhotoEditor around the editor view,
 * and creates the properties and emoji bottom sheets with this fragment as their listener. The
 * cropImage result loads the cropped URI into the editor, swaps the picker UI for the editing UI
 * and save button, and may show a small ad. Tool taps go through onClick, and the sheet, text and
 * filter callbacks pass each choice to mPhotoEditor. Saving runs writeCapture and then
 * showSaveResult in lifecycleScope; they share path and status, which captureImage writes and
 * showSaveResult reads.
 */
package com.example.speechtotextconverternazmain.ui.fragments.editing

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.Filter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.ads.showAlways
import com.example.speechtotextconverternazmain.databinding.FragmentTextOnImageBinding
import com.example.speechtotextconverternazmain.filters.FilterListener
import com.example.speechtotextconverternazmain.filters.FilterViewAdapter
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.ui.otherFragments.EmojiFragment
import com.example.speechtotextconverternazmain.ui.otherFragments.PropertiesFragment
import com.example.speechtotextconverternazmain.ui.otherFragments.TextEditorDialogFragment
import com.example.speechtotextconverternazmain.utils.disableMultiClick
import com.example.speechtotextconverternazmain.utils.getMainStoragePath
import com.example.speechtotextconverternazmain.utils.hideLoading
import com.example.speechtotextconverternazmain.utils.isInternetAvailable
import com.example.speechtotextconverternazmain.utils.navigateToDestination
import com.example.speechtotextconverternazmain.utils.setGone
import com.example.speechtotextconverternazmain.utils.setSafeOnClickListener
import com.example.speechtotextconverternazmain.utils.setVisible
import com.example.speechtotextconverternazmain.utils.showSnackbar
import com.example.speechtotextconverternazmain.utils.SaveFileHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hindi.chat.keyboard.remoteFiles.RemoteClient
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoFilter
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.ViewType
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextOnImageFragment : Fragment(),
    OnPhotoEditorListener, View.OnClickListener,
    PropertiesFragment.Properties, EmojiFragment.EmojiListener, Filter.FilterListener, FilterListener {

    /**
     * Null until onCreateView builds it; the tool methods dereference it with !!, so they may only
     * run after the view has been created.
     */
    var mPhotoEditor: PhotoEditor? = null
    /**
     * Both sheets are created once in onCreateView and reused, so showBottomSheetDialogFragment
     * can check isAdded on the same instance.
     */
    private var mPropertiesFragment: PropertiesFragment? = null
    private var mEmojiFragment: EmojiFragment? = null

    private var mFilterViewAdapter: FilterViewAdapter? = null
    /**
     * Reused by showFilter, which clones the root layout into it each time, so it starts from the
     * layout's current constraints.
     */
    private val mConstraintSet = ConstraintSet()
    private var mIsFilterVisible = false

    /**
     * Built from the activity in onCreateView; saveImage uses it after a successful write.
     */
    private var mSaveFileHelper: SaveFileHelper? = null
    lateinit var binding: FragmentTextOnImageBinding
    var savedBitmap: Bitmap? = null
    private var themeListener: FilterListener? = null
    /**
     * Set by captureImage to the snapshot's location in the app files directory, named from a
     * millisecond timestamp plus .png; shareImage builds its URI from it.
     */
    private var path: String = ""
    /**
     * Result of the last captureImage: reset to "ok" at the start of each capture and set to
     * "failed" if the write throws; showSaveResult picks its toast, and whether to navigate, from
     * it.
     */
    private var status: String = "ok"

    /**
     * Gives the tool buttons this fragment as their click listener. The direct
     * onClick(binding.saveeee) call matches no branch of the when in onClick, so it only attaches
     * the throttled save listener.
     */
    private fun initView() {
        binding.imgUndo.setOnClickListener(this)
        binding.imgRedo.setOnClickListener(this)
        binding.imgCamera.setOnClickListener(this)
        binding.imgGallery.setOnClickListener(this)
        onClick(binding.saveeee)
        binding.imgClose.setOnClickListener(this)
        binding.ivBrush.setOnClickListener(this)
        binding.ivTextTool.setOnClickListener(this)
        binding.ivEraserTool.setOnClickListener(this)
        binding.ivFilterTool.setOnClickListener(this)
        binding.iveEmojiTool.setOnClickListener(this)
    }

    /**
     * Opens the cropper with the gallery as the only source and crop guidelines shown; the chosen
     * image comes back in the cropImage callback.
     */
    private fun selectImage() {
        cropImage.launch(
            options {
                setImageSource(includeGallery = true, includeCamera = false)
                setGuidelines(CropImageView.Guidelines.ON)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTextOnImageBinding.inflate(layoutInflater, container, false)
        createFolders()

        // The large ad shows only when the remote flag is exactly true and the device reports
        // internet; a null settings object or null flag counts as off and hides the slot.
        if (RemoteClient.getRemoteAdSettings()?.native_text_on_photo_home?.value == true) {
            if (activity != null&& requireActivity().isInternetAvailable() ) {
                displayNativeLarge()
                binding.adLayout.root.setVisible()
            }
            else
                binding.adLayout.root.setGone()
        } else
            binding.adLayout.root.setGone()


        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.button.setOnClickListener { selectImage() }


        themeListener = this

        initView()

        // The adapter calls onFilterSelected on this fragment when a filter is picked.
        mFilterViewAdapter = FilterViewAdapter(this)
        mPropertiesFragment = PropertiesFragment()
        mEmojiFragment = EmojiFragment()
        mEmojiFragment!!.setEmojiListener(this)
        mPropertiesFragment?.setPropertiesChangeListener(this)
        // Horizontal layout manager, so the filters form a single scrolling row.
        val llmTools = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvFilterView.layoutManager = llmTools
        binding.rvFilterView.adapter = mFilterViewAdapter

        // Pinch scaling is enabled for text. The editor works on photoEditorView, whose source
        // image is set later by the crop result.
        mPhotoEditor = PhotoEditor.Builder(requireContext(), binding.photoEditorView)
            .setPinchTextScalable(true)
            .build()

        // Editor events arrive in the OnPhotoEditorListener overrides below.
        mPhotoEditor?.setOnPhotoEditorListener(this)

        mSaveFileHelper = SaveFileHelper(requireActivity())

        return binding.root
    }
    /**
     * Writes the capture and then waits 2000 ms, so the progress bar stays up for at least that
     * long before showSaveResult runs. Runs on Main because captureImage reads the editor view.
     */
    suspend fun writeCapture() = withContext(Dispatchers.Main) {
        captureImage()
        delay(2000)
    }

    /**
     * Runs on Main because it touches views and shows a Toast. Navigation happens only after a
     * successful write, inside the showAlways callback, and only if the activity is still attached then.
     */
    suspend fun showSaveResult() = withContext(Dispatchers.Main) {
        Toast.makeText(requireContext(), if (status == "ok") "saved" else "Failed to save Image", Toast.LENGTH_SHORT).show()
        binding.progressBar.visibility = View.GONE
        if (status == "ok") activity?.let {
            showAlways(it) {
                activity?.let { it1 ->
                    it1.navigateToDestination(this@TextOnImageFragment,
                        R.id.setAllImagesFragment)

                }
            }
        }
    }

    /**
     * Copies the editor view's drawing cache, meaning the image with everything drawn or added on
     * top, into a bitmap and writes it as PNG. Example: at 123456 ms the file is 123456.png under
     * filesDir.
     */
    private fun captureImage() {
        val imageName = System.currentTimeMillis().toString() + ".png"
        path = activity?.filesDir?.absolutePath + "/" + imageName
        status = "ok"
        // The drawing cache is turned on only around the read from it.
        binding.photoEditorView.isDrawingCacheEnabled = true
        val croppedBitmap: Bitmap =
            Bitmap.createBitmap(binding.photoEditorView.drawingCache)
        binding.photoEditorView.isDrawingCacheEnabled = false
        val imageFile = File(path)

        try {
            // use closes the stream even when compress or flush throws; PNG is lossless, so the
            // quality value 100 has no effect.
            FileOutputStream(imageFile).use { fileOutputStream ->
                croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
        } catch (ex: FileNotFoundException) {
            status = "failed"
            Log.d("TextOnImageFragment", "captureImage: " + ex.message)
        } catch (ex: IOException) {
            status = "failed"
            Log.d("TextOnImageFragment", "captureImage: " + ex.message)
        }

    }

    /**
     * Saves through the PhotoEditor library to getMainStoragePath with a timestamp file name, with
     * clear-views and transparency enabled in SaveSettings. Both callbacks hide the loading
     * indicator and show a snackbar; only onSuccess notifies SaveFileHelper.
     */
    private fun saveImage() {
        val fileName = System.currentTimeMillis().toString() + ".png"
        val saveSettings = SaveSettings.Builder()
            .setClearViewsEnabled(true)
            .setTransparencyEnabled(true)
            .build()
        mPhotoEditor?.saveAsFile(context?.let { it.getMainStoragePath() } + "/" + fileName, saveSettings, object : PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) {
                mSaveFileHelper?.notifyThatFileIsNowPubliclyAvailable(activity?.contentResolver)

                activity?.let { it.hideLoading() }
                activity?.showSnackbar("Image Saved Successfully")
            }

            override fun onFailure(exception: Exception) {
                Log.e("ERRORFILE", "onFailure: " + exception.message)
                activity?.let { it.hideLoading() }
                activity?.showSnackbar("Failed to save Image")
            }
        })
    }


    /**
     * Dispatches on the view id. Ids without a branch, such as the save button, reach only the
     * save-listener setup below.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgUndo -> mPhotoEditor?.undo()
            R.id.imgRedo -> mPhotoEditor?.redo()
            R.id.iv_brush -> {
                openBrush()
            }
            R.id.ivTextTool -> {
                openText()
            }
            R.id.ivEraserTool -> {
                openEraser()
            }
            // The filter tool button shows the filter strip.
            R.id.ivFilterTool -> {
                openFilters()
            }
            R.id.iveEmojiTool -> {
                openEmojis()
            }
        }
        // initView calls this once, so saveeee has its listener before the first tap: each tap runs
        // the save sequence, at most once per 3000 ms. The listener is set again on every click
        // handled here.
        binding.saveeee.setSafeOnClickListener(3000) {
            // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed,
            // including during the 2000 ms wait in writeCapture.
            lifecycleScope.launch {
                context?.let { context ->

                    context.disableMultiClick(binding.progressBar)}
                binding.progressBar.visibility = View.VISIBLE
                // Order matters: the file is written (writeCapture) before the toast and navigation
                // (showSaveResult).
                writeCapture()
                showSaveResult() }

        }
    }

    private fun openEmojis() {
        showBottomSheetDialogFragment(mEmojiFragment)
    }

    private fun openFilters() {
        binding.txtCurrentTool.text = "Filter"
        showFilter(true)
    }
    /**
     * Moves the filter strip in or out by rewriting its horizontal constraints. Visible: START and
     * END are pinned to the parent's START and END, so it spans the full width. Hidden: START is
     * tied to the parent's END and END is cleared, so the strip sits just past the right edge.
     */
    private fun showFilter(isVisible: Boolean) {
        mIsFilterVisible = isVisible
        mConstraintSet.clone(binding.rootView as ConstraintLayout)

        if (isVisible) {
            mConstraintSet.clear(binding.rvFilterView.id, ConstraintSet.START)
            mConstraintSet.connect(binding.rvFilterView.id, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START)
            mConstraintSet.connect(binding.rvFilterView.id, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END)
        } else {
            mConstraintSet.connect(binding.rvFilterView.id, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.END)
            mConstraintSet.clear(binding.rvFilterView.id, ConstraintSet.END)
        }

        // The move is animated over 350 ms. AnticipateOvershootInterpolator(1.0f) first pulls back
        // slightly, then overshoots the end and settles.
        val changeBounds = ChangeBounds()
        changeBounds.duration = 350
        changeBounds.interpolator = AnticipateOvershootInterpolator(1.0f)
        // beginDelayedTransition has to run before applyTo so that the constraint change is
        // captured and animated, not applied in one jump.
        TransitionManager.beginDelayedTransition(binding.rootView as ConstraintLayout, changeBounds)
        mConstraintSet.applyTo(binding.rootView as ConstraintLayout)
    }

    /**
     * Puts the editor into eraser mode and updates the label.
     */
    private fun openEraser() {
        mPhotoEditor!!.brushEraser()
         binding.txtCurrentTool.text = "Eraser"
    }

    /**
     * The hosting activity must be an IndexActivity, or the cast throws. On done, the text is
     * added to the editor in the chosen color.
     */
    private fun openText() {

        TextEditorDialogFragment.show(activity as IndexActivity).setOnTextEditorListener(object : TextEditorDialogFragment.TextEditorListener {
            override fun onDone(inputText: String, colorCode: Int) {
                val styleBuilder = TextStyleBuilder()
                styleBuilder.withTextColor(colorCode)
                mPhotoEditor!!.addText(inputText, styleBuilder)
                 binding.txtCurrentTool.text = "Text"
            }
        })
    }

    /**
     * Does nothing for a null sheet or one already added, so repeated taps never show the same
     * instance twice. Shows the sheet on the activity's fragment manager.
     */
    private fun showBottomSheetDialogFragment(fragment: BottomSheetDialogFragment?) {
        if (fragment == null || fragment.isAdded) {
            return
        }
        activity?.let { fragment.show(it.supportFragmentManager, fragment.tag) }
    }

    /**
     * Turns on brush drawing and opens the properties sheet, whose color, opacity and size
     * callbacks follow.
     */
    private fun openBrush() {
        mPhotoEditor!!.setBrushDrawingMode(true)
         binding.txtCurrentTool.text = "Brush"
        showBottomSheetDialogFragment(mPropertiesFragment)
    }

    /**
     * Each properties callback passes its value to the editor and sets the tool label to Brush.
     */
    override fun onColorChanged(colorCode: Int) {
        mPhotoEditor!!.setBrushColor(colorCode)
         binding.txtCurrentTool.text = "Brush"
    }

    override fun onOpacityChanged(opacity: Int) {
        mPhotoEditor!!.setOpacity(opacity)
         binding.txtCurrentTool.text = "Brush"
    }

    override fun onBrushSizeChanged(brushSize: Int) {
        // The sheet reports the size as an Int; the editor takes a Float.
        mPhotoEditor!!.setBrushSize(brushSize.toFloat())
         binding.txtCurrentTool.text = "Brush"
    }

    /**
     * Adds the chosen emoji string to the editor.
     */
    override fun onEmojiClick(emojiUnicode: String) {
        mPhotoEditor!!.addEmoji(emojiUnicode)
         binding.txtCurrentTool.text = "Emoji"
    }

    /**
     * These editor events are received but not acted on.
     */
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {

    }

    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {

    }

    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {

    }

    override fun onStartViewChangeListener(viewType: ViewType) {

    }

    override fun onStopViewChangeListener(viewType: ViewType) {

    }

    /**
     * Called by FilterViewAdapter when a filter is picked; applies it through the editor.
     */
    override fun onFilterSelected(photoFilter: PhotoFilter) {
        mPhotoEditor!!.setFilterEffect(photoFilter)
    }

    /**
     * Filter.FilterListener callback; this screen does nothing with the count.
     */
    override fun onFilterComplete(count: Int) {

    }

    /**
     * Each call creates at most one directory level: the parent when it is missing, otherwise the
     * subfolder when that is missing. mkdir results are not checked.
     */
    private fun createFolders() {

        val directory = File("/storage/emulated/0/Android/media/com.speechtotext.speak.voice.chat.write.converter.notes/")
        val folder = File("/storage/emulated/0/Android/media/com.speechtotext.speak.voice.chat.write.converter.notes/Converted Images/")
        if (!directory.exists()) {
            directory.mkdir()

        } else if (!folder.exists()) {
            folder.mkdir()

        }

    }

    /**
     * The host must be an IndexActivity. Its bottom bar and toolbar stay hidden while this
     * fragment is attached and are shown again in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as IndexActivity).hideBottom()
        (activity as IndexActivity).hideToolbar()
    }

    override fun onDetach() {
        super.onDetach()
        (activity as IndexActivity).showBottom()
        (activity as IndexActivity).showToolbar()
    }

    /**
     * Hides them again on every resume, not only on attach.
     */
    override fun onResume() {
        super.onResume()
        (activity as IndexActivity).hideBottom()
        (activity as IndexActivity).hideToolbar()
    }
    private fun shareImage() {
        try {
            val textUri: Uri? = context?.let {
                FileProvider.getUriForFile(
                    it,
                    "com.speechtotext.speak.voice.chat.write.converter.notes.provider",
                    File(path)
                )
            }


            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_STREAM, textUri)
            startActivity(Intent.createChooser(intent, "Share via"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the activity result API requires. A success with a null URI returns early and changes
     * nothing.
     */
    private val cropImage: ActivityResultLauncher<com.canhub.cropper.CropImageContractOptions> = registerForActivityResult(CropImageContract())
    { result ->
        if (result.isSuccessful) {
            // use the returned uri
            val uriContent = result.uriContent ?: return@registerForActivityResult
            binding.photoEditorView.source?.setImageURI(uriContent)



            // The UI switch runs in a new Main-dispatcher scope. It hides the large ad, then
            // decides on the small ad with the same flag and internet check as onCreateView.
            CoroutineScope(Dispatchers.Main).launch {
                binding.editorLayout.setVisible()
                binding.insertText.setGone()
                binding.button.setGone()
                binding.saveeee.setVisible()
                binding.adLayout.root.setGone()

                if (RemoteClient.getRemoteAdSettings()?.native_text_on_photo_home?.value == true) {
                    if (activity != null&& requireActivity().isInternetAvailable() ) {
                        displayNative()
                        binding.smallAdLayout.root.setVisible()
                    }
                    else
                        binding.smallAdLayout.root.setGone()
                } else
                    binding.smallAdLayout.root.setGone()
            }

        } else {
            // an error occurred
            val exception = result.error
        }
    }
    /**
     * Loads a native ad into the large slot with the large_nativead layout. Does nothing once the
     * fragment is detached.
     */
    private fun displayNativeLarge() {
        activity?.let {
            val adHelper = NativeAdsHelper(it)

            adHelper.setNativeAd(
                binding.adLayout.splashShimmer,
                binding.adLayout.nativeAdContainerView,R.layout.large_nativead,
                resources.getString(hindi.chat.keyboard.R.string.native_text_on_photo_home)
            )
        }
    }

    /**
     * Same as displayNativeLarge but for the small slot and small_native_ad layout; called after
     * an image has been cropped.
     */
    fun displayNative() {
        activity?.let {
            val adHelper = NativeAdsHelper(it)

            adHelper.setNativeAd(

                binding.smallAdLayout.splashShimmer, binding.smallAdLayout.nativeAdContainerView,
                R.layout.small_native_ad,
                resources.getString(hindi.chat.keyboard.R.string.native_text_on_photo_home)
            )
        }
    }

}
