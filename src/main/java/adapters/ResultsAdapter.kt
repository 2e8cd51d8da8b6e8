/*
 * Shows each Meaning of a DictionaryResult as one page inflated from item_dictionary_result: part
 * of speech, definition, example and synonyms.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import models.DictionaryResult

/** The dictionary's pages: one meaning of the word each. */
class ResultsAdapter(private val words: List<DictionaryResult.Meaning>?, private val context: Context) :
    RecyclerView.Adapter<ResultsAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val partOfSpeech: TextView = view.findViewById(R.id.resultPartOfSpeech)
        val definition: TextView = view.findViewById(R.id.resultDefinition)
        val example: TextView = view.findViewById(R.id.resultExample)
        val synonyms: TextView = view.findViewById(R.id.resultSynonyms)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.item_dictionary_result, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // The !! cannot fail here: getItemCount returns 0 when words is null, so RecyclerView
        // never binds a row then.
        val meaning = words!![position]
        holder.partOfSpeech.text = meaning.partOfSpeech
        holder.definition.text = meaning.definition
        // A missing example shows as empty text, so a reused page does not keep an earlier
        // meaning's example.
        holder.example.text = meaning.example ?: ""
        // Synonyms are joined with a comma and a space, so [big, large] becomes "big, large"; an
        // empty list gives empty text.
        holder.synonyms.text = meaning.synonyms.joinToString(", ")
    }

    override fun getItemCount() = words?.size ?: 0
}
