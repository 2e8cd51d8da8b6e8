/*
 * Runs a text translation screen where two spinners choose the source and target languages, and
 * their list positions are saved as preferences. A translate tap sends the source text on a
 * background task to a translation endpoint, and the parsed result is then shown and spoken in the
 * destination field. The spinner listeners, swapLangs and the worker thread all share
 * inputLangCode and outputLangCode, and a result is dropped on the UI thread if the target changed
 * while the request was running. currentString and previousOutputCode let translateText skip a
 * repeated request, and a static counter shows an interstitial after every third displayed result.
 */
package com.Lantavel.englishkeyboard.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;

import com.Lantavel.englishkeyboard.Pojo.Languages;
import com.Lantavel.englishkeyboard.activities.BaseActivity;
import com.Lantavel.englishkeyboard.activities.LandingActivity;
import com.Lantavel.englishkeyboard.classes.AnalyticsClass;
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
import java.util.Objects;

public class TextTranslatorActivity extends BaseActivity implements Utility.ResponseListener, TextToSpeech.OnInitListener, View.OnClickListener {
    /**
     * Counts translations shown in the destination field. It is static, so it belongs to the class
     * rather than to one screen, but initDataMembers resets it to zero on every onCreate.
     */
    public static int counter;
    private ArrayAdapter<String> adapter;
    ImageView btn_translate, btn_copy_translate_dest, btn_delete_translate_dest, btn_share_translate_dest, btn_speak_translate_dest, btn_copy_translate, btn_delete_translate;
    ImageView btn_share_translate, btn_speak_translate;
    private String inputLangCode, outputLangCode;
    private List<String> languages;
    private List<Languages> languagesList;
    /**
     * Together these let translateText skip a repeat. currentString is the last text sent, and
     * previousOutputCode is the target that was last shown or the one in use before the
     * destination spinner last changed.
     */
    private String currentString = "", previousOutputCode = "";
    private Spinner spinnerSource, spinnerDest;
    /**
     * Replaced at the start of each request on the worker thread and filled with the raw response
     * lines joined without separators.
     */
    private StringBuffer response;
    private Utility utility;
    private AnalyticsHelper analyticsHelper;
    /**
     * Created with the activity, so it posts to the main thread; it is used only to delay the
     * interstitial.
     */
    private final Handler handler = new Handler();
    private ImageView inputFlag, outputFlag, btnSwapLangs;
    private AppCompatEditText editTextSource, editTextDest;
    private TextToSpeech tts;
    AnalyticsClass analyticsClass;

    static {
        // Runs once per class load, not per screen. It lets AppCompat views load vector drawables
        // from resources, and it starts the translation counter at zero.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        counter = 0;
    }



    /**
     * The order of these calls matters. initViews must find the spinners before setupAdapters uses
     * them, and initDataMembers must build the language lists that setupAdapters and the listeners
     * index into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_texttranslator);
        ShowActivityAds();
        analyticsClass = new AnalyticsClass(TextTranslatorActivity.this);
        analyticsClass.sendScreenAnalytics(TextTranslatorActivity.this, "Text translator module");
        initViews();
        initDataMembers();
        setupAdapters();
        setupSpinnerListeners();
        showAdaptiveAds(findViewById(com.speechtotext.speak.voice.chat.write.converter.notes.R.id.ad_view_container));
        keyBoardListener(findViewById(com.speechtotext.speak.voice.chat.write.converter.notes.R.id.ad_view_container));
    }

    /**
     * Back opens LandingActivity and finishes this screen instead of returning to whatever was
     * below it; the back button in the layout goes through here too.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LandingActivity.class));
        finish();
    }

    /**
     * Only stops speech that is in progress; the engine itself is kept for reuse and is released
     * in onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (tts != null && tts.isSpeaking())
            tts.stop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the engine's service connection when the screen goes away.
        if (tts != null) {
            tts.shutdown();
            // Setting the field to null makes speakText build a new engine if it is called after
            // release.
            tts = null;
        }
    }

    /**
     * The text-to-speech engine is started first, with this activity as both context and init
     * listener. Every action button is wired to onClick.
     */
    private void initViews() {
        tts = new TextToSpeech(this, this);
        spinnerSource = findViewById(R.id.spinner_source);
        spinnerDest = findViewById(R.id.spinner_dest);
        btn_translate = findViewById(R.id.btn_translate);
        btn_translate.setOnClickListener(this);
        inputFlag = findViewById(R.id.iv_input_flag);
        outputFlag = findViewById(R.id.iv_output_flag);
        btnSwapLangs = findViewById(R.id.languageswap);
        btnSwapLangs.setOnClickListener(this);

        editTextSource = findViewById(R.id.edit_text_source);
        editTextDest = findViewById(R.id.edit_text_dest);

        btn_speak_translate_dest = findViewById(R.id.btn_speak_translate_dest);
        btn_copy_translate_dest = findViewById(R.id.btn_copy_translate_dest);
        btn_share_translate_dest = findViewById(R.id.btn_share_translate_dest);
        btn_delete_translate_dest = findViewById(R.id.btn_delete_translate_dest);
        btn_speak_translate_dest.setOnClickListener(this);
        btn_copy_translate_dest.setOnClickListener(this);
        btn_share_translate_dest.setOnClickListener(this);
        btn_delete_translate_dest.setOnClickListener(this);


        btn_speak_translate = findViewById(R.id.btn_speak_translate);
        btn_copy_translate = findViewById(R.id.btn_copy_translate);
        btn_share_translate = findViewById(R.id.btn_share_translate);
        btn_delete_translate = findViewById(R.id.btn_delete_translate);
        btn_speak_translate.setOnClickListener(this);
        btn_copy_translate.setOnClickListener(this);
        btn_share_translate.setOnClickListener(this);
        btn_delete_translate.setOnClickListener(this);

        findViewById(R.id.buttonBack).setOnClickListener(view -> onBackPressed());

    }

    /**
     * Reads the language list once. The saved spinner positions are then mapped back to language
     * codes, so inputLangCode and outputLangCode are valid before any listener runs.
     */
    private void initDataMembers() {
        analyticsHelper = AnalyticsHelper.getAnalyticsHelper(this);
        analyticsHelper.logScreenEvent("Text", this);
        counter = 0;
        utility = new Utility(this, this);
        languagesList = new LanguagesHelper(this).getAndParseLanguages();
        // The code treats a position in languages and the same position in languagesList as the
        // same language; the spinner positions index both lists.
        languages = LanguagesExtension.Companion.getStringsArray(languagesList);
        // The default is the position of "English" among the display names. If that name were
        // absent, indexOf would give -1 and get would throw.
        inputLangCode = languagesList.get(utility.getPref(Utility.SOURCE_PREF, languages.indexOf("English"))).getCode();
        outputLangCode = languagesList.get(utility.getPref(Utility.DEST_PREF, languages.indexOf("English"))).getCode();
    }

    /**
     * Both spinners share one adapter over the same name list, so a position means the same
     * language in either spinner. Each spinner's saved position is restored here.
     */
    private void setupAdapters() {
        adapter = new ArrayAdapter<>(this, R.layout.stt_spinner_item, languages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSource.setAdapter(adapter);
        spinnerDest.setAdapter(adapter);
        spinnerSource.setSelection(utility.getPref(Utility.SOURCE_PREF, languages.indexOf("English")));
        spinnerDest.setSelection(utility.getPref(Utility.DEST_PREF, languages.indexOf("English")));
    }

    private void setupSpinnerListeners() {
        spinnerSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new source language makes both texts stale, so both fields are cleared. The
                // position is saved for the next launch and the source flag is updated.
                inputLangCode = languagesList.get(position).getCode();
                editTextSource.setText(null);
                editTextDest.setText(null);
                utility.putPref(Utility.SOURCE_PREF, position);
                setFlags(languagesList.get(position).getName(), inputFlag);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerDest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the old target before overwriting it. translateText's repeat check then
                // sees previousOutputCode differ from the new outputLangCode and translates again.
                previousOutputCode = outputLangCode;
                outputLangCode = languagesList.get(position).getCode();
                // Only the destination is cleared, because the source text is still valid for the
                // new target.
                editTextDest.setText(null);
                utility.putPref(Utility.DEST_PREF, position);
                setFlags(languagesList.get(position).getName(), outputFlag);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Exchanges the two spinner positions and the two language codes. The codes are swapped
     * directly so they are correct at once, whether or not the spinner listeners have run for the
     * new positions yet. For example, a source of English and a target of French become French to
     * English.
     */
    public void swapLangs() {

        int input_spinner = spinnerSource.getSelectedItemPosition();
        int output_spinner = spinnerDest.getSelectedItemPosition();
        spinnerSource.setSelection(output_spinner);
        spinnerDest.setSelection(input_spinner);

        String temp = inputLangCode;
        inputLangCode = outputLangCode;
        outputLangCode = temp;
    }

    /**
     * Looks up a drawable named after the lowercased language name; for example, "English" becomes
     * drawable/english in this package. getIdentifier returns 0 when no drawable has that name,
     * and any exception, such as one from a null name, is printed and ignored.
     */
    private void setFlags(String language, ImageView imageView) {
        try {
            int id = this.getResources().getIdentifier(this.getPackageName() + ":drawable/" + language.toLowerCase(), null, null);
            imageView.setImageResource(id);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Handles the same buttons as onClick but gives no message on empty text. Clearing happens
     * without checking for text, and an id that is not listed throws IllegalStateException.
     */
    public void onTap(View view) {
        switch (view.getId()) {

            case R.id.btn_copy_translate:
                if (TextUtils.isEmpty(editTextSource.getText().toString())) {
                    break;
                }
                copyText(editTextSource.getText().toString());
                break;

            case R.id.btn_copy_translate_dest:
                if (TextUtils.isEmpty(Objects.requireNonNull(editTextDest.getText()).toString())) {
                    break;
                }
                copyText(editTextDest.getText().toString());
                break;

            case R.id.btn_delete_translate:
                editTextDest.setText(null);
                editTextSource.setText(null);
                break;

            case R.id.btn_delete_translate_dest:
                editTextDest.setText(null);
                break;

            case R.id.btn_share_translate:
                if (TextUtils.isEmpty(editTextSource.getText().toString())) {
                    break;
                }
                shareText(editTextSource.getText().toString());
                break;

            case R.id.btn_share_translate_dest:
                if (TextUtils.isEmpty(editTextDest.getText().toString())) {
                    break;
                }
                shareText(editTextDest.getText().toString());
                break;

            case R.id.btn_speak_translate:
                if (TextUtils.isEmpty(Objects.requireNonNull(editTextSource.getText()).toString())) {
                    break;
                }
                speakText(inputLangCode, editTextSource.getText().toString());
                break;

            case R.id.btn_speak_translate_dest:
                if (TextUtils.isEmpty(Objects.requireNonNull(editTextDest.getText()).toString())) {
                    break;
                }
                speakText(outputLangCode, editTextDest.getText().toString());
                break;

            case R.id.btn_translate:
                analyticsClass.sendEventAnalytics("Text translator_translate button","Tapped");
                translateText();
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    private void translateText() {
        // The tap is logged before the checks, so skipped translations are counted too.
        analyticsHelper.logTapEvent("Text_Translate");
        // if empty, do nothing
        if (TextUtils.isEmpty(editTextSource.getText())) return;
        // if non empty but same text exactly, don't translate
        if (editTextSource.getText().toString().trim().equals(currentString) && previousOutputCode.equals(outputLangCode) && !TextUtils.isEmpty(Objects.requireNonNull(editTextDest.getText()).toString()))
            return;

        // if non-empty and haven't translated/translated to new language, translate
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard so the result field is not covered.
        imm.hideSoftInputFromWindow(editTextSource.getWindowToken(), 0);
        // Recorded before the request, so the next tap with the same text and target is skipped
        // once the destination field is filled.
        currentString = editTextSource.getText().toString();
        // A new task is created per tap because an AsyncTask can run only once. On the default
        // executor, requests run one at a time in tap order.
        new TranslateAsyncTask().execute(editTextSource.getText().toString());
    }

    /**
     * Results are not returned through the task. The worker posts to the UI thread itself from
     * callUrlAndParseResult and setupTranslatedText.
     */
    public class TranslateAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            callUrlAndParseResult(params[0]);
            return null;
        }
    }

    private void callUrlAndParseResult(String inputText) {
        // The target in use for this request; a result arriving after the target has changed is
        // dropped in setupTranslatedText.
        final String targetCode = outputLangCode;
        // Not read until the whole body has been read, so partial text from a failed read is never
        // parsed.
        response = new StringBuffer();
        URL obj;
        HttpURLConnection con = null;
        try {
            // Only the text is URL-encoded, as it is ("a & b" is sent as "a+%26+b"); the language
            // codes go into the query as they are. The codes are read here on the worker thread,
            // so they are the values at the moment the request is built.
            String url = Constants.translateBaseUrl() + "/translate_a/single?" + "client=gtx&" + "sl="
                    + inputLangCode + "&tl=" + targetCode + "&dt=t&q=" + URLEncoder.encode(inputText.trim(), "UTF-8") + "&ie=UTF-8&oe=UTF-8";
            obj = new URL(url);
            con = (HttpURLConnection) obj.openConnection();

            // Every request carries a browser-style User-Agent header.
            con.setRequestProperty("User-Agent", "Mozilla/5.0");

            // InputStreamReader without a charset decodes with the platform default, which on
            // Android is UTF-8, matching the oe=UTF-8 parameter in the query.
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(con.getInputStream()));

            String inputLine;

            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();


        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A failure shows a toast on the UI thread and returns before parsing, so the
            // destination field keeps its previous text.
            runOnUiThread(() -> showToast("There seems to be a network issue!"));
            return;
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> showToast("There seems to be a network issue!"));
            return;
        } finally {
            // Closes the connection and its streams on success and on failure alike.
            if (con != null) con.disconnect();
        }
        if (response != null) {
            // The parsed text and the target captured before the request are passed on together,
            // so setupTranslatedText can tell whether the target changed in the meantime.
            setupTranslatedText(utility.parseResult(response.toString()), targetCode);
        } else Log.d("callUrlAndParseResult", "No Internet Connection");
    }

    /**
     * An empty result, or one for a target that has changed since the request, changes nothing:
     * the destination text stays, the counter is not increased and previousOutputCode is not
     * updated.
     */
    private void setupTranslatedText(String string, String targetCode) {
        if (string.isEmpty()) {
            return;
        }
        // The target check runs on the UI thread, where the spinner listeners and swapLangs change
        // outputLangCode, so it compares against the current value.
        runOnUiThread(() -> {
            if (!targetCode.equals(outputLangCode)) return;
            // Speaking comes before display. If speech is already playing, speakText stops it
            // instead of reading the new result.
            speakText(outputLangCode, string);
            editTextDest.setText(null);
            // Clearing and then appending replaces the old translation with the new one.
            editTextDest.append(string);
            // For example, the first and second shown results leave the counter at 1 and 2. The
            // third makes it 3, and 3 % 3 == 0 schedules the interstitial 1000 ms later; the sixth
            // result does the same.
            counter++;

            // show an interstitial after every third translation
            if (counter % 3 == 0) {
                handler.postDelayed(() -> showInterstitialAd(), 1000);
            }
            // Set only after a result is shown, so translateText skips a repeat only when the
            // destination really holds that target's text.
            previousOutputCode = outputLangCode;
        });

    }

    /**
     * Works as a toggle: while the engine is speaking, a call stops it and discards the new text.
     * Otherwise the text is queued after anything already pending. The engine is rebuilt if
     * onDestroy has released it.
     */
    public void speakText(String languageCode, String text) {
        if (tts == null) tts = new TextToSpeech(this, this);
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 the code is read as a BCP 47 tag, so "fr" selects French; on older
            // versions the engine keeps its current language.
            tts.setLanguage(Locale.forLanguageTag(languageCode));
        }
        if (tts.isSpeaking()) tts.stop();
        else tts.speak(text, TextToSpeech.QUEUE_ADD, null);
    }


    /**
     * The init status is not used; the language is chosen in speakText on each call instead.
     */
    @Override
    public void onInit(int status) {

    }
    /**
     * Callback from the Utility built with this activity as its listener. It shows the string in
     * the destination field and records the target for the repeat check, and any exception is
     * reported as a "No Response" toast.
     */
    @Override
    public void onSuccess(String string) {
        try {
            editTextDest.setText(null);
            editTextDest.append(string);
            previousOutputCode = outputLangCode;

        }catch (Exception e){
            showToast("No Response");
        }
    }

    /**
     * A failure reported by Utility leaves both fields as they are.
     */
    @Override
    public void onFailure() {

    }
    /**
     * Every button wired in initViews arrives here. Empty text gives a toast and nothing else, and
     * clearing the source also clears the destination. The translate case checks for empty text
     * and then leaves the repeat check to translateText. An id that is not listed throws
     * IllegalStateException.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_copy_translate:
                if (TextUtils.isEmpty(editTextSource.getText().toString())) {
                    showToast("Cannot copy empty text");
                    break;
                }
                copyText(editTextSource.getText().toString());
                break;

            case R.id.btn_copy_translate_dest:
                if (TextUtils.isEmpty(editTextDest.getText().toString())) {
                    showToast("Cannot copy empty text");
                    break;
                }
                copyText(editTextDest.getText().toString());
                break;

            case R.id.btn_delete_translate:
                if (TextUtils.isEmpty(Objects.requireNonNull(editTextSource.getText()).toString())) {
                    showToast("No text found");
                    break;
                }
                editTextDest.setText(null);
                editTextSource.setText(null);
                break;

            case R.id.btn_delete_translate_dest:
                if (TextUtils.isEmpty(Objects.requireNonNull(editTextDest.getText()).toString())) {
                    showToast("No text found");
                    break;
                }
                editTextDest.setText(null);
                break;

            case R.id.btn_share_translate:
                if (TextUtils.isEmpty(editTextSource.getText().toString())) {
                    showToast("Cannot ic_share_btn empty text");
                    break;
                }
                shareText(editTextSource.getText().toString());
                break;

            case R.id.btn_share_translate_dest:
                if (TextUtils.isEmpty(editTextDest.getText().toString())) {
                    showToast("Cannot ic_share_btn empty text");
                    break;
                }
                shareText(editTextDest.getText().toString());
                break;

            case R.id.btn_speak_translate:
                if (TextUtils.isEmpty(Objects.requireNonNull(editTextSource.getText()).toString())) {
                    showToast("Cannot speak empty text");
                    break;
                }
                speakText(inputLangCode, editTextSource.getText().toString());
                break;

            case R.id.btn_speak_translate_dest:
                if (TextUtils.isEmpty(Objects.requireNonNull(editTextDest.getText()).toString())) {
                    showToast("Cannot speak empty text");
                    break;
                }
                speakText(outputLangCode, editTextDest.getText().toString());
                break;

            case R.id.languageswap:
                // Swapping does not retranslate; if the source spinner's listener runs for its new
                // position, it clears both fields.
                swapLangs();
                break;

            case R.id.btn_translate:
                if (TextUtils.isEmpty(Objects.requireNonNull(editTextSource.getText()).toString())) {
                    showToast("Cannot translate empty text");
                    break;
                }
                translateText();
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

}
