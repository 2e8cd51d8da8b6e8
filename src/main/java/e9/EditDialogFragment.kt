/*
 * Dialog fragment that shows one history row's translated text in an editable field and reports
 * each button press to a Listener, keyed by the row position read from its arguments. The
 * arguments must be set before the dialog is created, because requireArguments throws otherwise.
 * Each click reads the listener field at that moment, so setListener may be called any time before
 * a press.
 */
package e9

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import l9.HistoryModel

/**
 * Edits one row's translation. The arguments are the row ("item") and its position ("position"),
 * which the listener gets back: save and delete also close the dialog.
 */
class EditDialogFragment : DialogFragment() {
    interface Listener {
        fun onUpdate(position: Int, updatedText: String)
        fun onSpeak(position: Int)
        fun onCopy(text: String)
        fun onDelete(position: Int)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.edit_translation_dialog)
        // getInt gives 0 when "position" is absent, so the listener would then be told row 0.
        val position = requireArguments().getInt("position")
        val item = requireArguments().getParcelable<HistoryModel>("item")
        val text = dialog.findViewById<EditText>(R.id.editTranslation)
        text.setText(item?.translatedText)
        // The shared layout's share button is hidden in this dialog.
        dialog.findViewById<View>(R.id.dialogShare).visibility = View.GONE
        dialog.findViewById<View>(R.id.dialogSave).setOnClickListener {
            // Save and copy send the field's current text, including the user's edits, not the
            // item's stored text.
            listener?.onUpdate(position, text.text.toString())
            dismiss()
        }
        // Speak and copy leave the dialog open; only save and delete dismiss it.
        dialog.findViewById<View>(R.id.dialogSpeak).setOnClickListener { listener?.onSpeak(position) }
        dialog.findViewById<View>(R.id.dialogCopy).setOnClickListener { listener?.onCopy(text.text.toString()) }
        dialog.findViewById<View>(R.id.dialogDelete).setOnClickListener {
            listener?.onDelete(position)
            dismiss()
        }
        return dialog
    }
}
