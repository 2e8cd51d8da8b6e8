/*
 * Backs a RecyclerView with the caller's list of HistoryModel notes, inflating item_saved_note
 * rows and binding each note's text and language. The four buttons of a row report through one
 * callback and are told apart by an action string. The caller decides what each action does; after
 * a delete it calls removeItem so that the list and the view change together.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import models.HistoryModel

/** The saved notes: each row shows a note and its language, with Copy, Share, Speak and Delete. */
class HistoryAdapter(private val activity: Activity, private val items: ArrayList<HistoryModel>) :
    RecyclerView.Adapter<HistoryAdapter.NoteHolder>() {
    /**
     * Stays null until setOnItemActionListener is called, and taps before that do nothing.
     */
    private var onItemAction: ((HistoryModel, Int, String) -> Unit)? = null

    class NoteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.noteText)
        val language: TextView = view.findViewById(R.id.noteLanguage)
    }

    /** [action] gets the note, its position and "Copy", "Share", "Speak" or "Delete". */
    fun setOnItemActionListener(action: (HistoryModel, Int, String) -> Unit) {
        onItemAction = action
    }

    fun removeItem(position: Int) {
        // Removes the note from the shared list first, so getItemCount already agrees when
        // RecyclerView animates the removal; an out-of-range position makes removeAt throw.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteHolder {
        val holder = NoteHolder(LayoutInflater.from(activity).inflate(R.layout.item_saved_note, parent, false))
        mapOf(R.id.noteCopy to "Copy", R.id.noteShare to "Share", R.id.noteSpeak to "Speak", R.id.noteDelete to "Delete")
            .forEach { (id, action) ->
                holder.itemView.findViewById<View>(id).setOnClickListener {
                    // The position is read at tap time rather than bind time, so the action gets
                    // the row's current index after earlier removals. NO_POSITION, which a row
                    // being removed reports, is skipped.
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) onItemAction?.invoke(items[position], position, action)
                }
            }
        return holder
    }

    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        holder.text.text = items[position].text
        holder.language.text = items[position].language
    }

    override fun getItemCount() = items.size
}
