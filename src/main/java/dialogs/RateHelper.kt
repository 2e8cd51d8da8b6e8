package dialogs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** Asks for a rating; "Rate now" opens the app's store page. */
class RateHelper(private val activity: Activity) {
    /** With [finishAfter], the screen closes once the dialog is answered. */
    fun showRateDialog(finishAfter: Boolean) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate_now) { _, _ ->
                val page = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                activity.startActivity(Intent(Intent.ACTION_VIEW, page))
            }
            .setNegativeButton(R.string.rate_later, null)
            .setOnDismissListener { if (finishAfter) activity.finish() }
            .show()
    }
}
