/*
 * Shows emojis in a grid inside a bottom sheet and passes the tapped string to a callback. Until
 * setOnEmojiSelected is called, taps do nothing.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.GridView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** A grid of [emojis]; a tap hands one to the listener. */
class EmojiBottomSheet(private val emojis: List<String>) : BottomSheetDialogFragment() {
    private var onEmojiSelected: ((String) -> Unit)? = null

    fun setOnEmojiSelected(action: (String) -> Unit) {
        onEmojiSelected = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_emoji, container, false)
        val grid = view.findViewById<GridView>(R.id.emojiGrid)
        grid.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, emojis)
        // The adapter is built from the same list, so position indexes straight into emojis. The
        // callback field is read at tap time, so it may be set before or after the view exists,
        // and the sheet does not dismiss itself.
        grid.setOnItemClickListener { _, _, position, _ -> onEmojiSelected?.invoke(emojis[position]) }
        return view
    }
}
