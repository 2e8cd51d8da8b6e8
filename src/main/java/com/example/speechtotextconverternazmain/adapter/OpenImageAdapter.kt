/*
 * Shows image files from ImageModel entries, decoding each file when its row is bound and
 * reporting taps with the entry and its position. removeItem deletes the file and drops the entry
 * from the caller's own list, then rebinds all rows.
 */
package com.example.speechtotextconverternazmain.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.databinding.AdapterImageBinding
import com.example.speechtotextconverternazmain.model.ImageModel

class OpenImageAdapter(
    var list: ArrayList<ImageModel>,
    var onImageClick: (ImageModel, Int) -> Unit
) : RecyclerView.Adapter<OpenImageAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: AdapterImageBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            AdapterImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Decodes the full file on the calling thread at each bind; decodeFile gives null for a
        // missing or undecodable file, which leaves the view empty.
        val bmp: Bitmap? = BitmapFactory.decodeFile(list[position].name.absolutePath)
        holder.binding.imageView.setImageBitmap(bmp)
        holder.itemView.setOnClickListener {
            onImageClick.invoke(list[position], position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // Deletes the image file from storage as well as from the list
    fun removeItem(position: Int) {
        // Reads the entry before removeAt shifts the list; the result of delete is not checked, so
        // the entry is dropped either way.
        list[position].name.delete()
        list.removeAt(position)
        notifyDataSetChanged()
    }
}
