/*
 * Runs a two-way speak-and-translate screen. Text typed into the edit box, or recognised from
 * either microphone, is sent to a translation web endpoint with a source and target language code.
 * Each non-empty result becomes a HistoryModel row in a RecyclerView and is passed to
 * SessionStore.speak. Two spinners, filled from a raw JSON language list, set the shared language
 * codes and names. isLeftMic picks which side is the source for the next request. onCreate must
 * run initViews, loadLanguages and the spinner setup in that order. Results are written to Room
 * through saveHistoryItem, and ad containers are shown or hidden to match the input and history
 * views.
 */
package com.lantavel.englishkeyboard.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.lantavel.englishkeyboard.database.AppRoomDataBase
import config.ServiceConfig
import com.speechtotext.speak.voice.chat.write.converter.notes.R
import c9.HistoryAdapter
import b9.LanguagePrefs
import b9.TranslateTask
import b9.ReminderPrefs
import d9.AdHelper
import d9.AdType
import e9.AnalyticsLogger
import e9.EditDialogFragment
import e9.FlagIcons
import e9.LanguageStore
import e9.NetworkUtils
import e9.ReminderReceiver
import e9.ScreenTracker
import e9.TranslationHelper
import f9.FavoriteItem
import f9.HistoryEntity
import i9.AppUtils
import i9.SessionStore
import l9.HistoryModel
import l9.LanguageModel
import n9.AdConfig
import p1.SpeakTranslateBinding
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale
import org.json.JSONArray

/**
 * Besides being a screen, the activity is the HistoryAdapter's listener. It receives item clicks,
 * removals, speak requests, scroll requests and newly added rows from the adapter that shows
 * historyList.
 */
class SelmeRenActivity : BaseActivity(), HistoryAdapter.HistoryItemListener {
    /**
     * Kept in the companion, so these values outlive any one instance. The public codes can also
     * be read or set from other classes.
     */
    companion object {
        /**
         * Language code for the left spinner. It is set by the left spinner listener and exchanged
         * with targetLanguageCode by swapLanguages.
         */
        var sourceLanguageCode: String? = null
        var targetLanguageCode: String? = null
        /**
         * Last flag drawables found by updateHistory or onHistoryAdded. A failed lookup leaves the
         * previous drawable in place, so a row can carry the flag of an earlier language.
         */
        private var sourceFlag: Drawable? = null
        private var targetFlag: Drawable? = null
    }

    /**
     * Last recognised or typed text, read back through getInputText when a TranslateTask is
     * started.
     */
    private var inputText: String? = null
    private var translatedText: String? = null
    private var translationHelper: TranslationHelper? = null
    private var inputSpeakerIcon: ImageView? = null
    private var outputSpeakerIcon: ImageView? = null
    private var contentEditText: EditText? = null
    private var translateButton: ImageView? = null
    private var historyRecyclerView: RecyclerView? = null
    private var historyAdapter: HistoryAdapter? = null
    /**
     * Spinner positions restored from LanguagePrefs in initViews, before the spinners are built.
     */
    private var leftSpinnerPosition = 0
    private var rightSpinnerPosition: Int = 0
    /**
     * True means the left language is the source and the right is the target; false reverses both.
     * It is set by the mic click handlers and forced to true for typed text.
     */
    private var isLeftMic: Boolean = false
    private var spinnerLabel: TextView? = null
    private var languageSwapButton: ImageView? = null
    private lateinit var languageStore: LanguageStore
    private var languageList: List<LanguageModel>? = null
    private var analyticsLogger: ScreenTracker? = null

    private val binding: SpeakTranslateBinding by lazy { SpeakTranslateBinding.inflate(layoutInflater) }
    private var mainLayout: ConstraintLayout? = null
    private var bannerAdLayout: ConstraintLayout? = null
    private var nativeAdLayout: ConstraintLayout? = null

    private var database: AppRoomDataBase? = null

    private var reminderPrefs: ReminderPrefs? = null

    /**
     * Rows shown in the RecyclerView. The adapter is built on this same list object, so every
     * change here must be followed by an adapter notify call.
     */
    private val historyList = ArrayList<HistoryModel>()
    /**
     * Separate list used only by onHistoryAdded, which updates the row when the model is already
     * in it and inserts otherwise.
     */
    private var historyModels: ArrayList<HistoryModel>? = null

    /**
     * One request code serves both microphones. isLeftMic, set before the recogniser starts, tells
     * the two apart when the result returns.
     */
    private val speechRequestCode = 100

    private var placeHolderImage: ImageView? = null

    private var languageNames: MutableList<String>? = null

    /**
     * Display names of the selected languages, filled by the spinner listeners. updateHistory
     * looks them up in languageNames to find a flag.
     */
    private var sourceText: String = ""
    private var targetText: String = ""

    private var eventLogger: AnalyticsLogger? = null

    private var fromSplash = false
    /**
     * One-shot guards, so the banner and native ads are requested at most once per activity
     * instance.
     */
    private var bannerLoaded = false
    private var nativeLoaded = false

    private var parentView: View? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupWindow()

        // True when the screen was opened from the splash. Back then closes the whole task instead
        // of returning to the previous screen.
        fromSplash = intent.getBooleanExtra("fromSplash", false)

        // onHistoryAdded checks and fills historyModels.
        historyModels = ArrayList()
        // initViews must run before scheduleDailyReminder and setupLanguageSwap, because they use
        // reminderPrefs and languageSwapButton, which it assigns.
        initViews()
        ScreenTracker(this).also { analyticsLogger = it }
            .log("Speak & translate module", "Speak & translate module")

        val buttonWidth = Resources.getSystem().displayMetrics.widthPixels / 3
        val layoutParams = FrameLayout.LayoutParams(buttonWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER
        val back = findViewById<ImageView>(R.id.backBtnSelmeRen)

        nativeAdLayout = findViewById(R.id.nativeAdId)
        mainLayout = findViewById(R.id.relativeLayout)
        bannerAdLayout = findViewById(R.id.nativeAdBanner)
        parentView = findViewById(R.id.parent)
        // With no config, or the flag off, the native ad is skipped and the banner container is
        // hidden instead.
        val config = AdConfig.getConfig()
        if (config?.textTranslatorNativeId?.value == true) {
            loadAd(nativeAdLayout!!, AdType.Splash, findViewById<ShimmerFrameLayout>(R.id.shimmerContainerSetting))
        } else {
            bannerAdLayout?.visibility = View.GONE
        }

        scheduleDailyReminder()
        setupLanguageSwap()
        // loadLanguages has to come before both spinner setups, because they build their adapters
        // from countryNames. Otherwise the lateinit access throws inside their try block and the
        // spinners are left empty.
        loadLanguages()
        setupLeftSpinner()
        setupRightSpinner()
        // The database is assigned only here. saveHistoryItem and onHistoryAdded silently do
        // nothing with it, or throw on the favourites read, if they run earlier.
        database = AppRoomDataBase.getInstance(this)

        back.setOnClickListener { onBackClick(it) }
        // historyList is still empty at this point in onCreate, so the placeholder and input
        // layout are shown and the list and banner are hidden.
        if (historyList.isNotEmpty()) {
            placeHolderImage?.visibility = View.GONE
            mainLayout?.visibility = View.GONE
            bannerAdLayout?.visibility = View.VISIBLE
            historyRecyclerView?.visibility = View.VISIBLE
        } else {
            placeHolderImage?.visibility = View.VISIBLE
            historyRecyclerView?.visibility = View.GONE
            bannerAdLayout?.visibility = View.GONE
            mainLayout?.visibility = View.VISIBLE
        }
        setupKeyboardListener()
    }



    private fun setupKeyboardListener() {
        // Runs on every layout pass of the window. Heights are compared to tell whether the soft
        // keyboard covers the screen.
        window.decorView.rootView.viewTreeObserver.addOnGlobalLayoutListener(OnGlobalLayoutListener {
            // Once history exists, the list view owns the layout, and this listener leaves
            // visibility untouched.
            if (historyList.isNotEmpty()) {
                return@OnGlobalLayoutListener
            }

            val visibleRect = Rect()
            val rootView = findViewById<ViewGroup>(android.R.id.content)
            rootView.getWindowVisibleDisplayFrame(visibleRect)
            // Example: a root height of 2000 px and a visible frame of 1200 px give a difference
            // of 800. That exceeds 200, so the keyboard counts as shown.
            val heightDiff = rootView.rootView.height - visibleRect.height()
            // The keyboard counts as shown when it hides more than 200px of the window
            val isKeyboardShown = heightDiff > 200

            if (isKeyboardShown) {
                // The banner ad is requested on the first keyboard appearance only, and
                // bannerLoaded stops it from being requested again.
                if (!bannerLoaded) {
                    val config = AdConfig.getConfig()
                    if (config?.bannerId?.value == true) {
                        loadAd(
                            bannerAdLayout!!,
                            AdType.Banner,
                            findViewById<ShimmerFrameLayout>(R.id.shimmerContainerBanner)
                        )
                    } else {
                        bannerAdLayout?.visibility = View.GONE
                    }
                    bannerLoaded = true
                }

                // Whether or not the keyboard is shown, the input layout stays visible and the
                // banner container hidden while history is empty.
                mainLayout?.visibility = View.VISIBLE
                bannerAdLayout?.visibility = View.GONE
            } else {
                mainLayout?.visibility = View.VISIBLE
                bannerAdLayout?.visibility = View.GONE
            }
        })
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    private fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Sets a daily alarm that broadcasts to ReminderReceiver, starting today at the time built
     * below.
     */
    private fun scheduleDailyReminder() {
        val calendar: Calendar = GregorianCalendar()
        calendar.timeInMillis = System.currentTimeMillis()
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND. This sets today's date
        // to 19:00:00.
        calendar[11] = 19
        calendar[12] = 0
        calendar[13] = 0

        // The ReminderPrefs flag makes this happen once. reminderPrefs must already be set by
        // initViews, or the non-null assertion throws.
        if (!reminderPrefs?.isScheduled()!!) {
            val newIntent = Intent(this, ReminderReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                this, 0, newIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            // The alarm repeats every AlarmManager.INTERVAL_DAY from the trigger time computed
            // above.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )

            reminderPrefs?.setScheduled(true)
        }
    }

    private fun setupLanguageSwap() {
        languageStore = LanguageStore(this)
        languageList = languageStore.languages()
        // languageNames is built from the stored language list only once, and only if that list is
        // non-empty. updateHistory and onHistoryAdded later index into it.
        if (languageNames == null && languageList?.size!! > 0) {
            languageNames = languageList?.let { NetworkUtils.getLanguageNames(it) }
        }
        languageSwapButton?.setOnClickListener { onSwapClick(this) }
    }

    /**
     * Swaps on the given activity, so the click lambda above can delegate through it.
     */
    private fun onSwapClick(activity: SelmeRenActivity) {
        activity.swapLanguages()
    }

    /**
     * Builds a history row from the latest input and translation. Source and target are chosen by
     * isLeftMic. The row is then stored, or a toast is shown when the translation is empty.
     */
    private fun updateHistory() {
        val history = HistoryModel()
        // Example: the left spinner holds English ("en") and the right holds French ("fr"). With
        // the left mic, sourceText is "English" and sourceCode is "en". With the right mic the row
        // is reversed: sourceText is "French", sourceCode is "fr", targetLabel is "English".
        if (isLeftMic) {
            history.inputText = inputText
            history.translatedText = translatedText
            history.sourceText = sourceText
            history.targetText = targetText
            // An empty name gives position 0. The index also comes back 0 for the first language
            // and -1 for an unknown name, and the > 0 test below skips all three, so the flag is
            // left unchanged.
            val sourcePosition =
                if (sourceText.isNotEmpty() && sourceText.isNotEmpty()) languageNames?.indexOf(sourceText)!! else 0
            // The flag drawables go to the companion fields, not the row. onHistoryAdded later
            // copies those fields into the stored entity.
            val flagResIds = FlagIcons.flagResIds
            if (flagResIds.size > sourcePosition && sourcePosition > 0) {
                sourceFlag = ResourcesCompat.getDrawable(resources, flagResIds[sourcePosition], theme)
            }
            val targetPosition =
                if (!targetText.isEmpty() && targetText.isNotEmpty()) languageNames?.indexOf(targetText)!! else 0
            if (flagResIds.size > targetPosition && targetPosition > 0) {
                targetFlag = ResourcesCompat.getDrawable(resources, flagResIds[targetPosition], theme)
            }
            history.isTranslated = false
            history.sourceCode = sourceLanguageCode
            history.targetCode = targetLanguageCode
            history.sourceLabel = sourceText
        } else {
            history.inputText = inputText
            history.translatedText = translatedText
            history.sourceText = targetText
            history.targetText = sourceText
            val sourcePosition =
                if (!sourceText.isEmpty() && sourceText.isNotEmpty()) languageNames?.indexOf(sourceText)!! else 0
            val flagResIds = FlagIcons.flagResIds
            if (flagResIds.size > sourcePosition && sourcePosition > 0) {
                sourceFlag = ResourcesCompat.getDrawable(resources, flagResIds[sourcePosition], theme)
            }
            val targetPosition =
                if (!targetText.isEmpty() && targetText.isNotEmpty()) languageNames?.indexOf(targetText)!! else 0
            if (flagResIds.size > targetPosition && targetPosition > 0) {
                targetFlag = ResourcesCompat.getDrawable(resources, flagResIds[targetPosition], theme)
            }
            history.isTranslated = false
            history.sourceCode = targetLanguageCode
            history.targetCode = sourceLanguageCode
            history.sourceLabel = targetText
        }
        history.targetLabel = if (isLeftMic) targetText else sourceText

        val runnable: Runnable
        // An empty or null translation is treated as no response from the server. Nothing is added
        // or saved in that case.
        if (history.translatedText.isNullOrEmpty()) {
            runnable = Runnable { showNoResponseToast() }
        } else {
            // The native ad is requested at most once, on the first successful translation.
            if (!nativeLoaded) {
                val config = AdConfig.getConfig()
                if (config?.textTranslatorNativeId?.value == true) {
                    loadAd(
                        nativeAdLayout!!,
                        AdType.Splash,
                        findViewById<ShimmerFrameLayout>(R.id.shimmerContainerSetting)
                    )
                } else {
                    bannerAdLayout?.visibility = View.GONE
                }
                nativeLoaded = true
            }
            // The row is appended to the shared list and written to the favourites table before
            // the view refresh is queued.
            historyList.add(history)
            saveHistoryItem(history)
            runnable = Runnable { refreshHistoryView(this@SelmeRenActivity, history) }
        }
        // runOnUiThread keeps the view changes on the main thread whichever thread reached this
        // point.
        runOnUiThread(runnable)
    }


    /**
     * Refreshes the list after a new row is added, reading the given activity's fields. It
     * re-feeds the adapter, speaks the new translation in its target language, scrolls to the
     * newest row and switches from the input layout to the list.
     */
    private fun refreshHistoryView(
        activity: SelmeRenActivity,
        history: HistoryModel
    ) {
        activity.historyAdapter?.updateData(AppUtils.getWidth(activity), activity.historyList)
        activity.historyAdapter?.notifyDataSetChanged()

        val sessionStore = SessionStore.getInstance()
        // Both values must be non-null. updateHistory only gets here with a non-empty translation,
        // and targetCode comes from a spinner code.
        sessionStore.speak(history.translatedText!!, history.targetCode!!)

        AppUtils.focusView(activity, activity.parentView!!)

        // The newest row is at the end of historyList, so the list scrolls to the last index.
        // Scrolling is skipped when there is a single row.
        if (activity.historyList.size > 1) {
            activity.historyRecyclerView?.scrollToPosition(activity.historyList.size - 1)
        }

        activity.placeHolderImage?.visibility = View.GONE
        activity.mainLayout?.visibility = View.GONE
        activity.bannerAdLayout?.visibility = View.VISIBLE
        activity.historyRecyclerView?.visibility = View.VISIBLE

    }

    private fun showNoResponseToast() {
        Toast.makeText(this, "No Response from server", Toast.LENGTH_SHORT).show()
    }

    private lateinit var countryNames: Array<String>
    private lateinit var countryCodes: Array<String>

    /**
     * Reads the raw languages resource one byte at a time into memory, then parses it as a JSON
     * array of objects with "name" and "code". The results go into two parallel arrays, where
     * index j of countryNames matches index j of countryCodes.
     */
    private fun loadLanguages() {
        val inputStream = resources.openRawResource(R.raw.languages)
        val outputStream = ByteArrayOutputStream()
        try {
            var i: Int
            while ((inputStream.read().also { i = it }) != -1) {
                outputStream.write(i)
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Log.v("Text Data", outputStream.toString())

        try {
            val responseObject = JSONArray(outputStream.toString())
            val originalLinesCount = responseObject.length()
            // Both arrays are first filled with empty strings for the full length. If a later
            // entry fails to parse, the remaining slots stay "". If the array itself fails to
            // parse, neither lateinit array is assigned.
            countryNames = arrayOfNulls<String>(originalLinesCount).map { "" }.toTypedArray()
            countryCodes = arrayOfNulls<String>(responseObject.length()).map { "" }.toTypedArray()
            for (j in 0 until responseObject.length()) {
                val item = responseObject.getJSONObject(j)
                val name = item.getString("name")
                val code = item.getString("code")
                Log.d("name", "${name.lowercase(Locale.ROOT)} $code ")
                countryNames[j] = name
                countryCodes[j] = code
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exchanges the two spinner selections, the shared language codes and the positions stored in
     * LanguagePrefs, so all three stay aligned.
     */
    private fun swapLanguages() {
        val leftPosition = binding.leftSpinner.selectedItemPosition
        val rightPosition = binding.rightSpinner.selectedItemPosition
        // Changing the selections also makes the spinner listeners report the new positions, which
        // write the same codes and positions again.
        binding.leftSpinner.setSelection(rightPosition)
        binding.rightSpinner.setSelection(leftPosition)
        val tempCode = sourceLanguageCode
        sourceLanguageCode = targetLanguageCode
        targetLanguageCode = tempCode
        val tem = LanguagePrefs.getLeftPosition(this@SelmeRenActivity)
        LanguagePrefs.setLeftPosition(this@SelmeRenActivity, LanguagePrefs.getRightPosition(this@SelmeRenActivity))
        LanguagePrefs.setRightPosition(this@SelmeRenActivity,tem)
    }

    private fun onPrepareTranslation() {}

    /**
     * Opens the edit dialog for one row, with the row as a Parcelable and its index. Its callbacks
     * act on historyList at that index.
     */
    private fun showEditDialog(item: HistoryModel?, position: Int) {
        val dialog: EditDialogFragment = EditDialogFragment()
        val args = Bundle()
        args.putParcelable("item", item)
        args.putSerializable("position", position)
        dialog.arguments = args

        dialog.setListener(object : EditDialogFragment.Listener {
            override fun onUpdate(position: Int, updatedText: String) {
                // Each callback checks the index against the current list, because rows may have
                // been removed since the dialog opened.
                if (historyList.size > position && position >= 0) {
                    val model = historyList[position]
                    model.translatedText = updatedText
                    // The same model object is removed and put back at the same index. The list
                    // keeps its order, and the adapter redraws with the new text.
                    historyList.removeAt(position)
                    historyList.add(position, model)
                    historyAdapter?.notifyDataSetChanged()
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
            }

            override fun onSpeak(position: Int) {
                if (historyList.size > position && position >= 0) {
                    val model = historyList[position]
                    val text = model?.translatedText
                    if (text != null) {
                        speakText(text)
                    }
                }
            }

            override fun onCopy(text: String) {
                copyToClipboard(this@SelmeRenActivity, text)
                Toast.makeText(this@SelmeRenActivity, "Text copied", Toast.LENGTH_SHORT)
                    .show()
            }

            // Removes the row from the in-memory list and the adapter only. Nothing here touches
            // the database.
            override fun onDelete(position: Int) {
                if (historyList.size > position && position >= 0) {
                    historyList.removeAt(position)
                    historyAdapter?.notifyItemRemoved(position)
                }
            }
        })

        dialog.show(supportFragmentManager, "edit_dialog")
    }

    /**
     * Builds the left spinner from countryNames and restores the saved position. Apart from
     * swapLanguages, its listener is the only place in this class that sets sourceLanguageCode and
     * sourceText.
     */
    private fun setupLeftSpinner() {
        try {
            val inputArrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this, R.layout.stt_spinner_item,
                countryNames
            )
            inputArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.leftSpinner.adapter = inputArrayAdapter
            binding.leftSpinner.setSelection(leftSpinnerPosition)
            binding.leftSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        Log.d(
                            "leftSpinner",
                            "onItemSelected: " + position + "      " + countryCodes[position] + "  " + countryNames[position]
                        )
                        LanguagePrefs.setLeftPosition(this@SelmeRenActivity, position)
                        sourceLanguageCode = countryCodes[position]
                        sourceText = countryNames[position]
                        // Choosing the same language on both sides is allowed; the user only gets
                        // a message.
                        if (sourceLanguageCode == targetLanguageCode) {
                            showMessage("Result maybe appear same because both languages are same")
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        } catch (e: Exception) {
            Log.d("TAG", "inputSpinner:$e ")
        }
    }

    /**
     * Mirrors setupLeftSpinner for the target side. It writes targetLanguageCode, targetText and
     * the right position in LanguagePrefs.
     */
    private fun setupRightSpinner() {
        try {
            val outputArrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this, R.layout.stt_spinner_item,
                countryNames
            )
            outputArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.rightSpinner.adapter = outputArrayAdapter
            binding.rightSpinner.setSelection(rightSpinnerPosition)
            binding.rightSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        Log.d(
                            "rightSpinner",
                            "onItemSelected: " + position + "      " + countryCodes[position] + "   " + countryNames[position]
                        )
                        targetLanguageCode = countryCodes[position]
                        targetText = countryNames[position]
                        LanguagePrefs.setRightPosition(this@SelmeRenActivity, position)
                        if (sourceLanguageCode == targetLanguageCode) {
                            showMessage("Result maybe appear same because both languages are same")
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        } catch (e: Exception) {
            Log.d("TAG", "inputSpinner:$e ")
        }
    }

    /**
     * Looks up the views and helpers, creates the history adapter over historyList and reads the
     * saved spinner positions. onCreate, spinner setup and clicks depend on these fields.
     */
    private fun initViews() {
        eventLogger = AnalyticsLogger.getInstance(this)
        placeHolderImage = findViewById(R.id.placeHolderItem)
        languageSwapButton = findViewById(R.id.languageswap)
        contentEditText = findViewById(R.id.ContentText)
        spinnerLabel = findViewById(R.id.tvspinner)
        reminderPrefs = ReminderPrefs(this)
        translationHelper = TranslationHelper(this)

        inputSpeakerIcon = findViewById(R.id.iv_input_speaker)
        translateButton = findViewById(R.id.translate)
        outputSpeakerIcon = findViewById(R.id.iv_output_speaker)
        historyRecyclerView = findViewById<RecyclerView>(R.id.recycleView)
        historyRecyclerView?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        Collections.reverse(historyList)
        // The adapter gets the historyList object itself, not a copy. Later add, remove and notify
        // calls in this class rely on that.
        historyAdapter = HistoryAdapter(this, this, historyList)
        historyRecyclerView?.adapter = historyAdapter
        leftSpinnerPosition = LanguagePrefs.getLeftPosition(this)
        rightSpinnerPosition = LanguagePrefs.getRightPosition(this)

        inputSpeakerIcon?.setOnClickListener { v: View -> onLeftMicClick(v) }
        outputSpeakerIcon?.setOnClickListener { v: View -> onRightMicClick(v) }
        translateButton?.setOnClickListener { v: View -> onTranslateClick(v) }
    }


    /**
     * Marks the left language as the source before speech recognition starts. onActivityResult and
     * translateWord then translate left to right.
     */
    private fun onLeftMicClick(view: View) {
        analyticsLogger?.log("Speak & translate_left mic", "Tapped")
        eventLogger?.logEvent("Index_left_mic")
        isLeftMic = true
        startLeftSpeech()
    }


    /**
     * Marks the right language as the source, so the recognised speech is translated back into the
     * left language.
     */
    private fun onRightMicClick(view: View) {
        analyticsLogger?.log("Speak & translate_right mic ", "Tapped")
        eventLogger?.logEvent("Index_right_mic")
        isLeftMic = false
        startRightSpeech()
    }


    /**
     * Translates typed text. Text made only of characters up to space, such as blanks and line
     * breaks, is rejected with a toast.
     */
    private fun onTranslateClick(v: View) {
        animateView(translateButton!!)
        eventLogger?.logEvent("Index_translate")

        val text = (contentEditText?.text).toString()
        if (text.trim { it <= ' ' }.isEmpty()) {
            Toast.makeText(this, "First write the text here", Toast.LENGTH_SHORT).show()
        } else {

            AdHelper.showAdThen(this){
                // Typed text always goes from the left language to the right, whichever mic was
                // used last.
                isLeftMic = true
                setInputText(contentEditText?.text.toString())

                val sessionStore = SessionStore.getInstance()
                sessionStore.isRunning = false
                onPrepareTranslation()

                // The input is read back through getInputText just after setInputText, so it is
                // the edit box content captured above.
                TranslateTask(this@SelmeRenActivity, getInputText()!!).execute()
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                }
                // The box is cleared only after the task is started with the captured text.
                contentEditText?.setText("")
            }
        }


    }


    /**
     * Copies a HistoryModel into a HistoryEntity with codes, names, flags and flag resource ids.
     * It updates the entity when historyModels already holds the model and inserts it otherwise.
     */
    override fun onHistoryAdded(historyModel: HistoryModel) {
        val historyEntity = HistoryEntity()
        historyEntity.setInputText(historyModel.inputText)
        historyEntity.setTranslatedText(historyModel.translatedText)
        // The entity's source side comes from the row's source name and code, its target side
        // from its target label and code.
        historyEntity.setSourceCode(historyModel.sourceCode)
        historyEntity.setTargetCode(historyModel.targetCode)
        // The index is looked up in languageNames. A -1 or 0 result keeps the previous flag
        // drawable and leaves the flag resource id unset on the entity.
        val sourcePosition = languageNames?.indexOf(historyModel.sourceText)
        val flagResIds = FlagIcons.flagResIds
        // The non-null assertion throws when languageNames was never built by setupLanguageSwap.
        if (flagResIds.size > sourcePosition!! && sourcePosition > 0) {
            sourceFlag = ResourcesCompat.getDrawable(
                this.resources,
                flagResIds[sourcePosition],
                this.theme
            )
        }
        val targetPosition = languageNames?.indexOf(historyModel.targetLabel)
        if (flagResIds.size > targetPosition!! && targetPosition > 0) {
            targetFlag = ResourcesCompat.getDrawable(
                this.resources,
                flagResIds[targetPosition],
                this.theme
            )
        }
        historyEntity.setSourceFlag(sourceFlag)
        historyEntity.setTargetFlag(targetFlag)
        historyEntity.setTranslated(false)
        historyEntity.setSourceLanguage(historyModel.sourceText)
        historyEntity.setTargetLanguage(historyModel.targetLabel)
        if (flagResIds.size > sourcePosition && sourcePosition > 0)
            historyEntity.setSourceFlagRes(flagResIds[sourcePosition])
        if (flagResIds.size > targetPosition && targetPosition > 0) {
            historyEntity.setTargetFlagRes(flagResIds[targetPosition])
        }
        if (historyModels?.contains(historyModel) == true) {
            database?.historyDao()?.update(historyEntity)
        } else {
            database?.historyDao()?.insert(historyEntity)
            // The favourites table is read in full. The loop writes every item into the same
            // HistoryModel, so afterwards it holds the last item's fields. An empty table leaves
            // it blank.
            val favouriteItems = database?.favouriteDao()?.getAll()
            val history = HistoryModel()
            for (i in favouriteItems!!.indices) {
                val item = favouriteItems[i]
                history.sourceLabel = item.sourceLanguage
                history.targetLabel = item.targetLabel
                history.sourceCode = item.sourceCode
                history.targetCode = item.targetCode
                history.sourceText = item.sourceText
                history.targetText = item.targetText
                history.isTranslated = item.isTranslated
                history.inputText = item.inputText
                history.translatedText = item.translatedText
            }
            historyModels?.add(history)
            historyAdapter?.updateList(historyList)
        }
    }

    /**
     * Speaks a tapped row's translation in its target language. Both fields must be non-null.
     */
    override fun onHistorySpeak(history: HistoryModel, position: Int) {
        SessionStore.getInstance().speak(
            history.translatedText!!, history.targetCode!!
        )
    }

    override fun onScrollBy(dy: Int) {
        historyRecyclerView?.scrollBy(0, dy)
    }

    /**
     * Starts the system speech recogniser in the source language. The result comes back to
     * onActivityResult under speechRequestCode.
     */
    fun startLeftSpeech() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLanguageCode)

        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))

        try {
            startActivityForResult(intent, speechRequestCode)
        } catch (e: Exception) {
            runOnUiThread { showSpeechUnavailable() }
        }
    }


    /**
     * Same as startLeftSpeech, but recognises in the target language for the reversed direction.
     */
    fun startRightSpeech() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, targetLanguageCode)

        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))

        try {
            startActivityForResult(intent, speechRequestCode)
        } catch (e: Exception) {
            runOnUiThread { showSpeechUnavailable() }
        }
    }

    private fun showSpeechUnavailable() {
        Toast.makeText(this, getText(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
    }


    /**
     * The position must be a valid index, because removeAt is not bounds-checked here. When the
     * last row goes, the screen returns to the placeholder and input layout.
     */
    override fun onHistoryRemoved(history: View, historyId: Int, position: Int) {
        historyList.removeAt(position)
        historyAdapter?.updateData(AppUtils.getWidth(this), historyList)
        historyAdapter?.notifyDataSetChanged()
        if (historyList.size == 0 || historyList.isEmpty()) {
            historyRecyclerView?.visibility = View.GONE
            placeHolderImage?.visibility = View.VISIBLE
            mainLayout?.visibility = View.VISIBLE
            bannerAdLayout?.visibility = View.GONE
        }

        val sessionStore = SessionStore.getInstance()
        sessionStore.isRunning = false
    }

    fun setInputText(inputText: String?) {
        this.inputText = inputText
    }
    fun setLeftMicActive(isLeftMic: Boolean) {
        this.isLeftMic = isLeftMic
    }

    /**
     * Opens the edit dialog for a tapped row, ignoring indexes outside the current list.
     */
    override fun onHistoryItemClick(position: Int) {
        if (historyList.size > position && position >= 0) {
            val history = historyList[position]
            showEditDialog(history, position)
        }
    }

    /**
     * Saves the row's text, labels, codes and translated flag as a FavoriteItem. A null row or an
     * unset database writes nothing.
     */
    fun saveHistoryItem(history: HistoryModel?) {
        if (history != null) {
            val favouriteItem = FavoriteItem()
            favouriteItem.setTranslatedText(history.translatedText)
            favouriteItem.setInputText(history.inputText)
            favouriteItem.setTargetLabel(history.targetLabel)
            favouriteItem.setTargetText(history.targetText)
            favouriteItem.setSourceCode(history.sourceCode)
            favouriteItem.setTargetCode(history.targetCode)
            favouriteItem.setSourceLabel(history.sourceLabel)
            favouriteItem.setTranslated(history.isTranslated)
            val appDatabase = database
            appDatabase?.favouriteDao()?.insert(favouriteItem)
        }
    }

    /**
     * Sends one request for the given text and blocks until the whole response is read. It then
     * parses the result into translatedText and passes it to updateHistory.
     */
    fun translateWord(word: String) {
        var text = word
        // Example: "salt & pepper" becomes "salt ^~^ pepper", which URLEncoder below turns into
        // "salt+%5E%7E%5E+pepper" (UTF-8), so accents and other scripts reach the service intact.
        if (text.contains("&") || text.contains("\n")) {
            // Escape '&' and line breaks so they survive the query string
            text = text.trim { it <= ' ' }.replace("&", "^~^")
                .trim { it <= ' ' }.replace("\n", "~~")
        }
        // Query parameters: sl is the source code and tl is the target, swapped by isLeftMic. dt=t
        // requests the translation text, and ie and oe set UTF-8 for input and output.
        val urlString =
            ServiceConfig.translateBaseUrl + "/translate_a/single?client=gtx&sl=" + (if (isLeftMic) sourceLanguageCode else targetLanguageCode) + "&tl=" + (if (isLeftMic) targetLanguageCode else sourceLanguageCode) + "&dt=t&q=" + URLEncoder.encode(text.trim { it <= ' ' }, "UTF-8") + "&ie=UTF-8&oe=UTF-8"
        try {
            val url = URL(urlString)
            // Android throws NetworkOnMainThreadException for network access on the main thread,
            // so this method must run off it. That exception is not an IOException and is not
            // caught below.
            val connection = url.openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", "Mozilla/5.0")
            val reader = BufferedReader(InputStreamReader(connection.inputStream))
            val response = StringBuilder()
            while (true) {
                // Lines are joined without separators. The parser receives the body as one string.
                val line = reader.readLine() ?: break
                response.append(line)
            }
            reader.close()
            // parseResponse may yield null or empty, and updateHistory then shows the no-response
            // toast instead of adding a row.
            translatedText = translationHelper?.parseResponse(response.toString())
            updateHistory()
        } catch (e: IOException) {
            e.printStackTrace()
            runOnUiThread { showNetworkError() }
        }
    }



    private fun showNetworkError() {
        Toast.makeText(
            this,
            "There seems to be a network issue!",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Handles recogniser results for either mic. Direction was fixed earlier by isLeftMic.
     * Cancelled or empty results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (speechRequestCode == requestCode && resultCode == RESULT_OK && data != null) {
            AdHelper.showAdThen(this){
                // Only the first, best-ranked candidate is used. An empty result list would make
                // result[0] throw.
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
                setInputText(result[0])
                if (!getInputText()?.isEmpty()!!) {
                    onPrepareTranslation()
                    TranslateTask(this@SelmeRenActivity, getInputText()!!).execute()
                } else {
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            "Input String not found",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Marks the session as stopped and clears languageNames. Later flag lookups then return -1 and
     * keep the old flags. Closing from the splash ends the whole task with finishAffinity.
     */
    override fun onBackPressed() {
        val sessionStore = SessionStore.getInstance()
        sessionStore.isRunning = false

        languageNames?.clear()

        if (fromSplash) {
            finishAffinity()
        } else {
            super.onBackPressed()
        }
        AdHelper.resetCounter(0)
    }

    override fun onPause() {
        super.onPause()
        val sessionStore = SessionStore.getInstance()
        sessionStore.isRunning = false
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sets SessionStore's isRunning to true. onPause, onBackPressed and the translate paths set it
     * to false.
     */
    override fun onDestroy() {
        super.onDestroy()
        val sessionStore = SessionStore.getInstance()
        sessionStore.isRunning = true
    }

    fun getInputText(): String? {
        return inputText
    }
}
