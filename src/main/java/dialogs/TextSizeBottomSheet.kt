/*
 * Inflates sheet_text_size, binds the colour controls through ColorSheet's bindColors, and binds
 * the size seek bar starting from the constructor's size.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** The text settings: colour and size, starting at [size]. */
class TextSizeBottomSheet(private val size: Int) : ColorSheet() {
    private var onSizeChanged: ((Int) -> Unit)? = null

    fun setOnSizeChanged(action: (Int) -> Unit) {
        onSizeChanged = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_text_size, container, false)
        bindColors(view)
        // The lambda reads onSizeChanged when it runs, so it yields whatever setOnSizeChanged last
        // stored, or null.
        bindSeekBar(view.findViewById<SeekBar>(R.id.sizeSeekBar), size) { onSizeChanged }
        return view
    }
}
