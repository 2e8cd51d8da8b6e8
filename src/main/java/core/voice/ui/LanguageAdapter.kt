/*
 * Shows each element of a list of any type as one row, using its toString. A tap on a row goes to
 * the listener set through setClickListener, together with the row's holder and position.
 */
package core.voice.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** The voice languages as rows of their names; a tap goes to the click listener. */
class LanguageAdapter(private val context: Context, private val languages: List<*>) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    /**
     * Null until setClickListener is called, so taps before that do nothing.
     */
    private var listener: LanguageClickListener? = null

    interface LanguageClickListener {
        fun onItemClick(position: Int, view: View)

        fun onLanguageClick(holder: LanguageViewHolder, position: Int)
    }

    class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.languageName)
    }

    fun setClickListener(listener: LanguageClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LanguageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice_language, parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.name.text = languages[position].toString()
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured at bind time, so it stays
            // right after items move. While the row is detached from the adapter it can be
            // RecyclerView.NO_POSITION (-1), which is passed on as it is.
            listener?.onLanguageClick(holder, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount() = languages.size
}
