/*
 * Keeps its own ArrayList, given at construction, and replaces that list's contents when
 * updateList gets another list. Later changes the caller makes to the other list therefore show
 * only after the next update. Each row inflates history_row once, and the row and its buttons are
 * wired to HistoryItemListener with the position read at tap time. Binding fills the languages,
 * input and translation, and caps the widths of the two texts once a row width is known.
 */
package c9

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import l9.HistoryModel

/**
 * The speak & translate screen's rows. It shows the list it is given (updateData and updateList
 * copy another list into it). A tap on a row asks to edit it; its buttons speak, favourite or
 * delete it.
 */
class HistoryAdapter(
    private val context: Context,
    private val listener: HistoryItemListener,
    private val items: ArrayList<HistoryModel>
) : RecyclerView.Adapter<HistoryAdapter.Holder>() {

    interface HistoryItemListener {
        fun onHistoryAdded(historyModel: HistoryModel)
        fun onHistorySpeak(history: HistoryModel, position: Int)
        fun onScrollBy(dy: Int)
        fun onHistoryRemoved(history: View, historyId: Int, position: Int)
        fun onHistoryItemClick(position: Int)
    }

    /**
     * A value of 0 means no width is known yet, and binding then leaves the text widths unchanged.
     */
    private var rowWidth = 0

    /** The rows become [list]'s; their texts take at most three quarters of [width]. */
    fun updateData(width: Int, list: List<HistoryModel>) {
        rowWidth = width
        updateList(list)
    }

    fun updateList(list: List<HistoryModel>) {
        // Passing the adapter's own list skips the copy, because clearing it first would also
        // empty the source. In both cases every row is redrawn.
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val languages: TextView = view.findViewById(R.id.rowLanguages)
        val input: TextView = view.findViewById(R.id.rowInputText)
        val translation: TextView = view.findViewById(R.id.rowTranslatedText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(context).inflate(R.layout.history_row, parent, false))
        holder.itemView.setOnClickListener { listener.onHistoryItemClick(holder.bindingAdapterPosition) }
        holder.itemView.findViewById<View>(R.id.rowSpeak).setOnClickListener {
            listener.onHistorySpeak(items[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
        }
        holder.itemView.findViewById<View>(R.id.rowFavourite).setOnClickListener {
            listener.onHistoryAdded(items[holder.bindingAdapterPosition])
        }
        holder.itemView.findViewById<View>(R.id.rowDelete).setOnClickListener {
            // Delete always passes NO_POSITION as the id, so the row's position is the only index
            // the listener gets.
            listener.onHistoryRemoved(it, RecyclerView.NO_POSITION, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.languages.text = context.getString(R.string.row_languages, item.sourceLabel, item.targetLabel)
        holder.input.text = item.inputText
        holder.translation.text = item.translatedText
        if (rowWidth > 0) {
            // The integer maths gives a width of 1080 as 3240 / 4 = 810 pixels, and drops any
            // remainder: 1001 gives 750.
            holder.input.maxWidth = rowWidth * 3 / 4
            holder.translation.maxWidth = rowWidth * 3 / 4
        }
    }

    override fun getItemCount() = items.size
}
