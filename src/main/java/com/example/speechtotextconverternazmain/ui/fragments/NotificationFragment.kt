/*
 * Shows the most recently stored notification's title, body and image, and lets the user copy or
 * share them. onCreateView may load a native ad depending on a remote setting, creates the
 * preference wrapper and initialises Firebase, and then init reads the stored values and wires up
 * the buttons. The image is loaded with Glide, displayed, and written to a JPEG in the app's
 * external files directory. That file's path is kept in path, which the share action later
 * attaches as a stream. onAttach hides the host activity's bottom bar and onDetach shows it again.
 */
package com.example.speechtotextconverternazmain.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.databinding.FragmentNotificationBinding
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.utils.SharedPrefrenceClass
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import hindi.chat.keyboard.remoteFiles.RemoteClient
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationFragment : Fragment() {

    /**
     * Assigned in onCreateView, so the Glide callback and the click listeners set up in init all
     * rely on inflation having already happened.
     */
    private lateinit var binding: FragmentNotificationBinding
    private var sharepref: SharedPrefrenceClass? = null
    private var strNotificationTitle: String? = ""
    private var strNotificationBody: String? = ""
    /**
     * Stays empty until saveImage has written the image; shareNotificationText reads it to decide
     * whether to attach a file.
     */
    private var path = ""
    private var bitmap: Bitmap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationBinding.inflate(layoutInflater, container, false)

        // A null settings object or a missing flag counts as false, which hides the ad layout.
        val nativeNotification = RemoteClient.getRemoteAdSettings()?.native_notification?.value ?: false
        if (nativeNotification) {
            displayNativeNotification()
        } else {
            binding.smallAdLayout.root.visibility = View.GONE
        }
        // Must be created before init runs, because init reads every stored value through it.
        sharepref = SharedPrefrenceClass(context)


        context?.let { FirebaseApp.initializeApp(it) }

        init()
        return binding.root
    }


    private fun init() {
        // The token is only logged, and only when the task succeeds; it is not stored anywhere.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
            if (task.isSuccessful) {
                val token = task.result
                Log.e("Token", token!!)
            }
        }

        // Resets the stored "Notification" boolean to false each time this view is created.
        sharepref?.putBoolean("Notification", false)

        // When no image URL is stored, the default URL is used instead, so there is always a load
        // attempt.
        var strImageUrl: String =
            sharepref?.getString(
                "NotificationImage",
                "https://static.toiimg.com/photo/80897307.cms"
            )
                ?: "https://static.toiimg.com/photo/80897307.cms"

        strNotificationTitle =
            sharepref?.getString("NotificationTitle", "")
        strNotificationBody =
            sharepref?.getString("NotificationBody", "")

        // The image load runs in a separate coroutine, so path can still be empty when a share
        // happens; the text is then shared on its own.
        CoroutineScope(Dispatchers.Default).launch {
            storeImage(strImageUrl)
        }


        // An empty title shows the no_notification string instead, which is not empty, so the copy
        // and share checks then depend on the body.
        if (!strNotificationTitle.isNullOrEmpty()) {
            binding.titleNotificationn.text = strNotificationTitle
        } else {
            binding.titleNotificationn.text = resources.getString(R.string.no_notification)
        }

        if (!strNotificationBody.isNullOrEmpty()) {
            binding.bodyText.text = strNotificationBody
        } else {
            binding.bodyText.text = ""
        }

        binding.copyNotification.setOnClickListener {
            // Both fields must be non-empty; for example, the placeholder title with an empty body
            // still produces the toast and nothing is copied.
            if ((binding.titleNotificationn.text.isEmpty()) || binding.bodyText.text.isEmpty()) {
                Toast.makeText(
                    context,
                    resources.getString(R.string.not_text),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            copyText(
                binding.titleNotificationn.text.toString(),
                binding.bodyText.text.toString()
            )
        }

        binding.shareNotification.setOnClickListener {
            if (binding.titleNotificationn.text.isEmpty() || binding.bodyText.text.isEmpty()) {
                Toast.makeText(
                    context,
                    resources.getString(R.string.no_share),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            shareNotificationText()
        }
    }

    private fun shareNotificationText() {
        try {
            // contentUri is null when the fragment has no context or no image has been saved yet
            // (path empty); the text is then shared alone. The authority string must match a
            // FileProvider declared in the manifest, or getUriForFile throws, which the catch below
            // absorbs.
            var contentUri = context?.takeIf { path.isNotEmpty() }?.let {
                FileProvider.getUriForFile(
                    it, "com.speechtotext.speak.voice.chat.write.converter.notes.provider", File(
                        path
                    )
                )
            }
            val shareIntent = Intent(Intent.ACTION_SEND)
            // A wildcard type is used because the intent may or may not carry an image stream.
            shareIntent.type = "*/*"
            // Subject and text come from the stored fields rather than the views, so the
            // placeholder title is never shared.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, strNotificationTitle)
            shareIntent.putExtra(Intent.EXTRA_TEXT, strNotificationBody)
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Joins the two strings with a newline into one plain-text clip; for example, "A" and "B"
     * become "A\nB".
     */
    private fun copyText(engText: String, urduText: String) {
        val clipboard =
            context!!.getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(
            "Copied Text",
            engText + "\n" + urduText
        )
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(context, "Text Copied", Toast.LENGTH_LONG).show()
    }

    private fun storeImage(image: String) {
        // override(250, 200) together with fitCenter scales the bitmap to fit inside 250x200 while
        // keeping its aspect ratio.
        Glide.with(this)
            .asBitmap()
            .load(image)
            .apply(
                RequestOptions().override(
                    250,
                    200
                )
            )
            .fitCenter()
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    @NonNull resource: Bitmap,
                    @Nullable transition: Transition<in Bitmap?>?
                ) {
                    binding.imageNotification.setImageBitmap(resource)
                    // path is updated only here, after the file write has been attempted.
                    path = saveImage(resource)
                    bitmap = resource
                }

                // Nothing is released here; the view keeps the bitmap it was given.
                override fun onLoadCleared(@Nullable placeholder: Drawable?) {}
            })
    }


    private fun saveImage(image: Bitmap): String {
        var savedImagePath = ""
        val storageDir =
            File(context?.getExternalFilesDir("").toString())
        if (storageDir.exists() || storageDir.mkdirs()) {
            // The file name is fixed, so each load overwrites the previous image and the share
            // always points at the latest one.
            val imageFile = File(storageDir, "JPEG_FILE_NAME.jpg")
            // The path is set before writing, so it is returned even when compression throws; it
            // is empty only when the directory neither exists nor can be created.
            savedImagePath = imageFile.absolutePath
            try {
                val fOut: OutputStream = FileOutputStream(imageFile)
                // 100 is the highest JPEG quality setting.
                image.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return savedImagePath
    }


    /**
     * Assumes the host is an IndexActivity and restores its bottom bar once this fragment leaves;
     * the toolbar is shown in both attach and detach.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as IndexActivity).showBottom()
        (activity as IndexActivity).showToolbar()
    }

    /**
     * Hides the host's bottom bar while this screen is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as IndexActivity).hideBottom()
        (activity as IndexActivity).showToolbar()
    }

    /**
     * The ad is only requested when an activity is present; the shimmer and the container views
     * are passed along with the small_native_ad layout and the native_notification string.
     */
    private fun displayNativeNotification() {
        activity?.let {
            val nativeAdsHelper = NativeAdsHelper(it)
            nativeAdsHelper.setNativeAd(
                binding.smallAdLayout.splashShimmer,
                binding.smallAdLayout.nativeAdContainerView,
                R.layout.small_native_ad,
                getString(hindi.chat.keyboard.R.string.native_notification)
            )
        }
    }
}
