/*
 * Lets RecyclerView diff meanings: two rows are the same item when their part of speech matches,
 * and unchanged when the data classes are equal, which also compares definitions and synonyms.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.adapter

import androidx.recyclerview.widget.DiffUtil
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.modelClasses.Meaning

class DictionaryDiffutils : DiffUtil.ItemCallback<Meaning>() {
    override fun areItemsTheSame(oldItem: Meaning, newItem: Meaning) = oldItem.partOfSpeech == newItem.partOfSpeech

    override fun areContentsTheSame(oldItem: Meaning, newItem: Meaning) = oldItem == newItem
}
