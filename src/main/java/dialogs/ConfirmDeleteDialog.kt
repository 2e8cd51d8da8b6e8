/*
 * Shows a plain dialog from dialog_confirm_delete whose yes and no buttons report to the listener
 * supplied at construction.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** Asks before deleting all saved notes; the answer goes to [listener]. */
class ConfirmDeleteDialog(context: Context, private val listener: DialogListener) : Dialog(context) {
    interface DialogListener {
        fun onDeleteConfirmed()

        fun onDialogDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_delete)
        // The buttons only call the listener and do not dismiss the dialog, so onDeleteConfirmed
        // and onDialogDismiss must close it themselves. These lookups need setContentView first,
        // or the views are not found.
        findViewById<Button>(R.id.deleteYes).setOnClickListener { listener.onDeleteConfirmed() }
        findViewById<Button>(R.id.deleteNo).setOnClickListener { listener.onDialogDismiss() }
    }
}
