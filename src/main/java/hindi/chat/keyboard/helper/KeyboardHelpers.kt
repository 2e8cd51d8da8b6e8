package hindi.chat.keyboard.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Spinner
import hindi.chat.keyboard.R
import hindi.chat.keyboard.common.FlorisLocale
import hindi.chat.keyboard.ime.core.Subtype
import hindi.chat.keyboard.ime.core.SubtypeLayoutMap

/** Swaps the languages chosen in the two spinners. */
fun swapLang(left: Spinner, right: Spinner) {
    val leftPosition = left.selectedItemPosition
    left.setSelection(right.selectedItemPosition)
    right.setSelection(leftPosition)
}

/** The keyboard's own-language subtype: the arabic layout. */
fun getBanglaSubtype(): Subtype =
    Subtype(-1, FlorisLocale.ENGLISH, "appender", "\$default", SubtypeLayoutMap("arabic"))

/** Opens the app's page in the store, or on the web when there is no store app. */
fun rateUs(activity: Activity) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
        )
    }
}

fun shareApp(activity: Activity) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)))
}
