/*
 * Looks up a word typed into inputText or spoken to the system speech recognizer, sending it to
 * Dictionary.response with this activity as the listener. onSuccess switches to the result view
 * and shows the first returned entry's meanings as horizontal pages in data_rv, with a row of dots
 * in dots_rv. A scroll listener moves the dot selection as pages settle, and selected_position
 * scrolls the pages the other way. onFail brings back the placeholder view, interstitial ads
 * follow two counters, and the text-to-speech engine is stopped and shut down on several paths.
 */
package com.selmeren.voicetyping.translator.speech.stt.tts.activities

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.Lantavel.englishkeyboard.activities.BaseActivity
import com.Lantavel.englishkeyboard.activities.LandingActivity
import com.Lantavel.englishkeyboard.dictionary.change_position
import com.Lantavel.englishkeyboard.dictionary.dictionary_adapter
import com.Lantavel.englishkeyboard.dictionary.dots_adapter
import com.VoiceKeyboard.Englishvoicekeyboard.R
import com.example.dictionary.classes.Dictionary
import com.example.dictionary.interfaces.ReturningResponse
import com.example.dictionary.model.DictionaryMainModel
import com.selmeren.voicetyping.translator.speech.stt.tts.constant.Constants

class DictionaryVoiceSearch : BaseActivity(), ReturningResponse, change_position {
    /**
     * Holds the text-to-speech engine; it is set up in onCreate, and every later check of
     * speak.tts relies on that having run.
     */
    private val speak = Constants()
    private var dictionaryAdapter: dictionary_adapter? = null
    private var dotsAdapter: dots_adapter? = null
    private var synO: TextView? = null
    /**
     * The count lives in the companion object, so it lasts across every instance of this activity
     * in the process. Starting at 1, the first opening sees 1 and shows no interstitial, and the
     * second sees 2 and shows one, so every second opening does.
     */
    companion object{
        var adCont=1
    }
    /**
     * Per-instance count of non-empty voice results; starting at 1, it reaches 3 on the third one,
     * which shows an interstitial, then 6, 9 and so on.
     */
    private var adMicCont=1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dictionary)

        // Snapping makes data_rv stop on one meaning page at a time, which the idle-state check in
        // the scroll listener depends on.
        var snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(findViewById(R.id.data_rv))

        ShowActivityAds()
        speak.ttsInitialization(this)
        showAdaptiveAds(findViewById<FrameLayout>(R.id.ad_view_container))

        Log.e("ad_",adCont.toString())
        if (adCont%2==0)
        {
            showInterstesialAds()
        }
        adCont++
        findViewById<ImageView>(R.id.search).setOnClickListener {
            // The keyboard is hidden before the word is checked, so it closes even when the toast
            // is shown.
            val imm: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.inputText).windowToken, 0)

            val word = findViewById<EditText>(R.id.inputText).text.toString()
            // Only the trimmed text is sent, and lang keeps its default in Dictionary.response, so
            // "  run " is looked up as run in English.
            if (word.trim().isEmpty()) {
                Toast.makeText(applicationContext, "Write Some Word First", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Dictionary.response(word = word.trim(), returningResponse = this@DictionaryVoiceSearch)
                // The progress bar stays visible until onSuccess or onFail hides it.
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            }

        }
        findViewById<ImageView>(R.id.micButton).setOnClickListener {
            voice()
        }


        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun voice() {
        // Any speech in progress is stopped and the engine shut down before the recognizer starts.
        if(speak.tts.isSpeaking)
        {
            speak.tts.stop()
            speak.tts.shutdown()
        }
        val speechIntent=Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Constants.inputLanguageCode)
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        }
        try {
            // Request code 15 is what onActivityResult matches. If no app handles the intent, the
            // call throws and a toast is shown instead.
            startActivityForResult(speechIntent, 15)
        } catch (e: Exception) {
            Toast.makeText(this, this.getText(R.string.speech_not_supported), Toast.LENGTH_SHORT)
                .show()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 15 && resultCode == RESULT_OK) {
            val results =
                data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // The first result is the recognizer's top match, and only its first space-separated
            // word is used, so "ice cream" becomes ice, with the cursor put after it.
            val sampleWithSpace = results!![0]
            if (sampleWithSpace.isNotEmpty()) {
                val word = sampleWithSpace.split(" ").toTypedArray()
                findViewById<EditText>(R.id.inputText).setText(word[0])
                findViewById<EditText>(R.id.inputText).setSelection(word[0].length)

                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

                Dictionary.response(word = word[0], returningResponse = this)
                // The voice ad counter only moves on a non-empty result.
                if (adMicCont%3==0)
                {
                    showInterstesialAds()
                }
                adMicCont++
            } else {
                findViewById<EditText>(R.id.inputText).setText(getString(R.string.sorry))
                findViewById<EditText>(R.id.inputText).setSelection(sampleWithSpace.length)
                Toast.makeText(this, "Input String not found", Toast.LENGTH_SHORT).show()
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The engine is shut down on both branches. LandingActivity is then started and this
        // activity finished, instead of the default back behaviour.
        if(speak.tts.isSpeaking)
        {
            speak.tts.stop()
            speak.tts.shutdown()
        }else{
            speak.tts.shutdown()
        }
        startActivity(Intent(this,LandingActivity::class.java))
        finish()
    }

    /**
     * Page index last pushed to dotsAdapter.
     */
    private var oldScrollPosition = 0
    /**
     * Blocks a second dot update until the next drag or settle clears it.
     */
    private var actionExecuted = false
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onSuccess(response: List<com.example.dictionary.model.DictionaryMainModel>?) {
        if(speak.tts.isSpeaking)
        {
            speak.tts.stop()
            speak.tts.shutdown()
        }
        // Result view: the plain background is cleared, the blue header shown and the placeholder
        // hidden; onFail reverses each of these.
        findViewById<ConstraintLayout>(R.id.cons_layout).background=null
        findViewById<ImageView>(R.id.main_blue_bg).visibility=View.VISIBLE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<ImageView>(R.id.backgroundImage).visibility = View.GONE
        findViewById<TextView>(R.id.backgroundText).visibility = View.GONE
        findViewById<RecyclerView>(R.id.data_rv).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.dots_rv).visibility = View.VISIBLE

        // Only the first entry of the response is shown. A null response gives the adapter null
        // meanings and dotsAdapter a count of 0.
        dictionaryAdapter = dictionary_adapter(response?.get(0)?.meanings, this)
        findViewById<RecyclerView>(R.id.data_rv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.data_rv).adapter = dictionaryAdapter
        findViewById<RecyclerView>(R.id.data_rv).hasFixedSize()
        // The new result starts on its first page; the previous result's listener is replaced.
        oldScrollPosition = 0
        scrollListener?.let { findViewById<RecyclerView>(R.id.data_rv).removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Each drag or settle re-arms the update for the next idle state.
                        actionExecuted = false
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        actionExecuted = false
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Sync the selected dot with the page that came to rest
                        val llm: LinearLayoutManager? =
                            recyclerView.layoutManager as? LinearLayoutManager
                        if (llm != null) {
                            val firstVisiblePosition = llm.findFirstVisibleItemPosition()

                            // A swipe from page 0 to page 1 comes to rest with first visible 1,
                            // which differs from 0, so dot 1 is selected. A swipe that springs
                            // back to 0 changes nothing.
                            if (!(firstVisiblePosition == RecyclerView.NO_POSITION)) {
                                if (!(firstVisiblePosition == oldScrollPosition)) {
                                    if (!actionExecuted) {
                                        actionExecuted = true
                                        oldScrollPosition = firstVisiblePosition
                                        dotsAdapter?.setSelected_pos(oldScrollPosition)
                                        dotsAdapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.data_rv).addOnScrollListener(scrollListener!!)
        // The count passed is the number of meanings, or 0 when the response or its meanings are
        // null.
        dotsAdapter =
            dots_adapter(
                response?.get(0)?.meanings?.size ?: 0,
                0,
                this,
                this
            )
        findViewById<RecyclerView>(R.id.dots_rv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.dots_rv).adapter = dotsAdapter
        findViewById<RecyclerView>(R.id.dots_rv).hasFixedSize()
    }

    override fun onFail(message: String?) {
        if(speak.tts.isSpeaking)
        {
            speak.tts.stop()
            speak.tts.shutdown()
        }
        // The same toast appears whatever message the call failed with.
        Toast.makeText(this, "No Word Found", Toast.LENGTH_SHORT).show()
        findViewById<ConstraintLayout>(R.id.cons_layout).background= resources.getDrawable(R.drawable.background_shape)
        findViewById<ImageView>(R.id.main_blue_bg).visibility=View.GONE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<ImageView>(R.id.backgroundImage).visibility = View.VISIBLE
        findViewById<TextView>(R.id.backgroundText).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.data_rv).visibility = View.GONE
        findViewById<RecyclerView>(R.id.dots_rv).visibility = View.GONE
    }

    override fun selected_position(pos: Int) {
        // Implements change_position by jumping data_rv straight to page pos, without smooth
        // scrolling.
        findViewById<RecyclerView>(R.id.data_rv).scrollToPosition(pos)
    }
}
