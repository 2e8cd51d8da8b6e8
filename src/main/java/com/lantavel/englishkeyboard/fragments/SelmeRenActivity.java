/*
 * Translates typed or spoken text between two chosen languages and keeps each result as a card in
 * a list that can be spoken, copied, shared, edited, deleted or toggled as a favourite. Two
 * spinners choose the language pair; their listeners write the static code fields and name fields
 * that the request, the speech recognizer and text-to-speech all read. The translate button, a
 * keyboard action or a speech result sets inputString and isOutputLanguageSource, then starts
 * TranslateAsynctask, which runs callUrlAndParseResult in the background and then setupResponse.
 * setupResponse stores a HistoryModel in the Room database and, on the UI thread, appends it to
 * listContentArr and speaks it. The card callbacks address listContentArr by adapter position.
 */
package com.Lantavel.englishkeyboard.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Lantavel.englishkeyboard.Adapter.RecyclerViewAdapter;
import com.Lantavel.englishkeyboard.Pojo.Languages;
import com.Lantavel.englishkeyboard.activities.BaseActivity;
import com.Lantavel.englishkeyboard.activities.LandingActivity;
import com.Lantavel.englishkeyboard.activities.PreferenceClass;
import com.Lantavel.englishkeyboard.activities.WeeklyNotificationPrefs;
import com.Lantavel.englishkeyboard.classes.AnalyticsClass;
import com.Lantavel.englishkeyboard.classes.AnalyticsHelper;
import com.Lantavel.englishkeyboard.classes.Constants;
import com.Lantavel.englishkeyboard.classes.DailyNotificationReceiver;
import com.Lantavel.englishkeyboard.classes.EditItemDialogFragment;
import com.Lantavel.englishkeyboard.classes.LanguagesExtension;
import com.Lantavel.englishkeyboard.classes.LanguagesHelper;
import com.Lantavel.englishkeyboard.classes.Utility;
import com.Lantavel.englishkeyboard.database.AppRoomDataBase;
import com.Lantavel.englishkeyboard.database.FavouriteModel;
import com.Lantavel.englishkeyboard.database.HistoryModel;
import com.VoiceKeyboard.Englishvoicekeyboard.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implementing OnInitListener makes onInit run once the TextToSpeech engine created in onCreate is
 * ready. Implementing ControlsAdapterlistener lets RecyclerViewAdapter route card actions back
 * here with a position into listContentArr.
 */
public class SelmeRenActivity extends BaseActivity implements TextToSpeech.OnInitListener, RecyclerViewAdapter.ControlsAdapterlistener {
    /**
     * Counts successful speech results across every instance, because the field is static.
     * Starting from 0, the first result makes it 1, the second makes it 2, and the third shows an
     * interstitial and resets it to 0, so an ad appears on every third result.
     */
    private static int counter;
    /**
     * Hold the last flag drawables looked up by setupResponse or addToFavorites; each call
     * overwrites them.
     */
    public static Drawable inputDrawable, outputDrawable;
    /**
     * Filled by the spinner listeners and exchanged by swapSelection. The request URL, both speech
     * prompts and onInit read them.
     */
    public static String inputLanguageCode, outputLanguageCode;
    /**
     * Both speech prompts use this one request code, so onActivityResult cannot tell which
     * microphone was used. The direction comes from isOutputLanguageSource, which each mic
     * listener sets before prompting.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    RecyclerView recyclerView;
    RecyclerViewAdapter adapter;
    SharedPreferences preferences;
    Utility utility;
    TextToSpeech tts;
    ImageView btnTranslate;
    TextView tvspiner;
    ImageView iv_input_speaker;
    ImageView iv_output_speaker;
    EditText etInputLang;
    List<Languages> languages;
    List<String> languageList;
    LanguagesHelper languagesHelper;
    ImageView btnLanguagesSwap;
    /**
     * Saved spinner positions, read in initMembers before setupLanguages applies them to the
     * spinners.
     */
    int inputSpinnerDefaultPosition;
    int outputSpinnerDefaultPosition;
    AnalyticsClass analyticsClass;
    private WeeklyNotificationPrefs notificationPrefs;
    private ImageView placeholder;
    /**
     * Passed to the adapter at construction; addToFavorites later replaces it with the result of
     * getHistoryDao().getAll() and hands that to the adapter.
     */
    private List<HistoryModel> favoritesList;
    private List<String> list; //Gets all the languages from model and adds in this list
    private AnalyticsHelper analyticsHelper;
    private AppRoomDataBase appRoomDataBase;
    /**
     * Cards on screen, in insertion order. Each change to it is followed by an adapter notify
     * call, and card callbacks index it by adapter position.
     */
    private ArrayList<HistoryModel> listContentArr = new ArrayList<>();
    /**
     * inputString is set on the UI thread before a task starts. outputString is written on the
     * background thread by callUrlAndParseResult and read by setupResponse and onInit.
     */
    public String inputString, outputString;

    /**
     * Display names of the selected languages. setupResponse looks up flag indexes by these names
     * through list.indexOf. They change only through the spinner listeners.
     */
    String languageInput = "", languageOutput = "";

    /**
     * True when translating from the input language to the output language, false for the opposite direction
     */
    boolean isOutputLanguageSource = false;
    private Spinner sp_inputLanguage;
    private Spinner sp_outputLanguage;

    @Override
    protected void onPause() {
        // Only stops the current utterance; the engine stays alive so speech still works after
        // resuming. It is released in onDestroy.
        super.onPause();
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_selmeren);
        ShowActivityAds();

        favoritesList = new ArrayList<>();
        // Keeps the keyboard hidden on entry and pans the window. onResume later switches to
        // resize mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Must run before setDefaultWeeklyAlarm and setupLanguages: it finds the spinners and
        // creates notificationPrefs, and it reads the saved positions that those steps use.
        initMembers();

        // Created after initMembers, but it is only used inside click listeners, which cannot fire
        // before onCreate returns.
        analyticsClass = new AnalyticsClass(SelmeRenActivity.this);
        analyticsClass.sendScreenAnalytics(this, "Speak & translate module");

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = (metrics.widthPixels / 3);
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        parms.gravity = Gravity.CENTER;

        ImageView backbtn = findViewById(R.id.backBtnSelmeRen);
        // Depends on notificationPrefs, which initMembers creates.
        setDefaultWeeklyAlarm();
        setupLanguages();
        appRoomDataBase = AppRoomDataBase.getDatabase(this);
        backbtn.setOnClickListener(v -> onBackPressed());

        // listContentArr is a fresh empty list here, so a new screen starts with the placeholder
        // shown and the list hidden.
        if (listContentArr.size() > 0) {
            placeholder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            placeholder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // The engine binds asynchronously; onInit is called on this activity once it is ready or
        // has failed.
        if (tts == null) {
            tts = new TextToSpeech(this, this);
        }

        FrameLayout adContainerView = findViewById(com.speechtotext.speak.voice.chat.write.converter.notes.R.id.ad_view_container);
        // Both calls are inherited from BaseActivity and receive the banner container.
        showAdaptiveAds(adContainerView);
        keyBoardListener(adContainerView);
    }

    /**
     * Finds views and creates helpers, then connects the adapter to listContentArr and
     * favoritesList. It also reads the saved spinner positions and registers the mic, keyboard and
     * translate listeners.
     */
    private void initMembers() {
        analyticsHelper = AnalyticsHelper.getAnalyticsHelper(this);
        analyticsHelper.logScreenEvent("Index", this);
        languageList = new ArrayList<>();
        placeholder = findViewById(R.id.placeHolderItem);
        sp_inputLanguage = findViewById(R.id.sp_input_language);
        sp_outputLanguage = findViewById(R.id.sp_output_language);
        btnLanguagesSwap = findViewById(R.id.languageswap);
        etInputLang = findViewById(R.id.ContentText);
        tvspiner = findViewById(R.id.tvspinner);
        notificationPrefs = new WeeklyNotificationPrefs(this);
        preferences = getSharedPreferences("NOTIFICATION", Context.MODE_PRIVATE);
        utility = new Utility(this);
        iv_input_speaker = findViewById(R.id.iv_input_speaker);
        btnTranslate = findViewById(R.id.translate);
        iv_output_speaker = findViewById(R.id.iv_output_speaker);
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter(this, listContentArr, this, favoritesList);
        recyclerView.setAdapter(adapter);

        inputSpinnerDefaultPosition = PreferenceClass.getInputLangPosition(this);
        outputSpinnerDefaultPosition = PreferenceClass.getOutputLangPosition(this);

        // The left mic listens in the input language and translates from input to output (flag
        // true).
        iv_input_speaker.setOnClickListener(view -> {
            analyticsClass.sendEventAnalytics("Speak & translate_left mic", "Tapped");
            analyticsHelper.logTapEvent("Index_left_mic");
            isOutputLanguageSource = true;
            promptSpeechInput();
        });
        // The right mic listens in the output language. The flag is false, so the recognized text
        // is translated from the output language back to the input language.
        iv_output_speaker.setOnClickListener(view -> {
            analyticsClass.sendEventAnalytics("Speak & translate_right mic ", "Tapped");
            analyticsHelper.logTapEvent("Index_right_mic");
            isOutputLanguageSource = false;
            promptSpeechOutput();
        });
        // DONE, GO, NEXT and SEARCH all translate the way the button does. Returning false lets
        // the system still apply its default handling for the action.
        etInputLang.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                buttonclick();
            } else if (actionId == EditorInfo.IME_ACTION_GO) {
                buttonclick();
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                buttonclick();
            } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                buttonclick();
            }
            return false;
        });

        btnTranslate.setOnClickListener(view -> {
            animate(btnTranslate);
            analyticsHelper.logTapEvent("Index_translate");
            // Trimming rejects text made only of spaces. buttonclick checks the untrimmed text
            // instead.
            if (etInputLang.getText().toString().trim().equals("")) {
                Toast.makeText(SelmeRenActivity.this, "First write the text here", Toast.LENGTH_SHORT).show();
            } else {
                // The flag and inputString must be set before the task starts, because the
                // background thread reads both.
                isOutputLanguageSource = true;
                inputString = etInputLang.getText().toString();
                translateCurrentText();
                new TranslateAsynctask().execute(new String[]{inputString});
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                // The field is cleared only after its text has been copied into inputString.
                etInputLang.setText("");
            }

        });
    }

    private void translateCurrentText() {
    }

    /**
     * Runs the network call off the main thread. Only the first string passed is used, and every
     * UI update it causes is posted through runOnUiThread.
     */
    public class TranslateAsynctask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String[] texts) {
            callUrlAndParseResult(texts[0]);
            return null;
        }
    }

    private void callUrlAndParseResult(final String inputString) {
        // The text is URL-encoded (UTF-8) as it is, so "&", "#", "+", "%", line breaks and other
        // scripts reach the service unchanged. For example, "salt & pepper" is sent as
        // "salt+%26+pepper".
        // When isOutputLanguageSource is true, the source is inputLanguageCode and the target is
        // outputLanguageCode; when false, the two are reversed. With input "en" and output "fr"
        // and the flag true, this gives sl=en&tl=fr.
        String urlStr =
                Constants.translateBaseUrl() + "/translate_a/single?client=gtx&"
                        + "sl=" + (isOutputLanguageSource ? inputLanguageCode : outputLanguageCode) + "&tl=" + (isOutputLanguageSource ? outputLanguageCode : inputLanguageCode)
                        + "&dt=t&q=";

        // Kept outside the try so that the finally block can disconnect it whichever way the try
        // ends.
        HttpURLConnection urlConnection = null;
        try {
            // Leading and trailing spaces are trimmed before encoding. ie and oe declare UTF-8 for
            // both the request and the response.
            urlStr += URLEncoder.encode(inputString.trim(), "UTF-8") + "&ie=UTF-8&oe=UTF-8";
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
            // readLine drops line terminators, so the response lines are joined with no separator
            // before parsing.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuffer stringBuffer = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            bufferedReader.close();
            // Utility.parseResult turns the raw body into the translated text. setupResponse then
            // runs on this same background thread.
            outputString = utility.parseResult(stringBuffer.toString());
            setupResponse();
        } catch (final MalformedURLException e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(SelmeRenActivity.this, "There seems to be a network issue!", Toast.LENGTH_LONG).show());
        } catch (final IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(SelmeRenActivity.this, "There seems to be a network issue!", Toast.LENGTH_LONG).show());

        } finally {
            // Closes the connection and its streams on success and on failure alike.
            if (urlConnection != null) urlConnection.disconnect();
        }
    }

    /**
     * Builds one history entry for the latest result. Its from/to fields follow the direction
     * flag, and each flag index is the position of a language name in list, used into
     * Constants.flags.
     */
    private void setupResponse() {
        HistoryModel historyModel = new HistoryModel();
        // Forward direction: input English and output French give languageFrom English, languageTo
        // French, and codes en then fr.
        if (isOutputLanguageSource) {
            historyModel.setTranslationFrom(inputString);
            historyModel.setTranslationTo(outputString);
            historyModel.setLanguageFrom(languageInput);
            historyModel.setLanguageTo(languageOutput);

            int x = list.indexOf(languageInput);
            inputDrawable = getResources().getDrawable(Constants.flags[x]);
            int y = list.indexOf(languageOutput);
            outputDrawable = getResources().getDrawable(Constants.flags[y]);

            historyModel.setInputDrawable(inputDrawable);
            historyModel.setOutputDrawable(outputDrawable);

            historyModel.setState(false);
            historyModel.setInputLangCode(inputLanguageCode);
            historyModel.setOutputLangCode(outputLanguageCode);
            historyModel.setInputDrawableResource(Constants.flags[x]);
            historyModel.setOutputDrawableResource(Constants.flags[y]);

        } else {
            historyModel.setTranslationFrom(inputString);
            historyModel.setTranslationTo(outputString);
            historyModel.setLanguageFrom(languageOutput);
            historyModel.setLanguageTo(languageInput);

            int x = list.indexOf(languageInput);
            inputDrawable = getResources().getDrawable(Constants.flags[x]);

            int y = list.indexOf(languageOutput);
            outputDrawable = getResources().getDrawable(Constants.flags[y]);
            historyModel.setInputDrawable(outputDrawable);
            historyModel.setOutputDrawable(inputDrawable);

            historyModel.setState(false);
            historyModel.setInputLangCode(outputLanguageCode); // Interchange those codes because input and output have been swapped
            historyModel.setOutputLangCode(inputLanguageCode);
            historyModel.setInputDrawableResource(Constants.flags[y]);
            historyModel.setOutputDrawableResource(Constants.flags[x]);
        }
        // An empty or missing translation only shows a toast; nothing is stored or shown.
        if (historyModel.getTranslationTo() == null || historyModel.getTranslationTo().isEmpty()) {
            runOnUiThread(() -> Toast.makeText(SelmeRenActivity.this, "No Response from server", Toast.LENGTH_SHORT).show());
        } else {
            // Added to the database on the calling thread; the adapter's list only changes on the
            // UI thread, with the view update.
            addHistory(historyModel);
            runOnUiThread(() -> {
                // Appends, announces the insert at the new last index, then scrolls to it. With
                // two cards already shown, the new one is inserted and shown at position 2.
                listContentArr.add(historyModel);
                adapter.notifyItemInserted(listContentArr.size() - 1);
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                placeholder.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Speaks the newest entry in its own stored output language, unless the screen
                // was destroyed meanwhile and onDestroy released the engine.
                if (tts != null) speakText(null, listContentArr.size() - 1);
            });
        }
    }

    /**
     * Setup the language spinners with the languages loaded by LanguagesHelper;
     * the selected positions of both spinners are stored with PreferenceClass.
     */
    private void setupLanguages() {
        languagesHelper = new LanguagesHelper(this);
        languages = languagesHelper.getAndParseLanguages();
        list = LanguagesExtension.Companion.getStringsArray(languages);
        // One adapter serves both spinners, so the two offer the same entries in the same order.
        ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(this, R.layout.stt_spinner_item, list);
        sp_inputLanguage.setAdapter(languageAdapter);
        sp_outputLanguage.setAdapter(languageAdapter);  // adding languages in spinner
        languageAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
        // Restores the saved positions. The code and name fields are filled only through the
        // listeners attached below.
        sp_inputLanguage.setSelection(inputSpinnerDefaultPosition);   // set selected index of languages
        sp_outputLanguage.setSelection(outputSpinnerDefaultPosition); // set selected index of languages
        sp_outputLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection is saved at once, so the next onCreate restores it. The spinner
                // position is used directly as an index into languages.
                PreferenceClass.setOutputLangPosition(SelmeRenActivity.this, position);
                outputLanguageCode = languages.get(position).getCode();  // getting the code of language
                languageOutput = languages.get(position).getName();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_inputLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PreferenceClass.setInputLangPosition(SelmeRenActivity.this, position);
                inputLanguageCode = languages.get(position).getCode();
                languageInput = languages.get(position).getName();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        btnLanguagesSwap.setOnClickListener(view -> swapSelection());
    }

    /**
     * Swaps the values of the language spinners
     */
    private void swapSelection() {
        // Exchanges the two spinner selections, the two code fields and the two saved positions.
        int inputPosition = sp_inputLanguage.getSelectedItemPosition();
        int outputPosition = sp_outputLanguage.getSelectedItemPosition();

        sp_inputLanguage.setSelection(outputPosition);
        sp_outputLanguage.setSelection(inputPosition);

        // The codes are exchanged right away, so a request made before the spinner listeners fire
        // already uses the new pair. The name fields change only when those listeners run.
        String code = inputLanguageCode;
        inputLanguageCode = outputLanguageCode;
        outputLanguageCode = code;

        // With input saved at 3 and output at 7, this leaves input at 7 and output at 3.
        int previousPosition = PreferenceClass.getInputLangPosition(this);
        PreferenceClass.setInputLangPosition(this, PreferenceClass.getOutputLangPosition(this));
        PreferenceClass.setOutputLangPosition(this, previousPosition);
    }

    private void setDefaultWeeklyAlarm() {
        // The trigger time is today at 19:00:00 in local time; milliseconds are left as they were.
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // Schedules only when chkFirstRun() returns false, then records the notification state as
        // true.
        boolean chk = notificationPrefs.chkFirstRun();
        if (!chk) {
            Intent intent2 = new Intent(this, DailyNotificationReceiver.class);
            // A fixed request code of 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent.
            // Scheduling it again replaces the earlier alarm instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager2 = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Repeats at a daily interval and wakes the device when it fires.
            alarmManager2.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            notificationPrefs.hSetNotificationState(true);
        }
    }

    /**
     * Showing speech input dialog
     */
    public void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The recognizer listens in the input language, which matches the left mic and its forward
        // direction.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, inputLanguageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        // If no recognizer activity can handle the intent, a toast reports that speech is not
        // supported.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (Exception a) {
            Toast.makeText(SelmeRenActivity.this, getText(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate, so resize mode replaces the pan mode while the screen is
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Same as promptSpeechInput except that it listens in outputLanguageCode; the right mic uses
     * it.
     */
    public void promptSpeechOutput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, outputLanguageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (Exception a) {
            Toast.makeText(SelmeRenActivity.this, getText(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled dialog or missing data is ignored, and the counter is not advanced.
                if (resultCode == RESULT_OK && null != data) {
                    if (counter == 2) {
                        showInterstitialAd();
                        counter = 0;
                    } else {
                        counter += 1;
                    }
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first (best) recognized alternative is translated. The direction is
                    // whatever the mic listener set before prompting.
                    inputString = result.get(0);

                    if (!inputString.isEmpty()) {
                        translateCurrentText();
                        new TranslateAsynctask().execute(new String[]{inputString});
                    } else {
                        Toast.makeText(SelmeRenActivity.this, "Input String not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onInit(int status) {

        if (status != TextToSpeech.ERROR) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts.setLanguage(Locale.forLanguageTag(outputLanguageCode));
            } else {
                tts.setLanguage(new Locale(outputLanguageCode));  // here we use locale for speak as language
            }
            tts.speak(outputString, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * Puts the text on the system clipboard as plain text labelled "Copied Text".
     */
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    /*For the keyboard actions of the input field*/
    public void buttonclick() {
        // This check is not trimmed, so text made only of spaces is sent here although the button
        // rejects it.
        if (etInputLang.getText().toString().equals("")) {
            Toast.makeText(SelmeRenActivity.this, "First write the text here", Toast.LENGTH_SHORT).show();
        } else {
            inputString = etInputLang.getText().toString();
            translateCurrentText();
            // The keyboard action translates the text like the translate button.
            isOutputLanguageSource = true;
            new TranslateAsynctask().execute(new String[]{inputString});
            // requireNonNull throws when no view has focus. The catch swallows that, so the field
            // is still cleared below.
            try {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
            } catch (Exception e) {

            }
            etInputLang.setText("");
        }
    }

    @Override
    public void shareText(View view, int position) {
        // String.valueOf turns a null translation into the text "null" instead of throwing.
        shareText(String.valueOf(listContentArr.get(position).getTranslationTo()));
    }

    @Override
    public void copyText(View view, int position) {
        setClipboard(this, String.valueOf(listContentArr.get(position).getTranslationTo()));
        showToast("Text copied");
    }

    @Override
    public void speakText(View view, int position) {
        tts.setLanguage(new Locale(listContentArr.get(position).getOutputLangCode()));
        tts.speak(listContentArr.get(position).getTranslationTo(), TextToSpeech.QUEUE_ADD, null);
    }

    @Override
    public void deleteitem(View view, int position) {
        listContentArr.remove(position);
        adapter.notifyItemRemoved(position);

        if (listContentArr.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void scrollToBottom(int state) {
        // Scrolls vertically by the given number of pixels.
        recyclerView.scrollBy(0, state);
    }

    @Override
    public void addToFavorites(int position) {
        // Copies the entry into a FavouriteModel. Flag indexes are looked up again from the
        // entry's language names in list.
        HistoryModel item = listContentArr.get(position);
        FavouriteModel favorites = new FavouriteModel();
        favorites.setTranslationFrom(item.getTranslationFrom());
        favorites.setTranslationTo(item.getTranslationTo());
        favorites.setLanguageFrom(item.getLanguageFrom());
        favorites.setLanguageTo(item.getLanguageTo());

        int x = list.indexOf(item.getLanguageFrom());
        inputDrawable = getResources().getDrawable(Constants.flags[x]);

        int y = list.indexOf(item.getLanguageTo());
        outputDrawable = getResources().getDrawable(Constants.flags[y]);

        favorites.setInputDrawable(inputDrawable);
        favorites.setOutputDrawable(outputDrawable);
        favorites.setState(false);
        favorites.setInputLangCode(item.getInputLangCode());
        favorites.setOutputLangCode(item.getOutputLangCode());
        favorites.setInputDrawableResource(Constants.flags[x]);
        favorites.setOutputDrawableResource(Constants.flags[y]);

        // Relies on FavouriteModel equality (both texts). A stored match is deleted (by its id);
        // otherwise it is inserted.
        List<FavouriteModel> stored = appRoomDataBase.getFavoritesDao().getAll();
        boolean delete = false;
        if (stored.contains(favorites)) {
            delete = true;
        }

        if (delete) {
            appRoomDataBase.getFavoritesDao().delete(stored.get(stored.indexOf(favorites)));
        } else {
            appRoomDataBase.getFavoritesDao().insert(favorites);
        }

        // Refreshes the adapter with what getHistoryDao().getAll() returns after the insert or
        // delete.
        favoritesList = appRoomDataBase.getHistoryDao().getAll();
        adapter.setHistoryList(favoritesList);
    }

    public void addHistory(HistoryModel history) {
        // A null entry is skipped, so nothing is inserted.
        if (history != null) {
            appRoomDataBase.getHistoryDao().insert(history);
        }
    }

    @Override
    public void onCardTapped(int position) {
        editItem(listContentArr.get(position), position);
    }

    /**
     * Opens the edit dialog with the entry and its position as arguments. The listener callbacks
     * then act on listContentArr at the position the dialog passes back.
     */
    private void editItem(HistoryModel model, int position) {
        EditItemDialogFragment editDialog = new EditItemDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", model);
        args.putSerializable("position", position);
        editDialog.setArguments(args);
        editDialog.setListener(new EditItemDialogFragment.ItemActionsListener() {
            @Override
            public void copyContent(String text) {
                setClipboard(SelmeRenActivity.this, text);
                Toast.makeText(SelmeRenActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void saveItem(int position, String text) {
                // Replaces the translated text of the in-memory entry. Removing and re-adding it
                // at the same index keeps the card order.
                HistoryModel item = listContentArr.get(position);
                item.setTranslationTo(text);
                listContentArr.remove(position);
                listContentArr.add(position, item);
                adapter.notifyDataSetChanged();
                // Hides the keyboard once the dialog has saved.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            }

            @Override
            public void deleteItem(int position) {
                // Removes the card from the screen list and notifies the adapter of that position.
                listContentArr.remove(position);
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void shareContent(int position) {
                final String text = listContentArr.get(position).getTranslationTo();
                shareText(text);
            }
        });

        editDialog.show(getSupportFragmentManager(), "edit_dialog");
    }

    @Override
    public void onBackPressed() {
        // The engine is stopped and shut down here only while it is speaking; otherwise onDestroy
        // releases it.
        if (tts.isSpeaking()) {
            tts.stop();
            tts.shutdown();
        }
        // Clears the language names, then opens LandingActivity and finishes this screen.
        list.clear();
        Intent in = new Intent(SelmeRenActivity.this, LandingActivity.class);
        startActivity(in);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The tts null check below also guards setupResponse, which tests for null before
        // speaking.
        super.onDestroy();

        // Shut down whether or not it is speaking, so the engine's service connection is released.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }
}
