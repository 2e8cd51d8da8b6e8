/*
 * Lets the user translate typed text between two languages chosen in spinners, and copy, share,
 * clear or speak either side. The chosen spinner positions are saved through Utility preferences
 * and restored each time the view is built. Translating hides the keyboard, then an AsyncTask
 * fetches the translation over HTTP on a background thread, parses it with Utility and posts the
 * result back through the fragment's Handler into the dest field. The fields currentString and
 * previousOutputCode let a repeated request be skipped, and the static counter shows an
 * interstitial ad after every second result shown by setupTranslatedText. Speech goes through a
 * lazily created TextToSpeech engine.
 */
package com.Lantavel.englishkeyboard.fragments;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.Lantavel.englishkeyboard.Pojo.Languages;
import com.Lantavel.englishkeyboard.ads.InterstitialAdsSingleton;
import com.lantavel.englishkeyboard.application.ApplicationClass;
import com.Lantavel.englishkeyboard.classes.AnalyticsHelper;
import com.Lantavel.englishkeyboard.classes.Constants;
import com.Lantavel.englishkeyboard.classes.LanguagesExtension;
import com.Lantavel.englishkeyboard.classes.LanguagesHelper;
import com.Lantavel.englishkeyboard.classes.Utility;
import com.VoiceKeyboard.Englishvoicekeyboard.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

/**
 * Every button listener set in initViews points back to this instance, and the same object also
 * receives Utility.ResponseListener results and TextToSpeech init callbacks.
 */
public class TextTranslatorFragment extends Fragment implements
        Utility.ResponseListener, TextToSpeech.OnInitListener, View.OnClickListener {

    static {
        // Runs once when the class is loaded, before any instance exists, so vector drawables
        // referenced from resources inflate through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Text most recently sent for translation; together with previousOutputCode it lets
     * translateText skip a request whose text and target language are unchanged.
     */
    private String currentString = "";
    /**
     * Target code of the last shown translation, or the code held before the latest dest change;
     * empty until the first translation or dest selection.
     */
    private String previousOutputCode = "";
    private AppCompatSpinner spinnerSource, spinnerDest;
    private ArrayAdapter<String> adapter;
    private List<String> languages;
    private List<Languages> languagesList;
    private StringBuffer response;
    private Toolbar toolbar;
    private AppCompatEditText editTextSource, editTextDest;
    private TextToSpeech tts;
    private String pendingLangCode, pendingWord;
    private String inputLangCode, outputLangCode;
    private ImageView btnSwapLangs;
    private Utility utility;
    /**
     * Static, so shared by all instances; reset to 0 each time the view is built and incremented
     * once per shown result, and its parity decides when an ad appears.
     */
    public static int counter = 0;
    View parentView;
    private AnalyticsHelper analyticsHelper;
    /**
     * new Handler() binds to the looper of the thread that constructs the fragment, and posts from
     * the background request run there, so the fragment has to be created on the main thread.
     */
    private final Handler handler = new Handler();
    ImageView btn_speak_translate;
    ImageView btn_copy_translate;
    ImageView btn_share_translate;
    ImageView btn_delete_translate;
    ImageView btn_speak_translate_dest;
    ImageView btn_copy_translate_dest;
    ImageView btn_share_translate_dest;
    ImageView btn_delete_translate_dest;
    ImageView btn_translate;

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        ApplicationClass.mSelectedFragmentPosition = 1;
        parentView = inflater.inflate(R.layout.fragment_texttranslator, container, false);
        // Order matters: setupAdapters needs the language lists from initDataMembers and the
        // spinners from initViews.
        initDataMembers();
        initViews();
        setupAdapters();
        setupSpinnerListeners();
        return parentView;
    }

    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    private void initViews() {
        spinnerSource = parentView.findViewById(R.id.spinner_source);
        spinnerDest = parentView.findViewById(R.id.spinner_dest);
        btn_translate = parentView.findViewById(R.id.btn_translate);
        btn_translate.setOnClickListener(this);
        btnSwapLangs = parentView.findViewById(R.id.languageswap);
        btnSwapLangs.setOnClickListener(this);
        editTextSource = parentView.findViewById(R.id.edit_text_source);
        editTextDest = parentView.findViewById(R.id.edit_text_dest);
        btn_speak_translate_dest = parentView.findViewById(R.id.btn_speak_translate_dest);
        btn_copy_translate_dest = parentView.findViewById(R.id.btn_copy_translate_dest);
        btn_share_translate_dest = parentView.findViewById(R.id.btn_share_translate_dest);
        btn_delete_translate_dest = parentView.findViewById(R.id.btn_delete_translate_dest);
        btn_speak_translate_dest.setOnClickListener(this);
        btn_copy_translate_dest.setOnClickListener(this);
        btn_share_translate_dest.setOnClickListener(this);
        btn_delete_translate_dest.setOnClickListener(this);
        btn_speak_translate = parentView.findViewById(R.id.btn_speak_translate);
        btn_copy_translate = parentView.findViewById(R.id.btn_copy_translate);
        btn_share_translate = parentView.findViewById(R.id.btn_share_translate);
        btn_delete_translate = parentView.findViewById(R.id.btn_delete_translate);
        btn_speak_translate.setOnClickListener(this);
        btn_copy_translate.setOnClickListener(this);
        btn_share_translate.setOnClickListener(this);
        btn_delete_translate.setOnClickListener(this);
    }


    private void initDataMembers() {

        analyticsHelper = AnalyticsHelper.getAnalyticsHelper(getActivity());
        // A screen event is logged every time the view is built, not once per fragment.
        analyticsHelper.logScreenEvent("Text", getActivity());
        counter = 0;
        utility = new Utility(getActivity(), this);
        languagesList = new LanguagesHelper(getActivity()).getAndParseLanguages();
        languages = LanguagesExtension.Companion.getStringsArray(languagesList);
        // Spinner positions index languagesList and languages alike, so both lists must stay
        // aligned. With no saved preference the default is the position of "English"; if that name
        // is absent, indexOf gives -1 and get(-1) throws.
        inputLangCode = languagesList.get(utility.getPref(Utility.SOURCE_PREF, languages.indexOf("English"))).getCode();
        outputLangCode = languagesList.get(utility.getPref(Utility.DEST_PREF, languages.indexOf("English"))).getCode();

    }

    private void setupAdapters() {

        // One adapter serves both spinners, so they list the same languages in the same order.
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_selected, languages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerSource.setAdapter(adapter);
        spinnerDest.setAdapter(adapter);
        // Restores the saved selections, falling back to English exactly as initDataMembers does
        // for the codes.
        spinnerSource.setSelection(utility.getPref(Utility.SOURCE_PREF, languages.indexOf("English")));
        spinnerDest.setSelection(utility.getPref(Utility.DEST_PREF, languages.indexOf("English")));
    }

    private void setupSpinnerListeners() {

        spinnerSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A new source language makes both texts stale, so both fields are cleared and the
                // position is saved.
                inputLangCode = languagesList.get(position).getCode();
                editTextSource.setText(null);
                editTextDest.setText(null);
                utility.putPref(Utility.SOURCE_PREF, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerDest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Keeping the old code here makes previousOutputCode differ from outputLangCode,
                // so the next translateText call is not treated as a repeat.
                previousOutputCode = outputLangCode;
                outputLangCode = languagesList.get(position).getCode();
                editTextDest.setText(null);
                utility.putPref(Utility.DEST_PREF, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void swapLangs() {

        // Exchanges the two positions, e.g. source French and dest English become source English
        // and dest French. The codes are swapped directly so they match at once, and the selection
        // listeners, which fire when a position changes, also clear the texts and save the
        // positions.
        int s = spinnerSource.getSelectedItemPosition();
        spinnerSource.setSelection(spinnerDest.getSelectedItemPosition());
        spinnerDest.setSelection(s);

        String tempCode = inputLangCode;
        inputLangCode = outputLangCode;
        outputLangCode = tempCode;
    }

    public void onTap(View view) {

        // Handles the same buttons as onClick but ignores blank text without any message, and has
        // no case for the swap button.
        switch (view.getId()) {

            case R.id.btn_copy_translate:
                if (!TextUtils.isEmpty(editTextSource.getText().toString()))
                    copyText(editTextSource.getText().toString());
                break;

            case R.id.btn_copy_translate_dest:
                if (!TextUtils.isEmpty(editTextDest.getText().toString()))
                    copyText(editTextDest.getText().toString());
                break;

            // Clearing the source also clears its translation.
            case R.id.btn_delete_translate:
                editTextDest.setText(null);
                editTextSource.setText(null);
                break;

            case R.id.btn_delete_translate_dest:
                editTextDest.setText(null);
                break;

            case R.id.btn_share_translate:
                if (!TextUtils.isEmpty(editTextSource.getText().toString()))
                    utility.shareText(editTextSource.getText().toString());
                break;

            case R.id.btn_share_translate_dest:
                if (!TextUtils.isEmpty(editTextDest.getText().toString()))
                    utility.shareText(editTextDest.getText().toString());
                break;

            case R.id.btn_speak_translate:
                if (!TextUtils.isEmpty(editTextSource.getText().toString()))
                    speakText(inputLangCode, editTextSource.getText().toString());
                break;

            case R.id.btn_speak_translate_dest:
                if (!TextUtils.isEmpty(editTextDest.getText().toString()))
                    speakText(outputLangCode, editTextDest.getText().toString());
                break;

            case R.id.btn_translate:
                translateText();
                break;

        }
    }

    private void copyText(String text) {

        // getActivity() is used as the context, so the fragment has to be attached when this runs.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(getActivity(), "Text copied", Toast.LENGTH_SHORT).show();
    }


    private void translateText() {

        // The tap is logged even when nothing ends up being translated.
        analyticsHelper.logTapEvent("Text_Translate");
        if (TextUtils.isEmpty(editTextSource.getText()))
            return;

        // Skips a repeat: with "hello" already translated to "fr", the field unchanged and the
        // dest still showing text, a second tap sends nothing. Clearing dest or changing the
        // target language allows a new request.
        if (editTextSource.getText().toString().trim().equals(currentString) &&
                previousOutputCode.equals(outputLangCode) && !TextUtils.isEmpty(editTextDest.getText().toString()))
            return;

        // Hides the soft keyboard attached to the source field's window before the request starts.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextSource.getWindowToken(), 0);
        currentString = editTextSource.getText().toString();
        // AsyncTask runs doInBackground off the main thread, which is where the blocking HTTP call
        // is made.
        new TranslateAsynctask().execute(editTextSource.getText().toString());
    }

    private void callUrlAndParseResult(String word) {

        String url = "";
        HttpURLConnection con = null;
        try {

            // The text is URL-encoded (UTF-8) as it is: "good morning" is sent as q=good+morning,
            // "a & b" as q=a+%26+b, and "#", "+", "%" and other scripts arrive unchanged.
            url = Constants.translateBaseUrl() + "/translate_a/single?client=gtx&sl=" +
                    inputLangCode + "&tl=" + outputLangCode + "&dt=t&q=" + URLEncoder.encode(word.trim(), "UTF-8") + "&ie=UTF-8&oe=UTF-8";
            // A fresh buffer per request, so text from an earlier response never mixes into this
            // one.
            response = new StringBuffer();

            URL obj = new URL(url);
            con = (HttpURLConnection) obj.openConnection();
            con.setRequestProperty("User-Agent", "Mozilla/5.0");
            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));

            String inputLine;
            // readLine drops line breaks, so a multi-line body is joined into one string before
            // parsing.
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
            handler.post(new Runnable() { // run the UI on the main thread separately as it is run on another thread.
                @Override
                public void run() {
                    Toast.makeText(parentView.getContext(), "There seems to be a network issue!", Toast.LENGTH_LONG).show();
                }
            });
            return;
        } catch (IOException e) {
            e.printStackTrace();
            handler.post(new Runnable() { // run the UI on the main thread separately as it is run on another thread.
                @Override
                public void run() {
                    Toast.makeText(parentView.getContext(), "There seems to be a network issue!", Toast.LENGTH_LONG).show();
                }
            });
            return;
        } finally {
            // Closes the connection and its streams on success and on failure alike.
            if (con != null) con.disconnect();
        }
        // Reached only after the whole body was read; utility.parseResult turns the raw body into
        // the string handed to setupTranslatedText.
        if (response != null)
            setupTranslatedText(utility.parseResult(response.toString()));
        else
            Log.d("callUrlAndParseResult", "No Internet Connection");
    }

    private void setupTranslatedText(final String response) {

        // An empty parse result leaves the dest field and the ad counter untouched.
        if (response.isEmpty())
            return;
        // Posted through the fragment's main-thread handler: getActivity() is null once the user
        // has left the screen while the request was running.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing first and then appending replaces the dest text with the result.
                editTextDest.setText(null);
                editTextDest.append(response);
                // Counter parity picks the ad: first result counter=1, no ad; second counter=2, ad
                // after 1000 ms; third no ad; fourth ad.
                counter++;
                if (counter % 2 == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showInterstitialAd();
                        }
                    }, 1000);

                }
                // Recording the shown target lets translateText recognise a repeat of this same
                // request.
                previousOutputCode = outputLangCode;
            }
        });


    }

    /**
     * TextToSpeech is created lazily on first use with this fragment as the init listener; until
     * its init completes, the request is kept and onInit speaks it. With QUEUE_ADD, each utterance
     * waits behind the earlier ones.
     */
    public void speakText(String langCode, String word) {

        // Kept so onInit can repeat the request once the engine is ready.
        pendingLangCode = langCode;
        pendingWord = word;
        if (tts == null)
            tts = new TextToSpeech(getActivity(), TextTranslatorFragment.this);
        // Locale.forLanguageTag needs API 21; older devices speak with whatever language the
        // engine already uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.setLanguage(Locale.forLanguageTag(langCode));
            tts.speak(word, TextToSpeech.QUEUE_ADD, null);
        } else {
            tts.speak(word, TextToSpeech.QUEUE_ADD, null);
        }
    }

    @Override
    public void onSuccess(String result) {

        // Result path for Utility.ResponseListener: it replaces the dest text as
        // setupTranslatedText does but leaves the ad counter alone. Any exception while updating
        // shows "No Response".
        try {
            editTextDest.setText(null);
            editTextDest.append(result);
            previousOutputCode = outputLangCode;
        } catch (Exception e) {
            Toast.makeText(getActivity(), "No Response", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInit(int status) {
        // A tap made before the engine was ready is spoken now.
        if (status == TextToSpeech.SUCCESS && pendingWord != null)
            speakText(pendingLangCode, pendingWord);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the engine's service connection; speakText creates a new engine if needed.
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }

    @Override
    public void onFailure() {
    }

    /**
     * Inner class, so each task refers to its fragment. Only the first argument is used, and the
     * result reaches the UI through the fragment's handler rather than onPostExecute.
     */
    public class TranslateAsynctask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... word) {
            callUrlAndParseResult(word[0]);
            return null;
        }

    }

    @Override
    public void onClick(View v) {
        // Each action first checks the text it needs: empty text shows a toast, otherwise the
        // action runs.
        switch (v.getId()) {

            case R.id.btn_copy_translate:
                if (TextUtils.isEmpty(editTextSource.getText().toString())) {
                    showToast("Cannot copy empty text");
                } else {
                    copyText(editTextSource.getText().toString());
                }
                break;

            case R.id.btn_copy_translate_dest:
                if (TextUtils.isEmpty(editTextDest.getText().toString())) {
                    showToast("Cannot copy empty text");
                } else {
                    copyText(editTextDest.getText().toString());
                }
                break;

            // Only the source text is checked, so with an empty source and a filled dest this
            // shows a message and clears nothing.
            case R.id.btn_delete_translate:
                if (TextUtils.isEmpty(editTextSource.getText().toString())) {
                    showToast("No text found");
                } else {
                    editTextDest.setText(null);
                    editTextSource.setText(null);
                }
                break;

            case R.id.btn_delete_translate_dest:
                if (TextUtils.isEmpty(editTextDest.getText().toString())) {
                    showToast("No text found");
                } else {
                    editTextDest.setText(null);
                }
                break;

            case R.id.btn_share_translate:
                if (TextUtils.isEmpty(editTextSource.getText().toString())) {
                    showToast("Cannot share empty text");
                } else {
                    utility.shareText(editTextSource.getText().toString());
                }
                break;

            case R.id.btn_share_translate_dest:
                if (TextUtils.isEmpty(editTextDest.getText().toString())) {
                    showToast("Cannot share empty text");
                } else {
                    utility.shareText(editTextDest.getText().toString());
                }
                break;

            case R.id.btn_speak_translate:
                if (TextUtils.isEmpty(editTextSource.getText().toString())) {
                    showToast("Cannot speak empty text");
                } else {
                    speakText(inputLangCode, editTextSource.getText().toString());
                }
                break;

            case R.id.btn_speak_translate_dest:
                if (TextUtils.isEmpty(editTextDest.getText().toString())) {
                    showToast("Cannot speak empty text");
                } else {
                    speakText(outputLangCode, editTextDest.getText().toString());
                }
                break;

            case R.id.languageswap:
                swapLangs();
                break;

            case R.id.btn_translate:
                // translateText checks for empty text again and may still skip a repeated request.
                if (TextUtils.isEmpty(editTextSource.getText().toString())) {
                    showToast("Cannot translate empty text");
                } else {
                    translateText();
                }
                break;
        }
    }

    private void showToast(String msg) {
        // getActivity() supplies the toast context, so the fragment has to be attached.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private void showInterstitialAd() {

        // When no ad is loaded yet, nothing is shown and the call is not retried.
        if (InterstitialAdsSingleton.getInstance().getAd().isLoaded()) {
            InterstitialAdsSingleton.getInstance().getAd().show();
        }
    }

}
