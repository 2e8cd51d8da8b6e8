package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import e9.NetworkUtils

/** True when a network is connected. */
fun isConnected(context: Context) = NetworkUtils.isNetworkAvailable(context)

fun hideKeyboard(activity: Activity, editText: EditText) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(editText.windowToken, 0)
}

/** Called on each change of a search field: keeps the cursor at the end of its text. */
fun handleTextInput(activity: Activity, editText: EditText) {
    if (editText.selectionEnd != editText.length()) editText.setSelection(editText.length())
}

/** Shows the loaded native [ad] in [frame], or hides the frame when [show] is false. */
fun showNativeAd(activity: Activity, ad: NativeAd, frame: FrameLayout, show: Boolean) {
    frame.removeAllViews()
    if (show) frame.addView(TextView(activity).apply { text = ad.headline })
    frame.visibility = if (show) View.VISIBLE else View.GONE
}
