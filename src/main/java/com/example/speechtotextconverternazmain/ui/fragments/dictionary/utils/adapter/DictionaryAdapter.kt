/*
 * Shows each Meaning's part of speech as one tappable row, with list updates diffed by
 * DictionaryDiffutils. Tapping a row passes its Meaning and position to itemClickListeners. It
 * then stores that position as the selected one and redraws every row, so only the selected row
 * shows its indicator view. The first row counts as selected before any tap.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.databinding.DictionaryItemLayoutBinding
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.modelClasses.Meaning
import javax.inject.Inject

class DictionaryAdapter @Inject constructor(): ListAdapter<Meaning, DictionaryAdapter.ViewHolder>(
    DictionaryDiffutils()
) {

    /**
     * Index of the selected row, shared by all holders. It starts at 0, so the first row is
     * highlighted before any tap.
     */
    private var itemPosition=0

    /**
     * Optional callback. When it is null, taps still move the selection.
     */
    var itemClickListeners: ((data: Meaning, position: Int) ->Unit)? = null


    inner class ViewHolder(var binding: DictionaryItemLayoutBinding): RecyclerView.ViewHolder(binding.root){

        /**
         * Taken once per holder and used to resolve colour resources while binding.
         */
        var context:Context=binding.partOfSpeechItemTV.context

        fun bindData(meaning: Meaning, position: Int) {
           binding.apply {
               partOfSpeechItemTV.text=meaning.partOfSpeech


               partOfSpeechItemTV.setOnClickListener {

                   // The listener gets the position captured at bind time, before the selection
                   // changes.
                   itemClickListeners?.let { it1->it1(meaning,position) }


                   // Remember the selected item and redraw so only it shows the indicator
                   itemPosition=position
                   notifyDataSetChanged()

               }

               // Both branches set the same text colour, so the indicator view's visibility alone
               // marks the selection. For example, after a tap on row 2, itemPosition is 2 and
               // rows 0 and 1 hide the view.
               if(itemPosition==position)
               {
                   partOfSpeechItemTV.setTextColor( ContextCompat.getColor(context, R.color.tab_color))
                   view.visibility= View.VISIBLE
               }
               else
               {
                   partOfSpeechItemTV.setTextColor(ContextCompat.getColor(context,R.color.tab_color))
                   view.visibility= View.GONE
               }


           }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(DictionaryItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item and position come from currentList, the list most recently given to submitList.
        holder.bindData(currentList[position],position)
    }

}
