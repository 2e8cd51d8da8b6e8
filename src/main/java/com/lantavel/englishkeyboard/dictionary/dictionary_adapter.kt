/*
 * Turns a nullable list of Meaning objects into pager pages. getItemCount sizes the pager from the
 * list, onCreateViewHolder inflates dictionary_meaning_item with its three text views, and
 * onBindViewHolder fills those views from the meaning at that position.
 */
package com.Lantavel.englishkeyboard.dictionary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.VoiceKeyboard.Englishvoicekeyboard.R
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.modelClasses.Meaning

/** The dictionary's meanings pager: one page per meaning (part of speech, definitions, synonyms). */
class dictionary_adapter(private val meanings: List<Meaning>?, private val context: Context) :
    RecyclerView.Adapter<dictionary_adapter.Holder>() {

    /**
     * Looks the three text views up once per inflated page, so rebinding a recycled page only sets
     * text.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val partOfSpeech: TextView = view.findViewById(R.id.part_of_speech)
        val definitions: TextView = view.findViewById(R.id.definitions)
        val synonyms: TextView = view.findViewById(R.id.synonyms)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.dictionary_meaning_item, parent, false))

    /**
     * A null list gives zero pages, so RecyclerView never asks for a bind, and the !! below runs
     * only when the list exists.
     */
    override fun getItemCount(): Int = meanings?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val meaning = meanings!![position]
        holder.partOfSpeech.text = meaning.partOfSpeech
        // Numbered definitions, each with its example when it has one.
        holder.definitions.text = meaning.definitions.mapIndexed { i, d ->
            "${i + 1}. ${d.definition}" + (d.example?.let { "\n   \"$it\"" } ?: "")
        }.joinToString("\n")
        // Null synonyms show an empty line, and ["big", "large"] shows "big, large".
        holder.synonyms.text = meaning.synonyms.orEmpty().joinToString(", ")
    }
}
