/*
 * Runs a two-language translation chat screen: text typed into the edit box or captured by the
 * speech recognizer is translated over HTTP, appended as a ChatMessage to the list, stored in the
 * history table and read aloud by TextToSpeech. The two spinners pick the languages, each
 * selection setting a locale tag (static sourceLanguage/targetLanguage) and a translate code, and
 * persisting its position through LanguagePrefs. isInputToOutput records which side the text came
 * from and is set before each recognition or translation, so the request direction and the flags
 * and codes of the resulting message follow it. inputText and translatedText carry the current
 * pair from request to result.
 */
package com.lantavel.englishkeyboard.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.speech.core.adapters.ChatAdapter;
import app.speech.core.utils.AnalyticsLogger;
import app.speech.core.utils.ClickTracker;
import app.speech.core.utils.EditDialogFragment;
import app.speech.core.utils.FlagResources;
import app.speech.core.utils.LanguageNames;
import app.speech.core.utils.LanguageRepository;
import app.speech.core.utils.ReminderReceiver;
import app.speech.core.utils.TranslationParser;
import app.speech.core.models.ChatMessage;
import app.speech.core.models.Language;

import com.lantavel.englishkeyboard.database.AppRoomDataBase;
import com.lantavel.englishkeyboard.database.HistoryEntity;
import com.lantavel.englishkeyboard.database.SavedTranslation;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

import config.ServiceConfig;

import f9.FavoriteItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Receives the TextToSpeech readiness callback and the per-row actions from ChatAdapter: edit,
 * copy, delete, share, speak, favourite and scroll.
 */
public class TestActivity extends BaseActivity implements TextToSpeech.OnInitListener, ChatAdapter.ChatItemListener {
    /**
     * Locale tags (from getLocaleTag) of the selected input and output languages. They are static,
     * so any other class sees the last selection. They serve as the recognizer language, as sl/tl
     * in the request and as the speech locale in onInit.
     */
    public static String sourceLanguage;
    public static String targetLanguage;
    /**
     * Flag drawables of the latest result or favourite; each pass through addTranslationResult or
     * saveToFavourites overwrites both.
     */
    public static Drawable inputFlag;
    public static Drawable outputFlag;
    /**
     * Counts successful recognition results across instances of this screen; onActivityResult
     * cycles it through 0, 1, 2 and back to 0.
     */
    private static int speechAttempts = 0;
    /**
     * Text sent for translation and the parsed translation it produced; addTranslationResult
     * copies both into the new message.
     */
    public String inputText;
    public String translatedText;
    TranslationParser translationParser;
    ImageView inputSpeakerIcon;
    ImageView outputSpeakerIcon;
    EditText contentEditText;
    ImageView translateButton;
    RecyclerView chatList;
    ChatAdapter chatAdapter;
    int inputLanguagePosition;
    int outputLanguagePosition;
    TextToSpeech textToSpeech;
    ImageView languageSwapIcon;
    LanguageRepository languageRepository;
    List<Language> languages;
    AnalyticsLogger analyticsTracker;
    /**
     * Backing list of the chat adapter; every change to it is followed by the matching notify call
     * so the RecyclerView stays in step.
     */
    private final ArrayList<ChatMessage> messages = new ArrayList<>();
    private Spinner inputLanguageSpinner;
    private Spinner outputLanguageSpinner;
    private List<String> languageNames;
    /**
     * Favourites mirror rebuilt from the favourites table in saveToFavourites; the adapter holds
     * this same list, which is created in onCreate before setupViews.
     */
    private List<ChatMessage> savedItems;
    private NotificationPrefs preferences;
    private AppRoomDataBase database;
    private ClickTracker eventLogger;
    /**
     * Translate codes (from getTranslateCode) of the two selected languages, stored in each
     * message and used for flag lookup; empty until the spinner listeners first fire.
     */
    String inputLanguageCode = "";
    String outputLanguageCode = "";
    /**
     * True when the text came from the input side (left mic or typed text) and false for the right
     * mic; it decides the request direction and which side the message records as its source.
     */
    boolean isInputToOutput = false;

    /**
     * Binds views, helpers and the chat list, and reads the saved spinner positions; it must run
     * before setupLanguageSpinners, which applies those positions.
     */
    private void setupViews() {
        eventLogger = ClickTracker.getInstance(this);
        new ArrayList<>();

        inputLanguageSpinner = findViewById(R.id.sp_input_language);
        outputLanguageSpinner = findViewById(R.id.sp_output_language);
        languageSwapIcon = findViewById(R.id.languageswap);
        contentEditText = findViewById(R.id.ContentText);

        TextView tvSpinner = findViewById(R.id.tvspinner);
        preferences = new NotificationPrefs(this);
        getSharedPreferences("NOTIFICATION", Context.MODE_PRIVATE);

        translationParser = new TranslationParser(this);

        // Setup start recording button listeners
        inputSpeakerIcon = findViewById(R.id.iv_input_speaker);
        translateButton = findViewById(R.id.translate);
        outputSpeakerIcon = findViewById(R.id.iv_output_speaker);
        chatList = findViewById(R.id.recycleView);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the messages and savedItems lists themselves, so savedItems must
        // already exist when this runs.
        chatAdapter = new ChatAdapter(this, messages, this, savedItems);
        chatList.setAdapter(chatAdapter);
        // Positions remembered from the last session through LanguagePrefs; setupLanguageSpinners
        // selects them.
        inputLanguagePosition = LanguagePrefs.getInputPosition(this);
        outputLanguagePosition = LanguagePrefs.getOutputPosition(this);
        inputSpeakerIcon.setOnClickListener(this::onInputMicClick);
        outputSpeakerIcon.setOnClickListener(this::onOutputMicClick);
        translateButton.setOnClickListener(this::onTranslateClick);

    }

    private void showNetworkError() {
        Toast.makeText(this, "There seems to be a network issue!", Toast.LENGTH_LONG).show();
    }

    /**
     * The direction flag is set before launching recognition because both mics share one request
     * code, and onActivityResult relies on this flag to know which side spoke.
     */
    private void onInputMicClick(View view) {
        analyticsTracker.logEvent("Speak & translate_left mic", "Tapped");
        eventLogger.trackClick("Index_left_mic");
        isInputToOutput = true;
        startInputVoice();
    }

    private void onOutputMicClick(View view) {
        analyticsTracker.logEvent("Speak & translate_right mic ", "Tapped");
        eventLogger.trackClick("Index_right_mic");
        isInputToOutput = false;
        startOutputVoice();
    }

    /**
     * Blank or whitespace-only input only shows a hint. Otherwise the text is treated as
     * input-to-output, and the box is cleared after the translator has been started with the text.
     */
    private void onTranslateClick(View view) {
        animateView(translateButton);
        eventLogger.trackClick("Index_translate");
        if (contentEditText.getText().toString().trim().equals("")) {
            Toast.makeText(TestActivity.this, "First write the text here", Toast.LENGTH_SHORT).show();
        } else {
            isInputToOutput = true;
            inputText = contentEditText.getText().toString();
            onTranslateStart();
            (new TextTranslator(this, inputText)).execute();
            contentEditText.setText("");
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSwapClick(View view) {
        swapLanguages();
    }

    /**
     * Assumes the new message was just appended: it notifies the last index and scrolls to the
     * last row. With three messages it notifies index 2 and scrolls to row 2.
     */
    private void notifyAndScroll() {
        chatAdapter.notifyItemInserted(messages.size() - 1);
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);

    }

    private void copyToClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", text));
    }

    /**
     * Targets 19:00:00 today and repeats daily, firing a ReminderReceiver broadcast. It is
     * scheduled only while NotificationPrefs reports no reminder yet. If today's 19:00 has already
     * passed, AlarmManager delivers the first alarm right away and then repeats each day.
     */
    private void scheduleDailyReminder() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (!preferences.isReminderScheduled()) {
            // FLAG_UPDATE_CURRENT reuses any existing broadcast with request code 0 for this
            // receiver. Android 12 and later require a mutability flag such as FLAG_IMMUTABLE on
            // PendingIntents.
            PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, new Intent(this, ReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, broadcast);
            preferences.setReminderScheduled(true);
        }
    }

    /**
     * Both spinners share one adapter over the names from LanguageRepository. A spinner position
     * is therefore also an index into languages, and flag lookups elsewhere use the index of a
     * code in codesOf(languages).
     */
    private void setupLanguageSpinners() {
        languageRepository = new LanguageRepository(this);
        languages = languageRepository.getLanguages();
        languageNames = LanguageNames.namesOf(languages);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.stt_spinner_item, languageNames);
        inputLanguageSpinner.setAdapter(adapter);
        outputLanguageSpinner.setAdapter(adapter);

        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // Selecting the restored positions makes the spinners call the listeners below on first
        // layout. This fills in the locale tags and codes even if the user never touches a
        // spinner.
        inputLanguageSpinner.setSelection(inputLanguagePosition);
        outputLanguageSpinner.setSelection(outputLanguagePosition);

        outputLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Each pick persists the position and updates both the locale tag and the
                // translate code for the output side.
                LanguagePrefs.setOutputPosition(TestActivity.this, position);
                targetLanguage = languages.get(position).getLocaleTag();
                outputLanguageCode = languages.get(position).getTranslateCode();
            }
        });

        inputLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView adapterView) {
            }


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                LanguagePrefs.setInputPosition(TestActivity.this, position);
                sourceLanguage = languages.get(position).getLocaleTag();
                inputLanguageCode = languages.get(position).getTranslateCode();
            }
        });

        languageSwapIcon.setOnClickListener(this::onSwapClick);
    }

    /**
     * Builds a message from inputText and translatedText. In the input-to-output case the input
     * language is the source. In the reverse case the codes, locale tags and flags are swapped, so
     * the right-hand language becomes the source. Flags come from the index of each code in
     * codesOf(languages), so both codes must be in that list.
     */
    private void addTranslationResult() {
        ChatMessage chatMessage = new ChatMessage();
        if (isInputToOutput) {
            chatMessage.setSourceText(inputText);
            chatMessage.setTranslatedText(translatedText);
            chatMessage.setSourceLanguageCode(inputLanguageCode);
            chatMessage.setTargetLanguageCode(outputLanguageCode);

            // Worked example: with codes [en, fr, de], translating fr to de gives q = 1 and r = 2,
            // which picks flagIds[1] and flagIds[2].
            int q = LanguageNames.codesOf(languages).indexOf(inputLanguageCode);
            int r = LanguageNames.codesOf(languages).indexOf(outputLanguageCode);

            inputFlag = ResourcesCompat.getDrawable(getResources(), FlagResources.flagIds[q], this.getTheme());
            outputFlag = ResourcesCompat.getDrawable(getResources(), FlagResources.flagIds[r], this.getTheme());

            chatMessage.setFavourite(false);
            chatMessage.setSourceLanguage(sourceLanguage);
            chatMessage.setTargetLanguage(targetLanguage);
            chatMessage.setSourceFlag(FlagResources.flagIds[q]);
            chatMessage.setTargetFlag(FlagResources.flagIds[r]);
        } else {
            chatMessage.setSourceText(inputText);
            chatMessage.setTranslatedText(translatedText);
            chatMessage.setSourceLanguageCode(outputLanguageCode);
            chatMessage.setTargetLanguageCode(inputLanguageCode);
            int q = LanguageNames.codesOf(languages).indexOf(inputLanguageCode);
            int r = LanguageNames.codesOf(languages).indexOf(outputLanguageCode);

            inputFlag = ResourcesCompat.getDrawable(getResources(), FlagResources.flagIds[q], this.getTheme());
            outputFlag = ResourcesCompat.getDrawable(getResources(), FlagResources.flagIds[r], this.getTheme());

            chatMessage.setFavourite(false);
            chatMessage.setSourceLanguage(targetLanguage);
            chatMessage.setTargetLanguage(sourceLanguage);
            chatMessage.setSourceFlag(FlagResources.flagIds[r]);
            chatMessage.setTargetFlag(FlagResources.flagIds[q]);

        }
        // A null or empty parse result only shows a toast; nothing is added, saved or spoken.
        if (chatMessage.getTranslatedText() == null || chatMessage.getTranslatedText().isEmpty()) {
            Toast.makeText(TestActivity.this, "No Response from server", Toast.LENGTH_SHORT).show();
        } else {
            // The message must be appended before notifyAndScroll and onItemSpeak run, because
            // both address the last index.
            messages.add(chatMessage);
            saveToHistory(chatMessage);
            runOnUiThread(() -> notifyAndScroll());
            // Reads the new translation aloud at once; view is null because no row was tapped.
            onItemSpeak(null, messages.size() - 1);
        }
    }

    /**
     * Stops current speech but keeps the engine alive, so speaking can resume after onPause.
     */
    private void stopSpeech() {
        TextToSpeech textToSpeech = this.textToSpeech;
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            this.textToSpeech.stop();
        }
    }

    /**
     * Swaps the spinner selections, the static locale tags and the persisted positions. The
     * translate codes are not touched here; the spinner listeners update them, and rewrite the
     * matching tags and positions, when the new selections are delivered.
     */
    private void swapLanguages() {
        int selectedItemPosition = inputLanguageSpinner.getSelectedItemPosition();
        inputLanguageSpinner.setSelection(outputLanguageSpinner.getSelectedItemPosition());
        outputLanguageSpinner.setSelection(selectedItemPosition);
        String target = sourceLanguage;
        sourceLanguage = targetLanguage;
        targetLanguage = target;

        // A local copy keeps the stored input position after the next line overwrites it. With
        // input 3 and output 7 stored, the result is input 7 and output 3.
        int inputLanguagePosition = LanguagePrefs.getInputPosition(this);
        LanguagePrefs.setInputPosition(this, LanguagePrefs.getOutputPosition(this));
        LanguagePrefs.setOutputPosition(this, inputLanguagePosition);
    }

    private void onTranslateStart() {
    }

    @Override
    public void onItemEdit(int position) {
        showEditDialog(messages.get(position), position);
    }

    @Override
    public void onItemCopy(View view, int position) {
        copyToClipboard(this, String.valueOf(messages.get(position).getTranslatedText()));
        showMessage("Text copied");
    }

    /**
     * Recognition runs in the input language tag. If no activity can handle recognition, the
     * exception is caught and a toast is shown instead of crashing.
     */
    public void startInputVoice() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, sourceLanguage);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, 100);
        } catch (Exception unused) {
            Toast.makeText(this, getText(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    public void startOutputVoice() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, targetLanguage);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, 100);
        } catch (Exception unused) {
            Toast.makeText(this, getText(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the results of both mic launches (request code 100). The first entry of
     * EXTRA_RESULTS is the recognizer's best match and becomes inputText. An empty match shows a
     * toast instead of translating.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (100 == requestCode && resultCode == Activity.RESULT_OK && intent != null) {
            int attempts = speechAttempts;
            // Trace: the counter goes from 0 to 1, then to 2; the third result sees 2, shows the
            // ad and resets the counter to 0.
            if (attempts == 2) {
                // Every third recognition result shows an ad
                showInterstitialAd();
                speechAttempts = 0;
            } else {
                speechAttempts = attempts + 1;
            }
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            inputText = stringArrayListExtra.get(0);
            if (!inputText.isEmpty()) {
                onTranslateStart();
                (new TextTranslator(this, inputText)).execute();
                return;
            }
            Toast.makeText(TestActivity.this, "Input String not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The engine is stopped and shut down only while it is speaking. languageNames is the list the
     * shared ArrayAdapter reads, so clearing it empties both spinners' data before LandingActivity
     * opens and this screen finishes.
     */
    @Override
    public void onBackPressed() {
        if (textToSpeech.isSpeaking()) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        languageNames.clear();
        startActivity(new Intent(this, LandingActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_test_translate);
        setupWindow();
        savedItems = new ArrayList<>();
        setupViews();
        analyticsTracker = new AnalyticsLogger(this);
        analyticsTracker.logEvent("Speak & translate module", "Speak & translate module");
        ImageView backButton = findViewById(R.id.backBtnSelmeRen);


        scheduleDailyReminder();

        setupLanguageSpinners();

        // Room database used by saveToHistory and saveToFavourites; both run only after a
        // translation or a tap, so assigning it here is early enough.
        database = AppRoomDataBase.getInstance(this);
        backButton.setOnClickListener(this::onBackClick);

        // The engine reports readiness asynchronously through onInit on this activity.
        if (textToSpeech == null)
            textToSpeech = new TextToSpeech(this, this);

        FrameLayout mNativeAdContainer = findViewById(R.id.main_fram);
        loadNativeAd(mNativeAdContainer);
        // The native ad container starts hidden; loadBannerAd receives it together with the banner
        // container.
        findViewById(R.id.main_fram).setVisibility(View.GONE);
        FrameLayout mBannerAdContainer = findViewById(R.id.ad_view_container);
        loadBannerAd(mBannerAdContainer, mNativeAdContainer);
    }

    /**
     * Releases the speech engine and nulls the field, so the null check in stopSpeech holds after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;

        }
    }

    @Override
    public void onInit(int status) {
        // When the engine is ready and a target language is set, it switches to the output locale
        // and speaks translatedText. On API 21 and later, Locale.forLanguageTag parses full tags
        // such as en-US. Older versions use the Locale constructor, which takes the whole string
        // as the language.
        if (status != TextToSpeech.ERROR && targetLanguage != null) {
            if (Build.VERSION.SDK_INT >= 21)
                textToSpeech.setLanguage(Locale.forLanguageTag(targetLanguage));
            else
                textToSpeech.setLanguage(new Locale(targetLanguage));
            textToSpeech.speak(translatedText, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopSpeech();
    }

    /**
     * A position at or past the end is not removed; speech is stopped in every case.
     */
    @Override
    public void onItemDelete(View view, int position) {
        if (messages.size() > position) {
            messages.remove(position);
            chatAdapter.notifyItemRemoved(position);
            messages.size();
        }
        stopSpeech();

    }

    @Override
    public void onItemShare(View view, int position) {
        shareText(String.valueOf(messages.get(position).getTranslatedText()));
    }

    /**
     * Speaks the row's translation with a Locale built from its target translate code. QUEUE_ADD
     * appends to anything already playing rather than interrupting it.
     */
    @Override
    public void onItemSpeak(View view, int position) {
        textToSpeech.setLanguage(new Locale(messages.get(position).getTargetLanguageCode()));
        textToSpeech.speak(messages.get(position).getTranslatedText(), TextToSpeech.QUEUE_ADD, null, null);
    }

    /**
     * Lets the adapter scroll the list vertically by dy pixels.
     */
    @Override
    public void scrollRecyclerBy(int dy) {
        chatList.scrollBy(0, dy);
    }

    /**
     * Passes the message as a Parcelable under "item" and the position, boxed as an Integer, under
     * "position". The listener methods below apply the dialog's actions to messages at that
     * position.
     */
    private void showEditDialog(ChatMessage chatMessage, int position) {
        EditDialogFragment editDialogFragment = new EditDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", chatMessage);
        bundle.putSerializable("position", position);
        editDialogFragment.setArguments(bundle);
        editDialogFragment.setEditDialogListener(new EditDialogFragment.EditDialogListener() {
            @Override
            public void onDelete(int position) {
                messages.remove(position);
                chatAdapter.notifyItemRemoved(position);
            }

            @Override
            public void onCopy(String text) {
                copyToClipboard(TestActivity.this, text);
                Toast.makeText(TestActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onShare(int position) {
                String translatedText = messages.get(position).getTranslatedText();
                shareText(translatedText);
            }

            // Replaces only the translated text and keeps the row at the same index.
            // notifyDataSetChanged redraws every row, and then the soft keyboard is forced hidden.
            @Override
            public void onEdit(int position, String text) {
                ChatMessage chatMessage = messages.get(position);
                chatMessage.setTranslatedText(text);
                messages.remove(position);
                messages.add(position, chatMessage);
                chatAdapter.notifyDataSetChanged();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        editDialogFragment.show(getSupportFragmentManager(), "edit_dialog");
    }

    /**
     * Copies every display field of the message into a new HistoryEntity and inserts it; a null
     * message is ignored. addTranslationResult calls it for each successful result.
     */
    public void saveToHistory(ChatMessage chatMessage) {
        if (chatMessage != null) {
            HistoryEntity historyEntity = new HistoryEntity();
            historyEntity.setTranslatedText(chatMessage.getTranslatedText());
            historyEntity.setSourceText(chatMessage.getSourceText());
            historyEntity.setTargetLanguage(chatMessage.getTargetLanguage());
            historyEntity.setSourceLanguage(chatMessage.getSourceLanguage());
            historyEntity.setSourceFlag(chatMessage.getSourceFlag());
            historyEntity.setTargetFlag(chatMessage.getTargetFlag());
            historyEntity.setSourceLanguageCode(chatMessage.getSourceLanguageCode());
            historyEntity.setTargetLanguageCode(chatMessage.getTargetLanguageCode());
            database.historyDao().insert(historyEntity);
        }
    }

    /**
     * Performs a blocking HTTP GET and reads the whole body, so Android requires it to run off the
     * main thread; for the same reason the error toast is posted with runOnUiThread. On success,
     * the parsed text goes into translatedText and addTranslationResult builds the message.
     */
    public void requestTranslation(String paramString) {
        boolean isSpecialCharacterPresent = paramString.contains("&") || paramString.contains("\n");
        if (isSpecialCharacterPresent) {
            // Mask characters that would otherwise split the query or the text
            paramString = paramString.trim().replace("&", "^~^").trim().replace("\n", "~~");
        }
        try {
            // sl and tl follow isInputToOutput: input-to-output sends sourceLanguage as sl and
            // targetLanguage as tl, and the other direction swaps them. Only the text is
            // URL-encoded; the locale tags go in unchanged.
            String requestUrl = ServiceConfig.getTranslateBaseUrl() + "/translate_a/single?client=gtx&sl=" + (isInputToOutput?sourceLanguage:targetLanguage) + "&tl=" + (isInputToOutput?targetLanguage:sourceLanguage) + "&dt=t&q=" + URLEncoder.encode(paramString.trim(), "UTF-8") + "&ie=UTF-8&oe=UTF-8";
            URL url = new URL(requestUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            StringBuffer stringBuffer = new StringBuffer();
            // readLine drops line breaks, so the lines are joined without separators and the
            // parser receives the whole body as one string.
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    stringBuffer.append(line);
                } else {
                    bufferedReader.close();
                    String response = stringBuffer.toString();
                    translatedText = translationParser.parse(response);
                    addTranslationResult();
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> showNetworkError());
        }
    }

    /**
     * Toggles a favourite. If savedItems contains the message (by ChatMessage equality), its row
     * (the same index in the favourites table) is deleted; otherwise it is inserted. Afterwards
     * savedItems is refilled from the favourites table and handed to the adapter.
     */
    @Override
    public void saveToFavourites(int index) {
        // Builds a favourites row from the message. q and r index flagIds, so getSourceLanguage
        // and getTargetLanguage must each occur in codesOf(languages).
        ChatMessage chatMessage = messages.get(index);
        SavedTranslation savedTranslation = new SavedTranslation();

        savedTranslation.setSourceText(chatMessage.getSourceText());
        savedTranslation.setTranslatedText(chatMessage.getTranslatedText());
        savedTranslation.setSourceLanguage(chatMessage.getSourceLanguage());
        savedTranslation.setTargetLanguage(chatMessage.getTargetLanguage());

        int q = LanguageNames.codesOf(languages).indexOf(chatMessage.getSourceLanguage());
        int r = LanguageNames.codesOf(languages).indexOf(chatMessage.getTargetLanguage());

        inputFlag = ResourcesCompat.getDrawable(getResources(), FlagResources.flagIds[q], this.getTheme());
        outputFlag = ResourcesCompat.getDrawable(getResources(), FlagResources.flagIds[r], this.getTheme());

        savedTranslation.setSourceFlagDrawable(inputFlag);
        savedTranslation.setTargetFlagDrawable(outputFlag);

        savedTranslation.setFavourite(false);
        savedTranslation.setSourceLanguageCode(chatMessage.getSourceLanguageCode());

        savedTranslation.setTargetLanguageCode(chatMessage.getTargetLanguageCode());
        savedTranslation.setSourceFlag(FlagResources.flagIds[q]);
        savedTranslation.setTargetFlag(FlagResources.flagIds[r]);
        // The match's index in savedItems selects the table row to delete, which relies on
        // savedItems and getAll() having the same order. Example: a message equal to savedItems[1]
        // deletes the row at getAll().get(1).
        if(savedItems.contains(chatMessage)){
            database.favouriteDao().deleteById(database.favouriteDao().getAll().get(savedItems.indexOf(chatMessage)).getId());
        }else{
            database.favouriteDao().insert(savedTranslation);
        }
        // Rebuilding savedItems from the table after every toggle keeps it index-aligned with
        // getAll() for the next call; the adapter then receives the new contents.
        List<FavoriteItem> items = database.favouriteDao().getAll();
        savedItems.clear();
        for (int i = 0; i < items.size(); i++) {
            ChatMessage favouriteChat = new ChatMessage();
            // The table also holds the speak & translate screen's saved rows, whose codes may not
            // be in this list: those get no flag (and match no message here).
            int sourceIndex = LanguageNames.codesOf(languages).indexOf(items.get(i).getSourceCode());
            int targetIndex = LanguageNames.codesOf(languages).indexOf(items.get(i).getTargetCode());
            favouriteChat.setSourceFlag(sourceIndex < 0 ? 0 : FlagResources.flagIds[sourceIndex]);
            favouriteChat.setTargetFlag(targetIndex < 0 ? 0 : FlagResources.flagIds[targetIndex]);
            favouriteChat.setSourceLanguage(items.get(i).getSourceLabel());
            favouriteChat.setTargetLanguage(items.get(i).getTargetLabel());
            favouriteChat.setSourceLanguageCode(items.get(i).getSourceCode());
            favouriteChat.setTargetLanguageCode(items.get(i).getTargetCode());
            favouriteChat.setSourceText(items.get(i).getInputText());
            favouriteChat.setTranslatedText(items.get(i).getTranslatedText());
            savedItems.add(favouriteChat);
        }
        this.chatAdapter.updateSavedItems(savedItems);
    }
}
