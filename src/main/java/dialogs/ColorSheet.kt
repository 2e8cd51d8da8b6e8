package dialogs

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** What the brush and text sheets share: the colour row (layout sheet_colors) and their seek bars. */
abstract class ColorSheet : BottomSheetDialogFragment() {
    private var onColorSelected: ((Int) -> Unit)? = null

    fun setOnColorSelected(action: (Int) -> Unit) {
        onColorSelected = action
    }

    protected fun bindColors(view: View) {
        mapOf(R.id.colorBlack to Color.BLACK, R.id.colorWhite to Color.WHITE, R.id.colorRed to Color.RED,
            R.id.colorBlue to Color.BLUE, R.id.colorGreen to Color.GREEN).forEach { (id, color) ->
            view.findViewById<View>(id).setOnClickListener { onColorSelected?.invoke(color) }
        }
    }

    /** Starts [seekBar] at [value]; each move reports the new value to [onChange]. */
    protected fun bindSeekBar(seekBar: SeekBar, value: Int, onChange: () -> ((Int) -> Unit)?) {
        seekBar.progress = value
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                onChange()?.invoke(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }
}
