/*
 * Shows one row per PhotoFilter constant, in declaration order, and reports a tapped row's filter
 * to the listener given at construction.
 */
package com.example.speechtotextconverternazmain.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.R
import ja.burhanrashid52.photoeditor.PhotoFilter
import java.util.Locale

/**
 * The filter strip (row_filter_view): one row per filter; a tap hands it to the listener.
 */
class FilterViewAdapter(private val mFilterListener: FilterListener) :
    RecyclerView.Adapter<FilterViewAdapter.ViewHolder>() {

    /**
     * A snapshot of the enum constants: position n is the nth constant, and getItemCount uses its
     * size.
     */
    private val filters = PhotoFilter.values().toList()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtFilterName: TextView = itemView.findViewById(R.id.txtFilterName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_filter_view, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Locale.ROOT below keeps the lowercasing and title-casing the same whatever the device
        // locale is.
        val filter = filters[position]
        // e.g. GRAY_SCALE -> "Gray scale"
        holder.txtFilterName.text = filter.name.replace('_', ' ').lowercase(Locale.ROOT)
            .replaceFirstChar { it.titlecase(Locale.ROOT) }
        // Set on every bind, so a recycled row's old listener is replaced and a tap reports this
        // position's filter.
        holder.itemView.setOnClickListener { mFilterListener.onFilterSelected(filter) }
    }

    override fun getItemCount(): Int = filters.size
}
