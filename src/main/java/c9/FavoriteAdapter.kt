/*
 * Shows FavoriteItem rows of two kinds and uses each item's ItemType ordinal as the view type. Ad
 * rows get a native ad card. Translation rows get saved_translation_row with the language labels,
 * the input and the translation. Row buttons are wired once per holder and read the position at
 * tap time. Speak checks the translation and the target code before passing them on. Delete goes
 * through ConfirmDeleteDialog, and only the confirmation reaches the listener. updateList swaps
 * the whole list and redraws it.
 */
package c9

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import b9.ItemType
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import databinding.NativeAdCardBinding
import f9.FavoriteItem
import g9.ConfirmDeleteDialog
import utils.loadNativeAd

/**
 * The saved translations (and the ad row among them). A row's Speak hands its translation and
 * language on; its Delete asks first, then tells the listener the row's position and id.
 */
class FavoriteAdapter(
    private var list: List<FavoriteItem>,
    private val context: Context,
    private val listener: RecyclerItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface RecyclerItemListener {
        fun onItemRemoved(position: Int, id: Int)
        fun onError(error: String)
        fun onDataReceived(data: String, lan: String)
        fun onLinkClicked(link: String)
    }

    fun updateList(list: List<FavoriteItem>) {
        this.list = list
        notifyDataSetChanged()
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val languages: TextView = view.findViewById(R.id.rowLanguages)
        val input: TextView = view.findViewById(R.id.rowInputText)
        val translation: TextView = view.findViewById(R.id.rowTranslatedText)
    }

    private class AdHolder(val binding: NativeAdCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The ordinals follow the enum's declaration order: 0 for Translation and 1 for Ads.
     */
    override fun getItemViewType(position: Int) = list[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        if (viewType == ItemType.Ads.ordinal) {
            return AdHolder(NativeAdCardBinding.inflate(inflater, parent, false))
        }
        val holder = RowHolder(inflater.inflate(R.layout.saved_translation_row, parent, false))
        holder.itemView.findViewById<View>(R.id.rowSpeak).setOnClickListener {
            val item = list[holder.bindingAdapterPosition]
            val text = item.translatedText
            val language = item.targetCode
            // An empty or null translation, or a null target code, goes to onError instead of
            // onDataReceived.
            if (text.isNullOrEmpty() || language == null) listener.onError("Nothing to speak")
            else listener.onDataReceived(text, language)
        }
        holder.itemView.findViewById<View>(R.id.rowDelete).setOnClickListener { confirmDelete(holder.bindingAdapterPosition) }
        return holder
    }

    private fun confirmDelete(position: Int) {
        // lateinit lets the callbacks refer to the dialog they are passed into.
        lateinit var dialog: ConfirmDeleteDialog
        dialog = ConfirmDeleteDialog(context, object : ConfirmDeleteDialog.DialogListener {
            override fun dismissDialog() = dialog.dismiss()

            override fun onDeleteConfirmed(position: Int) {
                // The id is looked up when the user confirms, taken from whichever item sits at
                // that position at that moment.
                listener.onItemRemoved(position, list[position].id)
                dialog.dismiss()
            }

            // Delete-all only closes the dialog here, and nothing is removed.
            override fun onDeleteAllConfirmed() = dialog.dismiss()
        })
        dialog.position = position
        dialog.show()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdHolder) {
            (context as Activity).loadNativeAd({}, holder.binding.nativeCard, holder.binding.adFrame,
                context.getString(R.string.native_history))
            return
        }
        val item = list[position]
        holder as RowHolder
        // row_languages is formatted with the source label and the target label as its two
        // arguments.
        holder.languages.text = context.getString(R.string.row_languages, item.sourceLabel, item.targetLabel)
        holder.input.text = item.inputText
        holder.translation.text = item.translatedText
    }

    override fun getItemCount() = list.size
}
