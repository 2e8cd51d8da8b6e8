/*
 * Lists favourite chat entries in a RecyclerView, each row showing two texts, two language flags,
 * a bookmark icon and a speak button. setFavData replaces the whole list and rebinds every row,
 * and onBindViewHolder fills each row and wires its taps. Bookmark taps go back to the
 * FavouriteClickListener with the row position, while the icon's state is read from
 * ChatViewModel.getAllChecked by entry id. Speech goes through one TextToSpeech engine held in
 * textToSpeech, and onPause stops it.
 */
package com.example.speechtotextconverternazmain.ui.fragments.favourite

import android.content.Context
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.room.ChatModel
import com.example.speechtotextconverternazmain.ui.fragments.chat.viewmodel.ChatViewModel
import com.example.speechtotextconverternazmain.utils.flag
import com.google.android.gms.ads.nativead.NativeAd

import java.util.Locale

class FavouriteAdapter(val context: Context, private val clickListener: FavouriteClickListener,
                       private val viewModel: ChatViewModel
) :
    RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder>() {

    /**
     * Replaced whole by setFavData, never changed in place; a bind position indexes straight into
     * it.
     */
    private var allData = listOf<ChatModel>()
    private var mainNativeAdd: NativeAd? = null
    var textToSpeech: TextToSpeech? = null
    /**
     * notifyDataSetChanged rebinds every row with no diffing, so each row's captured position is
     * refreshed as well.
     */
    fun setFavData(user: List<ChatModel>) {
        this.allData = user
        notifyDataSetChanged()
    }

    inner class FavouriteViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val  inputText :TextView= itemView.findViewById<TextView>(R.id.cam_list_output)
        val outputText =itemView.findViewById<TextView>(R.id.cam_list_input)
        val deleteImage :ImageView= itemView.findViewById(R.id.cam_list_share)
        val speakImage : ImageView= itemView.findViewById(R.id.cam_list_copy)
        val topImage :ImageView= itemView.findViewById(R.id.topImage)
        val bottomImage :ImageView= itemView.findViewById(R.id.bottomImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.favourite_layout, parent, false)
        return FavouriteViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val model = allData[position]
        val inputString = model.inputString
        holder.inputText.text = inputString
        val outputString = model.outputString
        holder.outputText.text = outputString

        // substringBefore returns the whole string when there is no "-": "en-US" gives "en", "fr"
        // stays "fr".
        val inputLang = model.inputCode.substringBefore("-")
        val outputLang = model.outputCode.substringBefore("-")
        // A right-mic row (outputPosition 1) was spoken in the output language and translated
        // into the input language: flags and speech follow that, as in ChatAdapter.
        val speakLang = if (model.outputPosition == 0) outputLang else inputLang
        // With outputPosition 0, inputName goes on top and outputName below; any other value swaps
        // them, so the top flag is the language the row was spoken in.
        holder.topImage.setImageResource(flag(context,context,if (model.outputPosition == 0) model.inputName else model.outputName))
        holder.bottomImage.setImageResource(flag(context,context,if (model.outputPosition == 0) model.outputName else model.inputName))
        // The position is captured at bind time and matches the fragment's list index as long as
        // both received the same list.
        holder.deleteImage.setOnClickListener {
            clickListener.clickDelete(position, holder.deleteImage)
        }
        // One engine is created on the first bind and kept in the shared field for every row, so
        // the tap sets its row's language.
        textToSpeech = textToSpeech ?: TextToSpeech(context) {
            // The language is set only once initialisation reports something other than ERROR. The
            // Locale is built from the part of the code before "-".
            if (it != TextToSpeech.ERROR) {
                textToSpeech?.language = Locale(speakLang)
            }
        }

        // The language is set again on each tap because the engine is shared by all rows.
        // QUEUE_FLUSH drops any utterance still playing.
        holder.speakImage.setOnClickListener {
            if (outputString == "") {
                Toast.makeText(context, "Please Enter some text first", Toast.LENGTH_SHORT).show()
            } else textToSpeech?.apply { language = Locale(speakLang) }?.speak(outputString, TextToSpeech.QUEUE_FLUSH, null)
        }

        // The icon comes from the view model's stored flag for this id, so every rebind shows the
        // current state.
        if (viewModel.getAllChecked(allData[position].id)) {
            holder.deleteImage.setImageResource(hindi.chat.keyboard.R.drawable.bookmark_checked)
        } else {
            holder.deleteImage.setImageResource(R.drawable.bookmark)
        }
    }

    override fun getItemCount(): Int {
        return allData.size
    }


    interface FavouriteClickListener {
        fun clickDelete(position: Int, favImg: ImageView)
    }

    /**
     * Keeps the ad and rebinds every row.
     */
    fun updateADinView(nativeAd: NativeAd) {
        mainNativeAdd = nativeAd
        notifyDataSetChanged()
    }
    /**
     * Only the current utterance is stopped; the engine stays in textToSpeech for later taps.
     */
    fun onPause(){
        textToSpeech?.stop()
    }
}
