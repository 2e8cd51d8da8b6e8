/*
 * Shows saved translation history rows, one HistoryModel per row, with share, copy, speak, delete,
 * favourite and row-tap actions. The owner pushes a list through setData, and each bind reads that
 * list by position. Share and copy call helpers with the activity, while speak, delete, favourite
 * and tap go back to the ChatClickListener. A row's outputPosition decides which flag goes in
 * which image and which language code is spoken.
 */
package com.example.speechtotextconverternazmain.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.databinding.HistoryAdapterBinding
import com.example.speechtotextconverternazmain.room.HistoryModel
import com.example.speechtotextconverternazmain.ui.fragments.chat.viewmodel.ChatViewModel
import com.example.speechtotextconverternazmain.utils.copyText
import com.example.speechtotextconverternazmain.utils.flag
import com.example.speechtotextconverternazmain.utils.shareText
import com.google.android.gms.ads.nativead.NativeAd

@SuppressLint("NotifyDataSetChanged")
class HistoryAdapter(
    var activity: Activity,
    private val chatClickListener: ChatClickListener,
    private val viewModel: ChatViewModel
) :
    RecyclerView.Adapter<HistoryAdapter.VoiceTranslationHolder>() {

    /**
     * The list object given to setData, kept without copying; onBindViewHolder indexes it and
     * getItemCount reports its size.
     */
    private var rows: List<HistoryModel> = emptyList()
    /**
     * Null until updateADinView is first called.
     */
    private var mainNativeAdd: NativeAd? = null

    fun setData(list: List<HistoryModel>) {
        this.rows = list
        // The whole list is replaced, so every row is rebound; the lint warning for this call is
        // suppressed on the class.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceTranslationHolder {
        val binding =
            HistoryAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoiceTranslationHolder(binding)
    }

    override fun onBindViewHolder(holder: VoiceTranslationHolder, position: Int) {
        // The position must lie inside rows, whose size getItemCount reports.
        val model = rows[position]
        val binding = holder.binding
        val outPutPos = model.outputPosition
        // With 0, the input image gets the input language's flag and speech uses outputCode; any
        // other value swaps the two flags and speech uses inputCode. In both branches the input
        // field shows the input text, and the output field, share and copy use the output text.
        if (outPutPos == 0) {
            val outputString = model.outputString
            binding.outputTxtAdapter.setText(outputString)
            val inputText = binding.inputTxtFirstAdapter
            inputText.setText(model.inputString)

            binding.shareFirstAdapter.setOnClickListener {
                shareText(this.activity, outputString)
            }
            binding.copyFirstAdapter.setOnClickListener {
                copyText(this.activity, outputString)
            }
            binding.speakFirstAdapter.setOnClickListener {
                chatClickListener.speakItemClick(outputString, model.outputCode)
            }
            binding.inputImgFirstAdapter.setImageResource(
                this.activity.flag(activity, model.inputName)
            )
            binding.outputimageFirstAdapter.setImageResource(
                this.activity.flag(activity, model.outputName)
            )
            binding.deleteFirstAdapter.setOnClickListener {
                // Sends the position this row had when it was bound.
                chatClickListener.deleteItem(position)
            }
            holder.itemView.setOnClickListener {
                chatClickListener.scrollPosition(position)
                // Rebinds every row after the listener has handled the tap.
                notifyDataSetChanged()
            }
        } else {
            // Languages are swapped for this row: flags are shown the other way round
            val inTxt = model.inputString
            val outTxt = model.outputString
            binding.inputTxtFirstAdapter.setText(inTxt)
            binding.shareFirstAdapter.setOnClickListener {
                shareText(this.activity, outTxt)
            }
            binding.copyFirstAdapter.setOnClickListener {
                copyText(this.activity, outTxt)
            }
            binding.speakFirstAdapter.setOnClickListener {
                // The translation of a right-mic row is in the input language.
                chatClickListener.speakItemClick(outTxt, model.inputCode)
            }
            binding.outputTxtAdapter.setText(outTxt)
            binding.inputImgFirstAdapter.setImageResource(
                this.activity.flag(activity, model.outputName)
            )
            binding.outputimageFirstAdapter.setImageResource(
                this.activity.flag(activity, model.inputName)
            )
            binding.deleteFirstAdapter.setOnClickListener {
                chatClickListener.deleteItem(position)
            }
            holder.itemView.setOnClickListener {
                chatClickListener.scrollPosition(position)
                notifyDataSetChanged()
            }
        }
        binding.favourite.setOnClickListener {
            // The ImageView is passed so the listener can change the icon at once; the next bind
            // resets it from favorite_item.
            chatClickListener.clickfavourite(position, binding.favourite, model)
        }

        // The favourite state is the history row's own flag.
        if (!rows[position].favorite_item) {
            binding.favourite.setImageResource(R.drawable.bookmark)
        } else {
            binding.favourite.setImageResource(hindi.chat.keyboard.R.drawable.bookmark_checked)
        }

    }

    override fun getItemCount(): Int {
        return rows.size
    }

    /**
     * Stores the ad and rebinds every row.
     */
    fun updateADinView(nativeAd: NativeAd) {
        mainNativeAdd = nativeAd
        notifyDataSetChanged()
    }

    /**
     * Keeps the inflated binding so onBindViewHolder reaches the row's views directly.
     */
    class VoiceTranslationHolder(val binding: HistoryAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Row actions that the adapter hands to its owner instead of handling itself.
     */
    interface ChatClickListener {
        fun speakItemClick(translationTo: String?, outputLangCode: String?)
        fun deleteItem(position: Int)
        fun clickfavourite(position: Int, favImg: ImageView, model: HistoryModel)
        fun dummyClick(model: HistoryModel)
        fun scrollPosition(pos: Int)
    }
}
