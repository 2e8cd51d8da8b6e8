/*
 * Bottom sheet for brush settings. ColorSheet wires its colour taps, and two seek bars start at
 * the size and opacity given at construction. Each move goes to the matching callback, if one is
 * set.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** The brush settings: colour, size and opacity, starting at [size] and [opacity]. */
class PaintSettingsBottomSheet(private val size: Int, private val opacity: Int) : ColorSheet() {
    private var onSizeChanged: ((Int) -> Unit)? = null
    private var onOpacityChanged: ((Int) -> Unit)? = null

    fun setOnSizeChanged(action: (Int) -> Unit) {
        onSizeChanged = action
    }

    fun setOnOpacityChanged(action: (Int) -> Unit) {
        onOpacityChanged = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_paint_settings, container, false)
        bindColors(view)
        // The lambda returns the field at each move rather than capturing its value now, so a
        // listener set after onCreateView still receives changes. The starting progress is set
        // before the listener, so it reports nothing.
        bindSeekBar(view.findViewById<SeekBar>(R.id.sizeSeekBar), size) { onSizeChanged }
        bindSeekBar(view.findViewById<SeekBar>(R.id.opacitySeekBar), opacity) { onOpacityChanged }
        return view
    }
}
