/*
 * Draws a row of count dots and keeps the index of the blue one in selected. A tap moves selected,
 * redraws every dot and then reports the new index through change_position. setSelected_pos lets
 * the pager side move the blue dot without a report.
 */
package com.Lantavel.englishkeyboard.dictionary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.VoiceKeyboard.Englishvoicekeyboard.R

/** The dots under the meanings pager: [count] dots, [selected] drawn blue; a tap tells [listener]. */
class dots_adapter(
    private val count: Int,
    private var selected: Int,
    private val context: Context,
    private val listener: change_position
) : RecyclerView.Adapter<dots_adapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Only stores the index, so dots already on screen keep their look until they are bound again,
     * for example after notifyDataSetChanged.
     */
    fun setSelected_pos(pos: Int) {
        selected = pos
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.dictionary_dot_item, parent, false))

    override fun getItemCount(): Int = count

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as ImageView).setImageResource(
            if (position == selected) R.drawable.dot_selected else R.drawable.dot_unselected
        )
        holder.itemView.setOnClickListener {
            // Set before the redraw so that the rebound dots put blue on the tapped one.
            selected = holder.adapterPosition
            notifyDataSetChanged()
            listener.selected_position(holder.adapterPosition)
        }
    }
}
