package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar

/** A spinner shown while a picture is saved. */
class ProgressDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
    }
}
