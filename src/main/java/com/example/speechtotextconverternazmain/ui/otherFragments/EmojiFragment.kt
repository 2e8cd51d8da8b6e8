/*
 * Shows emoji strings in a grid inside a bottom sheet and passes the tapped one to whoever set the
 * listener. The list is built once in the companion from code points. The inner adapter reads that
 * list and reaches the fragment's listener and dismiss through inner-class access. Close and Done
 * only dismiss the sheet.
 */
package com.example.speechtotextconverternazmain.ui.otherFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.databinding.EmojiRowItemBinding
import com.example.speechtotextconverternazmain.databinding.FragmentBottomStickerEmojiDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of emojis; a tap hands the emoji to the listener and closes the sheet.
 */
class EmojiFragment : BottomSheetDialogFragment() {

    interface EmojiListener {
        fun onEmojiClick(emojiUnicode: String)
    }

    /**
     * This is not kept across recreation: after a rotation the new fragment has no listener, and
     * taps only close the sheet.
     */
    private var mEmojiListener: EmojiListener? = null

    fun setEmojiListener(emojiListener: EmojiListener) {
        mEmojiListener = emojiListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBottomStickerEmojiDialogBinding.inflate(inflater, container, false)
        // Five columns; the 62 emojis fill 12 full rows plus a 13th row holding two.
        binding.rvEmoji.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.rvEmoji.adapter = EmojiAdapter()
        binding.txtClose.setOnClickListener { dismiss() }
        binding.txtDone.setOnClickListener { dismiss() }
        return binding.root
    }

    inner class EmojiAdapter : RecyclerView.Adapter<EmojiAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: EmojiRowItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(EmojiRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val emoji = emojis[position]
            holder.binding.txtEmoji.text = emoji
            holder.binding.root.setOnClickListener {
                // The listener is called before dismiss, so the caller gets the emoji while the
                // sheet is still attached.
                mEmojiListener?.onEmojiClick(emoji)
                dismiss()
            }
        }

        override fun getItemCount(): Int = emojis.size
    }

    /**
     * 0x1F600..0x1F637 gives 56 code points, plus 6 more for 62. Character.toChars turns each code
     * point above U+FFFF into a surrogate pair, so most strings are two chars long, while U+2764
     * is one.
     */
    companion object {
        /** Smileys (U+1F600 to U+1F637), hearts and hands. */
        val emojis: List<String> = ((0x1F600..0x1F637) + listOf(0x2764, 0x1F499, 0x1F49A, 0x1F44D, 0x1F44F, 0x1F64F))
            .map { String(Character.toChars(it)) }
    }
}
