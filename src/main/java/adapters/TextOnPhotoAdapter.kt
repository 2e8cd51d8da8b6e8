/*
 * Picks each tile's layout from its File path and uses that layout id as the view type, so
 * onCreateViewHolder inflates whatever getItemViewType returned. Only picture tiles show an image
 * and forward their file on a tap. The New tile calls the add callback. The Ad tile is inflated
 * and gets no binding here.
 */
package adapters

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import java.io.File

/**
 * The grid of saved pictures. Two entries stand for tiles of their own: File("New") (pick a new
 * picture) and File("Ad") (the ad tile).
 */
class TextOnPhotoAdapter(private val activity: Activity, private val files: ArrayList<File>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onAddClick: (() -> Unit)? = null
    private var onItemClick: ((File) -> Unit)? = null

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnAddClickListener(action: () -> Unit) {
        onAddClick = action
    }

    fun setOnItemClickListener(action: (File) -> Unit) {
        onItemClick = action
    }

    /**
     * Matches the whole path, so File("New") gets item_photo_new, while a saved file such as
     * dir/New is a plain picture.
     */
    override fun getItemViewType(position: Int) = when (files[position].path) {
        "New" -> R.layout.item_photo_new
        "Ad" -> R.layout.item_photo_ad
        else -> R.layout.item_photo
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(activity).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val file = files[position]
        when (getItemViewType(position)) {
            R.layout.item_photo_new -> holder.itemView.setOnClickListener { onAddClick?.invoke() }
            R.layout.item_photo -> {
                holder.itemView.findViewById<ImageView>(R.id.photoImage).setImageURI(Uri.fromFile(file))
                holder.itemView.setOnClickListener { onItemClick?.invoke(file) }
            }
        }
    }

    override fun getItemCount() = files.size
}
