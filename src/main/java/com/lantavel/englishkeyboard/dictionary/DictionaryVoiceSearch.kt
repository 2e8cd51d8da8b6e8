/*
 * Looks up an English word typed or spoken by the user and shows its meanings as horizontally
 * paged results, with a second horizontal list of related-word tabs and an optional native ad.
 * Every search path (the search button, the editor's search or Enter action, and a speech result
 * returned under request code 15) ends in DictionarySearch.searchWord with this activity as
 * listener. The answer comes back through onResultsLoaded, which builds both adapters and swaps
 * the placeholder for the lists, or through onNoWordFound, which swaps them back. A scroll
 * listener and onPositionSelected keep the result page and the selected tab in step. Most handlers
 * call setAppActive(false) on the shared SessionStore; only onDestroy sets it to true.
 */
package com.lantavel.englishkeyboard.dictionary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper

import com.lantavel.englishkeyboard.activities.BaseActivity
import com.speechtotext.speak.voice.chat.write.converter.notes.R

import databinding.ActivityDictionaryVoiceSearchBinding

import adapters.LanguageConfig
import adapters.RelatedAdapter
import adapters.RelatedWordListener
import adapters.ResultsAdapter

import utils.SessionStore
import utils.handleTextInput
import utils.hideKeyboard
import utils.loadNativeAd
import utils.showNativeAd

import callbacks.SearchResultListener

import models.DictionaryResult

import config.AdConfig

import helpers.runAction
import helpers.setActionCount
import search.DictionarySearch

import com.google.android.gms.ads.nativead.NativeAd

import androidx.core.content.res.ResourcesCompat

class DictionaryVoiceSearch : BaseActivity(), SearchResultListener, RelatedWordListener {
    /**
     * Inflated on first access, which setContentView in onCreate triggers, so every later use of
     * binding refers to the views on screen.
     */
    private val binding by lazy { ActivityDictionaryVoiceSearchBinding.inflate(layoutInflater) }

    /**
     * Both adapters are replaced with new ones for each result set.
     */
    private var resultsAdapter: ResultsAdapter? = null
    private var relatedAdapter: RelatedAdapter? = null
    /**
     * Set once an idle stop has updated the related selection and cleared by the next drag or
     * settle, so one stop updates the selection at most once.
     */
    private var loadPending = false
    /**
     * Page last pushed to the related list; a stop on this same page changes nothing.
     */
    private var lastPosition = 0
    /**
     * Kept so the listener added for one result set can be removed before the next one adds its
     * own.
     */
    private var pageListener: RecyclerView.OnScrollListener? = null
    /**
     * Set by the loadNativeAd callback; stays null until an ad loads, and always null when the
     * dictionary ad is turned off.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Read from the launching intent in onCreate; when true, back closes this task's activity
     * stack instead of just this screen.
     */
    private var fromSplash: Boolean? = false

    /**
     * The keyboard is hidden first in both branches; a field holding only spaces counts as empty
     * and only shows a toast.
     */
    private fun onSearchClick(views: ActivityDictionaryVoiceSearchBinding, view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(views.inputText.getWindowToken(), 0)
        if (views.inputText.getText().toString().trim().isEmpty()) {
            Toast.makeText(applicationContext, "Write Some Word First", Toast.LENGTH_SHORT).show()
        } else {
            // The search, the clear button and the progress bar are all set up inside the block
            // passed to runAction.
            runAction(this) {
                DictionarySearch.searchWord(word = views.inputText.getText().toString().trim(), listener = this)
                views.clearButton.setVisibility(View.VISIBLE)
                views.clearButton.setOnClickListener {
                    // Emptying the field fires the TextWatcher from onCreate, which with length 0
                    // hides both lists and shows the placeholder again.
                    views.inputText.setText("")
                    SessionStore.getInstance().setAppActive(false)
                    views.clearButton.setVisibility(View.GONE)
                    views.searchContainer.setBackgroundResource(R.drawable.background_shape)
                }
                views.progressBar.setVisibility(View.VISIBLE)
            }
        }
    }

    private fun onSpeakClick(view: View) {
        startSpeechRecognition()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onEditorAction(
        editText: EditText,
        views: ActivityDictionaryVoiceSearchBinding,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // IME_NULL covers a hardware Enter key. Returning true consumes the action so the editor
        // does not handle it again. Only its key down searches, and an empty field starts no
        // search, as with the search button.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard(this, editText)
            // A search action from the soft keyboard may arrive with a null event, and null is not
            // ACTION_UP, so it still searches.
            if (event?.action != KeyEvent.ACTION_UP && views.inputText.getText().toString().trim().isNotEmpty()) {
                DictionarySearch.searchWord(word = views.inputText.getText().toString().trim(), listener = this)
                views.progressBar.setVisibility(View.VISIBLE)
            }
            return true
        }
        return false
    }

    private fun startSpeechRecognition() {
        SessionStore.getInstance().setAppActive(false)
        // The free-form model and the language from LanguageConfig shape what the recognizer
        // returns; request code 15 must match the check in onActivityResult.
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, LanguageConfig.getLanguageCode())
        speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        try {
            startActivityForResult(speechIntent, 15)
        } catch (e: Exception) {
            Toast.makeText(this, getText(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called when a related tab is chosen; jumps the result pager to that page.
     */
    override fun onPositionSelected(position: Int) {
        binding.resultsRecycler.scrollToPosition(position)
    }

    /**
     * Only the first entry of the list is used: its words feed the result pages, and their count
     * sizes the related list.
     */
    override fun onResultsLoaded(list: List<DictionaryResult?>?) {
        SessionStore.getInstance().setAppActive(false)
        val views = binding
        val ad = nativeAd
        if (ad != null) {
            showNativeAd(this, ad, findViewById(R.id.nativeAdFrame), true)
        }
        views.searchContainer.setBackground(null)
        views.progressBar.setVisibility(View.GONE)
        views.placeholderView.setVisibility(View.GONE)
        views.resultsRecycler.setVisibility(View.VISIBLE)
        views.relatedRecycler.setVisibility(View.VISIBLE)
        // A null list or null first entry gives null words here and a count of 0 below.
        val words = list?.get(0)?.words
        resultsAdapter = ResultsAdapter(words, this)
        views.resultsRecycler.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        views.resultsRecycler.setAdapter(resultsAdapter)
        views.resultsRecycler.hasFixedSize()
        // New results start on their first page, so a page change is measured from there.
        lastPosition = 0
        // Keeps the related list's selection in step with the result page the user settled on;
        // the previous results' listener is removed first.
        pageListener?.let { views.resultsRecycler.removeOnScrollListener(it) }
        views.resultsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                SessionStore.getInstance().setAppActive(false)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            // With the pager snapping, the first visible item after scrolling
                            // stops is taken as the current page. Example: swiping from page 0 to
                            // 1 goes DRAGGING (clears loadPending), SETTLING, then IDLE with
                            // center 1, which differs from lastPosition 0, so tab 1 gets selected.
                            val center = layoutManager.findFirstVisibleItemPosition()
                            if (center != RecyclerView.NO_POSITION && center != lastPosition && !loadPending) {
                                loadPending = true
                                lastPosition = center
                                relatedAdapter?.setSelectedPosition(lastPosition)
                                relatedAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        loadPending = false
                    }
                }
            }
        }.also { pageListener = it })

        // Example: three words give three result pages and three related tabs.
        val relatedWords = list?.get(0)?.words?.size ?: 0
        relatedAdapter = RelatedAdapter(relatedWords, 0, this, this)
        views.relatedRecycler.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        views.relatedRecycler.setAdapter(relatedAdapter)
        views.relatedRecycler.hasFixedSize()
    }

    /**
     * The message argument is not shown; a fixed toast is used and the empty-state layout and
     * rounded background come back.
     */
    override fun onNoWordFound(message: String?) {
        SessionStore.getInstance().setAppActive(false)
        Toast.makeText(this, "No Word Found", Toast.LENGTH_SHORT).show()
        binding.searchContainer.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.background_shape, theme))
        binding.progressBar.setVisibility(View.GONE)
        binding.placeholderView.setVisibility(View.VISIBLE)
        binding.resultsRecycler.setVisibility(View.GONE)
        binding.relatedRecycler.setVisibility(View.GONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            // Takes the top recognition result only.
            val inputString = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!![0]
            if (inputString.isNotEmpty()) {
                // A non-empty phrase is searched through WordSearchTask, which runAction receives
                // as a function object.
                runAction(this, WordSearchTask(inputString, this))
            } else {
                binding.inputText.setText(getString(R.string.sorry))
                // The spoken string is empty here, so the cursor goes to position 0, not after the
                // apology text.
                binding.inputText.setSelection(inputString.length)
                Toast.makeText(this, "Input String not found", Toast.LENGTH_SHORT).show()
            }
        }
        // Called for every request code, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        SessionStore.getInstance().setAppActive(false)
        if (fromSplash == true) {
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            finishAffinity()
        } else {
            super.onBackPressed()
        }
        // Runs after either branch has finished or begun closing the screen.
        setActionCount(0)
    }

    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // PagerSnapHelper makes the results list stop on one page at a time, which the scroll
        // listener relies on to read the current page.
        val mSnapHelper: SnapHelper = PagerSnapHelper()
        mSnapHelper.attachToRecyclerView(binding.resultsRecycler)

        initActivity()
        fromSplash = intent.getBooleanExtra("fromSplash", false)
        // Missing config or a missing field counts as disabled.
        val isDictionaryAdisEnabled = AdConfig.getConfig()?.dictionaryNativeId?.value ?: false
        if (isDictionaryAdisEnabled) {
            // The loaded ad is only stored here; it is shown later by onResultsLoaded or when the
            // field is emptied.
            loadNativeAd({ nativeAd = it }, findViewById(R.id.nativeCard), findViewById(R.id.nativeAdFrame), resources.getString(R.string.native_dictionary))
        } else{
            binding.nativeAdLayout.root.visibility = android.view.View.GONE
        }
        val views = binding
        views.searchButton.setOnClickListener {
            onSearchClick(views, it)
        }

        views.micButton.setOnClickListener {
            onSpeakClick(it)
        }

        views.backButton.setOnClickListener {
            onBackClick(it)
        }

        val editText = views.inputText
        editText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(editText, views, v, actionId, event)
        }

        // Every edit runs handleTextInput; emptying the field resets the screen to its pre-search
        // state and redisplays a loaded ad with false, where results pass true.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                Log.d("StringLength", "" + editable.length)
                handleTextInput(this@DictionaryVoiceSearch, views.inputText)
                if (editable.length == 0) {
                    views.relatedRecycler.setVisibility(View.GONE)
                    views.resultsRecycler.setVisibility(View.GONE)
                    views.placeholderView.setVisibility(View.VISIBLE)
                    views.searchContainer.setBackgroundResource(R.drawable.background_shape)
                    nativeAd?.let {
                        showNativeAd(this@DictionaryVoiceSearch, it, this@DictionaryVoiceSearch.findViewById(R.id.nativeAdFrame), false)
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The only call here that sets the shared flag back to true.
        SessionStore.getInstance().setAppActive(true)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen, including for the speech recognizer, clears the flag.
        SessionStore.getInstance().setAppActive(false)
    }

    /**
     * A function object so it can be handed to runAction like the lambda in onSearchClick; it
     * holds the activity to reach its binding.
     */
    private class WordSearchTask(
        private val inputString: String,
        private val activity: DictionaryVoiceSearch
    ) : () -> Unit {
        override fun invoke() {
            showResult()
        }

        fun showResult() {
            // Only the first space-separated word is searched. Example: "good morning" fills the
            // field with "good", puts the cursor after its 4 characters and searches "good".
            val words = inputString.split(" ")
            activity.binding.inputText.setText(words[0])
            activity.binding.inputText.setSelection(words[0].length)
            activity.binding.clearButton.setVisibility(View.VISIBLE)
            activity.binding.progressBar.setVisibility(View.VISIBLE)
            // Installs the same clearing steps that onSearchClick installs for typed searches.
            activity.binding.clearButton.setOnClickListener { onClearClick(activity, it) }
            DictionarySearch.searchWord(word = words[0], listener = activity)
        }

        private fun onClearClick(screen: DictionaryVoiceSearch, view: View) {
            screen.binding.inputText.setText("")
            SessionStore.getInstance().setAppActive(false)
            screen.binding.clearButton.setVisibility(View.GONE)
            screen.binding.searchContainer.setBackgroundResource(R.drawable.background_shape)
        }
    }
}
