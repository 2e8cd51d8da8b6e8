/*
 * Runs a dictation screen: the user picks a recognition language from a spinner, speech results
 * are appended to an editable text box, and that text can be copied, shared or cleared. onCreate
 * sets up the views, ads, permissions, the recognizer and its shared intent, then the language
 * list, whose selection writes the language extra into that same intent before any listening
 * starts. Listening begins from the speak button or from a self-reposting runnable that reads the
 * isStillActive flag kept by the recognition listener. A banner ad loads on resume, retries every
 * ten seconds while offline, and is paused and destroyed with the activity.
 */
package com.Cytatec.Translator.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.Cytatec.Translator.preference.SharedPreference;
import com.android.speechtotext.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.hanks.htextview.rainbow.RainbowTextView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tag for every log line of the ad section below, from startAdsCall through the ad listener
     * callbacks.
     */
    private static final String LOG_TAG = "Ads";

    /**
     * Request code sent with the permission request in checkAndRequestPermissions, so a result
     * callback can tell that request apart.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 40;
    /**
     * Persists the spinner index: read once in onCreate before the spinner is filled, and written
     * on each selection.
     */
    private SharedPreference mSharedPreference;
    private Toolbar mToolbar;
    /**
     * This holds the full accumulated text, previous content plus the latest result.
     */
    private String spokenText;
    /**
     * Popup of extra actions anchored to menuButton. It is built in onCreate after initializeView
     * so the anchor exists, and MyMenuClickListener handles its items.
     */
    private PopupMenu menu;
    private Spinner languageSpinner;
    /**
     * Display text of the chosen spinner entry. getLanguageCode compares it against the name
     * resources to pick the code, so it must be set before that call.
     */
    private String languageName;
    /**
     * Spinner index. It starts as the saved preference and is replaced by each onItemSelected
     * call, which also saves it.
     */
    private int languagePosition;
    private boolean languageLastPosition;
    /**
     * Recognizer locale code taken from a code resource. It stays null until getLanguageCode finds
     * a match, and keeps its previous value if a later name matches none.
     */
    private String languageCode;
    private SpeechRecognizer mSpeechRecognizer;
    /**
     * One intent reused by every startListening call, whether from the button, the auto loop or
     * onResults. getLanguageCode overwrites its language extra, so a new language takes effect on
     * the next start.
     */
    private Intent mSpeechRecognizerIntent;
    private RainbowTextView speakNowText;
    private EditText speakText;
    /**
     * True from onReadyForSpeech until onEndOfSpeech or onError. The auto loop reads it so it does
     * not call startListening while a session is running.
     */
    private boolean isStillActive;
    /**
     * Built on the thread that creates the activity, so the auto-listen runnable runs on the main
     * thread, where the recognizer and views are touched.
     */
    private Handler handler = new Handler();
    private CheckBox autoStartSpeakingCheckbox;
    private AlertDialog rateUsDialog;
    private Animation buttonAnimation;
    /**
     * Carries only sendUpdatesAdsToUI, the ad load and retry runnable, apart from the auto-listen
     * handler.
     */
    private final Handler adsHandler = new Handler();
    private AdView adView;
    /**
     * Retry delay for the ad load. updateUIAds sets it to networkRefreshTime before every
     * postDelayed that uses it, so offline retries wait 10000 ms.
     */
    private int timerValue = 3000;
    /**
     * Wait between ad load attempts while offline, in milliseconds (10 seconds).
     */
    private int networkRefreshTime = 10000;
    /**
     * Set in initializeView. Copy, delete, share and speak route to this activity's onClick, while
     * menuButton gets its own listener that shows the popup.
     */
    public ImageButton menuButton, copyButton, speakButton, deleteButton, shareButton;

    // While auto speaking is on, restart listening every 5 seconds if the recognizer is idle
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Skips a start while a session is between onReadyForSpeech and its end or error.
                // A session that ends through onResults has already been restarted there.
                if (!isStillActive) {
                    try {
                        // Uses the shared intent, so the language last chosen in the spinner
                        // applies.
                        mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reposts itself unconditionally, so the loop stops only through
            // handler.removeCallbacks. That is called in the checkbox's off branch, by the copy,
            // share and delete buttons, and in onPause and onDestroy. Example: started at time 0
            // while idle, it calls startListening at 0, 5000, 10000 ms and so on.
            handler.postDelayed(runnable, 5000L);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, since initializeView, initializeAds and the popup all
        // look up views in it.
        setContentView(R.layout.activity_cytatec_dictation);

        // Initialized shared preference "SharedPreference" for saving last selected language position
        mSharedPreference = new SharedPreference(this);

        // Get the saved last language position from shared preference
        languagePosition = mSharedPreference.getUserSelectedLanguage();

        // call all text view, buttons etc...
        initializeView();

        // Initialize ads view
        initializeAds();

        // check/ask permissions for recording audio and storage
        checkAndRequestPermissions();

        // initialize the speech recognition intent
        try {
            // Created whether or not the audio permission requested just above has been granted
            // yet, because the request does not block.
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // languageCode is still null here. getLanguageCode, called once the language list is
            // built below, writes the real code into this same extra, so the intent must exist
            // first.
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());
            // Routes recognizer callbacks to SpeechRecognitionListener, which keeps isStillActive,
            // the speak button state and the text box in step.
            mSpeechRecognizer.setRecognitionListener(new SpeechRecognitionListener());
        } catch (Exception e) {
            // If creation fails, mSpeechRecognizer or its intent may stay null. The later calls on
            // them sit inside try blocks that print the error and go on.
            e.printStackTrace();
        }

        // bottom menu popup (more)
        menu = new PopupMenu(MainActivity.this, menuButton);
        menu.getMenuInflater().inflate(R.menu.menu_cytatec_dictation, menu.getMenu());
        // Item clicks go to MyMenuClickListener, which dispatches by menu item id.
        menu.setOnMenuItemClickListener(new MyMenuClickListener());
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the popup built above; the same menu instance is reused on each tap.
                menu.show();
            }
        });

        // Auto start speaking check box (recording continuously)
        autoStartSpeakingCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reads the state after the click has toggled it, so checked means the user
                    // just turned auto speaking on.
                    if (autoStartSpeakingCheckbox.isChecked()) {
                        // Auto speaking starts only with a connection. Otherwise the box is
                        // unchecked again and a message is shown.
                        if (isNetworkConnected()) {
                            // Posts the first tick at once; each tick schedules the next one 5000
                            // ms later.
                            handler.post(runnable);
                        } else {
                            autoStartSpeakingCheckbox.setChecked(false);
                            Snackbar.make(findViewById(android.R.id.content), "No Internet Connected", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        // Cancels the pending tick. A session already running is not stopped and
                        // may still deliver results, and onResults then restarts listening.
                        handler.removeCallbacks(runnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Get list of languages
        getLanguageList();
        // Set the saved language's code now, not only on the spinner's first callback.
        languageName = languageSpinner.getSelectedItem().toString();
        getLanguageCode();
        // Each user choice updates the name, index and preference, then the code. The order
        // matters because getLanguageCode reads languageName.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                languageName = parent.getItemAtPosition(position).toString();
                languagePosition = position;
                // Saving on every selection lets the next onCreate restore this index through
                // getLanguageList.
                mSharedPreference.setUserSelectedLanguage(languagePosition);
                //get corresponding language code for speech recognition
                getLanguageCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // These four buttons share the switch in onClick, which is keyed by view id.
        copyButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        speakButton.setOnClickListener(this);

    }

    /**
     * Looks up every view field and sets up the toolbar. It must run before onCreate touches
     * menuButton, the checkbox, the spinner or the buttons, which are null until then.
     */
    public void initializeView() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the bar for the layout's toolbar that setSupportActionBar
        // installed on the line above.
        getSupportActionBar().setTitle(R.string.app_name);
        getSupportActionBar().setElevation(getResources().getDimension(com.intuit.sdp.R.dimen._5sdp));
        menuButton = (ImageButton) findViewById(R.id.menu_button);
        copyButton = (ImageButton) findViewById(R.id.copy_button);
        speakButton = (ImageButton) findViewById(R.id.speak_button);
        deleteButton = (ImageButton) findViewById(R.id.delete_button);
        shareButton = (ImageButton) findViewById(R.id.share_button);
        languageSpinner = (Spinner) findViewById(R.id.language_spinner);
        speakNowText = (RainbowTextView) findViewById(R.id.speak_now_text);
        autoStartSpeakingCheckbox = (CheckBox) findViewById(R.id.auto_speak_checkbox);
        speakText = (EditText) findViewById(R.id.speak_text);

        //get the text font
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "traditional_arabic.ttf");
        // The font is loaded from the app's assets and applied only to the dictation text box.
        speakText.setTypeface(typeface);
        // With long click off, the box does not start its long-press text selection; the copy
        // button copies the whole text instead.
        speakText.setLongClickable(false);

        //load button animation
        buttonAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom_in_and_out_fast);
    }

    /**
     * Builds 65 display names from string resources in a fixed order. That order defines the
     * indexes stored in the preference, so inserting or reordering entries shifts what a saved
     * index points to.
     */
    public void getLanguageList() {

        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.arabic_kuwait_name));
        list.add(getResources().getString(R.string.arabic_qatar_name));
        list.add(getResources().getString(R.string.arabic_uae_name));
        list.add(getResources().getString(R.string.arabic_morocco_name));
        list.add(getResources().getString(R.string.arabic_algeria_name));
        list.add(getResources().getString(R.string.arabic_saudi_arabia_name));
        list.add(getResources().getString(R.string.arabic_egypt_name));
        list.add(getResources().getString(R.string.afrikaans_name));
        list.add(getResources().getString(R.string.basque_name));
        list.add(getResources().getString(R.string.bulgarian_name));
        list.add(getResources().getString(R.string.catalan_name));
        list.add(getResources().getString(R.string.czech_name));
        list.add(getResources().getString(R.string.dutch_name));
        list.add(getResources().getString(R.string.english_australia_name));
        list.add(getResources().getString(R.string.english_india_name));
        list.add(getResources().getString(R.string.english_new_zealand_name));
        list.add(getResources().getString(R.string.english_south_frica_name));
        list.add(getResources().getString(R.string.english_uk_name));
        list.add(getResources().getString(R.string.english_us_name));
        list.add(getResources().getString(R.string.finnish_name));
        list.add(getResources().getString(R.string.french_name));
        list.add(getResources().getString(R.string.galician_name));
        list.add(getResources().getString(R.string.german_name));
        list.add(getResources().getString(R.string.hindi_name));
        list.add(getResources().getString(R.string.hebrew_name));
        list.add(getResources().getString(R.string.hungarian_name));
        list.add(getResources().getString(R.string.icelandic_name));
        list.add(getResources().getString(R.string.italian_name));
        list.add(getResources().getString(R.string.indonesian_name));
        list.add(getResources().getString(R.string.japanese_name));
        list.add(getResources().getString(R.string.korean_name));
        list.add(getResources().getString(R.string.latin_name));
        list.add(getResources().getString(R.string.mandarin_chinese_name));
        list.add(getResources().getString(R.string.malaysian_name));
        list.add(getResources().getString(R.string.norwegian_name));
        list.add(getResources().getString(R.string.polish_name));
        list.add(getResources().getString(R.string.portuguese_name));
        list.add(getResources().getString(R.string.romanian_name));
        list.add(getResources().getString(R.string.russian_name));
        list.add(getResources().getString(R.string.serbian_name));
        list.add(getResources().getString(R.string.slovak_name));
        list.add(getResources().getString(R.string.spanish_spain_name));
        list.add(getResources().getString(R.string.spanish_us_name));
        list.add(getResources().getString(R.string.spanish_argentina_name));
        list.add(getResources().getString(R.string.spanish_bolivia_name));
        list.add(getResources().getString(R.string.spanish_domi_repub_name));
        list.add(getResources().getString(R.string.spanish_ecuador_name));
        list.add(getResources().getString(R.string.spanish_el_salvador_name));
        list.add(getResources().getString(R.string.spanish_guatemala_name));
        list.add(getResources().getString(R.string.spanish_honduras_name));
        list.add(getResources().getString(R.string.spanish_mexico_name));
        list.add(getResources().getString(R.string.spanish_nicaragua_name));
        list.add(getResources().getString(R.string.spanish_panama_name));
        list.add(getResources().getString(R.string.spanish_paraguay_name));
        list.add(getResources().getString(R.string.spanish_peru_name));
        list.add(getResources().getString(R.string.spanish_puerto_rico_name));
        list.add(getResources().getString(R.string.spanish_uruguay_name));
        list.add(getResources().getString(R.string.spanish_venezuela_name));
        list.add(getResources().getString(R.string.swedish_name));
        list.add(getResources().getString(R.string.simplified_hong_kong_name));
        list.add(getResources().getString(R.string.tamil_name));
        list.add(getResources().getString(R.string.traditional_taiwan_name));
        list.add(getResources().getString(R.string.turkish_name));
        list.add(getResources().getString(R.string.yue_chinese_tradi_hk_name));
        list.add(getResources().getString(R.string.zulu_name));

        // spinner_item styles the closed spinner, and the material dropdown layout styles the open
        // list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(com.google.android.material.R.layout.support_simple_spinner_dropdown_item);
        languageSpinner.setAdapter(dataAdapter);
        // This restores the saved index (0 to 64 for these 65 entries). The resulting
        // onItemSelected call saves the position again and sets languageCode.
        languageSpinner.setSelection(languagePosition);
    }

    /**
     * Maps languageName to its code by comparing it with each name resource in turn. The first
     * equal one wins, so two names with identical text would resolve to the earlier branch.
     * Example: an entry whose text equals french_name sets languageCode from french_code. Every
     * name added in getLanguageList has a branch; a name with none leaves languageCode as it was.
     */
    public void getLanguageCode() {
        try {

            if (languageName.equals(getResources().getString(R.string.afrikaans_name))) {
                languageCode = getResources().getString(R.string.afrikaans_code);
            } else if (languageName.equals(getResources().getString(R.string.hindi_name))) {
                languageCode = getResources().getString(R.string.hindi);
            } else if (languageName.equals(getResources().getString(R.string.tamil_name))) {
                languageCode = getResources().getString(R.string.tamil);
            } else if (languageName.equals(getResources().getString(R.string.basque_name))) {
                languageCode = getResources().getString(R.string.basque_code);
            } else if (languageName.equals(getResources().getString(R.string.bulgarian_name))) {
                languageCode = getResources().getString(R.string.bulgarian_code);
            } else if (languageName.equals(getResources().getString(R.string.catalan_name))) {
                languageCode = getResources().getString(R.string.catalan_code);
            } else if (languageName.equals(getResources().getString(R.string.arabic_egypt_name))) {
                languageCode = getResources().getString(R.string.arabic_egypt_code);
            } else if (languageName.equals(getResources().getString(R.string.arabic_kuwait_name))) {
                languageCode = getResources().getString(R.string.arabic_kuwait_code);
            } else if (languageName.equals(getResources().getString(R.string.arabic_qatar_name))) {
                languageCode = getResources().getString(R.string.arabic_qatar_code);
            } else if (languageName.equals(getResources().getString(R.string.arabic_uae_name))) {
                languageCode = getResources().getString(R.string.arabic_uae_code);
            } else if (languageName.equals(getResources().getString(R.string.arabic_morocco_name))) {
                languageCode = getResources().getString(R.string.arabic_morocco_code);
            } else if (languageName.equals(getResources().getString(R.string.arabic_algeria_name))) {
                languageCode = getResources().getString(R.string.arabic_algeria_code);
            } else if (languageName.equals(getResources().getString(R.string.arabic_saudi_arabia_name))) {
                languageCode = getResources().getString(R.string.arabic_saudi_arabia_code);
            } else if (languageName.equals(getResources().getString(R.string.czech_name))) {
                languageCode = getResources().getString(R.string.czech_code);
            } else if (languageName.equals(getResources().getString(R.string.dutch_name))) {
                languageCode = getResources().getString(R.string.dutch_code);
            } else if (languageName.equals(getResources().getString(R.string.english_australia_name))) {
                languageCode = getResources().getString(R.string.english_australia_code);
            } else if (languageName.equals(getResources().getString(R.string.english_india_name))) {
                languageCode = getResources().getString(R.string.english_india_code);
            } else if (languageName.equals(getResources().getString(R.string.english_new_zealand_name))) {
                languageCode = getResources().getString(R.string.english_new_zealand_code);
            } else if (languageName.equals(getResources().getString(R.string.english_south_frica_name))) {
                languageCode = getResources().getString(R.string.english_south_frica_code);
            } else if (languageName.equals(getResources().getString(R.string.english_uk_name))) {
                languageCode = getResources().getString(R.string.english_uk_code);
            } else if (languageName.equals(getResources().getString(R.string.english_us_name))) {
                languageCode = getResources().getString(R.string.english_us_code);
            } else if (languageName.equals(getResources().getString(R.string.finnish_name))) {
                languageCode = getResources().getString(R.string.finnish_code);
            } else if (languageName.equals(getResources().getString(R.string.french_name))) {
                languageCode = getResources().getString(R.string.french_code);
            } else if (languageName.equals(getResources().getString(R.string.galician_name))) {
                languageCode = getResources().getString(R.string.galician_code);
            } else if (languageName.equals(getResources().getString(R.string.german_name))) {
                languageCode = getResources().getString(R.string.german_code);
            } else if (languageName.equals(getResources().getString(R.string.hebrew_name))) {
                languageCode = getResources().getString(R.string.hebrew_code);
            } else if (languageName.equals(getResources().getString(R.string.hungarian_name))) {
                languageCode = getResources().getString(R.string.hungarian_code);
            } else if (languageName.equals(getResources().getString(R.string.icelandic_name))) {
                languageCode = getResources().getString(R.string.icelandic_code);
            } else if (languageName.equals(getResources().getString(R.string.italian_name))) {
                languageCode = getResources().getString(R.string.italian_code);
            } else if (languageName.equals(getResources().getString(R.string.indonesian_name))) {
                languageCode = getResources().getString(R.string.indonesian_code);
            } else if (languageName.equals(getResources().getString(R.string.japanese_name))) {
                languageCode = getResources().getString(R.string.japanese_code);
            } else if (languageName.equals(getResources().getString(R.string.korean_name))) {
                languageCode = getResources().getString(R.string.korean_code);
            } else if (languageName.equals(getResources().getString(R.string.latin_name))) {
                languageCode = getResources().getString(R.string.latin_code);
            } else if (languageName.equals(getResources().getString(R.string.mandarin_chinese_name))) {
                languageCode = getResources().getString(R.string.mandarin_chinese_code);
            } else if (languageName.equals(getResources().getString(R.string.traditional_taiwan_name))) {
                languageCode = getResources().getString(R.string.traditional_taiwan_code);
            } else if (languageName.equals(getResources().getString(R.string.simplified_hong_kong_name))) {
                languageCode = getResources().getString(R.string.simplified_hong_kong_code);
            } else if (languageName.equals(getResources().getString(R.string.yue_chinese_tradi_hk_name))) {
                languageCode = getResources().getString(R.string.yue_chinese_tradi_hk_code);
            } else if (languageName.equals(getResources().getString(R.string.malaysian_name))) {
                languageCode = getResources().getString(R.string.malaysian_code);
            } else if (languageName.equals(getResources().getString(R.string.norwegian_name))) {
                languageCode = getResources().getString(R.string.norwegian_code);
            } else if (languageName.equals(getResources().getString(R.string.polish_name))) {
                languageCode = getResources().getString(R.string.polish_code);
            } else if (languageName.equals(getResources().getString(R.string.portuguese_name))) {
                languageCode = getResources().getString(R.string.portuguese_code);
            } else if (languageName.equals(getResources().getString(R.string.romanian_name))) {
                languageCode = getResources().getString(R.string.romanian_code);
            } else if (languageName.equals(getResources().getString(R.string.russian_name))) {
                languageCode = getResources().getString(R.string.russian_code);
            } else if (languageName.equals(getResources().getString(R.string.serbian_name))) {
                languageCode = getResources().getString(R.string.serbian_code);
            } else if (languageName.equals(getResources().getString(R.string.slovak_name))) {
                languageCode = getResources().getString(R.string.slovak_code);
            } else if (languageName.equals(getResources().getString(R.string.turkish_name))) {
                languageCode = getResources().getString(R.string.turkish_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_spain_name))) {
                languageCode = getResources().getString(R.string.spanish_spain_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_us_name))) {
                languageCode = getResources().getString(R.string.spanish_us_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_argentina_name))) {
                languageCode = getResources().getString(R.string.spanish_argentina_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_bolivia_name))) {
                languageCode = getResources().getString(R.string.spanish_bolivia_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_domi_repub_name))) {
                languageCode = getResources().getString(R.string.spanish_domi_repub_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_ecuador_name))) {
                languageCode = getResources().getString(R.string.spanish_ecuador_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_el_salvador_name))) {
                languageCode = getResources().getString(R.string.spanish_el_salvador_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_guatemala_name))) {
                languageCode = getResources().getString(R.string.spanish_guatemala_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_honduras_name))) {
                languageCode = getResources().getString(R.string.spanish_honduras_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_mexico_name))) {
                languageCode = getResources().getString(R.string.spanish_mexico_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_nicaragua_name))) {
                languageCode = getResources().getString(R.string.spanish_nicaragua_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_panama_name))) {
                languageCode = getResources().getString(R.string.spanish_panama_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_paraguay_name))) {
                languageCode = getResources().getString(R.string.spanish_paraguay_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_peru_name))) {
                languageCode = getResources().getString(R.string.spanish_peru_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_puerto_rico_name))) {
                languageCode = getResources().getString(R.string.spanish_puerto_rico_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_uruguay_name))) {
                languageCode = getResources().getString(R.string.spanish_uruguay_code);
            } else if (languageName.equals(getResources().getString(R.string.spanish_venezuela_name))) {
                languageCode = getResources().getString(R.string.spanish_venezuela_code);
            } else if (languageName.equals(getResources().getString(R.string.swedish_name))) {
                languageCode = getResources().getString(R.string.swedish_code);
            } else if (languageName.equals(getResources().getString(R.string.zulu_name))) {
                languageCode = getResources().getString(R.string.zulu_code);
            }

            // Writes the code into the shared intent even when no branch matched. In that case the
            // previous code, or null on the very first run, is put again.
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        } catch (Exception e) {
            // Also catches a null intent when recognizer setup in onCreate failed, in which case
            // languageCode may be updated while the intent is not.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the four buttons registered in onCreate; other ids fall
        // through with no effect.
        switch (v.getId()) {
            case R.id.copy_button:
                // setChecked does not fire the checkbox's click listener, so the pending
                // auto-listen tick is removed explicitly on the next line.
                autoStartSpeakingCheckbox.setChecked(false);
                handler.removeCallbacks(runnable);
                // trim makes whitespace-only text count as empty, so nothing is copied and a
                // message is shown instead.
                if (speakText.getText().toString().trim().equals("")) {
                    Snackbar.make(findViewById(android.R.id.content), "No Text Found", Snackbar.LENGTH_LONG).show();
                } else {
                    // Copies the untrimmed text, including any leading or trailing spaces.
                    setClipboard(getApplicationContext(), speakText.getText().toString());
                }
                break;

            case R.id.share_button:
                // Like copy and delete, sharing stops auto speaking first and unchecks the box
                // before handing the text to another app.
                handler.removeCallbacks(runnable);
                autoStartSpeakingCheckbox.setChecked(false);
                if (speakText.getText().toString().trim().equals("")) {
                    Snackbar.make(findViewById(android.R.id.content), "No Text Found", Snackbar.LENGTH_LONG).show();
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, speakText.getText().toString());
                        intent.setType("text/plain");
                        // The chooser lets the user pick the receiving app; a failure to start it
                        // is printed and ignored.
                        startActivity(Intent.createChooser(intent, "Share text to.."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.delete_button:
                autoStartSpeakingCheckbox.setChecked(false);
                handler.removeCallbacks(runnable);
                if (speakText.getText().toString().trim().equals("")) {
                    Snackbar.make(findViewById(android.R.id.content), "No Text Found", Snackbar.LENGTH_LONG).show();
                } else {
                    // Clears the editable in place. The next result then starts without a leading
                    // space because the box is empty.
                    speakText.getText().clear();
                }
                break;

            case R.id.speak_button:
                speakButton.setClickable(true);
                // Listening needs a connection here. Offline, the prompt is hidden and the auto
                // speaking box is unchecked.
                if (isNetworkConnected()) {
                    try {
                        speakButton.startAnimation(buttonAnimation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        speakNowText.setVisibility(View.VISIBLE);
                        // The button stays disabled until onEndOfSpeech or onError re-enables it,
                        // so taps cannot start a second session meanwhile.
                        speakButton.setEnabled(false);
                        // Starts one session. onResults starts listening again after each result,
                        // so dictation continues until an error callback arrives.
                        mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    speakNowText.setVisibility(View.GONE);
                    autoStartSpeakingCheckbox.setChecked(false);
                    Snackbar.make(findViewById(android.R.id.content), "No Internet Connected", Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Puts the text on the system clipboard as plain text under a fixed label, replacing the
     * previous clip, and confirms with a short toast.
     */
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), "Copy text", Toast.LENGTH_SHORT).show();
    }

    /**
     * Tries the store app's market scheme first. If starting it throws, for example because no app
     * handles that scheme, it falls back to the web store page and then finishes this activity. If
     * that also throws, the error is only printed.
     */
    private void rateApp() {
        try {
            Intent rateIntent = rateUsIntent("market://details?");
            startActivity(rateIntent);
        } catch (Exception e) {
            try {
                Intent rateIntent = rateUsIntent("https://market.android.com/details?");
                startActivity(rateIntent);
                MainActivity.this.finish();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Joins the given prefix, which ends in '?', with a fixed app id query into a view intent.
     */
    private Intent rateUsIntent(String marketLink) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse(marketLink + "id=com.speechtotext.speak.voice.chat.write.converter.notes"));
    }

    /**
     * Shares the app name as subject and the share_message resource as body through a chooser.
     * Unlike the text share in onClick, a failure to start it is not caught here.
     */
    private void shareMessage(String shareSubject, String shareBody) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Handles the popup's items. Every click, including an unknown id, is reported as consumed by
     * returning true.
     */
    private class MyMenuClickListener implements PopupMenu.OnMenuItemClickListener {
        public MyMenuClickListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {

                case R.id.rate:
                    rateApp();
                    break;

                case R.id.share:
                    shareMessage(getResources().getString(R.string.app_name), getResources().getString(R.string.share_message));
                    break;

                case R.id.privacy_policy:
                    // Opens a fixed web page in whatever app handles view intents for web links.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer-apps.example/2017/12/welcome-note.html"));
                    startActivity(intent);
                    break;

                case R.id.about_us:
                    // Starts the about screen on top, leaving this activity in the back stack.
                    Intent about = new Intent(MainActivity.this, AboutActivity.class);
                    startActivity(about);
                    break;
            }
            return true;
        }
    }

    /**
     * Bridges recognizer callbacks to the screen. Ready marks a session active, end of speech and
     * errors mark it idle and re-enable the speak button, and results extend the text and start
     * listening again. Level, buffer, partial-result and event callbacks are ignored.
     */
    private class SpeechRecognitionListener implements RecognitionListener {

        @Override
        @SuppressLint("WrongConstant")
        public void onReadyForSpeech(Bundle params) {
            try {
                speakNowText.setVisibility(View.VISIBLE);
                speakButton.setEnabled(false);
                // Set here rather than when startListening is called, so until the recognizer
                // reports ready the auto loop may call startListening again.
                isStillActive = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            try {
                speakNowText.setVisibility(View.GONE);
                // The session counts as idle from here, so the next auto tick may start listening
                // even before onResults arrives.
                isStillActive = false;
                speakButton.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Every error code is handled alike: the session is marked idle and the button restored,
         * but listening is not restarted here. Only the auto loop, if running, starts it again.
         */
        @Override
        public void onError(int errorCode) {
            try {
                speakNowText.setVisibility(View.GONE);
                speakButton.setEnabled(true);
                isStillActive = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResults(Bundle results) {
            try {
                // Only the first candidate is kept. It is appended after a space to whatever is
                // already in the box (without the space when the box is empty), so dictation
                // accumulates across sessions. If the result list is missing or empty, the
                // exception is caught, the text stays as it was and listening is not restarted here.
                spokenText = speakText.getText().toString() + (speakText.length() > 0 ? " " : "") + results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);
                // The combined text is set as plain text, so line breaks, '&', '<' and runs of
                // whitespace in the existing or spoken text are kept as they are.
                speakText.setText(spokenText);
                // Restarting right after each result keeps dictation going without another tap.
                // This call runs even when the auto loop is off.
                mSpeechRecognizer.startListening(mSpeechRecognizerIntent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }

    /**
     * Counts as online only if an active network exists and reports both connected and available.
     * With no active network, getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
    }

    /************************************* permission check/request part **********************************************/

    private boolean checkAndRequestPermissions() {
        // Checks each of the three permissions; only those not yet granted are added to the list,
        // so the system dialog asks just for the rest.
        int recordAudioPermissionSts = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int writeStoragePermissionSts = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStoragePermissionSts = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (recordAudioPermissionSts != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (writeStoragePermissionSts != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readStoragePermissionSts != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Returns false after asking, since the answer arrives later; true means all three were
        // already granted.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /************************************* permission check/request part **********************************************/

    public void rateUsDialog() {
        // Builds a new dialog on every back press. Yes opens the store page through rateApp and
        // then dismisses; Exit finishes the activity.
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
        dialog.setTitle("Rate Us");

        dialog.setMessage("We would like to know your experience, please give us your feedback.");
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                rateApp();
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                MainActivity.this.finish();
            }
        });
        rateUsDialog = dialog.create();
        rateUsDialog.show();

    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the screen is left through the dialog's Exit
        // button.
        rateUsDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        menuButton.setVisibility(View.VISIBLE);
        // Starts an immediate ad load attempt each time the screen returns to the foreground.
        startAdsCall();
        // The auto-listen loop stopped in onPause starts again if auto speaking is still on.
        if (autoStartSpeakingCheckbox.isChecked()) {
            handler.post(runnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the pending ad retry and pauses the ad view while the screen is hidden.
        stopAdsCall();
        // No auto-listen ticks while the screen is not shown.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Repeats the removal done in onPause; removing a runnable that is not pending has no
            // effect.
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Releases the recognizer, which cannot be used after this.
            mSpeechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs last because it sets adView to null, after which no ad method may run.
        destroyAds();
    }

    /********************************** Ads Part ************************************************/

    private void initializeAds() {

        // Hidden first, then shown only if a connection exists at start. The listener installed
        // below later shows or hides it again on load results.
        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        if (isNetworkConnected()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }

        setAdsListener();
    }

    /**
     * Posted on adsHandler; each run either loads an ad or reschedules itself.
     */
    private final Runnable sendUpdatesAdsToUI = new Runnable() {
        public void run() {
            Log.v(LOG_TAG, "Recall");
            updateUIAds();
        }
    };

    /**
     * Online, it requests one ad and does not reschedule. Offline, it cancels any pending run and
     * posts itself again after networkRefreshTime. Example: offline at resume, it runs at 0, 10000
     * and 20000 ms until a connection appears, then loads once.
     */
    private final void updateUIAds() {
        if (isNetworkConnected()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            timerValue = networkRefreshTime;
            // Removing first keeps at most one retry pending.
            adsHandler.removeCallbacks(sendUpdatesAdsToUI);
            adsHandler.postDelayed(sendUpdatesAdsToUI, timerValue);
        }
    }

    /**
     * Start loading ads, retrying while there is no network.
     */
    public void startAdsCall() {
        Log.i(LOG_TAG, "Starts");
        // Visibility follows the connection at resume; onAdLoaded and onAdFailedToLoad adjust it
        // again.
        if (isNetworkConnected()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
        // Resumes the view paused in stopAdsCall.
        adView.resume();
        // Clears any queued run before posting one with no delay, so repeated resumes never stack
        // attempts.
        adsHandler.removeCallbacks(sendUpdatesAdsToUI);
        adsHandler.postDelayed(sendUpdatesAdsToUI, 0);
    }

    /**
     * Stop pending ad loads and pause the ad view.
     */
    public void stopAdsCall() {
        Log.e(LOG_TAG, "Ends");
        // Stops the offline retry chain; it restarts from startAdsCall on the next resume.
        adsHandler.removeCallbacks(sendUpdatesAdsToUI);
        adView.pause();
    }

    /**
     * Release resources.
     */
    public void destroyAds() {
        Log.e(LOG_TAG, "Destroy");
        // The field is nulled after destroy, so the ad methods above must not run after this;
        // onPause has already removed the queued retry.
        adView.destroy();
        adView = null;
    }

    private void setAdsListener() {
        // Only load failure and load success change the screen, by hiding or showing the banner;
        // the other callbacks just log.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(LOG_TAG, "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Logs the readable reason and hides the banner so it takes no layout space. No
                // new load is scheduled from here.
                Log.d(LOG_TAG, "onAdFailedToLoad: " + getErrorReason(errorCode));
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(LOG_TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                Log.d(LOG_TAG, "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    // Get the reason for ads not loading
    private String getErrorReason(int errorCode) {
        // Starts empty, so a code outside the four listed gives an empty reason in the log line.
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }


}
