package g9

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/**
 * Asks before deleting: one row when [position] is set (0 or more), otherwise all rows. The
 * listener decides and closes the dialog; Cancel asks it to close.
 */
class ConfirmDeleteDialog(context: Context, private val listener: DialogListener) : Dialog(context) {
    interface DialogListener {
        fun dismissDialog()
        fun onDeleteConfirmed(position: Int)
        fun onDeleteAllConfirmed()
    }

    var position = -1

    init {
        setContentView(R.layout.confirm_delete_dialog)
        findViewById<View>(R.id.confirmDelete).setOnClickListener {
            if (position >= 0) listener.onDeleteConfirmed(position) else listener.onDeleteAllConfirmed()
        }
        findViewById<View>(R.id.cancelDelete).setOnClickListener { listener.dismissDialog() }
    }

    override fun show() {
        findViewById<TextView>(R.id.deleteMessage)
            .setText(if (position >= 0) R.string.delete_one_message else R.string.delete_all_message)
        super.show()
    }
}
