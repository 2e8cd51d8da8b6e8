/*
 * Binds TestActivity's ChatMessage list to chat_message_row rows and turns each button, and a tap
 * on the row itself, into a ChatItemListener call carrying the row's position. Click listeners are
 * set once per holder in onCreateViewHolder and read bindingAdapterPosition at tap time, so they
 * follow rows as rows move. The favourite state comes from savedItems, which the caller replaces
 * through updateSavedItems.
 */
package app.speech.core.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.speech.core.models.ChatMessage
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/**
 * TestActivity's messages: the two flags, the text and its translation. A tap on a message asks to
 * edit it; its buttons speak, copy, share, favourite or delete it. A message among [savedItems]
 * has its favourite button selected.
 */
class ChatAdapter(
    private val context: Context,
    private val messages: ArrayList<ChatMessage>,
    private val listener: ChatItemListener,
    private var savedItems: List<ChatMessage>
) : RecyclerView.Adapter<ChatAdapter.Holder>() {

    interface ChatItemListener {
        fun onItemDelete(view: View?, position: Int)
        fun onItemShare(view: View?, position: Int)
        fun onItemSpeak(view: View?, position: Int)
        fun scrollRecyclerBy(dy: Int)
        fun onItemEdit(position: Int)
        fun onItemCopy(view: View?, position: Int)
        fun saveToFavourites(index: Int)
    }

    /**
     * Redraws every row, since the favourite state of any message may have changed.
     */
    fun updateSavedItems(savedItems: List<ChatMessage>) {
        this.savedItems = savedItems
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val sourceFlag: ImageView = view.findViewById(R.id.chatSourceFlag)
        val targetFlag: ImageView = view.findViewById(R.id.chatTargetFlag)
        val source: TextView = view.findViewById(R.id.chatSourceText)
        val translation: TextView = view.findViewById(R.id.chatTranslatedText)
        val favourite: View = view.findViewById(R.id.chatFavourite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(context).inflate(R.layout.chat_message_row, parent, false))
        val view = holder.itemView
        // A tap while the row is being removed gives NO_POSITION (-1). Positions are passed on
        // unchecked, so listener methods must handle that value.
        view.setOnClickListener { listener.onItemEdit(holder.bindingAdapterPosition) }
        view.findViewById<View>(R.id.chatSpeak).setOnClickListener { listener.onItemSpeak(it, holder.bindingAdapterPosition) }
        view.findViewById<View>(R.id.chatCopy).setOnClickListener { listener.onItemCopy(it, holder.bindingAdapterPosition) }
        view.findViewById<View>(R.id.chatShare).setOnClickListener { listener.onItemShare(it, holder.bindingAdapterPosition) }
        // Unlike the other buttons, this one passes no view, only the position.
        view.findViewById<View>(R.id.chatFavourite).setOnClickListener { listener.saveToFavourites(holder.bindingAdapterPosition) }
        view.findViewById<View>(R.id.chatDelete).setOnClickListener { listener.onItemDelete(it, holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        holder.sourceFlag.setImageResource(message.sourceFlag)
        holder.targetFlag.setImageResource(message.targetFlag)
        holder.source.text = message.sourceText
        holder.translation.text = message.translatedText
        // contains uses the data-class equals of ChatMessage, so a saved message with equal fields
        // counts as this one even when it is a different object.
        holder.favourite.isSelected = savedItems.contains(message)
    }

    override fun getItemCount() = messages.size
}
