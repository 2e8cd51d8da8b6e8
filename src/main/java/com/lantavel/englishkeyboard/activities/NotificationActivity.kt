/*
 * Shows a saved notification's title and details as editable text, translates it into a language
 * chosen in a spinner, and can speak, share or copy the translation. onCreate reads the text from
 * the "SpeechToText" preferences, clears the showNotification flag, fills the spinner and wires
 * the buttons. The spinner listener keeps languageCode and languageName matched to the selection,
 * and both translation and speech use them. Translation runs through TranslationHelper after
 * AdHelper.showAdThen, and its result comes back through onTranslated. Text-to-speech is suspended
 * while the screen is paused and released on resume, back and destroy.
 */
package com.lantavel.englishkeyboard.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import ads.AdHelper
import ads.AdLayoutType
import ads.AdPlacement
import ads.NativeAdLoader
import language.LanguageFlags
import language.LanguageUtils
import language.LanguagesHelper
import utils.AppUtils
import utils.TextToSpeechHelper
import config.AdConfig
import databinding.ActivityNotificationBinding
import translation.TranslationHelper

class NotificationActivity : BaseActivity(), TranslationHelper.TranslationListener {

    private val binding by lazy { ActivityNotificationBinding.inflate(layoutInflater) }
    /**
     * Index chosen in the spinner when it is set up; setupLanguageSpinner sets it to 15.
     */
    private var selectedLanguagePosition = 0
    private var languageNames: List<String> = ArrayList()
    /**
     * Stays empty until the spinner listener first runs, so a translation started before then gets
     * an empty code.
     */
    private var languageCode = ""
    private var languageName = ""
    /**
     * Read from preferences in onCreate; a missing key leaves an empty string.
     */
    private var details = ""
    private var title = ""

    /**
     * Un-suspends text-to-speech before leaving, because onPause suspends it (onDestroy lifts it
     * again). This goes to LandingActivity instead of calling super.
     */
    override fun onBackPressed() {
        TextToSpeechHelper.instance.setSuspended(false)
        startActivity(Intent(this, LandingActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val pref = AppUtils.getPreferences(this)
        val isFlag = pref.getBoolean("isFirstCome", false)

        // The change is written with apply, so it is saved in the background and onCreate does not
        // wait for it.
        val mPref = getSharedPreferences("SpeechToText", Context.MODE_PRIVATE)
        val editor = mPref.edit()
        editor.putBoolean("showNotification", false)
        editor.apply()

        // The default "" means a missing key gives an empty string rather than "null".
        title = mPref.getString("notificationTitle", "").toString()
        details = mPref.getString("notificationDetails", "").toString()


        // setupClickListeners fills the input field from title and details, so it has to run after
        // they are read above.
        setupLanguageSpinner()
        setupClickListeners()


        // Premium users get the ad frame hidden, and no native ad is loaded.
        if (AppUtils.isPremium(this)) {
            binding.mainFrame.visibility = View.GONE
        } else {
            val condition = AdConfig.getConfig()?.notificationNativeId?.value ?: false
            if (condition) {
                val adLoader = NativeAdLoader()
                adLoader.loadNativeAd(this, binding.mainFrame, AdLayoutType.Grid, AdPlacement.Notification, binding.nativeText.shimmerContainerSetting)
            } else {
                binding.mainFrame.visibility = View.GONE
            }
        }
    }

    private fun setupClickListeners() {
        // Joined with one space, so when both are empty the field holds just " ".
        binding.inputText.setText("$title $details")
        binding.backButton.setOnClickListener { onBackButtonClick() }
        binding.translateButton.setOnClickListener { onSpeakButtonClick() }
        binding.speakButton.setOnClickListener { onSpeechButtonClick() }
        binding.shareButton.setOnClickListener { onShareButtonClick() }
        binding.copyButton.setOnClickListener { onCopyButtonClick() }
    }

    private fun onBackButtonClick() {
        onBackPressed()
    }

    /**
     * Translates, despite its name. The current input text and languageCode are handed to a new
     * TranslationHelper. start gets this activity as the listener, so the result arrives in
     * onTranslated.
     */
    private fun onSpeakButtonClick() {
        AdHelper.showAdThen(this) {
            val text = binding.inputText.text.toString()
            val translateHelper = TranslationHelper(this)
            translateHelper.translate(text, languageCode)
            translateHelper.start(this)
        }
    }

    /**
     * Speaks the translated text in the selected language. Changing the language clears that text,
     * so after a change the user must translate again before anything can be spoken.
     */
    private fun onSpeechButtonClick() {
        val text = binding.translatedText.text.toString()
        if (text.isNotEmpty()) {
            TextToSpeechHelper.instance.speak(text, languageCode)
        } else {
            showMessage("Nothing to speak")
        }
    }

    private fun onShareButtonClick() {
        val text = binding.translatedText.text.toString()
        if (text.isNotEmpty()) {
            shareText(text)
        } else {
            showMessage("Nothing to share")
        }
    }

    private fun onCopyButtonClick() {
        val text = binding.translatedText.text.toString()
        if (text.isNotEmpty()) {
            copyToClipboard(text)
        } else {
            showMessage("Nothing to copy")
        }
    }

    /**
     * languageNames is built from the parsed languages and the spinner positions are used as
     * indexes into that same list. Both lists and LanguageFlags.flags must therefore keep the same
     * order.
     */
    private fun setupLanguageSpinner() {
        val languages = LanguagesHelper(this).andParseLanguages
        languageNames = LanguageUtils.extractNames(languages)

        val adapter = ArrayAdapter(this, R.layout.stt_spinner_item_new, languageNames)
        binding.languageSpinner.adapter = adapter

        binding.languageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                // Clears the old translation so speak, share and copy never act on text in the
                // previous language.
                binding.translatedText.text = ""
                parent?.let {
                    // Recolours the spinner's displayed item to white.
                    if (it.childCount > 0) {
                        val selectedView = it.getChildAt(0)
                        (selectedView as TextView).setTextColor(Color.WHITE)
                    }
                }
                languageCode = languages[position].code
                languageName = languages[position].name

                // With unique names pos equals position. If two languages shared a name, indexOf
                // would return the first one, and that language's flag would be shown.
                val pos = languageNames.indexOf(languageName)
                binding.languageFlag.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        LanguageFlags.flags[pos],
                        theme
                    )
                )
                binding.languageNameText.text = languageName
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // If the listener has not yet run at this point, languageName is still empty and indexOf
        // gives -1, so the block below is skipped. A match at position 0 is skipped as well.
        selectedLanguagePosition = 15
        binding.languageSpinner.setSelection(selectedLanguagePosition)
        val pos = languageNames.indexOf(languageName)
        if (pos > 0) {
            binding.languageFlag.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    LanguageFlags.flags[pos],
                    theme
                )
            )
            binding.languageNameText.text = languageName
        }
    }

    /**
     * Places the text on the clipboard as plain text labelled "Copied Text" and confirms with a
     * short toast.
     */
    private fun copyToClipboard(text: String?) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Text copied", Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens a chooser for plain-text sharing; any exception from starting it is printed and
     * otherwise ignored.
     */
    private fun shareText(sharedText: String?) {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, sharedText)
            sendIntent.type = "text/plain"
            val shareIntent = Intent.createChooser(sendIntent, "Share text to..")
            startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The screen is gone, so the next screen gets speech that is not suspended. */
    override fun onDestroy() {
        super.onDestroy()
        TextToSpeechHelper.instance.setSuspended(false)
    }

    /**
     * Suspends speech whenever the screen leaves the foreground. onResume and onDestroy undo this.
     */
    override fun onPause() {
        super.onPause()
        TextToSpeechHelper.instance.setSuspended(true)
    }

    /**
     * Releases the suspension that onPause sets.
     */
    override fun onResume() {
        super.onResume()
        TextToSpeechHelper.instance.setSuspended(false)
    }

    /**
     * Puts the result in translatedText, the field that speak, share and copy read.
     */
    override fun onTranslated(translation: String, language: String) {
        binding.translatedText.setText(translation)
    }
}
