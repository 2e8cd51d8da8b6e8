/*
 * Binds a list of colour ints to swatch views, one per position, and calls back with the colour
 * when a swatch is tapped. PropertiesFragment and TextEditorDialogFragment both use the default
 * palette and pass only the callback.
 */
package com.example.speechtotextconverternazmain.ui.otherFragments

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.databinding.ColorPickerItemListBinding

/**
 * A row of colour squares (color_picker_item_list); a tap hands the colour to onColorPicked.
 */
class ColorPickerAdapter(
    private val colors: List<Int> = defaultColors,
    private val onColorPicked: (Int) -> Unit
) : RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    class ViewHolder(val binding: ColorPickerItemListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ColorPickerItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val color = colors[position]
        holder.binding.colorPickerView.setBackgroundColor(color)
        /**
         * The listener captures this position's colour, so a recycled holder gets a new listener
         * with its new colour on each bind.
         */
        holder.binding.root.setOnClickListener { onColorPicked(color) }
    }

    override fun getItemCount(): Int = colors.size

    companion object {
        /**
         * Ten opaque colours, shown in list order from the first position onward.
         */
        val defaultColors = listOf(
            Color.BLACK, Color.WHITE, Color.parseColor("#E53935"), Color.parseColor("#FB8C00"),
            Color.parseColor("#FDD835"), Color.parseColor("#43A047"), Color.parseColor("#1E88E5"),
            Color.parseColor("#3949AB"), Color.parseColor("#8E24AA"), Color.parseColor("#6D4C41")
        )
    }
}
