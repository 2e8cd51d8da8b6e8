/*
 * Provides a speech-to-text screen. The user picks a recognition language from a spinner filled
 * from a raw JSON resource and dictates through the platform speech recognizer; the recognized
 * phrase is appended to an editable text field and read aloud through SessionStore. onCreate runs
 * loadCourses before any save, because that call also creates the preferences editor that
 * saveCourses writes through. It runs loadLanguages before setupLanguageSpinner, because the
 * adapter reads the name array that loadLanguages fills. The chosen language code sits in the
 * companion's speechLanguage and is read by recognition, playback and saving. The text can be
 * copied, cleared, shared or stored as a Course in a JSON list kept in shared preferences.
 */
package com.lantavel.englishkeyboard.activities

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.speechtotext.speak.voice.chat.write.converter.notes.R

import ads.AdPlacement
import ads.setCounter
import ads.showAdThen
import ads.showAdThenRun
import config.AdConfig
import databinding.ActivitySpeakToTextBinding
import helpers.SessionStore
import helpers.getFlagId
import helpers.prefs
import models.Course
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import utils.AnalyticsLogger
import utils.isConnected

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

class SpeakToTextActivity : BaseActivity(), View.OnClickListener {
    private val binding by lazy {
        ActivitySpeakToTextBinding.inflate(layoutInflater)
    }
    /**
     * Parallel to countryCodes: the same index names one language in both arrays, and that index
     * is also the spinner position.
     */
    private lateinit var countryNames: Array<String?>
    private lateinit var countryCodes: Array<String?>

    /**
     * Request code passed to startActivityForResult, so that onActivityResult handles only results
     * from the speech recognizer.
     */
    private val REQUEST_SPEECH = 100

    private var menuButton: ImageButton? = null
    private var copyButton: ImageView? = null
    private var deleteButton: ImageView? = null
    private var shareButton: ImageView? = null
    private var saveButton: ImageView? = null
    private var speakButton: ImageView? = null
    private var micButton: ImageView? = null
    private var backButton: ImageView? = null
    private var historyLayout: ConstraintLayout? = null
    private var inputFlag: AppCompatImageView? = null
    private var sharedPreferences: SharedPreferences? = null

    private var firebaseAnalytics: AnalyticsLogger? = null
    private var courseTitle: String? = null
    private var spokenText: String? = null
    /**
     * Counts successful saves so that an interstitial is shown on every second one; it resets to 0
     * when it reaches 2.
     */
    private var speechResultSaved: Int = 0

    private var nativeAd: ConstraintLayout? = null

    /**
     * Assigned only as a side effect of loadCourses; saveCourses writes through it and does
     * nothing while it is still null.
     */
    var editor: SharedPreferences.Editor? = null
        private set

    private var editText: EditText? = null
    /**
     * Read from the launching intent; when true, back closes every activity in the task instead of
     * only this screen.
     */
    private var fromSplash = false

    private fun setupLanguageSpinner() {
        try {
            val arrayAdapter: ArrayAdapter<String?> = ArrayAdapter(
                this,
                R.layout.spinner_item,
                this.countryNames
            )
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.countrySpinner.adapter = arrayAdapter
            // Restores the last stored spinner position, or position 15 when nothing has been
            // stored yet.
            binding.countrySpinner.setSelection(
                prefs(this).getInt(
                    "inputSpinnerPosition",
                    15
                )
            )

            // speechLanguage and courseTitle are assigned only here, so they stay null until the
            // spinner reports a selection.
            binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    Log.d(
                        "leftSpinner",
                        "onItemSelected: $i      " + countryCodes[i] + "  " + countryNames[i]
                    )
                    // Stores the position so that the next launch restores the same language
                    // through the setSelection call above.
                    prefs(this@SpeakToTextActivity).edit().apply {
                        putInt("inputSpinnerPosition", i)
                    }.apply()
                    speechLanguage = countryCodes[i]
                    courseTitle = countryNames[i]
                    // When no flag resource matches the name, the handler returns here after the
                    // language has already been updated, and the flag image stays as it was.
                    val cFlagId =
                        getFlagId(this@SpeakToTextActivity, courseTitle)
                            ?: return
                    Glide.with(this@SpeakToTextActivity).load(cFlagId).into(binding.flag)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        } catch (e: Exception) {
            Log.d("TAG", "inputSpinner:$e ")
        }
    }

    private fun loadCourses(): ArrayList<Course?> {
        // Besides reading, this call stores the preferences object and opens the editor that
        // saveCourses later uses.
        sharedPreferences =
            getSharedPreferences("shared preferences", MODE_PRIVATE)
        editor = sharedPreferences?.edit()
        val gson = Gson()

        val json = sharedPreferences?.getString("courses", null)
        val type = object : TypeToken<ArrayList<Course?>?>() {}.type

        // With no stored "courses" string, Gson is given null and returns null, so the result
        // falls back to an empty list.
        return gson.fromJson<ArrayList<Course?>>(json, type) ?: ArrayList()
    }

    /**
     * Replaces the whole stored list with the serialized one, so callers pass the list from
     * loadCourses with the new entry added. The toast appears even when the list is unchanged.
     */
    private fun saveCourses(courses: ArrayList<Course?>) {
        val gson = Gson()

        val json = gson.toJson(courses)
        editor?.putString("courses", json)
        editor?.apply()
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show()
    }

    private fun copyToClipboard(context: Context, text: String?) {
        val clipboardManager =
            context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Copied Text", text)
        clipboardManager.setPrimaryClip(clipData)
        showMessage("copy text")
    }

    /**
     * Reads the raw resource one byte at a time into memory and then parses it as a JSON array of
     * objects with "name" and "code" fields.
     */
    private fun loadLanguages() {
        val resources: Resources = resources
        val inputStream: InputStream = resources.openRawResource(R.raw.languages)
        val byteArrayOutputStream = ByteArrayOutputStream()
        var i: Int
        try {
            while (inputStream.read().also { i = it } != -1) {
                byteArrayOutputStream.write(i)
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Log.v("Text Data", byteArrayOutputStream.toString())
        try {
            val jsonArray = JSONArray(byteArrayOutputStream.toString())
            // The arrays are sized to the parsed entry count, so an exception partway through the
            // loop leaves the remaining slots holding "".
            countryNames = Array(jsonArray.length()) { "" }
            countryCodes = Array(jsonArray.length()) { "" }

            for (index in 0 until jsonArray.length()) {
                val entry: JSONObject = jsonArray.getJSONObject(index)
                val name = entry.getString("name")
                val code = entry.getString("code")
                val lowerName = name.lowercase(Locale.ROOT)
                Log.d("name", "$lowerName $code ")
                countryNames[index] = name
                countryCodes[index] = code
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the views by id, sends their clicks to onClick, and applies the asset typeface to
     * the text field.
     */
    fun initViews() {
        val typefaceNormal = Typeface.createFromAsset(assets, "tradi.ttf")
        editText = findViewById(R.id.ContentText)
        menuButton = findViewById(R.id.menu_button)
        copyButton = findViewById(R.id.btn_copy)
        speakButton = findViewById(R.id.btn_speak)
        micButton = findViewById(R.id.micButton)
        deleteButton = findViewById(R.id.btn_delete)
        shareButton = findViewById(R.id.btn_share)
        saveButton = findViewById(R.id.btn_save)
        backButton = findViewById(R.id.backBtn)
        historyLayout = findViewById(R.id.historyLayout)
        inputFlag = findViewById(R.id.inputFlag)

        deleteButton?.setOnClickListener(this)
        copyButton?.setOnClickListener(this)
        saveButton?.setOnClickListener(this)
        shareButton?.setOnClickListener(this)
        micButton?.setOnClickListener(this)
        speakButton?.setOnClickListener(this)
        editText?.setTypeface(typefaceNormal)
        // Long-click is turned off on the text field, so text selection is not started by a long
        // press.
        editText?.setLongClickable(false)
        editText?.isCursorVisible = true
        editText?.requestFocusFromTouch()

        backButton?.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        // The history screen opens only after showAdThen runs its callback.
        historyLayout?.setOnClickListener {
            showAdThen(this) {
                startActivity(Intent(this, RecentFilesScreen::class.java))
            }
        }
    }

    /**
     * Creates an intent to prompt the user for speech input in the selected
     * language and starts the voice recognition activity.
     */
    fun startSpeechRecognition() {
        val sttIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        sttIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechLanguage)
        sttIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, this.getString(R.string.speech_prompt))
        try {
            // startActivityForResult throws when no activity handles the recognize-speech intent;
            // that case shows the not-supported message instead.
            startActivityForResult(sttIntent, REQUEST_SPEECH)
        } catch (ex: java.lang.Exception) {
            showMessage(getString(R.string.speech_not_supported))
        }
    }

    @SuppressLint("RestrictedApi")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled recognition, results from other requests and a missing intent are all ignored.
        if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK && intent != null) {
            val stringArrayListExtra: List<String>? =
                intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            try {
                // The text update runs inside the ad helper's callback, so it happens when that
                // helper calls the block, not at once.
                showAdThenRun(this) {
                    // The recognized phrase is appended after a space. For example, "hello" plus
                    // "world" gives "hello world", and an empty field gives "world". The combined
                    // string is set as plain text, so line breaks, spaces and markup characters
                    // stay as they are.
                    spokenText = editText?.text.toString().let { if (it.isEmpty()) it else "$it " } + stringArrayListExtra?.get(0)

                    val recognizedText = stringArrayListExtra?.get(0)

                    editText?.setText(spokenText)

                    // Moves the cursor to the end so that typing continues after the appended
                    // phrase.
                    editText?.text?.let { editText?.setSelection(it.length) }

                    // Only the new phrase is spoken, not the whole field, and nothing is spoken
                    // while no language has been chosen.
                    if (recognizedText != null) {
                        speechLanguage?.let {
                            SessionStore.instance()
                                .speakText(recognizedText, it)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        // The SessionStore flag is cleared before the screen closes; setCounter(0) then runs in
        // both branches.
        SessionStore.instance().setAppActive(false)
        if (fromSplash) finishAffinity()
        else super.onBackPressed()
        setCounter(0)
    }

    override fun onClick(view: View) {
        var length: Int
        when (view.id) {
            R.id.btn_copy -> {
                firebaseAnalytics?.logEvent("copy_button_clicked", "Tapped")

                // The copy and delete branches both trim by hand. i moves forward past characters
                // with code up to 32, then length moves back the same way. For "  hi " i stops at
                // 2, length falls from 4 to 3, and subSequence(2, 4) gives "hi".
                val charSequence: CharSequence = editText?.text.toString()
                var startFound = false
                var isBlank = false
                length = charSequence.length - 1
                var i = 0
                // skip characters <= ' ' at both ends
                while (true) {
                    // This is the only exit while scanning from the front. An empty or
                    // all-whitespace field leaves i at length + 1, so the subsequence below is
                    // empty.
                    if (!startFound && i > length) {
                        break
                    }
                    val c = if (!startFound) charSequence[i] else charSequence[length]
                    val isSpace = c.code <= 32
                    if (!startFound) {
                        if (isSpace) {
                            i++
                        } else {
                            startFound = true
                        }
                    } else if (!isSpace) {
                        break
                    } else {
                        length--
                    }
                }
                isBlank = charSequence.subSequence(i, length + 1).toString() == ""
                if (isBlank) {
                    showMessage("no text found")
                    return
                } else {
                    // The untrimmed text is what gets recorded and copied; trimming only decides
                    // whether anything is there.
                    addToHistory(editText?.text.toString())
                    copyToClipboard(this, editText?.text.toString())
                }
            }

            R.id.btn_delete -> {
                firebaseAnalytics?.logEvent("Delete_button_clicked", "Tapped")

                val charSequence: CharSequence = editText?.text.toString()
                var startFound = false
                var isBlank = false
                length = charSequence.length - 1
                var i = 0
                // skip characters <= ' ' at both ends
                while (true) {
                    if (!startFound && i > length) {
                        break
                    }
                    val c = if (!startFound) charSequence[i] else charSequence[length]
                    val isSpace = c.code <= 32
                    if (!startFound) {
                        if (isSpace) {
                            i++
                        } else {
                            startFound = true
                        }
                    } else if (!isSpace) {
                        break
                    } else {
                        length--
                    }
                }
                isBlank = charSequence.subSequence(i, length + 1).toString() == ""
                if (isBlank) {
                    showMessage("no text found")
                    return
                } else {
                    // The delete branch clears the field only when it holds a non-whitespace
                    // character; otherwise it shows the same message as copy.
                    SessionStore.instance().setAppActive(false)
                    editText?.text?.clear()
                }
            }

            R.id.btn_save -> {
                // The save button is unclickable for 500 ms to absorb repeated taps. onClick runs
                // on the main thread, so myLooper() is non-null here.
                saveButton?.isClickable = false

                Handler(Looper.myLooper()!!).postDelayed(
                    { enableSaveButton() },
                    500
                )
                firebaseAnalytics?.logEvent("Save_button_clicked", "Tapped")

                val length = editText?.text.toString().length
                // Unlike copy and delete, the save branch rejects only an empty field;
                // whitespace-only text is saved. Rejected taps do not count toward the
                // interstitial.
                if (length == 0) {
                    showMessage("Nothing to save")
                    return
                } else {
                    // The stored list is reloaded, the new Course is appended and the whole list
                    // is written back. Each save therefore adds one entry, even for identical
                    // text.
                    loadCourses().apply {
                            speechLanguage?.let {
                                // A Course is added only when speechLanguage is set.
                                add(Course(
                                    courseTitle!!,
                                    editText?.text.toString(),
                                    it
                                ))
                            }
                    }.also { saveCourses(it) }
                }
                // For example, the first save raises the count to 1, and the second raises it to
                // 2, which shows the interstitial and resets the count to 0.
                speechResultSaved++
                if (speechResultSaved == 2) {
                    speechResultSaved = 0
                    showInterstitialAd()
                }
            }

            R.id.btn_share -> {
                // The share button follows the same 500 ms lock as save.
                shareButton?.isClickable = false
                Handler(Looper.myLooper()!!).postDelayed(
                    { enableShareButton() },
                    500
                )
                firebaseAnalytics?.logEvent("Share_button_clicked", "Tapped")

                shareText(editText?.text.toString())
            }

            // Speaks the whole field in the current language, not just the last recognized phrase.
            R.id.btn_speak -> SessionStore.instance()
                .speakText(editText?.text.toString(), speechLanguage!!)

            R.id.micButton -> {
                firebaseAnalytics?.logEvent("Speech to text_mic", "Tapped")

                micButton?.isClickable = true
                // Recognition starts only when isConnected reports a network; otherwise only a
                // message is shown.
                if (isConnected(this@SpeakToTextActivity)) startSpeechRecognition()
                else showMessage("no internet connection")
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupBaseViews()

        nativeAd = findViewById(R.id.nativeAd)
        // The native ad is loaded only when the remote ad config enables it for this screen;
        // otherwise the whole ad container is hidden.
        if (AdConfig.model?.speechToTextNativeId?.value == true) {
            loadNativeAd(
                nativeAd!!,
                findViewById<ShimmerFrameLayout>(R.id.shimmerContainerSetting),
                AdPlacement.SpeechToText
            )
        } else {
            findViewById<View>(R.id.adLayout).visibility = View.GONE
        }

        firebaseAnalytics = AnalyticsLogger(this)
        firebaseAnalytics!!.logEvent("Speech to text module", "Speech to text module")
        fromSplash = intent.getBooleanExtra("fromSplash", false)

        // The returned list is discarded here; the call is made so that editor is ready before the
        // save button can be used.
        loadCourses()
        initViews()
        loadLanguages()
        setupLanguageSpinner()
    }

    override fun onDestroy() {
        super.onDestroy()
        SessionStore.instance().setAppActive(true)
    }

    public override fun onPause() {
        // The same soft-input mode is set on pause and resume, so the layout is not resized when
        // the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        SessionStore.instance().setAppActive(false)
        super.onPause()
    }

    public override fun onResume() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onResume()
    }

    private fun enableShareButton() {
        shareButton?.isClickable = true
    }

    private fun enableSaveButton() {
        saveButton?.isClickable = true
    }

    /**
     * speechLanguage lives in the companion, so every instance of this screen shares the value and
     * it outlives any single instance.
     */
    companion object {
        var speechLanguage: String? = null
    }
}
