/*
 * Top-level Android helpers and extensions shared across screens: navigation, keyboard hiding,
 * toasts, connectivity checks, share, copy and email intents, click debouncing, visibility
 * toggles, image listing and a blocking progress dialog. Some of them share file-level mutable
 * state. ratingStars is written by the rating sheet's bar listener and read by its button.
 * mProgressDialog is set by showSavingDialog and dismissed by hideLoading, so hideLoading does
 * nothing until showSavingDialog has run. The @JvmName wrappers expose extension functions as
 * plain functions that take the receiver as their first argument.
 */
package com.example.speechtotextconverternazmain.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.databinding.RatingBottomSheetBinding
import com.example.speechtotextconverternazmain.model.ImageModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.util.Locale

/**
 * Request code that requestPermission passes to the system; the activity's permission-result
 * callback receives this same value.
 */
const val READ_WRITE_STORAGE = 52
var ratingStars: Int = 0
/**
 * Only one dialog reference is kept, so hideLoading acts on whichever dialog showSavingDialog
 * created last.
 */
private var mProgressDialog: ProgressDialog? = null
var onDeleteClicked: (() -> Unit)? = null
var onlineListener: ((Boolean) -> Unit)? = null


/**
 * Looks the drawable up by its exact name, without lowercasing it as setFlag and flag do;
 * getIdentifier returns 0 when no drawable has that name.
 */
fun Context.getFlag(name: String): Drawable? {
    return AppCompatResources.getDrawable(
        this, resources.getIdentifier(name, "drawable", packageName)
    )
}

/**
 * The receiver activity is not used; navigation goes through the fragment's NavController, and id
 * may be a destination or an action id.
 */
fun Activity.navigateToDestination(fragment: Fragment, id: Int) {
    NavHostFragment.findNavController(fragment).navigate(id)
}

@JvmName("navigateFrom") fun navigateToDestination(activity: Activity, fragment: Fragment, id: Int) = activity.navigateToDestination(fragment, id)



/**
 * Hides the keyboard through the window token of the given view; any exception is only printed.
 */
fun hideSoftKeyBoard(context: Context, view: View) {
    try {
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A null name gives null; otherwise the name is lowercased before lookup, so "US" resolves the
 * drawable "us", and a missing drawable gives 0.
 */
fun setFlag(context: Context, name: String?): Int? = name?.let {
    context.resources.getIdentifier(
        it.lowercase(Locale.getDefault()), "drawable", context.packageName
    )
}

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Counts a network that is still connecting as available; when there is no active network, netInfo
 * is null and the result is false.
 */
fun Context.isInternetAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val netInfo = cm.activeNetworkInfo
    return netInfo != null && netInfo.isConnectedOrConnecting
}

/**
 * Builds the rating bottom sheet; the bar listener switches the button label and the description,
 * and the button then routes to the store or to feedback.
 */
fun Activity.rateUsDialog() {
    val binding = RatingBottomSheetBinding.inflate(layoutInflater)
    val dialog = BottomSheetDialog(
        this, R.style.BottomSheetTheme
    )
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(true)
    dialog.setContentView(binding.root)
    binding.layoutCancel.setSafeOnClickListener {
        dialog.dismiss()
    }
    binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
        ratingStars = rating.toInt()
        // rating.toInt() truncates, so a 4.5 rating becomes 4 and takes the feedback branch, both
        // here and in the button check.
        if (ratingStars == 5) {
            binding.btnTxt.text = resources.getString(R.string.continue_rating)
            binding.rateDescription.setVisible()
        } else {
            binding.btnTxt.text = resources.getString(R.string.feedback)
            binding.rateDescription.setGone()
        }
    }

    binding.libRateButton.setSafeOnClickListener {
        // Above 4 opens the store page, and anything lower opens the feedback email. ratingStars is
        // file-level and not reset, so a reopened dialog keeps the last rating.
        if (ratingStars > 4) {
            openStorePage()
            dialog.dismiss()
        } else {
            dialog.dismiss()
            sendEmail()
        }
    }
    dialog.show()
}

/**
 * Any failure while building or starting the share chooser is swallowed silently.
 */
fun Context.shareApp() {
    try {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_SUBJECT, " Speech To Text Converter")
        var sAux = "\n                "
        sAux += "\nLet me recommend you this application\n\n"
        sAux += "https://play.google.com/store/apps/details?id=com.speechtotext.speak.voice.chat.write.converter.notes                \n                "
        // trimIndent drops the leading and trailing blank lines and the common indent, which
        // leaves the recommendation line followed by the store link.
        i.putExtra(Intent.EXTRA_TEXT, sAux.trimIndent())
        startActivity(Intent.createChooser(i, "choose one"))
    } catch (e: Exception) {
    }
}

/**
 * Removes only the ASCII space character, not tabs or other whitespace; "a b" becomes "ab" and the
 * cursor moves to index 2, the end of the text.
 */
fun Context.removeSpace(inputText: EditText) {
    val s = inputText.text.toString()
    if (s.isNotEmpty()) {
        if (s.contains(" ")) {
            this.showToast("Space not allowed")
            val valueWithoutSpaces = inputText.text.toString().replace(" ".toRegex(), "")
            inputText.setText(valueWithoutSpaces)
            val length = inputText.text.length
            inputText.setSelection(length)
        }
    }
}

/**
 * Uses the market scheme; if no installed app handles it, the activity-not-found case shows a
 * toast instead.
 */
fun Activity.openStorePage() {
    val uri = Uri.parse("market://details?id=" + this.packageName)
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
    }
}

/**
 * Text that is empty or only whitespace is not shared, and a toast is shown instead.
 */
fun Context.shareText(text: String) {
    if (text.trim().isNotEmpty()) {
        val txtIntent = Intent()
        txtIntent.action = Intent.ACTION_SEND
        txtIntent.type = "text/plain"
        txtIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(txtIntent, "Share with:"))
    } else {
        Toast.makeText(this, "No text to Share", Toast.LENGTH_SHORT).show()
    }
}

/**
 * The clipboard service is treated as nullable; the "Copied" toast appears even when that lookup
 * returned null.
 */
fun Context.copyText(text: String) {
    if (text.trim().isNotEmpty()) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("label", text)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show()
    } else Toast.makeText(this, "No text to copy", Toast.LENGTH_SHORT).show()
}

/**
 * Appends a store link built from this app's package name and starts the send intent directly,
 * without a chooser.
 */
fun Context.share(subject: String, text: String) {
    val i = Intent()
    i.action = Intent.ACTION_SEND
    i.putExtra(Intent.EXTRA_SUBJECT, subject)
    i.putExtra(
        Intent.EXTRA_TEXT, text + " https://play.google.com/store/apps/details?id=" + packageName
    )
    i.type = "text/plain"
    startActivity(i)
}

/**
 * The intent is limited to a single mail app package through setPackage.
 */
fun Activity.sendEmail() {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.data = Uri.parse("mailto:")
    shareIntent.type = "text/plain"
    shareIntent.setPackage("com.google.android.gm")
    shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@apps.example"))
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Speech To Text Converter")
    shareIntent.putExtra(
        Intent.EXTRA_TEXT, "Tell us which issues you are facing using Speech To Text Converter?"
    )
    startActivity(shareIntent)
}

fun Activity.privacyPolicy() {
    val url = Constants.PRIVACY_LINK

    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    startActivity(intent)
}

/**
 * Each listener keeps its own lastClickTime. A click that comes less than debounceTime after the
 * last accepted click is ignored. With the default 1200 ms, clicks at t and t+800 run the action
 * once, and a click at t+1300 runs it again. The timestamp is taken after action() returns, so the
 * window starts when the action finishes.
 */
fun View.setSafeOnClickListener(debounceTime: Long = 1200L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * The receiver is ignored; the lookup uses the context parameter and a lowercased name, and
 * returns 0 when nothing matches.
 */
fun Context.flag(context: Context, name: String): Int {
    return context.resources.getIdentifier(
        name.lowercase(Locale.getDefault()), "drawable", context.packageName
    )
}

// The list adapters call these with the context first.
@JvmName("flagOf") fun flag(context: Context, owner: Context, name: String) = context.flag(owner, name)

@JvmName("shareTextOf") fun shareText(context: Context, text: String) = context.shareText(text)

@JvmName("copyTextOf") fun copyText(context: Context, text: String) = context.copyText(text)


/**
 * Blocks clicks on the view for 1000 ms. It must be called on a thread that has a Looper, because
 * myLooper()!! throws otherwise.
 */
fun Context.disableMultiClick(view: View) {
    view.isClickable = false
    Handler(Looper.myLooper()!!).postDelayed({ view.isClickable = true }, 1000)
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

@JvmName("hideView") fun setGone(view: View) = view.setGone()

@JvmName("showView") fun setVisible(view: View) = view.setVisible()

/**
 * Keeps entries whose names end in lowercase ".png" or ".jpg"; a directory that cannot be listed
 * gives an empty list.
 */
fun getListImages(parentDir: File): ArrayList<ImageModel> {
    val inFiles = ArrayList<ImageModel>()
    val files = parentDir.listFiles()
    if (files != null) {
        for (file in files) {
            if (file.name.endsWith(".png") || file.name.endsWith(".jpg")) {
                file.mkdir()
                val imageModel = ImageModel(file, ImageModel.getImages())
                inFiles.add(imageModel)
            }
        }
    }
    // Reverses the order that listFiles returned, which the file system does not guarantee.
    inFiles.reverse()
    return inFiles
}

/**
 * Throws when no installed app can handle the URL.
 */
fun browse(activity: Activity, url: String) {
    activity.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
    )
}

/**
 * Starts the activity named by the reified type and returns the intent it used.
 */
inline fun <reified T> Context.openActivity() = Intent(this, T::class.java).also {
    startActivity(it)
}

/**
 * The dialog cannot be cancelled by the user, so it stays on screen until hideLoading dismisses
 * it.
 */
fun Activity.showSavingDialog(message: String) {
    mProgressDialog = ProgressDialog(this@showSavingDialog)
    mProgressDialog?.setMessage(message)
    mProgressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
    mProgressDialog?.setCancelable(false)
    mProgressDialog?.show()
}

/**
 * When external storage is unavailable, getExternalFilesDir returns null and this yields the
 * string "null".
 */
fun Context.getMainStoragePath() = getExternalFilesDir(null).toString()

fun Context.getMainStoragePathSave() = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()

/**
 * Skips the dismiss while the activity is finishing; the reference is not cleared afterwards.
 */
fun Activity.hideLoading() {
    if (mProgressDialog != null && !isFinishing) {
        mProgressDialog!!.dismiss()
    }
}


/**
 * Anchors the snackbar on the activity's content root view.
 */
fun Activity.showSnackbar(message: String) {
    val parent = findViewById<View>(android.R.id.content)
    val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_SHORT)
    snackbar.show()
}

/**
 * Returns the current grant state. When the permission is not granted, it also starts the request
 * and returns false; the user's answer arrives later in the callback with READ_WRITE_STORAGE.
 */
fun Activity.requestPermission(permission: String): Boolean {
    val granted = ContextCompat.checkSelfPermission(
        this, permission
    ) == PackageManager.PERMISSION_GRANTED
    if (!granted) {
        ActivityCompat.requestPermissions(
            this@requestPermission, arrayOf(permission), READ_WRITE_STORAGE
        )
    }
    return granted
}


/**
 * The authority string must match a FileProvider declared by the app. A path outside that
 * provider's configured roots makes getUriForFile throw, and the exception is only printed.
 */
fun Activity.shareImage(path: String, context: Context) {
    try {
        val photoURI = FileProvider.getUriForFile(
            context,
            "com.speechtotext.speak.voice.chat.write.converter.notes.provider",
            File(path)
        )

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "*/*"
            putExtra(Intent.EXTRA_STREAM, photoURI)
        }
        startActivity(Intent.createChooser(intent, "Share via"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
