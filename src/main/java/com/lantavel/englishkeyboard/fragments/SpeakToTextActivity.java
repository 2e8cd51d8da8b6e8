/*
 * Turns speech into text in an activity. The user picks a language in a spinner and taps the mic
 * to launch the platform recognizer; each recognized phrase is appended to an edit field and read
 * back by TextToSpeech. A spinner selection saves its position in Preferences and maps the
 * displayed name to a code through getLangCode. That code lands in the static inputLanguageCode,
 * which promptSpeechInput, onInit and speakText read. A SpeechRecognizer with
 * SpeechRecognitionListener and a self-reposting runnable form a second, continuous listening path
 * that shares IsSttActive and ContentText, while copy, clear and share buttons and a
 * download-and-parse path also act on the field.
 */
package com.Lantavel.englishkeyboard.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Lantavel.englishkeyboard.activities.BaseActivity;
import com.Lantavel.englishkeyboard.activities.LandingActivity;
import com.Lantavel.englishkeyboard.activities.Preferences;
import com.Lantavel.englishkeyboard.classes.AnalyticsClass;
import com.VoiceKeyboard.Englishvoicekeyboard.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class SpeakToTextActivity extends BaseActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 40; //Permissions request code
    public AlertDialog alertDialog;
    public ImageButton menuButton;
    /**
     * Created by speakText on first use; onPause stops it while speaking and onDestroy shuts it
     * down.
     */
    public TextToSpeech tts;
    public ImageView copy_click, delelete_click, share_click, SpeakButton, btn_speak, backButton;
    /**
     * Static, so the code chosen in one instance is seen by every instance in the process. Within
     * this class only the spinner listener assigns it. promptSpeechInput, onInit and speakText
     * read it.
     */
    public static String inputLanguageCode;
    private Spinner SpinnerLan;
    private EditText ContentText;
    /**
     * Index of the last spinner position the user picked; the listener jumps back to it when
     * LangLastPosition is set.
     */
    private int LangPosition;
    /**
     * When true, the next selection event is overridden with LangPosition and the flag is cleared;
     * otherwise the event's own position is kept.
     */
    private boolean LangLastPosition;
    private Toolbar toolbar;
    private Animation zoom_in_and_out_fast;
    private Intent mSpeechRecognizerIntent;
    private SpeechRecognizer mSpeechRecognizer;
    /**
     * True from onReadyForSpeech until onEndOfSpeech or onError; runnable checks it so it does not
     * start a session while one is running.
     */
    private boolean IsSttActive;
    /**
     * LangCode holds the last code matched by getLangCode and keeps its old value when a name
     * matches no branch; content is rebuilt by onResults and onActivityResult.
     */
    private String LangCode, LangName, lang_name, content;
    private TextView Title;
    Handler timerHandler;
    Runnable timerRunnable;
    AnalyticsClass analyticsClass;
    Preferences preferences;
    /**
     * Compared with 2 in onResults to choose which toast is shown.
     */
    int check = 0;
    /**
     * Drives runnable; the copy and delete buttons and onDestroy remove its pending posts.
     */
    private Handler handler = new Handler();
    /**
     * Static count of successful recognizer-activity results since the last interstitial; as a
     * static field it survives recreation of the activity within one process.
     */
    private static int counter;
    /**
     * Passed to startActivityForResult and matched again in onActivityResult to pick out the
     * recognizer's reply.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100 ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speak_to_text_activity);

        ShowActivityAds();
        // The screen view is reported once per onCreate.
        analyticsClass=new AnalyticsClass(this);
        analyticsClass.sendScreenAnalytics(this,"Speech to text module");


        // Backs the saved spinner position, which is read at setSelection below and written by the
        // listener.
        preferences=new Preferences(getApplicationContext());

        timerHandler = new Handler();
        // Logs and reposts itself every 30000 ms until onDestroy removes it.
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d("run123123","Run Called");
                timerHandler.postDelayed(this, 30000);
            }
        };
        timerHandler.postDelayed(timerRunnable, 30000);

        // Views must be bound before the recognizer listener, LanguagesList and the spinner
        // listener touch SpinnerLan, SpeakButton and ContentText.
        IntializeViews();
        // Requests any of the three permissions not yet granted; the request is asynchronous, so
        // creation carries on before the user answers.
        checkAndRequestPermissions();

        // If creation throws, the exception is printed and mSpeechRecognizer may stay null; its
        // later uses in runnable, onResults and onDestroy each sit in try blocks.
        try {
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // getLangCode has not run yet here, so the extra takes LangCode's current value, and
            // later spinner changes do not update this intent.
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, LangCode);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());
            mSpeechRecognizer.setRecognitionListener(new SpeechRecognitionListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fills the spinner; it must come before setSelection, which needs the adapter's
        // positions.
        LanguagesList();

        // Restores the index saved by the listener in an earlier session; the listener itself is
        // attached only afterward.
        SpinnerLan.setSelection(preferences.getLanguageprefs());
        SpinnerLan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                analyticsClass.sendEventAnalytics("Spinner_clicked","Tapped");
                // The if has no braces, so it guards only the colour change; the clearing and
                // language steps below run on every selection.
                if (parent.getChildCount() > 0)
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                    // Any selection clears non-blank text in the field; text made only of
                    // whitespace fails the trim check and is left as is.
                    if (!ContentText.getText().toString().trim().equals("")) {
                        ContentText.getText().clear();
                    }
                    // Reverts to LangPosition: with LangPosition 5 and a tap on 9, LangName
                    // becomes the name at 5, the spinner is set back to 5, the flag clears, and 9
                    // is not saved.
                    if (LangLastPosition) {
                        LangName = parent.getItemAtPosition(LangPosition).toString();
                        SpinnerLan.setSelection(LangPosition);
                        LangLastPosition = false;
                    } else {
                        // Saves the new index so the next onCreate restores it.
                        preferences.setLanguagePrefs(position);
                        LangName = parent.getItemAtPosition(position).toString();
                        LangPosition = position;
                    }
                        // The first call's return value is dropped; the second repeats the same
                        // lookup and stores the code in the static inputLanguageCode.
                        getLangCode();

                        inputLanguageCode=getLangCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        FrameLayout adContainerView = findViewById(com.speechtotext.speak.voice.chat.write.converter.notes.R.id.ad_view_container);
        showAdaptiveAds(adContainerView);
        keyBoardListener(adContainerView);


    }

    @Override
    public void onInit(int status) {
        // Any status other than ERROR counts as ready. The language must be set before speak, and
        // inputLanguageCode must be non-null here, since both Locale paths throw on null.
        if (status != TextToSpeech.ERROR) {
            // From API 21 the code is parsed as a BCP 47 tag, so a code like en-US gives language
            // en and region US; older versions pass the whole string to the Locale constructor as
            // the language.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts.setLanguage(Locale.forLanguageTag(inputLanguageCode));
            } else {
                tts.setLanguage(new Locale(inputLanguageCode));
            }
            // Speaks the whole field once the engine is ready, queued after anything already
            // pending.
            tts.speak(ContentText.getText().toString(), TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * Acts as a toggle. If the engine is already speaking, it stops and text is not spoken. The
     * first call only creates the engine; that speech comes from onInit, which reads the whole
     * field rather than text.
     */
    public void speakText(String text) {
        if (tts == null) {
            tts = new TextToSpeech(this, this);
        }
        // Uses the Locale constructor on every API level, so the whole code becomes the language
        // part, unlike the API 21 branch of onInit.
        tts.setLanguage(new Locale(inputLanguageCode));
        if (tts.isSpeaking()) {
            tts.stop();
        } else {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }


    /**
     * The order of these labels defines spinner positions, and Preferences stores a position, not
     * a name, so inserting or reordering entries shifts what a saved index selects. Each label
     * also needs a matching branch in getLangCode, or selecting it keeps the previous code.
     */
    public void LanguagesList() {
        List<String> labels = new ArrayList<>();
        labels.add(getResources().getString(R.string.arabic_kuwait_name));
        labels.add(getResources().getString(R.string.arabic_qatar_name));
        labels.add(getResources().getString(R.string.arabic_uae_name));
        labels.add(getResources().getString(R.string.arabic_morocco_name));
        labels.add(getResources().getString(R.string.arabic_algeria_name));
        labels.add(getResources().getString(R.string.arabic_saudi_arabia_name));
        labels.add(getResources().getString(R.string.arabic_egypt_name));
        labels.add(getResources().getString(R.string.afrikaans_name));
        labels.add(getResources().getString(R.string.basque_name));
        labels.add(getResources().getString(R.string.bulgarian_name));
        labels.add(getResources().getString(R.string.czech_name));
        labels.add(getResources().getString(R.string.catalan_name));
        labels.add(getResources().getString(R.string.dutch_name));
        labels.add(getResources().getString(R.string.english_australia_name));
        labels.add(getResources().getString(R.string.english_india_name));
        labels.add(getResources().getString(R.string.english_new_zealand_name));
        labels.add(getResources().getString(R.string.english_south_frica_name));
        labels.add(getResources().getString(R.string.english_uk_name));
        labels.add(getResources().getString(R.string.english_us_name));
        labels.add(getResources().getString(R.string.finnish_name));
        labels.add(getResources().getString(R.string.french_name));
        labels.add(getResources().getString(R.string.galician_name));
        labels.add(getResources().getString(R.string.german_name));
        labels.add(getResources().getString(R.string.hindi_name));
        labels.add(getResources().getString(R.string.hebrew_name));
        labels.add(getResources().getString(R.string.hungarian_name));
        labels.add(getResources().getString(R.string.icelandic_name));
        labels.add(getResources().getString(R.string.italian_name));
        labels.add(getResources().getString(R.string.indonesian_name));
        labels.add(getResources().getString(R.string.japanese_name));
        labels.add(getResources().getString(R.string.korean_name));
        labels.add(getResources().getString(R.string.latin_name));
        labels.add(getResources().getString(R.string.mandarin_chinese_name));
        labels.add(getResources().getString(R.string.malaysian_name));
        labels.add(getResources().getString(R.string.norwegian_name));
        labels.add(getResources().getString(R.string.polish_name));
        labels.add(getResources().getString(R.string.portuguese_name));
        labels.add(getResources().getString(R.string.romanian_name));
        labels.add(getResources().getString(R.string.russian_name));
        labels.add(getResources().getString(R.string.serbian_name));
        labels.add(getResources().getString(R.string.slovak_name));
        labels.add(getResources().getString(R.string.spanish_spain_name));
        labels.add(getResources().getString(R.string.spanish_us_name));
        labels.add(getResources().getString(R.string.spanish_argentina_name));
        labels.add(getResources().getString(R.string.spanish_bolivia_name));
        labels.add(getResources().getString(R.string.spanish_domi_repub_name));
        labels.add(getResources().getString(R.string.spanish_ecuador_name));
        labels.add(getResources().getString(R.string.spanish_el_salvador_name));
        labels.add(getResources().getString(R.string.spanish_guatemala_name));
        labels.add(getResources().getString(R.string.spanish_honduras_name));
        labels.add(getResources().getString(R.string.spanish_mexico_name));
        labels.add(getResources().getString(R.string.spanish_nicaragua_name));
        labels.add(getResources().getString(R.string.spanish_panama_name));
        labels.add(getResources().getString(R.string.spanish_paraguay_name));
        labels.add(getResources().getString(R.string.spanish_peru_name));
        labels.add(getResources().getString(R.string.spanish_puerto_rico_name));
        labels.add(getResources().getString(R.string.spanish_uruguay_name));
        labels.add(getResources().getString(R.string.spanish_venezuela_name));
        labels.add(getResources().getString(R.string.swedish_name));
        labels.add(getResources().getString(R.string.simplified_hong_kong_name));
        labels.add(getResources().getString(R.string.tamil_name));
        labels.add(getResources().getString(R.string.traditional_taiwan_name));
        labels.add(getResources().getString(R.string.turkish_name));
        labels.add(getResources().getString(R.string.yue_chinese_tradi_hk_name));
        labels.add(getResources().getString(R.string.zulu_name));
        // spinner_item renders the closed spinner, and the appcompat layout renders the drop-down
        // rows.
        ArrayAdapter dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, labels);
        dataAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
        SpinnerLan.setAdapter(dataAdapter);
    }

    /**
     * Callbacks for the in-activity SpeechRecognizer; they share IsSttActive with runnable and
     * drive SpeakButton's enabled state.
     */
    protected class SpeechRecognitionListener implements RecognitionListener {

        @Override
        public void onBeginningOfSpeech() {

        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            try {
                // End of speech re-enables the mic button and clears the busy flag, so runnable
                // may start the next session.
                IsSttActive = false;
                SpeakButton.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int error) {
            try {
                // Any error code resets the same state as onEndOfSpeech, so a failed session does
                // not leave the button disabled or the flag set.
                SpeakButton.setEnabled(true);
                IsSttActive = false;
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

        @Override
        public void onReadyForSpeech(Bundle params) {
            try {
                // Disables the mic button for as long as the recognizer is listening.
                SpeakButton.setEnabled(false);
                IsSttActive = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResults(Bundle results) {
            try {
                // Shows one of two toasts depending on check before the result is processed.
                if (check==2)
                {
                    Toast.makeText(SpeakToTextActivity.this, "Yesss", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(SpeakToTextActivity.this, "Check is ="+check, Toast.LENGTH_SHORT).show();
                }
                // Appends the top hypothesis under the RESULTS_RECOGNITION key: a field holding
                // hello plus the result world gives hello world, and an empty field gives just
                // world. A null or empty list throws, is caught below, and leaves the field
                // unchanged.
                content = ContentText.getText().toString() + (ContentText.length() > 0 ? " " : "") + results.getStringArrayList("results_recognition").get(0);
                ContentText.setText(content);
                // Restarts listening at once, so a successful result leads straight into another
                // session with the same intent.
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
     * Maps the displayed LangName to its code by comparing it against each localized name in turn,
     * and the first equal name wins. A name with no branch leaves LangCode at its previous value.
     * A null LangName throws NullPointerException, which is caught, so the old LangCode is
     * returned.
     */
    public String getLangCode() {
       try{
           if(LangName.equals(getResources().getString(R.string.afrikaans_name)))
           {
               LangCode =getResources().getString(R.string.afrikaans_code);
           }
           else if(LangName.equals(getResources().getString(R.string.hindi_name)))
           {
               LangCode =getResources().getString(R.string.hindi);
           }
           else if(LangName.equals(getResources().getString(R.string.tamil_name)))
           {
               LangCode =getResources().getString(R.string.tamil);
           }
           else if(LangName.equals(getResources().getString(R.string.basque_name)))
           {
               LangCode =getResources().getString(R.string.basque_code);
           }
           else if(LangName.equals(getResources().getString(R.string.bulgarian_name)))
           {
               LangCode =getResources().getString(R.string.bulgarian_code);
           }
           else if(LangName.equals(getResources().getString(R.string.catalan_name)))
           {
               LangCode =getResources().getString(R.string.catalan_code);
           }
           else if(LangName.equals(getResources().getString(R.string.arabic_egypt_name)))
           {
               LangCode =getResources().getString(R.string.arabic_egypt_code);
           }
           else if(LangName.equals(getResources().getString(R.string.arabic_kuwait_name)))
           {
               LangCode =getResources().getString(R.string.arabic_kuwait_code);
           }
           else if(LangName.equals(getResources().getString(R.string.arabic_qatar_name)))
           {
               LangCode =getResources().getString(R.string.arabic_qatar_code);
           }
           else if(LangName.equals(getResources().getString(R.string.arabic_uae_name)))
           {
               LangCode =getResources().getString(R.string.arabic_uae_code);
           }

           else if(LangName.equals(getResources().getString(R.string.arabic_morocco_name)))

           {

               LangCode =getResources().getString(R.string.arabic_morocco_code);

           }

           else if(LangName.equals(getResources().getString(R.string.arabic_algeria_name)))

           {

               LangCode =getResources().getString(R.string.arabic_algeria_code);

           }

           else if(LangName.equals(getResources().getString(R.string.arabic_saudi_arabia_name)))

           {

               LangCode =getResources().getString(R.string.arabic_saudi_arabia_code);

           }

           else if(LangName.equals(getResources().getString(R.string.czech_name)))
           {
               LangCode =getResources().getString(R.string.czech_code);
           }
           else if(LangName.equals(getResources().getString(R.string.dutch_name)))
           {
               LangCode =getResources().getString(R.string.dutch_code);
           }
           else if(LangName.equals(getResources().getString(R.string.english_australia_name)))
           {
               LangCode =getResources().getString(R.string.english_australia_code);
           }
           else if(LangName.equals(getResources().getString(R.string.english_india_name)))
           {
               LangCode =getResources().getString(R.string.english_india_code);
           }
           else if(LangName.equals(getResources().getString(R.string.english_new_zealand_name)))
           {
               LangCode =getResources().getString(R.string.english_new_zealand_code);
           }
           else if(LangName.equals(getResources().getString(R.string.english_south_frica_name)))
           {
               LangCode =getResources().getString(R.string.english_south_frica_code);
           }
           else if(LangName.equals(getResources().getString(R.string.english_uk_name)))
           {
               LangCode =getResources().getString(R.string.english_uk_code);
           }
           else if(LangName.equals(getResources().getString(R.string.english_us_name)))
           {
               LangCode =getResources().getString(R.string.english_us_code);
           }
           else if(LangName.equals(getResources().getString(R.string.finnish_name)))

           {

               LangCode =getResources().getString(R.string.finnish_code);

           }

           else if(LangName.equals(getResources().getString(R.string.french_name)))
           {
               LangCode =getResources().getString(R.string.french_code);
           }
           else if(LangName.equals(getResources().getString(R.string.galician_name)))
           {
               LangCode =getResources().getString(R.string.galician_code);
           }
           else if(LangName.equals(getResources().getString(R.string.german_name)))
           {
               LangCode =getResources().getString(R.string.german_code);
           }
           else if(LangName.equals(getResources().getString(R.string.hebrew_name)))
           {
               LangCode =getResources().getString(R.string.hebrew_code);
           }
           else if(LangName.equals(getResources().getString(R.string.hungarian_name)))
           {
               LangCode =getResources().getString(R.string.hungarian_code);
           }
           else if(LangName.equals(getResources().getString(R.string.icelandic_name)))
           {
               LangCode =getResources().getString(R.string.icelandic_code);
           }
           else if(LangName.equals(getResources().getString(R.string.italian_name)))
           {
               LangCode =getResources().getString(R.string.italian_code);
           }
           else if(LangName.equals(getResources().getString(R.string.indonesian_name)))
           {
               LangCode =getResources().getString(R.string.indonesian_code);
           }
           else if(LangName.equals(getResources().getString(R.string.japanese_name)))
           {
               LangCode =getResources().getString(R.string.japanese_code);
           }
           else if(LangName.equals(getResources().getString(R.string.korean_name)))
           {
               LangCode =getResources().getString(R.string.korean_code);
           }
           else if(LangName.equals(getResources().getString(R.string.latin_name)))
           {
               LangCode =getResources().getString(R.string.latin_code);
           }
           else if(LangName.equals(getResources().getString(R.string.mandarin_chinese_name)))
           {
               LangCode =getResources().getString(R.string.mandarin_chinese_code);
           }
           else if(LangName.equals(getResources().getString(R.string.traditional_taiwan_name)))
           {
               LangCode =getResources().getString(R.string.traditional_taiwan_code);
           }
           else if(LangName.equals(getResources().getString(R.string.simplified_hong_kong_name)))
           {
               LangCode =getResources().getString(R.string.simplified_hong_kong_code);
           }
           else if(LangName.equals(getResources().getString(R.string.yue_chinese_tradi_hk_name)))
           {

               LangCode =getResources().getString(R.string.yue_chinese_tradi_hk_code);

           }
           else if(LangName.equals(getResources().getString(R.string.malaysian_name)))
           {

               LangCode =getResources().getString(R.string.malaysian_code);

           }
           else if(LangName.equals(getResources().getString(R.string.norwegian_name)))
           {

               LangCode =getResources().getString(R.string.norwegian_code);

           }
           else if(LangName.equals(getResources().getString(R.string.polish_name)))
           {

               LangCode =getResources().getString(R.string.polish_code);

           }
           else if(LangName.equals(getResources().getString(R.string.portuguese_name)))
           {

               LangCode =getResources().getString(R.string.portuguese_code);

           }
           else if(LangName.equals(getResources().getString(R.string.romanian_name)))
           {

               LangCode =getResources().getString(R.string.romanian_code);

           }
           else if(LangName.equals(getResources().getString(R.string.russian_name)))
           {

               LangCode =getResources().getString(R.string.russian_code);

           }
           else if(LangName.equals(getResources().getString(R.string.serbian_name)))
           {

               LangCode =getResources().getString(R.string.serbian_code);

           }
           else if(LangName.equals(getResources().getString(R.string.slovak_name)))
           {

               LangCode =getResources().getString(R.string.slovak_code);

           }
           else if(LangName.equals(getResources().getString(R.string.turkish_name)))
           {

               LangCode =getResources().getString(R.string.turkish_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_spain_name)))
           {

               LangCode =getResources().getString(R.string.spanish_spain_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_us_name)))
           {

               LangCode =getResources().getString(R.string.spanish_us_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_argentina_name)))
           {

               LangCode =getResources().getString(R.string.spanish_argentina_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_bolivia_name)))
           {

               LangCode =getResources().getString(R.string.spanish_bolivia_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_domi_repub_name)))
           {

               LangCode =getResources().getString(R.string.spanish_domi_repub_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_ecuador_name)))
           {

               LangCode =getResources().getString(R.string.spanish_ecuador_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_el_salvador_name)))
           {

               LangCode =getResources().getString(R.string.spanish_el_salvador_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_guatemala_name)))
           {

               LangCode =getResources().getString(R.string.spanish_guatemala_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_honduras_name)))
           {

               LangCode =getResources().getString(R.string.spanish_honduras_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_mexico_name)))
           {

               LangCode =getResources().getString(R.string.spanish_mexico_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_nicaragua_name)))
           {

               LangCode =getResources().getString(R.string.spanish_nicaragua_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_panama_name)))
           {

               LangCode =getResources().getString(R.string.spanish_panama_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_paraguay_name)))
           {

               LangCode =getResources().getString(R.string.spanish_paraguay_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_peru_name)))
           {

               LangCode =getResources().getString(R.string.spanish_peru_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_puerto_rico_name)))
           {

               LangCode =getResources().getString(R.string.spanish_puerto_rico_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_uruguay_name)))
           {

               LangCode =getResources().getString(R.string.spanish_uruguay_code);

           }
           else if(LangName.equals(getResources().getString(R.string.spanish_venezuela_name)))
           {

               LangCode =getResources().getString(R.string.spanish_venezuela_code);

           }
           else if(LangName.equals(getResources().getString(R.string.swedish_name)))
           {

               LangCode =getResources().getString(R.string.swedish_code);

           }
           else if(LangName.equals(getResources().getString(R.string.zulu_name)))
           {

               LangCode =getResources().getString(R.string.zulu_code);

           }


       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
        // Returns the field rather than a local, so callers get the last successful match even
        // when this call matched nothing.
        return LangCode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops both self-reposting runnables; otherwise they keep posting themselves after
            // the activity is gone, each holding a reference to it.
            handler.removeCallbacks(runnable);
            timerHandler.removeCallbacks(timerRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // tts exists only once speakText has run at least once.
        if (tts != null) {
            tts.shutdown();
        }
        // Wrapped because mSpeechRecognizer is null if its creation in onCreate threw.
        try {
            mSpeechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs goForOnlineSuggetions on a background thread with the first argument as the URL. An
     * exception is kept in the exception field, and both paths return null, so onPostExecute
     * always receives null.
     */
    public class GoogleTransaltor extends AsyncTask<String, String, String> {

        private Exception exception;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            try {
                goForOnlineSuggetions(urls[0]);

            } catch (Exception e) {
                this.exception = e;

                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String TranslatorString) {
            super.onPostExecute(TranslatorString);
        }
    }

    public void goForOnlineSuggetions(String url) {
        // Permits all operations on the calling thread, so the network read in downloadFile does
        // not trip StrictMode if this runs on the main thread; the policy stays on that thread
        // after the method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Parsing happens only after a complete download; when downloadFile returns false, nothing
        // else is done.
        if (downloadFile(url))
        {
            String jsonText = readTxtFile();
            if (jsonText != null) {
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(jsonText);
                    // An empty array is skipped; a shorter shape than expected makes getJSONArray
                    // throw JSONException, which is caught and printed.
                    if (jsonArray.length() > 0) {
                        // The response is expected to look like [x, [[a, b, ...]], ...]. Only
                        // element 1 of jsonArray[1][0] is used; the loop does nothing at j = 0 and
                        // breaks at j = 2.
                        JSONArray level1Array = jsonArray.getJSONArray(1);
                        JSONArray level2Array = level1Array.getJSONArray(0);
                        for (int j = 0; j < level2Array.length(); j++) {
                            if (j != 0) {
                                if (j != 1) {
                                    break;
                                }
                                String subTarget = level2Array.getString(j);
                               // Strips brackets and double quotes, then splits on commas: a value
                               // ["hola","x"] becomes hola,x and then hola and x. Only index 0 is
                               // written, so the field shows hola.
                               String cleaned = subTarget.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").replaceAll("\"", "");
                                    final String[] ol = cleaned.split(",");
                                    int i;
                                    for (i = 0; i < ol.length; i++) {
                                        if (i == 0) {
                                             String TargetWord = ol[i];
                                            Log.e("TargetWord", j + "=" + TargetWord);
                                             // setText replaces the whole field, unlike the
                                             // recognizer paths, which append.
                                             ContentText.setText(TargetWord);
                                            }
                                        }

                            } else {
                                level2Array.getString(j);
                                level1Array.get(0).toString();

                            }

                        }
                    }
                }

                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }


    }

    /**
     * Copies the response body for url into text.txt in the app-private filesdir directory,
     * replacing any earlier copy. Returns true only when the whole stream was copied; any
     * exception, including a 5 s read or 10 s connect timeout, is logged and gives false.
     */
    public boolean downloadFile(String url) {
        try {
            URL urlOnline = new URL(url);
            URLConnection ucon = urlOnline.openConnection();
            ucon.setReadTimeout(5000);
            ucon.setConnectTimeout(10000);
            InputStream is = ucon.getInputStream();
            BufferedInputStream inStream = new BufferedInputStream(is, 1024 * 5);

            File file = new File(getDir("filesdir", MODE_PRIVATE) + "/text.txt");

            // The old file is removed and recreated empty, so its content comes only from this
            // download; a failure partway through the copy leaves a partial file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream outStream = new FileOutputStream(file);

            byte[] buff = new byte[5 * 1024];

            int len;
            try {
                // Copies in 5 KB chunks. read returns -1 at end of stream and may fill less than
                // the buffer, hence write(buff, 0, len).
                while ((len = inStream.read(buff)) != -1) {
                    outStream.write(buff, 0, len);
                }
                outStream.flush();
            } finally {
                outStream.close();
                inStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("exce", e.toString());
            return false;
        }
        return true;
    }

    /**
     * Reads text.txt back as one string, joining lines with no separator: a line [1, followed by
     * 2] comes back as [1,2]. If the file cannot be opened, br stays null and the readLine call
     * throws NullPointerException, which the IOException catch does not take.
     */
    public String readTxtFile() {
         BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(new File(getDir("filesdir", MODE_PRIVATE) + "/text.txt")));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        String line;
        StringBuilder text = new StringBuilder();
        try {
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            br.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_copy:
                analyticsClass.sendEventAnalytics("copy_button_clicked","Tapped");
                // Removes pending runnable posts, stopping the 5 s listening loop before the text
                // is handled.
                handler.removeCallbacks(runnable);
                    // Text that is blank after trimming counts as empty, so only a toast is shown
                    // and nothing is copied.
                    if (ContentText.getText().toString().trim().equals("")) {
                        showToast("no text found");
                    } else {
                        // copyText and setClipboard both receive the untrimmed text.
                        copyText(ContentText.getText().toString());
                        setClipboard(this, ContentText.getText().toString());
                    }

                break;
            case R.id.btn_delete:
                analyticsClass.sendEventAnalytics("Delete_button_clicked","Tapped");
                // Also stops the listening loop; blank text only shows a toast, and otherwise the
                // field's Editable is cleared in place.
                handler.removeCallbacks(runnable);
                   if (ContentText.getText().toString().trim().equals("")) {
                        showToast("no text found");
                    } else {
                        ContentText.getText().clear();
                    }

                break;
            case R.id.btn_speak:
             // Acts as a toggle, so a second tap while speech is playing stops it.
             speakText(ContentText.getText().toString());
                break;
            case R.id.btn_share:
                analyticsClass.sendEventAnalytics("Share_button_clicked","Tapped");
                shareText(ContentText.getText().toString());
                break;
            case R.id.SpeakButton:
                analyticsClass.sendEventAnalytics("Speech to text_mic","Tapped" );
                // setClickable(true) does not undo setEnabled(false) from onReadyForSpeech; a
                // disabled button still performs no click.
                SpeakButton.setClickable(true);
                // Checks only that some network is connected; offline, the user gets a toast and
                // no recognizer is launched.
                if (isInternetOn()) {
                    promptSpeechInput();
                } else {
                    showToast("no internet connection");
                }
                break;
        }
    }

    /**
     * Launches the platform recognition activity, whose reply arrives in onActivityResult under
     * REQ_CODE_SPEECH_INPUT. inputLanguageCode is sent as it stands.
     */
    public void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, inputLanguageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        // startActivityForResult throws when no activity handles ACTION_RECOGNIZE_SPEECH; the
        // catch then shows the not-supported message.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (Exception a) {
            showToast(getString(R.string.speech_not_supported));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // Cancelled results or a null intent are ignored, leaving the field as it was.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    try {
                        // The new phrase is joined to earlier text with a space; an empty field
                        // takes it alone. The text is set as it is, newlines and brackets kept.
                        content = ContentText.getText().toString() + (ContentText.length() > 0 ? " " : "") + result.get(0);
                        String textToSpeech = result.get(0);
                         ContentText.setText(content);
                        // Puts the cursor after the new text, so further typing continues at the
                        // end.
                        ContentText.setSelection(ContentText.getText().length());
                        // Only the new phrase is passed; if earlier speech is still playing, this
                        // call stops it instead of speaking.
                        speakText(textToSpeech);
                        // Shows the interstitial on every third result: counter goes from 0 to 1,
                        // then from 1 to 2, and on the third result, at 2, the ad is shown and
                        // counter resets to 0.
                        if (counter == 2){
                            showInterstitialAd();
                            counter = 0;
                        }else {
                            counter ++;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
    private void setClipboard(Context context, String text) {
        // Replaces the current system clip with a plain-text clip labelled Copied Text, then
        // confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        showToast("copy text");
    }

    public boolean isInternetOn() {

        // True only for an active network that is both connected and available; with no active
        // network the result is false.
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkAndRequestPermissions() {
        // Collects each of the three permissions not yet granted and asks for them in one request
        // with code 40. Returns true only when all are already granted; false means a request was
        // started and the answer comes later.
        int recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int writeStoragePer = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStoragePer = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (recordAudio != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (writeStoragePer != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readStoragePer != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    public void IntializeViews() {
        // Loads tradi.ttf from assets for the text field; createFromAsset throws if the asset
        // cannot be found, which stops onCreate.
        Typeface type = Typeface.createFromAsset(getAssets(), "tradi.ttf");
        SpinnerLan = findViewById(R.id.SpinnerLan);
        ContentText = findViewById(R.id.ContentText);
        toolbar = findViewById(R.id.toolbar);
        menuButton = findViewById(R.id.menu_button);
        copy_click = findViewById(R.id.btn_copy);
        btn_speak = findViewById(R.id.btn_speak);
        SpeakButton = findViewById(R.id.SpeakButton);
        delelete_click = findViewById(R.id.btn_delete);
        share_click = findViewById(R.id.btn_share);
        backButton = findViewById(R.id.backBtn);
        copy_click.setOnClickListener(this);
        delelete_click.setOnClickListener(this);
        share_click.setOnClickListener(this);
        SpeakButton.setOnClickListener(this);
        btn_speak.setOnClickListener(this);
        ContentText.setTypeface(type);
        ContentText.setLongClickable(false);
        zoom_in_and_out_fast = AnimationUtils.loadAnimation(this, R.anim.zoom_in_and_out_fast);
        // backBtn goes through onBackPressed, so it too opens LandingActivity before finishing.
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());

    }

    /**
     * Every 5000 ms, starts a listening session on mSpeechRecognizer unless IsSttActive shows one
     * is running. It reposts itself whether or not startListening succeeded, so only
     * removeCallbacks, as in onClick and onDestroy, stops it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {

                if (!IsSttActive) {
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
    public void onResume() {
        // ADJUST_NOTHING keeps the layout from resizing or panning when the soft keyboard opens;
        // it is set again on both resume and pause.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        super.onResume();
    }

    @Override
    public void onPause() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Stops speech when the screen leaves the foreground; the engine itself is kept until
        // onDestroy shuts it down.
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Opens LandingActivity and finishes this one instead of the default back behaviour.
        startActivity(new Intent(this, LandingActivity.class));
        finish();
    }
}
