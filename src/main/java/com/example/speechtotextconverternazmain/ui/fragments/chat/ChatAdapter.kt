/*
 * Shows stored conversation rows in a RecyclerView, each with an input text, an output text, two
 * language flag images and buttons for share, copy, speak, delete and favourite. setData swaps in
 * a whole new list and redraws everything, and onBindViewHolder then fills each row from its
 * ChatModel. Share and copy are handled right here through utility functions. Speak, delete, row
 * taps and favourite taps are handed to the ChatClickListener the host supplies. Each row's
 * favourite icon is read from ChatViewModel by the row's id every time the row is bound.
 */
package com.example.speechtotextconverternazmain.ui.fragments.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.databinding.ConversationAdapterBinding
import com.example.speechtotextconverternazmain.room.ChatModel
import com.example.speechtotextconverternazmain.ui.fragments.chat.viewmodel.ChatViewModel
import com.example.speechtotextconverternazmain.utils.copyText
import com.example.speechtotextconverternazmain.utils.flag
import com.example.speechtotextconverternazmain.utils.shareText
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The activity serves as the context for the share and copy helpers and for the flag lookup. The
 * view model is consulted only for the favourite state.
 */
class ChatAdapter(
    var activity: Activity,
    private val chatClickListener: ChatClickListener,
    private val viewModel: ChatViewModel
) :
    RecyclerView.Adapter<ChatAdapter.VoiceTranslationHolder>() {

    /**
     * Starts empty, so getItemCount reports 0 and nothing is drawn until setData is called.
     */
    private var rows = emptyList<ChatModel>()

    /**
     * Replaces the list in one step and redraws every visible row without diffing, so all click
     * lambdas are rebuilt with fresh positions.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ChatModel>) {
        rows = list
        notifyDataSetChanged()
    }

    private var mainNativeAdd : NativeAd? =null


    class VoiceTranslationHolder(val binding: ConversationAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Positions passed through these callbacks are indexes into rows as they stood when the row
     * was bound.
     */
    interface ChatClickListener {
        fun speakItemClick(translationTo: String?,outputLangCode: String?)
        fun deleteItem(position: Int)
        fun dummyClick(model: ChatModel)
        fun scrollPosition(pos: Int)
        fun clickfavourite(position: Int,favImg: ImageView,model: ChatModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceTranslationHolder {
        val binding =
            ConversationAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoiceTranslationHolder(binding)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: VoiceTranslationHolder, position: Int) {
        // outputPosition decides the row's orientation. Both branches put inputString in the input
        // text view and outputString in the output text view. Only the flags and the language code
        // used for speech differ.
        val model = rows[position]
        val binding = holder.binding
        // Flags follow the texts here. For example, inputName English with outputName Hindi shows
        // the English flag beside the input text and the Hindi flag beside the output text, and
        // speech uses outputCode.
        if (model.outputPosition == 0) {
            val outputString = model.outputString
                binding.outputTxtAdapter.text = outputString
                binding.inputTxtFirstAdapter.text = model.inputString
                // outputString must be non-null when share, copy or speak is tapped, or the `!!`
                // throws a NullPointerException. The same holds for the language code passed to
                // speak.
                binding.shareFirstAdapter.setOnClickListener {
                    shareText(activity, outputString!!)
                }
                binding.copyFirstAdapter.setOnClickListener {
                    copyText(activity, outputString!!)
                }
                binding.speakFirstAdapter.setOnClickListener {
                    chatClickListener.speakItemClick(outputString!!,model.outputCode!!)
                }
                // flag turns a language name into a drawable resource id for the image view.
                binding.inputImgFirstAdapter.setImageResource(
                    flag(
                        activity,
                        activity,
                        model.inputName
                    )
                )
                binding.outputimageFirstAdapter.setImageResource(
                    flag(
                        activity,
                        activity,
                        model.outputName
                    )
                )
                // The position is captured at bind time, and it stays in step with rows because
                // setData rebinds all rows.
                binding.deleteFirstAdapter.setOnClickListener {
                    chatClickListener.deleteItem(position)
                }

            // A tap reports the row to the host and then redraws every row.
            holder.itemView.setOnClickListener {
                chatClickListener.scrollPosition(position)
                notifyDataSetChanged()
            }

        } else {
            // Mirrored row: the flags are swapped relative to the texts.
            val inputString  = model.inputString
            val outputString  = model.outputString
                binding.inputTxtFirstAdapter.text = inputString
                binding.shareFirstAdapter.setOnClickListener {
                    shareText(activity, outputString!!)
                }
                binding.copyFirstAdapter.setOnClickListener {
                    copyText(activity, outputString!!)
                }
                binding.speakFirstAdapter.setOnClickListener {
                    // The translation of a right-mic row is in the input language.
                    chatClickListener.speakItemClick(outputString!!,model.inputCode!!)
                }
                binding.outputTxtAdapter.text = outputString
                // For example, inputName English with outputName Hindi shows the Hindi flag beside
                // the input text and the English flag beside the output text.
                binding.inputImgFirstAdapter.setImageResource(
                    flag(
                        activity,
                        activity,
                        model.outputName
                    )
                )
                binding.outputimageFirstAdapter.setImageResource(
                    flag(
                        activity,
                        activity,
                        model.inputName
                    )
                )
                binding.deleteFirstAdapter.setOnClickListener {
                    chatClickListener.deleteItem(position)
                }
                // A recycled row must not keep the row click of an earlier item.
                holder.itemView.setOnClickListener(null)
            }
        // Set in both branches. The ImageView itself is passed so the listener can change the icon
        // without a rebind.
        binding.favourite.setOnClickListener {
            chatClickListener.clickfavourite(position,binding.favourite,model)
        }
        // The icon is chosen again on every bind, so a recycled view never keeps the previous
        // row's icon. A true result shows the checked drawable, and false shows the plain
        // bookmark.
        if (!viewModel.getAllChecked(rows[position].id)) {
            binding.favourite.setImageResource(R.drawable.bookmark)
        } else {
            binding.favourite.setImageResource(hindi.chat.keyboard.R.drawable.bookmark_checked)
        }

    }
    override fun getItemCount(): Int {
        return rows.size
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateADinView(nativeAd: NativeAd) {
        mainNativeAdd = nativeAd
        notifyDataSetChanged()
    }

}
