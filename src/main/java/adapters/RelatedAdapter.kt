/*
 * Draws count numbered tabs as plain TextViews, with position 0 shown as 1, in blue for
 * selectedPosition and gray otherwise. A tap stores that tab as selected, redraws every tab and
 * then tells the listener, so the page change and the highlight stay in step.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Told which page of the results was picked in the strip. */
interface RelatedWordListener {
    fun onPositionSelected(position: Int)
}

/** The strip under the results: one numbered tab per page, the shown page marked. */
class RelatedAdapter(
    private val count: Int,
    private var selectedPosition: Int,
    private val context: Context,
    private val listener: RelatedWordListener
) : RecyclerView.Adapter<RelatedAdapter.TabHolder>() {

    class TabHolder(val tab: TextView) : RecyclerView.ViewHolder(tab)

    /**
     * Only stores the value; the caller must refresh the adapter before the colours change.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabHolder(TextView(context).apply { setPadding(24, 8, 24, 8) })

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        holder.tab.text = (position + 1).toString()
        holder.tab.setTextColor(if (position == selectedPosition) Color.BLUE else Color.GRAY)
        holder.tab.setOnClickListener {
            selectedPosition = holder.bindingAdapterPosition
            notifyDataSetChanged()
            listener.onPositionSelected(selectedPosition)
        }
    }

    override fun getItemCount() = count
}
