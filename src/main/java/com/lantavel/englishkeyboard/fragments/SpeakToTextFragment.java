/*
 * Runs a speech-to-text screen: the user picks a recognition language from a spinner, taps the
 * speak button to open the system recognizer activity, and the first result of each session is
 * appended to an editable text field, which the copy, delete and share buttons then act on.
 * onCreateView inflates the layout, binds the views through IntializeViews, asks for the needed
 * permissions, builds an in-process SpeechRecognizer whose listener also appends results and
 * restarts itself, fills the spinner, and restores the saved spinner index. Each spinner selection
 * maps the shown language name to a code through getLangCode and stores it in the static
 * inputLanguageCode, which promptSpeachInput reads. A second path downloads a URL into a private
 * file, reads it back and pulls one word out of a nested JSON array into the text field. Results
 * from the recognizer activity also drive an interstitial ad on every second success.
 */
package com.Lantavel.englishkeyboard.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.Lantavel.englishkeyboard.activities.Preferences;
import com.Lantavel.englishkeyboard.ads.InterstitialAdsSingleton;
import com.lantavel.englishkeyboard.application.ApplicationClass;
import com.Lantavel.englishkeyboard.classes.AnalyticsClass;
import com.VoiceKeyboard.Englishvoicekeyboard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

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

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements View.OnClickListener so that the speak, copy, delete and share views all register
 * this fragment and are told apart by view id in onClick.
 */
public class SpeakToTextFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so the count outlives any one fragment instance; onActivityResult moves it through 0
     * and 1 and shows an ad when it is already 1.
     */
    private static int counter = 0;
    /**
     * Request code passed with the batched permission request in checkAndRequestPermissions.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x28;
    private Toolbar toolbar;
    public ImageButton menuButton;
    public ImageView copy_click, delelete_click, share_click, SpeakButton;
    private Spinner SpinnerLan;
    /**
     * The display text of the spinner row, as produced by LanguagesList; getLangCode compares it
     * against the same resource strings.
     */
    private String LangName;
    /**
     * Keeps its previous value when getLangCode finds no matching name, so a stale code can
     * survive a failed lookup.
     */
    private String LangCode;
    /**
     * Static and public, written on every spinner selection and read when the recognizer activity
     * is launched; it stays null until the first selection event runs.
     */
    public static String inputLanguageCode;
    /**
     * Holds the spinner index that is saved on selection and restored in onCreateView.
     */
    Preferences preferences;
    int check = 0;
    private CheckBox CheckAutoStt;
    /**
     * The single text area that both the recognizer activity results and the in-process listener
     * append to.
     */
    private EditText ContentText;
    private SpeechRecognizer mSpeechRecognizer;
    private Intent mSpeechRecognizerIntent;
    private Animation zoom_in_and_out_fast;
    /**
     * IsSttActive is true between onReadyForSpeech and onEndOfSpeech or onError, and the restart
     * runnable only calls startListening while it is false; LangLastPosition, when true, makes the
     * next spinner event revert to LangPosition instead of saving the new pick.
     */
    private boolean IsSttActive, LangLastPosition;
    private int LangPosition;
    /**
     * A Handler made with no arguments binds to the looper of the thread that constructs the
     * fragment, so the restart runnable posted here runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Must match the case label in onActivityResult; results sent back with any other code are
     * ignored.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private String inputText = null;
    private View parentView;
    private ViewGroup rootView;
    private String lang_name;
    public AlertDialog alertDialog;
    public AdRequest adRequest;
    private InterstitialAd interstitialAd;
    private TextView Title;
    AnalyticsClass analyticsClass;
    /**
     * Last composed text, rebuilt by both result paths before it is set on ContentText.
     */
    private String content;

    /**
     * Restarts listening only when no session is active, then schedules itself again 5000 ms
     * later; onDestroy and the copy, delete and share clicks remove it from the handler.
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
            // The re-post sits outside both try blocks, so a failing startListening call does not
            // break the 5 s loop.
            handler.postDelayed(runnable, 5000);
        }
    };

    Handler timerHandler;
    Runnable timerRunnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records this screen as position 0 in the shared application field.
        ApplicationClass.mSelectedFragmentPosition = 0;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(R.layout.fragment_speaktotext, container, false);

        // The snackbar in onClick is anchored to this view, so it must be found before any click
        // can arrive.
        rootView = parentView.findViewById(R.id.RelativeLayout1);

        // Analytics helper used by the screen event here and by every click and spinner event
        // below.
        analyticsClass = new AnalyticsClass(getActivity());
        analyticsClass.sendScreenAnalytics(getActivity(), "Main Activity");

        /********** Intialize the variables **********/
        preferences = new Preferences(getActivity().getApplicationContext());
        // A second handler, separate from the restart handler, used only for the 30 s logging
        // loop.
        timerHandler = new Handler();
        // Logs and re-posts itself every 30 * 1000 = 30000 ms once started below, until
        // onDestroyView removes it.
        timerRunnable = new Runnable() {

            @Override
            public void run() {
                Log.d("run123123", "Run Called");
                timerHandler.postDelayed(this, 30 * 1000);
            }
        };
        // First run is 30 s after the view is created; from then on the runnable re-posts itself.
        timerHandler.postDelayed(timerRunnable, 30 * 1000);
        /*********** Find view by Id **********/
        IntializeViews();
        // The return value is not used here, and the permission request completes asynchronously,
        // so the recognizer below is built whether or not the grant has arrived.
        checkAndRequestPermissions();

        /*** Speech to text core ***/
        try {
            // Built from the activity context; the listener callbacks drive the IsSttActive flag
            // and the speak button state.
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // At this point getLangCode has not run in this instance, so the extra carries
            // whatever LangCode currently holds; later spinner changes update inputLanguageCode,
            // which only promptSpeachInput reads.
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, LangCode);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getActivity().getPackageName());
            // Any failure in this block is only printed, leaving mSpeechRecognizer possibly unset;
            // its later uses sit inside try blocks.
            mSpeechRecognizer.setRecognitionListener(new SpeechRecognitionListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter must be attached before setSelection, since the saved index is a position in
        // the 65-entry list built there.
        LanguagesList();
        // The restored index must lie in 0..64; reordering the list in LanguagesList would make
        // saved indices point at different languages.
        SpinnerLan.setSelection(preferences.getLanguageprefs());
        // Registered after the restored selection so that changes made by the user go through the
        // same save-and-map path.
        SpinnerLan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                analyticsClass.sendEventAnalytics("Spinner_clicked", "Tapped");
                // Clears any existing text when the language changes, so text recognized in one
                // language is not mixed with the next.
                if (!ContentText.getText().toString().trim().equals("")) {
                    ContentText.getText().clear();
                }
                // Revert branch: re-selects the remembered position instead of the new one and
                // clears the flag, so only one event is redirected.
                if (LangLastPosition) {
                    LangName = parent.getItemAtPosition(LangPosition).toString();
                    SpinnerLan.setSelection(LangPosition);
                    LangLastPosition = false;
                } else {
                    // Saves the raw index, not the code, so the stored value depends on the list
                    // order.
                    preferences.setLanguagePrefs(position);
                    LangName = parent.getItemAtPosition(position).toString();
                    LangPosition = position;
                }
                getLangCode();
                // getLangCode returns the field it just set, so this stores the same code that the
                // previous call produced.
                inputLanguageCode = getLangCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return parentView;
    }

    /******* Languages list ********/
    public void LanguagesList() {
        // List order defines the spinner indices that are saved and restored; entries are display
        // strings matched by text in getLangCode.
        List<String> categories = new ArrayList<>();
        categories.add(getResources().getString(R.string.arabic_kuwait_name));
        categories.add(getResources().getString(R.string.arabic_qatar_name));
        categories.add(getResources().getString(R.string.arabic_uae_name));
        categories.add(getResources().getString(R.string.arabic_morocco_name));
        categories.add(getResources().getString(R.string.arabic_algeria_name));
        categories.add(getResources().getString(R.string.arabic_saudi_arabia_name));
        categories.add(getResources().getString(R.string.arabic_egypt_name));
        categories.add(getResources().getString(R.string.afrikaans_name));
        categories.add(getResources().getString(R.string.basque_name));
        categories.add(getResources().getString(R.string.bulgarian_name));
        categories.add(getResources().getString(R.string.catalan_name));
        categories.add(getResources().getString(R.string.czech_name));
        categories.add(getResources().getString(R.string.dutch_name));
        categories.add(getResources().getString(R.string.english_australia_name));
        categories.add(getResources().getString(R.string.english_india_name));
        categories.add(getResources().getString(R.string.english_new_zealand_name));
        categories.add(getResources().getString(R.string.english_south_frica_name));
        categories.add(getResources().getString(R.string.english_uk_name));
        categories.add(getResources().getString(R.string.english_us_name));
        categories.add(getResources().getString(R.string.finnish_name));
        categories.add(getResources().getString(R.string.french_name));
        categories.add(getResources().getString(R.string.galician_name));
        categories.add(getResources().getString(R.string.german_name));
        categories.add(getResources().getString(R.string.hindi_name));
        categories.add(getResources().getString(R.string.hebrew_name));
        categories.add(getResources().getString(R.string.hungarian_name));
        categories.add(getResources().getString(R.string.icelandic_name));
        categories.add(getResources().getString(R.string.italian_name));
        categories.add(getResources().getString(R.string.indonesian_name));
        categories.add(getResources().getString(R.string.japanese_name));
        categories.add(getResources().getString(R.string.korean_name));
        categories.add(getResources().getString(R.string.latin_name));
        categories.add(getResources().getString(R.string.mandarin_chinese_name));
        categories.add(getResources().getString(R.string.malaysian_name));
        categories.add(getResources().getString(R.string.norwegian_name));
        categories.add(getResources().getString(R.string.polish_name));
        categories.add(getResources().getString(R.string.portuguese_name));
        categories.add(getResources().getString(R.string.romanian_name));
        categories.add(getResources().getString(R.string.russian_name));
        categories.add(getResources().getString(R.string.serbian_name));
        categories.add(getResources().getString(R.string.slovak_name));
        categories.add(getResources().getString(R.string.spanish_spain_name));
        categories.add(getResources().getString(R.string.spanish_us_name));
        categories.add(getResources().getString(R.string.spanish_argentina_name));
        categories.add(getResources().getString(R.string.spanish_bolivia_name));
        categories.add(getResources().getString(R.string.spanish_domi_repub_name));
        categories.add(getResources().getString(R.string.spanish_ecuador_name));
        categories.add(getResources().getString(R.string.spanish_el_salvador_name));
        categories.add(getResources().getString(R.string.spanish_guatemala_name));
        categories.add(getResources().getString(R.string.spanish_honduras_name));
        categories.add(getResources().getString(R.string.spanish_mexico_name));
        categories.add(getResources().getString(R.string.spanish_nicaragua_name));
        categories.add(getResources().getString(R.string.spanish_panama_name));
        categories.add(getResources().getString(R.string.spanish_paraguay_name));
        categories.add(getResources().getString(R.string.spanish_peru_name));
        categories.add(getResources().getString(R.string.spanish_puerto_rico_name));
        categories.add(getResources().getString(R.string.spanish_uruguay_name));
        categories.add(getResources().getString(R.string.spanish_venezuela_name));
        categories.add(getResources().getString(R.string.swedish_name));
        categories.add(getResources().getString(R.string.simplified_hong_kong_name));
        categories.add(getResources().getString(R.string.tamil_name));
        categories.add(getResources().getString(R.string.traditional_taiwan_name));
        categories.add(getResources().getString(R.string.turkish_name));
        categories.add(getResources().getString(R.string.yue_chinese_tradi_hk_name));
        categories.add(getResources().getString(R.string.zulu_name));
        // spinner_item styles the closed spinner; the dropdown rows use the layout set on the next
        // line.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, categories);
        // The standard dropdown row layout, from appcompat.
        dataAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
        SpinnerLan.setAdapter(dataAdapter);
    }

    /**
     * Walks an if-else chain comparing LangName with each language name resource and copies the
     * matching code resource into LangCode; for example, if LangName equals the french_name
     * string, LangCode becomes the french_code string. The Hindi and Tamil branches read resources
     * named hindi and tamil rather than the *_code names. With no match LangCode keeps its prior
     * value, and a null LangName throws inside the try, which is caught and also returns the prior
     * value.
     */
    public String getLangCode() {
        try {
            if (LangName.equals(getResources().getString(R.string.afrikaans_name))) {
                LangCode = getResources().getString(R.string.afrikaans_code);
            } else if (LangName.equals(getResources().getString(R.string.hindi_name))) {
                LangCode = getResources().getString(R.string.hindi);
            } else if (LangName.equals(getResources().getString(R.string.tamil_name))) {
                LangCode = getResources().getString(R.string.tamil);
            } else if (LangName.equals(getResources().getString(R.string.basque_name))) {
                LangCode = getResources().getString(R.string.basque_code);
            } else if (LangName.equals(getResources().getString(R.string.bulgarian_name))) {
                LangCode = getResources().getString(R.string.bulgarian_code);
            } else if (LangName.equals(getResources().getString(R.string.catalan_name))) {
                LangCode = getResources().getString(R.string.catalan_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_egypt_name))) {
                LangCode = getResources().getString(R.string.arabic_egypt_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_kuwait_name))) {
                LangCode = getResources().getString(R.string.arabic_kuwait_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_qatar_name))) {
                LangCode = getResources().getString(R.string.arabic_qatar_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_uae_name))) {
                LangCode = getResources().getString(R.string.arabic_uae_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_morocco_name))) {
                LangCode = getResources().getString(R.string.arabic_morocco_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_algeria_name))) {
                LangCode = getResources().getString(R.string.arabic_algeria_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_saudi_arabia_name))) {
                LangCode = getResources().getString(R.string.arabic_saudi_arabia_code);
            } else if (LangName.equals(getResources().getString(R.string.czech_name))) {
                LangCode = getResources().getString(R.string.czech_code);
            } else if (LangName.equals(getResources().getString(R.string.dutch_name))) {
                LangCode = getResources().getString(R.string.dutch_code);
            } else if (LangName.equals(getResources().getString(R.string.english_australia_name))) {
                LangCode = getResources().getString(R.string.english_australia_code);
            } else if (LangName.equals(getResources().getString(R.string.english_india_name))) {
                LangCode = getResources().getString(R.string.english_india_code);
            } else if (LangName.equals(getResources().getString(R.string.english_new_zealand_name))) {
                LangCode = getResources().getString(R.string.english_new_zealand_code);
            } else if (LangName.equals(getResources().getString(R.string.english_south_frica_name))) {
                LangCode = getResources().getString(R.string.english_south_frica_code);
            } else if (LangName.equals(getResources().getString(R.string.english_uk_name))) {
                LangCode = getResources().getString(R.string.english_uk_code);
            } else if (LangName.equals(getResources().getString(R.string.english_us_name))) {
                LangCode = getResources().getString(R.string.english_us_code);
            } else if (LangName.equals(getResources().getString(R.string.finnish_name))) {
                LangCode = getResources().getString(R.string.finnish_code);
            } else if (LangName.equals(getResources().getString(R.string.french_name))) {
                LangCode = getResources().getString(R.string.french_code);
            } else if (LangName.equals(getResources().getString(R.string.galician_name))) {
                LangCode = getResources().getString(R.string.galician_code);
            } else if (LangName.equals(getResources().getString(R.string.german_name))) {
                LangCode = getResources().getString(R.string.german_code);
            } else if (LangName.equals(getResources().getString(R.string.hebrew_name))) {
                LangCode = getResources().getString(R.string.hebrew_code);
            } else if (LangName.equals(getResources().getString(R.string.hungarian_name))) {
                LangCode = getResources().getString(R.string.hungarian_code);
            } else if (LangName.equals(getResources().getString(R.string.icelandic_name))) {
                LangCode = getResources().getString(R.string.icelandic_code);
            } else if (LangName.equals(getResources().getString(R.string.italian_name))) {
                LangCode = getResources().getString(R.string.italian_code);
            } else if (LangName.equals(getResources().getString(R.string.indonesian_name))) {
                LangCode = getResources().getString(R.string.indonesian_code);
            } else if (LangName.equals(getResources().getString(R.string.japanese_name))) {
                LangCode = getResources().getString(R.string.japanese_code);
            } else if (LangName.equals(getResources().getString(R.string.korean_name))) {
                LangCode = getResources().getString(R.string.korean_code);
            } else if (LangName.equals(getResources().getString(R.string.latin_name))) {
                LangCode = getResources().getString(R.string.latin_code);
            } else if (LangName.equals(getResources().getString(R.string.mandarin_chinese_name))) {
                LangCode = getResources().getString(R.string.mandarin_chinese_code);
            } else if (LangName.equals(getResources().getString(R.string.traditional_taiwan_name))) {
                LangCode = getResources().getString(R.string.traditional_taiwan_code);
            } else if (LangName.equals(getResources().getString(R.string.simplified_hong_kong_name))) {
                LangCode = getResources().getString(R.string.simplified_hong_kong_code);
            } else if (LangName.equals(getResources().getString(R.string.yue_chinese_tradi_hk_name))) {
                LangCode = getResources().getString(R.string.yue_chinese_tradi_hk_code);
            } else if (LangName.equals(getResources().getString(R.string.malaysian_name))) {
                LangCode = getResources().getString(R.string.malaysian_code);
            } else if (LangName.equals(getResources().getString(R.string.norwegian_name))) {
                LangCode = getResources().getString(R.string.norwegian_code);
            } else if (LangName.equals(getResources().getString(R.string.polish_name))) {
                LangCode = getResources().getString(R.string.polish_code);
            } else if (LangName.equals(getResources().getString(R.string.portuguese_name))) {
                LangCode = getResources().getString(R.string.portuguese_code);
            } else if (LangName.equals(getResources().getString(R.string.romanian_name))) {
                LangCode = getResources().getString(R.string.romanian_code);
            } else if (LangName.equals(getResources().getString(R.string.russian_name))) {
                LangCode = getResources().getString(R.string.russian_code);
            } else if (LangName.equals(getResources().getString(R.string.serbian_name))) {
                LangCode = getResources().getString(R.string.serbian_code);
            } else if (LangName.equals(getResources().getString(R.string.slovak_name))) {
                LangCode = getResources().getString(R.string.slovak_code);
            } else if (LangName.equals(getResources().getString(R.string.turkish_name))) {
                LangCode = getResources().getString(R.string.turkish_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_spain_name))) {
                LangCode = getResources().getString(R.string.spanish_spain_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_us_name))) {
                LangCode = getResources().getString(R.string.spanish_us_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_argentina_name))) {
                LangCode = getResources().getString(R.string.spanish_argentina_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_bolivia_name))) {
                LangCode = getResources().getString(R.string.spanish_bolivia_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_domi_repub_name))) {
                LangCode = getResources().getString(R.string.spanish_domi_repub_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_ecuador_name))) {
                LangCode = getResources().getString(R.string.spanish_ecuador_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_el_salvador_name))) {
                LangCode = getResources().getString(R.string.spanish_el_salvador_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_guatemala_name))) {
                LangCode = getResources().getString(R.string.spanish_guatemala_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_honduras_name))) {
                LangCode = getResources().getString(R.string.spanish_honduras_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_mexico_name))) {
                LangCode = getResources().getString(R.string.spanish_mexico_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_nicaragua_name))) {
                LangCode = getResources().getString(R.string.spanish_nicaragua_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_panama_name))) {
                LangCode = getResources().getString(R.string.spanish_panama_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_paraguay_name))) {
                LangCode = getResources().getString(R.string.spanish_paraguay_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_peru_name))) {
                LangCode = getResources().getString(R.string.spanish_peru_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_puerto_rico_name))) {
                LangCode = getResources().getString(R.string.spanish_puerto_rico_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_uruguay_name))) {
                LangCode = getResources().getString(R.string.spanish_uruguay_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_venezuela_name))) {
                LangCode = getResources().getString(R.string.spanish_venezuela_code);
            } else if (LangName.equals(getResources().getString(R.string.swedish_name))) {
                LangCode = getResources().getString(R.string.swedish_code);
            } else if (LangName.equals(getResources().getString(R.string.zulu_name))) {
                LangCode = getResources().getString(R.string.zulu_code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the field rather than a local, so callers see the last successful match.
        return LangCode;
    }

    /**
     * The logging loop is tied to the view, so it stops when the view is torn down even if the
     * fragment itself survives.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timerHandler.removeCallbacks(timerRunnable);
    }

    /**
     * Removing the restart runnable before destroying the recognizer keeps a queued run from
     * calling startListening on a destroyed instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Inside its own try so that a recognizer that was never created does not stop
            // onDestroy from completing.
            mSpeechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads textTarget to a private file, reads it back as one string and sets the first entry
     * of a nested JSON list into the text field; it does nothing to the text if the download
     * fails.
     */
    public void goForOnlineSuggetions(String textTarget) {
        if (Build.VERSION.SDK_INT > 9) {
            // permitAll lifts the thread policy for the calling thread, so the network and disk
            // work below is not rejected there.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Parsing happens only when downloadFile reports that the whole body was written.
        if (downloadFile(textTarget)) {
            String jsonTxt = readTxtFile();
            JSONArray jsonArray = null;
            try {
                // Expects a top-level array whose element 1 is an array whose element 0 is an
                // array; an array of length 1 makes getJSONArray(1) throw a JSONException, which
                // the catch below prints.
                jsonArray = new JSONArray(jsonTxt);

                if (jsonArray.length() > 0) {
                    // Index 1 of the top-level array must itself be an array, or getJSONArray
                    // throws.
                    JSONArray Level1Doj = jsonArray.getJSONArray(1);

                    JSONArray Level2Doj = null;

                    Level2Doj = Level1Doj.getJSONArray(0);
                    // Only indices 0 and 1 of the inner array are handled; the loop breaks at
                    // index 2.
                    for (int doj = 0; doj < Level2Doj.length(); doj++) {
                        if (doj == 0) {
                            String target = "" + Level2Doj.getString(doj) + jsonArray.get(0).toString();
                        } else if (doj == 1) {
                            // getString on a nested array returns its JSON text, such as
                            // ["x","y"], which the steps below turn into x,y.
                            String SubTarget = Level2Doj.getString(doj);
                            // Removes brackets and then double quotes, so for ["x","y"] the result
                            // is x,y before splitting.
                            String SubTarget2 = SubTarget.replaceAll("\\[", "");
                            String SubTarget3 = SubTarget2.replaceAll("\\]", "");
                            String SubTarget4 = SubTarget3.replaceAll("\"", "");
                            String SubTarget5 = SubTarget4.replaceAll("\"", "");

                            // Splitting on commas means an entry that itself contains a comma is
                            // cut at that comma.
                            String[] data = SubTarget5.split(",");

                            for (int subData = 0; subData < data.length; subData++) {
                                // Only the first entry is used; for x,y that is x, which replaces
                                // the whole text field.
                                if (subData == 0) {
                                    String target2 = data[subData];

                                    Log.e("TargetWord", "" + doj + "=" + target2);
                                    ContentText.setText(target2);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a connection with a 10 s connect timeout and a 5 s read timeout, then copies the body
     * in 5 KB chunks into text.txt under the private directory from getDir. Returns true only
     * after the copy loop ends and the streams close; any exception, including a malformed URL or
     * timeout, is logged and gives false.
     */
    public boolean downloadFile(String url) {
        try {
            URL urlAdress = new URL(url);
            URLConnection connection = urlAdress.openConnection();
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(10000);
            InputStream is = connection.getInputStream();
            BufferedInputStream inStream = new BufferedInputStream(is, 5120);
            // Context.getDir creates the directory if needed and names it with an app_ prefix, so
            // this is not the same folder as getFilesDir.
            File mydir = getActivity().getDir("filesdir", Context.MODE_PRIVATE); //Creating an internal dir;
            File file = new File(mydir + "/text.txt"); //Getting a file within the dir.
            // Any file left by an earlier download is removed first, so readTxtFile only ever sees
            // the latest body.
            if (file.exists())
                file.delete();
            file.createNewFile();
            FileOutputStream outStream = new FileOutputStream(file);
            byte[] buff = new byte[5 * 1024];
            int len;
            try {
                // read returns -1 at end of stream; each pass writes only the len bytes actually
                // read, not the whole 5120-byte buffer.
                while ((len = inStream.read(buff)) != -1) {
                    outStream.write(buff, 0, len);
                }
                outStream.flush();
            } finally {
                outStream.close();
                inStream.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("exce", "" + e);
        }
        return false;
    }

    /**
     * Reads the same path that downloadFile writes, so it must run after a successful download to
     * see fresh data.
     */
    public String readTxtFile() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(new File(getActivity().getDir("filesdir", Context.MODE_PRIVATE) + "/text.txt")));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        String mLine = "";
        String statement = mLine;
        try {
            while ((mLine = reader.readLine()) != null) {
                // readLine strips line endings and they are not added back, so a body split over
                // lines is joined directly; an empty file yields an empty string.
                statement += mLine;
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return statement;
    }

    /**
     * Speech to text listener
     **/
    protected class SpeechRecognitionListener implements RecognitionListener {
        /**
         * Clears the active flag and re-enables the speak button, which lets the 5 s runnable
         * start a new session.
         */
        @Override
        public void onEndOfSpeech() {
            try {
                IsSttActive = false;
                SpeakButton.setEnabled(true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The error code is ignored; every error resets the same state as a normal end of speech,
         * so listening can be restarted.
         */
        @Override
        public void onError(int error) {
            try {
                SpeakButton.setEnabled(true);
                IsSttActive = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Disables the speak button while the recognizer is ready and marks the session active, so
         * the 5 s runnable skips its restart.
         */
        @SuppressLint("WrongConstant")
        @Override
        public void onReadyForSpeech(Bundle params) {
            try {
                SpeakButton.setEnabled(false);
                IsSttActive = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResults(Bundle results) {
            try {
                if (check == 2) {
                    Toast.makeText(getContext(), "Yesss", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Check is =" + check, Toast.LENGTH_SHORT).show();
                }
                // This appends the first recognition result after a single space (alone in an
                // empty field). An empty result list throws, the catch skips the restart below, and
                // continuous listening then depends on the 5 s runnable.
                content = ContentText.getText().toString() + (ContentText.length() > 0 ? " " : "") + results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);
                // The text is set as it is, so typed newlines and brackets stay.
                ContentText.setText(content);
                // Starts the next session immediately after appending, which gives continuous
                // dictation without waiting for the 5 s runnable.
                mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Left empty; the interface requires it and nothing here reacts to the start of speech.
         */
        @Override
        public void onBeginningOfSpeech() {

        }

        @Override
        public void onBufferReceived(byte[] buffer) {


        }

        @Override
        public void onEvent(int eventType, Bundle params) {


        }

        /**
         * Partial results are ignored, so the text changes only when onResults delivers the final
         * list.
         */
        @Override
        public void onPartialResults(Bundle partialResults) {

        }

        @Override
        public void onRmsChanged(float rmsdB) {

        }

    }

    /**
     * Dispatches on view id; the copy, delete and share cases also stop the 5 s restart loop
     * before acting on the text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.SpeakButton:
                analyticsClass.sendEventAnalytics("Speak_button_clicked", "Tapped");
                SpeakButton.setClickable(true);
                // The recognizer activity is launched only while an active, connected network is
                // reported; otherwise a snackbar appears on rootView.
                if (isInternetOn()) {
                    promptSpeachInput();
                } else {
                    Snackbar.make(rootView, "No Internet connected", Snackbar.LENGTH_LONG).show();
                }

                break;
            case R.id.btn_copy:
                analyticsClass.sendEventAnalytics("copy_button_clicked", "Tapped");
                // Stops automatic restarts so listening does not resume after the user acts on the
                // text.
                handler.removeCallbacks(runnable);
                // Text made only of whitespace counts as empty because of trim.
                if (ContentText.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), "No Text Found", Toast.LENGTH_SHORT).show();
                } else {
                    setClipboard(getActivity(), ContentText.getText().toString());
                }
                break;
            case R.id.btn_delete:
                analyticsClass.sendEventAnalytics("Delete_button_clicked", "Tapped");
                // Stops the restart loop first, then clears the field; an empty field only shows a
                // toast.
                handler.removeCallbacks(runnable);
                if (ContentText.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), "No text found", Toast.LENGTH_SHORT).show();
                } else {
                    ContentText.getText().clear();
                }
                break;
            case R.id.btn_share:
                analyticsClass.sendEventAnalytics("Share_button_clicked", "Tapped");
                handler.removeCallbacks(runnable);
                if (ContentText.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), "No text found", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, ContentText.getText().toString());
                        sendIntent.setType("text/plain");
                        // The chooser lists every app that accepts text/plain, and the try catches
                        // a failure to start it.
                        getActivity().startActivity(Intent.createChooser(sendIntent, "Share text to.."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Launches the system recognizer activity with the free-form language model and the code from
     * inputLanguageCode; the result arrives in onActivityResult under REQ_CODE_SPEECH_INPUT. When
     * no activity can handle the intent, startActivityForResult throws and a not-supported toast
     * is shown.
     */
    public void promptSpeachInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, inputLanguageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (Exception e) {
            Toast.makeText(getActivity(), getText(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles only REQ_CODE_SPEECH_INPUT with RESULT_OK and non-null data; a cancelled or failed
     * recognition leaves the text and the ad counter unchanged.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    try {
                        // Appends the first result after a space only when the field is not empty:
                        // with "hello" and result "world" the text becomes "hello world", and with
                        // an empty field it becomes "world".
                        content = ContentText.getText().toString() + (ContentText.length() > 0 ? " " : "") + result.get(0);
                        ContentText.setText(content);
                        // Places the cursor after the appended text, so further typing continues
                        // at the end.
                        ContentText.setSelection(ContentText.getText().length());

                        // Counter trace from 0: the first success moves it to 1 and the second
                        // shows the ad and resets it to 0, so an ad is attempted on every second
                        // successful result.
                        if (counter == 1) {
                            showInterstitialAd();
                            counter = 0;
                        } else {
                            counter++;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    /**************** Google Transaltor *****************/
    public class GoogleTransaltor extends AsyncTask<String, String, String> {
        /**
         * Holds the exception thrown by doInBackground; onPostExecute does not read it.
         */
        private Exception exception;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Passes the first argument to goForOnlineSuggetions as the URL to fetch, on the task's
         * background thread; both paths return null, so onPostExecute always receives null.
         */
        @Override
        protected String doInBackground(String... targetWord) {
            try {
                goForOnlineSuggetions(targetWord[0]);
            } catch (Exception e) {
                this.exception = e;
                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String errorMessage) {
            super.onPostExecute(errorMessage);
        }
    }

    /**
     * Below API 11 it uses the older text ClipboardManager; from API 11 it writes a plain-text
     * ClipData labelled "Copied Text"; either way the confirmation toast follows.
     */
    private void setClipboard(Context context, String text) {
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else if (Build.VERSION.SDK_INT >= 11) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
        // A duration of 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(getActivity(), "Copy text", 0).show();
    }

    /**
     * Tries the market: URI first; if no app handles it the fallback opens the web details page
     * and finishes the activity, and a failure there is ignored.
     */
    private void rateApp() {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName()));
            startActivity(rateIntent);
        } catch (Exception e) {
            try {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://market.android.com/details?id=" + getActivity().getPackageName()));
                startActivity(rateIntent);
                getActivity().finish();
            } catch (Exception ex) {

            }
        }
    }

    //Open a Share Dialog
    private void shareMessage(String sub, String text) {
        // Sends the subject and body as text/plain through a chooser titled "Share via".
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        String shareBody = text;
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available; no active network gives false.
     */
    public boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Collects whichever of the audio, write-storage and read-storage permissions are not yet
     * granted and requests them together in one dialog. Returns false when a request was issued
     * and true when all three were already granted; the grant result is sent to the activity,
     * since the request is made on it.
     */
    private boolean checkAndRequestPermissions() {
        int recordaudio = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
        int storage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int storage_read = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (recordaudio != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (storage_read != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The list is turned into an array sized to its contents, so only the missing
            // permissions are requested.
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Must run after parentView is inflated, because every lookup goes through it, and before
     * LanguagesList, which sets the adapter on SpinnerLan.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void IntializeViews() {
        // Loads the font from the app assets; a missing file makes createFromAsset throw and stops
        // view creation.
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "tradi.ttf");
        SpinnerLan = parentView.findViewById(R.id.SpinnerLan);
        ContentText = parentView.findViewById(R.id.ContentText);
        toolbar = parentView.findViewById(R.id.toolbar);
        menuButton = parentView.findViewById(R.id.menu_button);
        copy_click = parentView.findViewById(R.id.btn_copy);
        SpeakButton = parentView.findViewById(R.id.SpeakButton);
        delelete_click = parentView.findViewById(R.id.btn_delete);
        share_click = parentView.findViewById(R.id.btn_share);
        // Registers this fragment for all four clickable views, so each click lands in onClick's
        // switch.
        copy_click.setOnClickListener(this);
        delelete_click.setOnClickListener(this);
        share_click.setOnClickListener(this);
        SpeakButton.setOnClickListener(this);
        ContentText.setTypeface(type);
        // Turning off long click removes the long-press selection menu on the text field.
        ContentText.setLongClickable(false);
        zoom_in_and_out_fast = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_and_out_fast);
    }

    //Exit Popup Alert
    public void exitAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("Rate Us");
        alert.setMessage("We would like to know your experience, please give us your feedback.");
        alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rateApp();
            }
        });
        alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });
        alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * Sets the window to adjust nothing, so the soft keyboard covers the layout instead of
     * resizing or panning it; the activity null check guards a detached fragment.
     */
    @Override
    public void onResume() {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        Log.e("DEBUG", "onResume of HomeFragment");
        super.onResume();
    }


    /**
     * Applies the same adjust-nothing mode when leaving, so the window mode stays the same whether
     * the fragment is paused or resumed.
     */
    @Override
    public void onPause() {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        super.onPause();
    }

    /**
     * Shows the shared interstitial only if it has finished loading; otherwise nothing is shown,
     * and since the counter was already reset the next attempt comes two results later.
     */
    private void showInterstitialAd() {
        if (InterstitialAdsSingleton.getInstance().getAd().isLoaded()) {
            InterstitialAdsSingleton.getInstance().getAd().show();
        }
    }
}
