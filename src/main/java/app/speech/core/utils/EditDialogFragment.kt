/*
 * Builds its dialog from edit_translation_dialog, fills the text field with the translation of the
 * message taken from the arguments, and hides the speak button. Each remaining button reports to
 * the listener set through setEditDialogListener. Copy leaves the dialog open.
 */
package app.speech.core.utils

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.speech.core.models.ChatMessage
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/**
 * Edits one message's translation. The arguments are the message ("item") and its position
 * ("position"), which the listener gets back: save, share and delete also close the dialog.
 */
class EditDialogFragment : DialogFragment() {
    interface EditDialogListener {
        fun onDelete(position: Int)
        fun onCopy(text: String)
        fun onShare(position: Int)
        fun onEdit(position: Int, text: String)
    }

    private var listener: EditDialogListener? = null

    fun setEditDialogListener(listener: EditDialogListener) {
        this.listener = listener
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.edit_translation_dialog)
        // requireArguments throws if the fragment was shown without arguments, and a missing
        // position reads as 0.
        val position = requireArguments().getInt("position")
        // A missing item leaves the text field empty instead of failing.
        val item = requireArguments().getParcelable<ChatMessage>("item")
        val text = dialog.findViewById<EditText>(R.id.editTranslation)
        text.setText(item?.translatedText)
        dialog.findViewById<View>(R.id.dialogSpeak).visibility = View.GONE
        dialog.findViewById<View>(R.id.dialogSave).setOnClickListener {
            // Sends the field's current text rather than the original translation, so the caller
            // gets whatever the user typed.
            listener?.onEdit(position, text.text.toString())
            dismiss()
        }
        dialog.findViewById<View>(R.id.dialogCopy).setOnClickListener { listener?.onCopy(text.text.toString()) }
        dialog.findViewById<View>(R.id.dialogShare).setOnClickListener {
            listener?.onShare(position)
            dismiss()
        }
        dialog.findViewById<View>(R.id.dialogDelete).setOnClickListener {
            listener?.onDelete(position)
            dismiss()
        }
        return dialog
    }
}
