/*
 * Bottom sheet that passes brush changes to one Properties listener. Both seek bars use this
 * fragment as their change listener and are told apart by view id, and the colour row reuses
 * ColorPickerAdapter. Bar values go out as raw progress, so the listener must map them to opacity
 * and size.
 */
package com.example.speechtotextconverternazmain.ui.otherFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.databinding.FragmentBottomPropertiesDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of the brush: opacity and size bars and the colours. Picking a colour closes it.
 */
class PropertiesFragment : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {

    interface Properties {
        fun onColorChanged(colorCode: Int)
        fun onOpacityChanged(opacity: Int)
        fun onBrushSizeChanged(brushSize: Int)
    }

    /**
     * Set by the caller after creation; a recreated sheet has none, so changes are then dropped.
     */
    private var mProperties: Properties? = null

    fun setPropertiesChangeListener(properties: Properties) {
        mProperties = properties
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBottomPropertiesDialogBinding.inflate(inflater, container, false)
        binding.sbOpacity.setOnSeekBarChangeListener(this)
        binding.sbSize.setOnSeekBarChangeListener(this)
        binding.rvColors.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvColors.adapter = ColorPickerAdapter { color ->
            mProperties?.onColorChanged(color)
            dismiss()
        }
        return binding.root
    }

    /**
     * fromUser is not checked, so user drags and programmatic setProgress calls are reported
     * alike. Values stay within the bar's range from the layout.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.sbOpacity -> mProperties?.onOpacityChanged(progress)
            R.id.sbSize -> mProperties?.onBrushSizeChanged(progress)
        }
    }

    /**
     * Only live progress is used here, so the start and end of a drag do nothing.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
