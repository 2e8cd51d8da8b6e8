/*
 * Runs a dictation screen: the user picks a recognition language, then taps the mic or turns on an
 * auto-start loop, and each recognition result is inserted into an editable text field at the
 * cursor. The text can then be copied, cleared, saved as a .txt file on external storage, or
 * shared. onCreate wires things in a fixed order: preferences first, because they supply the saved
 * language position and text, then views, ads, the permission request, the recognizer and its
 * intent, and finally the listeners. SpeechRecognitionListener toggles isStillActive and the speak
 * button, so the 5-second runnable restarts listening only when idle, and each result also
 * restarts listening on its own. Static flags on ApplicationClass and static fields on
 * EnglishIMEVOICE share keyboard, visibility and language state with other classes, while a
 * separate handler drives banner ad loading between onResume and onPause.
 */
package com.Lantavel.englishkeyboard.speechtotext.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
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
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lantavel.englishkeyboard.activities.AboutUsActivity;
import com.Lantavel.englishkeyboard.activities.MainActivity;
import com.lantavel.englishkeyboard.application.ApplicationClass;
import com.lantavel.englishkeyboard.ime.EnglishIMEVOICE;
import com.Lantavel.englishkeyboard.speechtotext.helper.NotificationClass;
import com.Lantavel.englishkeyboard.speechtotext.preference.SharedPreference;
import com.VoiceKeyboard.Englishvoicekeyboard.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.hanks.htextview.rainbow.RainbowTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that serves as its own click listener for the copy, delete, save, share and speak
 * buttons. The menu button, keyboard button, auto-start checkbox and language spinner get their
 * own listeners in onCreate and initializeView.
 */
public class TextToSpeechActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Preference store for the saved language position, the dictated text, the dialog counter and
     * the daily notification flag. It is created first in onCreate because initializeView already
     * reads the saved text from it.
     */
    private SharedPreference mSharedPreference;

    /**
     * Best-ranked match from the most recent recognition result, kept after it has been inserted
     * into the text field.
     */
    private String spokenText;

    /**
     * Folder name under the external storage root; createDirectory builds the save path from it.
     */
    private String filesFolder = "Speech to Text";

    /**
     * Save folder. Only createDirectory sets it, so it stays null until the first save attempt
     * reaches that call.
     */
    private File path;

    /**
     * Dictation target: results are inserted at its cursor, and its text is stored through
     * setUserText before MainActivity is opened, then restored by initializeView on the next
     * creation.
     */
    private EditText speakText;

    /**
     * Shown while the recognizer is ready or listening, and hidden again on end of speech, on
     * error, or when speak is pressed offline.
     */
    private RainbowTextView speakNowText;

    public ImageButton saveButton, deleteButton, speakButton, copyButton, shareButton, btn_keyboard;

    /**
     * Static, so it is reachable without an instance; initializeView reassigns it to the spinner
     * of each newly created activity.
     */
    public static Spinner languageSpinner;

    private androidx.appcompat.app.AlertDialog rateUsDialog;

    public AlertDialog alertDialog;

    /**
     * Display text of the selected spinner entry; getLanguageCode matches it against the name
     * string resources.
     */
    private String languageName;

    /**
     * Recognition language code from getLanguageCode. It stays null until the spinner first
     * reports a selection, and it is kept unchanged when a name has no matching branch.
     */
    private String languageCode;

    /**
     * Index into the list built by getLanguageList; it is persisted on every selection and
     * restored in onCreate.
     */
    private int languagePosition;

    private Toolbar mToolbar;

    private PopupMenu menu;

    private CheckBox autoStartSpeakingCheckbox, dailyNotificationCheckbox;

    /**
     * Created while the activity is constructed, so runnable is queued on that thread's looper
     * together with the view updates it drives.
     */
    private Handler handler = new Handler();

    /**
     * Created in onCreate; if creation fails it stays null, and every later use sits inside a try
     * block that catches the resulting exception.
     */
    private SpeechRecognizer mSpeechRecognizer;

    private Intent mSpeechRecognizerIntent;

    public ImageButton menuButton;

    private NotificationClass mNotificationClass;

    private Animation buttonAnimation;

    /**
     * Request code passed to requestPermissions so that a result for this request can be told
     * apart from others.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 40;

    /**
     * True from onReadyForSpeech until onEndOfSpeech or onError. runnable reads it so that it
     * never calls startListening on a session that is still running.
     */
    private boolean isStillActive;

    private AdView adView;

    private static final String LOG_TAG = "Ads";

    /**
     * Kept separate from handler, so removing ad callbacks never touches the dictation loop, and
     * the reverse holds as well.
     */
    private final Handler adsHandler = new Handler();
    /**
     * Delay used for the next ad retry; updateUIAds sets it to networkRefreshTime before each
     * post.
     */
    private int timerValue = 3000;
    /**
     * Retry interval in milliseconds while there is no network: with no connection the ad load is
     * tried again every 10000 ms until one succeeds.
     */
    private int networkRefreshTime = 10000;

    /**
     * Auto-start loop. On each pass it starts listening if no session is active, then posts itself
     * again 5000 ms later whatever happened. It therefore keeps running until
     * handler.removeCallbacks(runnable), which copy, delete, share, offline speak, unchecking the
     * box, onPause and onDestroy call. Example: a session ends at t=0 ms, and within the next 5000
     * ms a pass finds isStillActive false and starts listening again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Failures from a null recognizer or from startListening are caught here, so the
            // repost at the end still runs and the loop survives.
            try {
                if (!isStillActive) {
                    try {
                        mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            handler.postDelayed(runnable, 5000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_texttospeech);

        // Static flag that other classes can read; it is true from onCreate and onResume until
        // onPause, onStop or onDestroy.
        ApplicationClass.isTextActivityOpen = true;

        mSharedPreference = new SharedPreference(this);

        // Counts every creation of this activity, including recreation after a configuration
        // change, because onCreate runs again.
        mSharedPreference.setDialogCount(mSharedPreference.getDialogCount() + 1);

        // valueOf: with no default input method set the id is null ("null" here).
        String curInputMethodId = String.valueOf(Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
        // The keyboard counts as enabled only when the default input method id contains this
        // package name. When it does not, the prompt appears on counts divisible by 5: the 5th,
        // 10th and 15th creation show it, while the 4th does not. isKeyboardEnabled is set on
        // every creation whether or not the prompt appears.
        if (!curInputMethodId.contains(getApplicationContext().getPackageName())) {
            if (mSharedPreference.getDialogCount() % 5 == 0) {
                keyboardEnableDialog();
            }
            ApplicationClass.isKeyboardEnabled = false;
        } else {
            ApplicationClass.isKeyboardEnabled = true;
        }

        // Read before initializeView and getLanguageList, which selects this position in the
        // spinner.
        languagePosition = mSharedPreference.getUserSelectedLanguage();

        initializeView();

        initializeAds();

        checkAndRequestPermissions();

        // When the daily notification is enabled, it is scheduled again on every creation with the
        // value setAlarmTime returns for 9, 00, "am".
        if (mSharedPreference.getDailyNotificationStatus()) {
            mNotificationClass = new NotificationClass(TextToSpeechActivity.this);
            mNotificationClass.setDailyNotification(mNotificationClass.setAlarmTime(9, 00, "am"));
        }

        try {
            // If any step here throws, the recognizer or its intent is left null; the later try
            // blocks in the speak, loop, result and destroy paths catch that.
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // languageCode has not been assigned yet at this point, so this extra holds null until
            // getLanguageCode replaces it after the spinner reports its first selection.
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
            mSpeechRecognizer.setRecognitionListener(new SpeechRecognitionListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // menuButton must already be assigned by initializeView, because it is the anchor of the
        // popup.
        menu = new PopupMenu(this, menuButton);
        // R.menu.menu is the main app's bottom navigation; this popup has its own.
        menu.getMenuInflater().inflate(R.menu.dictation_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(new MyMenuClickListener());
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });

        // Checking the box starts the loop at once only when online; offline, the box is unchecked
        // again and a snackbar is shown. Unchecking it stops the loop.
        autoStartSpeakingCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (autoStartSpeakingCheckbox.isChecked()) {
                        if (isNetworkConnected()) {
                            // post rather than postDelayed, so the first pass runs right away
                            // instead of after 5000 ms.
                            handler.post(runnable);
                        } else {
                            autoStartSpeakingCheckbox.setChecked(false);
                            Snackbar.make(findViewById(android.R.id.content), "No Internet Connected", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        handler.removeCallbacks(runnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The list and the saved selection are applied before the listener is registered. The
        // spinner reports its selection to this listener after layout, and that callback is what
        // first fills in languageName, languageCode and the intent extra.
        getLanguageList();
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                //Extract language name from selected position
                languageName = adapterView.getItemAtPosition(position).toString();
                // Persisted straight away, so the next onCreate restores this index into the list
                // order built by getLanguageList.
                languagePosition = position;
                mSharedPreference.setUserSelectedLanguage(languagePosition);
                getLanguageCode();

                // Runs only when EnglishIMEVOICE has created its spinner. It copies the code, the
                // index and the label into that class's static fields, then calls
                // setLanguageRecognizer on a new instance.
                if (EnglishIMEVOICE.language_spinner != null) {
                    EnglishIMEVOICE.languageCode = languageCode;
                    EnglishIMEVOICE.language_spinner.setSelection(position);
                    EnglishIMEVOICE.language_button.setText(languageName);
                    new EnglishIMEVOICE().setLanguageRecognizer();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // These five buttons are routed to onClick(View), which switches on the view id.
        copyButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        speakButton.setOnClickListener(this);

    }

    /**
     * Prompt to switch keyboards. onCreate shows it on every fifth creation while the keyboard is
     * not the default, and the keyboard button shows it while isKeyboardEnabled is false.
     */
    private void keyboardEnableDialog() {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Enable Speech to Text keyboard");
        alertDialogBuilder.setCancelable(true);
        // The second call overrides the first, so the dialog cannot be dismissed with back or an
        // outside tap; only its two buttons close it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Enable",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The current text is stored before leaving, so initializeView can restore
                        // it the next time this activity is created.
                        mSharedPreference.setUserText(speakText.getText().toString());
                        Intent intent = new Intent(TextToSpeechActivity.this, MainActivity.class);
                        startActivity(intent);
                        dialog.cancel();
                    }
                }
        );
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();
    }

    /**
     * Binds the views and the keyboard button. It must run after mSharedPreference exists and
     * before onCreate attaches listeners to menuButton, the checkbox and the other buttons.
     */
    public void initializeView() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        getSupportActionBar().setElevation(getResources().getDimension(R.dimen._5sdp));
        menuButton = findViewById(R.id.menu_button);
        btn_keyboard = findViewById(R.id.btn_keyboard);
        copyButton = findViewById(R.id.copy_button);
        speakButton = findViewById(R.id.speak_button);
        deleteButton = findViewById(R.id.delete_button);
        saveButton = findViewById(R.id.save_button);
        shareButton = findViewById(R.id.share_button);
        languageSpinner = findViewById(R.id.language_spinner);
        speakNowText = findViewById(R.id.speak_now_text);
        autoStartSpeakingCheckbox = findViewById(R.id.auto_speak_checkbox);
        speakText = findViewById(R.id.speak_text);
        // Restores the text saved before a previous trip to MainActivity.
        speakText.setText(mSharedPreference.getUserText());
        Typeface font = Typeface.createFromAsset(getAssets(), "traditional_arabic.ttf");
        speakText.setTypeface(font);
        // Long press is turned off on the text field; copying goes through the copy button
        // instead.
        speakText.setLongClickable(false);
        buttonAnimation = AnimationUtils.loadAnimation(TextToSpeechActivity.this, R.anim.zoom_in_and_out_fast);

        // Opens MainActivity when the keyboard is flagged as enabled, storing the text first in
        // the same way as the dialog; otherwise it shows the enable prompt.
        btn_keyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!ApplicationClass.isKeyboardEnabled) {
                    keyboardEnableDialog();
                } else {
                    mSharedPreference.setUserText(speakText.getText().toString());
                    Intent intent = new Intent(TextToSpeechActivity.this, MainActivity.class);
                    startActivity(intent);

                }

            }
        });
    }

    /**
     * The order of the entries here defines the spinner positions, and those positions are what
     * gets persisted as languagePosition and passed to
     * EnglishIMEVOICE.language_spinner.setSelection. Inserting or reordering entries therefore
     * shifts what a saved index points to.
     */
    public void getLanguageList() {

        List<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add(getResources().getString(R.string.arabic_kuwait_name));
        spinnerArray.add(getResources().getString(R.string.arabic_qatar_name));
        spinnerArray.add(getResources().getString(R.string.arabic_uae_name));
        spinnerArray.add(getResources().getString(R.string.arabic_morocco_name));
        spinnerArray.add(getResources().getString(R.string.arabic_algeria_name));
        spinnerArray.add(getResources().getString(R.string.arabic_saudi_arabia_name));
        spinnerArray.add(getResources().getString(R.string.arabic_egypt_name));
        spinnerArray.add(getResources().getString(R.string.afrikaans_name));
        spinnerArray.add(getResources().getString(R.string.basque_name));
        spinnerArray.add(getResources().getString(R.string.bulgarian_name));
        spinnerArray.add(getResources().getString(R.string.catalan_name));
        spinnerArray.add(getResources().getString(R.string.czech_name));
        spinnerArray.add(getResources().getString(R.string.dutch_name));
        spinnerArray.add(getResources().getString(R.string.english_australia_name));
        spinnerArray.add(getResources().getString(R.string.english_india_name));
        spinnerArray.add(getResources().getString(R.string.english_new_zealand_name));
        spinnerArray.add(getResources().getString(R.string.english_south_frica_name));
        spinnerArray.add(getResources().getString(R.string.english_uk_name));
        spinnerArray.add(getResources().getString(R.string.english_us_name));
        spinnerArray.add(getResources().getString(R.string.finnish_name));
        spinnerArray.add(getResources().getString(R.string.french_name));
        spinnerArray.add(getResources().getString(R.string.galician_name));
        spinnerArray.add(getResources().getString(R.string.german_name));
        spinnerArray.add(getResources().getString(R.string.hindi_name));
        spinnerArray.add(getResources().getString(R.string.hebrew_name));
        spinnerArray.add(getResources().getString(R.string.hungarian_name));
        spinnerArray.add(getResources().getString(R.string.icelandic_name));
        spinnerArray.add(getResources().getString(R.string.italian_name));
        spinnerArray.add(getResources().getString(R.string.indonesian_name));
        spinnerArray.add(getResources().getString(R.string.japanese_name));
        spinnerArray.add(getResources().getString(R.string.korean_name));
        spinnerArray.add(getResources().getString(R.string.latin_name));
        spinnerArray.add(getResources().getString(R.string.mandarin_chinese_name));
        spinnerArray.add(getResources().getString(R.string.malaysian_name));
        spinnerArray.add(getResources().getString(R.string.norwegian_name));
        spinnerArray.add(getResources().getString(R.string.polish_name));
        spinnerArray.add(getResources().getString(R.string.portuguese_name));
        spinnerArray.add(getResources().getString(R.string.romanian_name));
        spinnerArray.add(getResources().getString(R.string.russian_name));
        spinnerArray.add(getResources().getString(R.string.serbian_name));
        spinnerArray.add(getResources().getString(R.string.slovak_name));
        spinnerArray.add(getResources().getString(R.string.spanish_spain_name));
        spinnerArray.add(getResources().getString(R.string.spanish_us_name));
        spinnerArray.add(getResources().getString(R.string.spanish_argentina_name));
        spinnerArray.add(getResources().getString(R.string.spanish_bolivia_name));
        spinnerArray.add(getResources().getString(R.string.spanish_domi_repub_name));
        spinnerArray.add(getResources().getString(R.string.spanish_ecuador_name));
        spinnerArray.add(getResources().getString(R.string.spanish_el_salvador_name));
        spinnerArray.add(getResources().getString(R.string.spanish_guatemala_name));
        spinnerArray.add(getResources().getString(R.string.spanish_honduras_name));
        spinnerArray.add(getResources().getString(R.string.spanish_mexico_name));
        spinnerArray.add(getResources().getString(R.string.spanish_nicaragua_name));
        spinnerArray.add(getResources().getString(R.string.spanish_panama_name));
        spinnerArray.add(getResources().getString(R.string.spanish_paraguay_name));
        spinnerArray.add(getResources().getString(R.string.spanish_peru_name));
        spinnerArray.add(getResources().getString(R.string.spanish_puerto_rico_name));
        spinnerArray.add(getResources().getString(R.string.spanish_uruguay_name));
        spinnerArray.add(getResources().getString(R.string.spanish_venezuela_name));
        spinnerArray.add(getResources().getString(R.string.swedish_name));
        spinnerArray.add(getResources().getString(R.string.simplified_hong_kong_name));
        spinnerArray.add(getResources().getString(R.string.tamil_name));
        spinnerArray.add(getResources().getString(R.string.traditional_taiwan_name));
        spinnerArray.add(getResources().getString(R.string.turkish_name));
        spinnerArray.add(getResources().getString(R.string.yue_chinese_tradi_hk_name));
        spinnerArray.add(getResources().getString(R.string.zulu_name));

        // spinner_item renders the closed spinner, and the support dropdown layout renders each
        // row of the open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, spinnerArray);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);
        // Selects the saved index; the resulting selection callback then resolves the language
        // code.
        languageSpinner.setSelection(languagePosition);
    }

    /**
     * Resolves languageCode by comparing languageName with each name string resource in turn and
     * taking the matching code resource. Example: if the selected text equals
     * R.string.german_name, languageCode becomes R.string.german_code and the extra is updated. If
     * nothing matches, the previous code stays. If two names share the same text, the earlier
     * branch wins.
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
            }else if (languageName.equals(getResources().getString(R.string.arabic_morocco_name))) {
                languageCode = getResources().getString(R.string.arabic_morocco_code);
            }else if (languageName.equals(getResources().getString(R.string.arabic_algeria_name))) {
                languageCode = getResources().getString(R.string.arabic_algeria_code);
            }else if (languageName.equals(getResources().getString(R.string.arabic_saudi_arabia_name))) {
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

            // Replaces the extra on the shared intent, so the next startListening from any path
            // uses the new language. A null languageName or a null intent throws, and the catch
            // below swallows it.
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy_button:
                // Stops the auto-start loop before acting; delete and share do the same.
                autoStartSpeakingCheckbox.setChecked(false);
                handler.removeCallbacks(runnable);
                // trim() makes text that is only whitespace count as empty here.
                if (speakText.getText().toString().trim().equals("")) {
                    Snackbar.make(findViewById(android.R.id.content), "No Text Found", Snackbar.LENGTH_LONG).show();
                } else {
                    setClipboard(getApplicationContext(), speakText.getText().toString());
                }
                break;

            case R.id.delete_button:
                autoStartSpeakingCheckbox.setChecked(false);
                handler.removeCallbacks(runnable);
                if (speakText.getText().toString().trim().equals("")) {
                    Snackbar.make(findViewById(android.R.id.content), "No Text Found", Snackbar.LENGTH_LONG).show();
                } else {
                    // Clears the existing Editable in place instead of setting new text.
                    speakText.getText().clear();
                }
                break;

            case R.id.save_button:
                // Checks the raw length, so text that is only whitespace can be saved. Unlike
                // copy, delete and share, this path leaves the auto-start loop running.
                if (speakText.getText().length() == 0)
                    Snackbar.make(view, "Please translate something in order to save", Snackbar.LENGTH_SHORT).show();
                else {
                    final EditText input = new EditText(this);
                    input.setHint("Enter file name...");
                    input.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    // The positive button is given a null listener at first and a real one after
                    // show(). Replacing the listener on the shown button stops the dialog from
                    // closing by itself, so it stays open when a check fails; getButton only
                    // returns the button once the dialog is shown.
                    final androidx.appcompat.app.AlertDialog saveFileAlert = new androidx.appcompat.app.AlertDialog.Builder(this)
                            .setTitle("Save File")
                            .setCancelable(false)
                            .setView(input)
                            .setPositiveButton("Save", null)
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                    saveFileAlert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (input.getText().length() == 0)
                                Toast.makeText(TextToSpeechActivity.this, "Please write a file name to save", Toast.LENGTH_SHORT).show();
                            else {
                                // Called on every save so that path is set; the result of mkdirs
                                // is not checked.
                                createDirectory();
                                // Example: typing notes gives the file notes.txt in the Speech to
                                // Text folder under the external storage root.
                                File outputFile = new File(path, input.getText().toString() + ".txt");
                                // An existing file is never overwritten; the dialog stays open so
                                // another name can be typed.
                                if (outputFile.exists())
                                    Toast.makeText(TextToSpeechActivity.this, "File with a similar name already exists, please write another name", Toast.LENGTH_SHORT).show();
                                else {
                                    try {
                                        // PrintWriter reports write errors through an internal
                                        // flag rather than by throwing IOException, so the catches
                                        // cover opening the stream and closing fos.
                                        FileOutputStream fos = new FileOutputStream(outputFile);

                                        PrintWriter printWriter = new PrintWriter(fos);
                                        printWriter.write(speakText.getText().toString());
                                        printWriter.flush();
                                        printWriter.close();

                                        fos.close();
                                        Toast.makeText(TextToSpeechActivity.this, "File saved in " + outputFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                        // Dismissed only after a successful write; after a caught
                                        // exception the dialog stays open and the user gets no
                                        // message.
                                        saveFileAlert.dismiss();
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }
                    });

                }
                break;

            case R.id.share_button:
                handler.removeCallbacks(runnable);
                autoStartSpeakingCheckbox.setChecked(false);
                if (speakText.getText().toString().trim().equals("")) {
                    Snackbar.make(findViewById(android.R.id.content), "No Text Found", Snackbar.LENGTH_LONG).show();
                } else {
                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, speakText.getText().toString());
                        sendIntent.setType("text/plain");
                        // The chooser lets the user pick the receiving app each time.
                        startActivity(Intent.createChooser(sendIntent, "Share text to.."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.speak_button:
                // The button stays clickable; setEnabled is what blocks repeat taps while
                // listening.
                speakButton.setClickable(true);

                if (isNetworkConnected()) {
                    try {
                        speakButton.startAnimation(buttonAnimation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        speakNowText.setVisibility(View.VISIBLE);
                        // Disabled until the listener's onEndOfSpeech or onError enables it again.
                        speakButton.setEnabled(false);
                        mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Offline, the auto-start box is also cleared and its loop stopped.
                    speakNowText.setVisibility(View.INVISIBLE);
                    autoStartSpeakingCheckbox.setChecked(false);
                    handler.removeCallbacks(runnable);
                    Snackbar.make(findViewById(android.R.id.content), "No Internet Connected", Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Receives recognizer callbacks on the thread that created the recognizer. It keeps
     * isStillActive, the label and the speak button in step, and appends results to the text
     * field.
     */
    private class SpeechRecognitionListener implements RecognitionListener {

        @Override
        public void onBeginningOfSpeech() {

        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {
            try {
                // Ending a session clears isStillActive, so the next runnable pass may start a new
                // one.
                speakNowText.setVisibility(View.INVISIBLE);
                isStillActive = false;
                speakButton.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();

            }

        }

        @Override
        public void onError(int error) {
            try {
                speakNowText.setVisibility(View.INVISIBLE);
                speakButton.setEnabled(true);
                isStillActive = false;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onEvent(int eventType, Bundle params) {


        }

        @Override
        public void onPartialResults(Bundle partialResults) {

        }

        @SuppressLint("WrongConstant")
        @Override
        public void onReadyForSpeech(Bundle params) {
            // Marks the session active, so runnable skips startListening until the session ends or
            // fails.
            try {
                speakNowText.setVisibility(View.VISIBLE);
                speakButton.setEnabled(false);
                isStillActive = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onResults(Bundle results) {
            try {
                // The recognizer ranks its matches best first.
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                spokenText = matches.get(0);
                // The selection start is the insertion point, so words go where the cursor sits
                // rather than always at the end.
                int start = speakText.getSelectionStart();
                // The best-ranked match, at index 0, is inserted at the cursor with a space after
                // it, so phrases from one result after another never run together. The text is
                // inserted as it is, so markup or entities in the recognized words stay. If there
                // are no matches, the exception is caught and the restart below is skipped.
                speakText.getText().insert(start, spokenText + " ");

                // Starting again after each result keeps dictation going without the checkbox. The
                // chain stops at the first error, for example silence, unless the auto-start loop
                // restarts it.
                mSpeechRecognizer.startListening(mSpeechRecognizerIntent);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onRmsChanged(float rmsdB) {

        }

    }

    /**
     * Puts the text on the system clipboard under the label "Copied Text" and confirms with a
     * toast.
     */
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), "Copy text", Toast.LENGTH_SHORT).show();
    }

    /**
     * Points path at the Speech to Text folder under the external storage root and creates the
     * missing directories.
     */
    private void createDirectory() {
        path = new File(Environment.getExternalStorageDirectory(), filesFolder);
        if (!path.exists())
            path.mkdirs();
    }

    /**
     * Opens the store page for this package through an ACTION_VIEW intent; it is used by the Rate
     * menu item and by Yes in rateUsDialog.
     */
    private void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Sends plain text with a subject through a chooser; the Share menu item passes the app name
     * and the share message followed by the package name.
     */
    private void shareMessage(String subject, String message) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Handles the popup items; every branch returns true, so each item counts as handled,
     * including unknown ids.
     */
    private class MyMenuClickListener implements PopupMenu.OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.rate:
                    rateApp();
                    return true;
                case R.id.notification:
                    // The dialog must be shown before findViewById can return views from its
                    // inflated layout.
                    androidx.appcompat.app.AlertDialog notificationSettingAlert = new androidx.appcompat.app.AlertDialog.Builder(TextToSpeechActivity.this)
                            .setView(R.layout.layout_notification_settings)
                            .show();
                    dailyNotificationCheckbox = notificationSettingAlert.findViewById(R.id.daily_notification_checkbox);
                    // The checkbox starts out showing the stored preference.
                    if (mSharedPreference.getDailyNotificationStatus()) {
                        dailyNotificationCheckbox.setChecked(true);
                    } else {
                        dailyNotificationCheckbox.setChecked(false);
                    }

                    // A new NotificationClass is created each time this dialog opens, and both
                    // listeners below use it.
                    mNotificationClass = new NotificationClass(TextToSpeechActivity.this);
                    // Toggling schedules or cancels the notification at once, but the stored
                    // preference changes only when Okay is pressed.
                    dailyNotificationCheckbox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dailyNotificationCheckbox.isChecked()) {
                                dailyNotificationCheckbox.setChecked(true);
                                mNotificationClass.setDailyNotification(mNotificationClass.setAlarmTime(9, 00, "am"));
                            } else {
                                dailyNotificationCheckbox.setChecked(false);
                                mNotificationClass.cancelDailyNotification(1);
                            }
                        }
                    });

                    Button okayButton = notificationSettingAlert.findViewById(R.id.okay_button);
                    okayButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Applies the final checkbox state again and persists it, so onCreate
                            // reschedules the notification on later launches only when it was
                            // saved as enabled.
                            if (dailyNotificationCheckbox.isChecked()) {
                                mNotificationClass.setDailyNotification(mNotificationClass.setAlarmTime(9, 00, "am"));
                                mSharedPreference.setDailyNotificationStatus(true);
                            } else {
                                mNotificationClass.cancelDailyNotification(1);
                                mSharedPreference.setDailyNotificationStatus(false);
                            }
                            notificationSettingAlert.dismiss();
                        }
                    });
                    return true;
                case R.id.share:
                    shareMessage(getResources().getString(R.string.app_name), getResources().getString(R.string.share_message) + getPackageName());
                    return true;
                case R.id.privacy_policy:
                    // Opens the privacy policy page in a browser through ACTION_VIEW.
                    Uri uri = Uri.parse("https://developer.example/2017/12/welcome-note.html");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                case R.id.about_us:
                    Intent intent2 = new Intent(TextToSpeechActivity.this,
                            AboutUsActivity.class);
                    startActivity(intent2);
                    return true;
                default:
                    return true;
            }
        }
    }

    /**
     * Checks the three permissions and requests only the missing ones in a single call. Example:
     * audio granted but both storage permissions missing gives a request for two entries and a
     * return of false. It returns true only when all three are already granted.
     */
    private boolean checkAndRequestPermissions() {

        int recordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int externalStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();


        if (recordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (externalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

    /**
     * Shown on every back press. Yes opens the store page; Exit stops the EnglishIMEVOICE service
     * if it is running, moves the task to the background, then ends the process.
     */
    public void rateUsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Rate Us");
        builder.setMessage("We would like to know your experience, please give us your feedback.");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rateApp();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The service is stopped first because killing the process would otherwise end it
                // without a stopService call.
                if (isMyServiceRunning(EnglishIMEVOICE.class)) {
                    Intent keyboardServiceIntent = new Intent(TextToSpeechActivity.this, EnglishIMEVOICE.class);
                    stopService(keyboardServiceIntent);
                }
                moveTaskToBack(true);
                Process.killProcess(Process.myPid());
                System.exit(1);
            }
        });

        rateUsDialog = builder.create();
        rateUsDialog.show();
    }

    /**
     * Scans running services and matches by fully qualified class name; it returns false when no
     * entry matches.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * super.onBackPressed is never called, so back never finishes the activity by default; it only
     * shows the rate dialog.
     */
    @Override
    public void onBackPressed() {
        rateUsDialog();
    }

    /**
     * Online means an active network exists, is connected and is available; with no active network
     * the result is false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable());
    }

    /**
     * Restores the flag, restarts the ad cycle and, when the box is still checked, the dictation
     * loop that onPause removed.
     */
    @Override
    protected void onResume() {
        ApplicationClass.isTextActivityOpen = true;
        super.onResume();
        menuButton.setVisibility(View.VISIBLE);
        startAdsCall();
        // The auto-start loop stopped in onPause starts again while its box is checked.
        if (autoStartSpeakingCheckbox.isChecked()) {
            handler.post(runnable);
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onPause() {
        // Clears the flag, stops ad retries and pauses the ad view, then removes the dictation
        // loop so it cannot fire while the screen is hidden.
        ApplicationClass.isTextActivityOpen = false;
        stopAdsCall();
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The flag is cleared again here and in onDestroy, so it ends up false however the
        // activity leaves the screen.
        ApplicationClass.isTextActivityOpen = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ApplicationClass.isTextActivityOpen = false;
        super.onDestroy();
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Releases the recognizer; a null recognizer from a failed creation throws, and the catch
        // swallows it.
        try {
            mSpeechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must come last, because destroyAds sets adView to null.
        destroyAds();
    }

    /**
     * Finds the banner, shows it only when online, and attaches the listener that shows or hides
     * it based on the load result.
     */
    private void initializeAds() {
        adView = findViewById(R.id.adView);
        adView.setVisibility(View.INVISIBLE);
        if (isNetworkConnected()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.INVISIBLE);
        }
        setAdsListener();
    }

    /**
     * Ad retry task posted on adsHandler; each run makes one load attempt through updateUIAds.
     */
    private final Runnable sendUpdatesAdsToUI = new Runnable() {
        public void run() {
            Log.v(LOG_TAG, "Recall");
            updateUIAds();
        }
    };

    /**
     * Online, it loads one ad and posts nothing further. Offline, it posts itself again after
     * networkRefreshTime. Example: offline at resume, then retries at 10000 ms and 20000 ms;
     * online by 20000 ms, so one ad loads and the retries stop.
     */
    private final void updateUIAds() {
        if (isNetworkConnected()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            timerValue = networkRefreshTime;
            adsHandler.removeCallbacks(sendUpdatesAdsToUI);
            adsHandler.postDelayed(sendUpdatesAdsToUI, timerValue);
        }
    }

    /**
     * Called from onResume: it sets visibility from the current network state, resumes the banner,
     * and replaces any pending retry with an immediate attempt.
     */
    public void startAdsCall() {
        Log.i(LOG_TAG, "Starts");
        if (isNetworkConnected()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.INVISIBLE);
        }
        adView.resume();
        adsHandler.removeCallbacks(sendUpdatesAdsToUI);
        adsHandler.postDelayed(sendUpdatesAdsToUI, 0);
    }

    /**
     * Called from onPause, so no retry fires while the screen is hidden.
     */
    public void stopAdsCall() {
        Log.e(LOG_TAG, "Ends");
        adsHandler.removeCallbacks(sendUpdatesAdsToUI);
        adView.pause();
    }

    /**
     * Called only from onDestroy; after it runs, adView is null and must not be used again.
     */
    public void destroyAds() {
        Log.e(LOG_TAG, "Destroy");
        adView.destroy();
        adView = null;
    }

    /**
     * Banner visibility follows the outcome: shown when an ad loads, hidden when a request fails.
     */
    private void setAdsListener() {
        adView.setAdListener(new AdListener() {
            /**
             * Called when an ad is loaded.
             */
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
                adView.setVisibility(View.VISIBLE);
            }

            /**
             * Called when an ad request failed.
             */
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The error code is turned into readable text for the log only.
                Log.d(LOG_TAG, "onAdFailedToLoad: " + getErrorReason(errorCode));

                adView.setVisibility(View.INVISIBLE);
            }

            /**
             * Called when an ad opens an overlay that covers the screen.
             */
            @Override
            public void onAdOpened() {
                Log.d(LOG_TAG, "onAdOpened");
            }

            /**
             * Called when an ad is clicked and going to start a new Activity that will
             * leave the application.
             */
            @Override
            public void onAdLeftApplication() {
                Log.d(LOG_TAG, "onAdLeftApplication");
            }

            /**
             * Called when a user is about to return to the application after
             * closing an Activity launched from an ad.
             */
            @Override
            public void onAdClosed() {
                Log.d(LOG_TAG, "onAdClosed");
            }
        });
    }

    /**
     * Maps the four AdRequest error codes to short text; any other code returns an empty string.
     */
    private String getErrorReason(int errorCode) {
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
