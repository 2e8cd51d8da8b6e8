/*
 * Runs a soft keyboard as an Android input method: letter, symbol and emoji input, voice typing
 * through SpeechRecognizer, and toolbar buttons that open feature screens. Each letter goes to the
 * editor at once and is also kept in the shared typedText buffer. That buffer, with shiftState and
 * shiftOffset, decides letter case and the shift icon, and guides deletes. Emoji picks go through
 * the buffer to the editor; speech results go straight to the editor. onCreateInputView must run
 * first, since it builds the views, layouts and prefs that onStartInputView and onKey use; the
 * spinner's selection builds the recognizer, and onDestroy releases it.
 */
package com.lantavel.englishkeyboard.ime;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.lantavel.englishkeyboard.activities.SelmeRenActivity;
import com.lantavel.englishkeyboard.activities.SpeakToTextActivity;
import com.lantavel.englishkeyboard.activities.SplashScreenActivity;
import com.lantavel.englishkeyboard.activities.TextOnPhoto;
import com.Lantavel.englishkeyboard.fragments.TextTranslatorActivity;
import com.lantavel.englishkeyboard.dictionary.DictionaryVoiceSearch;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

import e9.NetworkUtils;

import i9.AppUtils;
import i9.SubscriptionState;
import i9.LanguageLoader;
import i9.LanguageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import n9.AdConfig;

import o9.KeyboardPrefs;

import r9.EmojiPopup;

import s9.SpeechResult;

/**
 * One instance is both the key listener for keyboardView and the listener for every recognizer
 * that initSpeechRecognizer creates, so key presses and speech callbacks change the same view and
 * buffer state.
 */
public class EnglishIMEVOICE extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, RecognitionListener {

    public KeyboardView keyboardView;
    public AppCompatImageView speakButton;
    public Spinner languageSpinner;
    public Button languageButton;
    /**
     * The shown keyboard's spinner and language button (null while no keyboard view exists), and
     * the language the dictation screen (com.Lantavel TextToSpeechActivity) chose for it.
     */
    public static Spinner language_spinner;
    public static Button language_button;
    public static String languageCode;
    /**
     * Rebuilt with each recognizer, and toggleListening may change its language extra just before
     * each start.
     */
    public Intent recognizerIntent;
    public Context context;
    public LottieAnimationView animationView;
    ConstraintLayout rootView;
    private ConstraintLayout linearBackground;
    private SpeechRecognizer speechRecognizer;
    /**
     * Set when listening starts or the recognizer reports ready, and cleared by stop, reset, end
     * of speech, error and results; toggleListening reads it to decide whether a tap starts or
     * stops.
     */
    private boolean isListening;
    /**
     * The buffer is static and final, so there is one per process; it lives as long as the service
     * and is emptied by commitTyped, the emoji key and onStartInputView.
     */
    public static final StringBuilder typedText = new StringBuilder();
    private String wordSeparators;
    private String selectedLanguage;
    /** The voice language picked in LanguageSelectionActivity; when set, voice typing listens in it. */
    public static String voiceLanguage;
    private List<LanguageItem> languages;
    private View emojiView;
    private InputConnection inputConnection;
    private char lastChar;
    private boolean isReady = false;
    private EmojiPopup emojiPopup;
    private KeyboardPrefs prefs;
    private AppCompatImageView speechToTextButton;
    private AppCompatImageView speakTranslateButton;
    private AppCompatImageView dictionaryButton;
    private AppCompatImageView textOnPhotoButton;
    private AppCompatImageView textTranslateButton;
    private ConstraintLayout micAnimLayout;
    private ExtractedText extractedText;
    private Keyboard portraitQwerty, portraitSymbols, portraitSymbolsShift, landQwerty,
            landSymbols, landSymbolsShift, qwertyEnglishCapitalShift;
    /**
     * Start position for the spinner until onCreateInputView replaces it with the index saved in
     * prefs.
     */
    private int selectedLanguageIndex = 15;
    /**
     * Cycles 0, 1, 2, 3 and back to 0 on each shift key press. States 1 and 2 capitalize one
     * letter, state 3 capitalizes every letter, and state 0 capitalizes only when the buffer is
     * empty.
     */
    int shiftState = 0;
    boolean isCapsLocked = false;
    /**
     * Buffer length at the moment shift entered state 1 or 2. A letter is capitalized while the
     * buffer is no longer than this.
     */
    int shiftOffset = 0;

    /**
     * Non-subscribers are sent to the splash screen, with a "type" extra naming the feature and a
     * fromKeyboard flag; subscribers open the feature screen directly. NEW_TASK is required
     * because the call comes from a service, not an activity. Any failure to start is ignored, so
     * the tap then does nothing.
     */
    private void openSpeakTranslate(View view) {
        try {
            Intent intent;
            if (!SubscriptionState.INSTANCE.isSubscribed()) {
                intent = new Intent(this, SplashScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "speakTranslate");
                intent.putExtra("fromKeyboard",true);
            } else {
                intent = new Intent(this, SelmeRenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }


    /**
     * Uses the same subscription routing as openSpeakTranslate, with type "dictionary".
     */
    private void openDictionary(View view) {
        try {
            Intent intent;
            if (!SubscriptionState.INSTANCE.isSubscribed()) {
                intent = new Intent(this, SplashScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "dictionary");
                intent.putExtra("fromKeyboard",true);
            } else {
                intent = new Intent(this, DictionaryVoiceSearch.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }


    /**
     * Uses the same subscription routing as openSpeakTranslate, with type "textOnPhoto".
     */
    private void openTextOnPhoto(View view) {
        try {
            Intent intent;
            if (!SubscriptionState.INSTANCE.isSubscribed()) {
                intent = new Intent(this, SplashScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "textOnPhoto");
                intent.putExtra("fromKeyboard",true);
            } else {
                intent = new Intent(this, TextOnPhoto.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }


    /**
     * A mic tap toggles listening. Without the record-audio grant it only shows a toast, because
     * nothing here asks for the permission. With no network, a tap that would start listening does
     * nothing at all.
     */
    private void toggleListening(View view) {
        try {
            if (hasRecordPermission()) {
                if (isListening) {
                    speechRecognizer.stopListening();
                    animationView.setVisibility(View.GONE);
                    micAnimLayout.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.VISIBLE);
                    speakButton.setVisibility(View.VISIBLE);
                    isListening = false;
                } else {
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        try {
                            animationView.setVisibility(View.VISIBLE);
                            micAnimLayout.setVisibility(View.VISIBLE);
                            speakButton.setVisibility(View.GONE);
                            // INVISIBLE rather than GONE keeps the keyboard's space, so the input
                            // window keeps its height while the mic animation shows.
                            keyboardView.setVisibility(View.INVISIBLE);
                            // This writes over the spinner's language on the shared intent, so a
                            // voice language, once set, is used for every later start until it is
                            // nulled.
                            if (voiceLanguage != null) recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, voiceLanguage);
                            speechRecognizer.startListening(recognizerIntent);
                            isListening = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                AppUtils.showToast(this, "Please allow permission first");
            }
        } catch (Exception ignored) {
        }
    }



    /**
     * A tap on the animation cancels listening and restores the key view. It assumes a recognizer
     * already exists.
     */
    private void resetVoiceUi(View view) {
        isListening = false;
        speechRecognizer.stopListening();
        animationView.setVisibility(View.GONE);
        micAnimLayout.setVisibility(View.GONE);
        speakButton.setVisibility(View.VISIBLE);
        keyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * The emoji popup delivers picks here. commitTyped then sends the whole buffer, followed by
     * one space, and empties it.
     */
    private void appendSpeechResult(SpeechResult result) {
        typedText.append(result.getText());
        commitTyped(getCurrentInputConnection());
    }

    /**
     * The emoji popup's backspace runs the same buffer trim and DEL event as the delete key.
     */
    private void onDeleteKey(View view) {
        KeyEvent deleteKeyEvent = new KeyEvent(
                0L,
                0L,
                KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL,
                0,
                0,
                0,
                0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE
        );
        handleDelete();
    }


    /**
     * Letters are stored in typedText with a case chosen by shiftState, and the editor receives
     * the letter as stored. onKey must have set lastChar and inputConnection first.
     */
    private void handleCharacterKey(int primaryCode) {
        int keyCodeToSend;

        if (primaryCode == '\n') {
            keyCodeToSend = KeyEvent.KEYCODE_ENTER;
        } else if (primaryCode >= '0' && primaryCode <= '9') {
            // Android's digit key codes are consecutive, so for '7' (code 55): KEYCODE_0 + (55 -
            // 48) gives KEYCODE_7.
            keyCodeToSend = KeyEvent.KEYCODE_0 + (primaryCode - '0');
        } else {
            // apply shiftState-based internal logic
            switch (shiftState) {
                // For example, with an empty buffer, 'h' is stored as 'H'; the next 'i' finds
                // length 1 and is stored as 'i'.
                case 0 -> {
                    // internal text typing
                    if (typedText.length() > 0) {
                        typedText.append(Character.toLowerCase(lastChar));
                    } else {
                        typedText.append(Character.toUpperCase(lastChar));
                    }
                }
                // For example, with buffer "ab", pressing shift sets shiftOffset to 2. Then 'c'
                // gives 2 >= 2 and is stored as 'C', and 'd' gives 2 >= 3, which is false, so it
                // stays 'd'.
                case 1 -> {
                    if (shiftOffset >= typedText.length()) {
                        typedText.append(Character.toUpperCase(lastChar));
                    } else {
                        typedText.append(Character.toLowerCase(lastChar));
                    }
                }
                case 2 -> {
                    if (shiftOffset >= typedText.length()) {
                        typedText.append(Character.toUpperCase(lastChar));
                    } else {
                        typedText.append(Character.toLowerCase(lastChar));
                    }
                }
                // Caps lock: every letter is upper case until shift moves the state back to 0.
                case 3 -> {
                    typedText.append(Character.toUpperCase(lastChar));
                }
                default -> {
                    // fallback: just commit the char
                    inputConnection.commitText(String.valueOf(lastChar), 1);
                }
            }

            // Always commit the char to the editor, in the case stored above
            inputConnection.commitText(String.valueOf(typedText.charAt(typedText.length() - 1)), 1);

            updateShiftIcon();
            return;
        }

        // Send handled key code for numbers/enter
        sendKeyCode(keyCodeToSend);
    }


    /**
     * Builds the recognizer for languageCode, the dictation screen's choice; only a keyboard whose
     * view exists has one to build.
     */
    public void setLanguageRecognizer() {
        if (languageSpinner != null) {
            initSpeechRecognizer(languageCode);
        }
    }

    /**
     * Only the spinner listener and setLanguageRecognizer call this. Until one of them runs,
     * speechRecognizer and recognizerIntent stay null, and a mic tap fails inside
     * toggleListening's catch.
     */
    private void initSpeechRecognizer(String language){
        // The previous language's recognizer is released before its replacement is made.
        if (speechRecognizer != null) speechRecognizer.destroy();
        speechRecognizer =SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(this);

        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,this.getPackageName());
        // This is the spinner's or the dictation screen's language; toggleListening may later
        // replace it with voiceLanguage.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,language);
    }

    /**
     * Sets the shift key's shifted flag and icon from shiftState and the buffer. onKey calls it
     * before handling a key, and again after a letter or a shift press, so the icon shows the case
     * the next letter will get.
     */
    private void updateShiftIcon() {
        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
        // Find the shift key and update its icon
        keyboardView.invalidateKey(-1);
        for (int i = 0; i < keys.size(); i++) {
            Keyboard.Key key = keys.get(i);
            // Every key whose first code is the shift code gets the icon, and the whole keyboard
            // is redrawn for each one.
            if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                Drawable icon;
                switch (shiftState) {
                    // States 0, 1 and 2 use one test: shifted, with the ic_shift_1 icon, while
                    // typedText.length() <= shiftOffset. Only state 3 shows ic_shift_2.
                    case 0 -> {
                        if (shiftOffset < typedText.length()) {
                            keyboardView.setShifted(false);
                            icon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_shift_0);
                        } else {
                            keyboardView.setShifted(true);
                            icon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_shift_1);
                        }
                    }
                    case 1 -> {
                        if (shiftOffset < typedText.length()) {
                            keyboardView.setShifted(false);
                            icon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_shift_0);
                        } else {
                            keyboardView.setShifted(true);
                            icon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_shift_1);
                        }
                    }
                    case 2 -> {
                        if (shiftOffset < typedText.length()) {
                            keyboardView.setShifted(false);
                            icon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_shift_0);
                        } else {
                            keyboardView.setShifted(true);
                            icon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_shift_1);
                        }
                    }
                    case 3 -> {
                        keyboardView.setShifted(true);
                        icon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_shift_2);
                    }
                    default -> {
                        keyboardView.setShifted(false);
                        icon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_shift_0);
                    }
                }

                key.icon = icon;
                keyboardView.invalidateAllKeys();
            }
        }
    }


    private void logTypedText() {
        if (typedText.length() > 0) {
            List<Object> prediction = new ArrayList<>();
        }
        Log.d("SoftKeyboard", "REQUESTING: " + typedText.length() + " chars");
    }

    /**
     * Only checks the grant; it never asks the user for it.
     */
    private boolean hasRecordPermission() {
        boolean hasRecordPermission;
        List<String> permissions = new ArrayList<>();
        hasRecordPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        return hasRecordPermission;
    }

    /**
     * The buffer's letters were already sent one by one, so this commits the whole buffer again,
     * plus a trailing space. For example, a buffer holding one emoji sends that emoji and then "
     * ". An empty buffer sends nothing.
     */
    private void commitTyped(InputConnection inputConnection) {
        if (typedText.length() > 0) {
            inputConnection.commitText(typedText + " ", 1);
            Log.i("1234", "commitTyped: " + typedText.length() + " chars");
            typedText.setLength(0); // clear the buffer
            logTypedText();
        }
    }

    /**
     * The banner is hidden for a fixed list of editor packages, when the config turns it off, or
     * when the user is ad-free. With no config loaded, or an empty or missing package name,
     * visibility is left as it was.
     */
    private void updateAdBanner() {
        FrameLayout banner = rootView.findViewById(R.id.main_fram);

        // This flag acts as the banner's on/off switch in the loaded config.
        if (AdConfig.INSTANCE.getConfig() != null) {
            if (AdConfig.INSTANCE.getConfig().getKeyboardBannerId().getValue()) {
                String packageName = getCurrentInputEditorInfo().packageName;

                if (packageName != null && !packageName.isEmpty()) {
                    switch (packageName) {
                        // The listed editor packages always hide the banner, whatever the ad-free
                        // state is.
                        case "com.google.android.apps.subscriptions.red", "com.google.android.youtube",
                             "com.speechtotext.speak.voice.chat.write.converter.notes",
                             "com.google.android.googlequicksearchbox", "com.google.android.apps.navlite",
                             "com.chrome.beta", "com.android.vending", "com.google.android.gm",
                             "com.google.android.apps.docs", "com.google.android.apps.maps",
                             "com.android.chrome", "com.google.android.apps.youtube.kids",
                             "com.google.android.talk", "com.google.android.apps.youtube.music",
                             "com.chrome.dev" -> banner.setVisibility(View.GONE);
                        default -> {
                            // Everywhere else, the native ad is loaded into the banner's
                            // containers each time an input view starts, unless the user is
                            // ad-free.
                            if (!AppUtils.isAdFree(this)) {
                                banner.setVisibility(View.VISIBLE);
                                AppUtils.loadNativeAd(this,
                                        rootView.findViewById(R.id.adContainerView_native_ad), R.layout.custom_ad_keyboard,
                                        rootView.findViewById(R.id.adContainerView));
                            } else {
                                banner.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every press sends a DEL key event to the editor and trims the typedText buffer. A one-char
     * buffer is cleared outright, so the two-char rule below never sees a lone char.
     */
    private void handleDelete() {
        int length = typedText.length();
        if (length > 1) {
            int deleteCount = 1;
            String lastChars = typedText.substring(length - 1);
            // Any last character outside this ASCII list removes two buffer chars, for example the
            // low half of a surrogate-pair emoji. For a length-5 buffer that calls delete(3, 5).
            if (!"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#$%&*()_^+=-|<>?{}[]~,.\\:;/\"'".contains(lastChars)) {
                deleteCount = 2;
            }
            typedText.delete(length - deleteCount, length);
        } else if (length > 0) {
            typedText.setLength(0);
        }
        // Exactly one DEL is sent to the editor per press, however many buffer chars were removed.
        sendKeyCode(KeyEvent.KEYCODE_DEL);
    }

    /**
     * Fills the spinner from LanguageLoader and keeps the same list so a position maps back to a
     * language code. The spinner's listener is the only place where a user's pick reaches prefs
     * and rebuilds the recognizer.
     */
    private void setupLanguageSpinner() {
        LanguageLoader languageLoader = new LanguageLoader(this);
        languages = languageLoader.loadLanguages();
        List<String> languageNames = new ArrayList<>();
        AppUtils.fillNames(languages, languageNames);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, languageNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);

        // The saved index must be a valid position in the loaded list, because the listener calls
        // languages.get with it.
        languageSpinner.setSelection(selectedLanguageIndex);

        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Child 0 is the collapsed spinner's shown item, so its text is turned white.
                if (parent.getChildCount() > 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                }
                selectedLanguageIndex = position;
                // Saved at once, so onStartInputView and the next onCreateInputView restore this
                // language.
                prefs.setLanguageIndex(selectedLanguageIndex);
                selectedLanguage = languages.get(selectedLanguageIndex).getCode();
                initSpeechRecognizer(selectedLanguage);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * All seven layouts are built together. The -97 branch of onKey compares the current keyboard
     * against these exact instances, so they must not be rebuilt separately.
     */
    private void loadKeyboardLayouts() {
        landQwerty = new Keyboard(this, R.xml.land_qwerty);
        landSymbols = new Keyboard(this, R.xml.land_symbols);
        landSymbolsShift = new Keyboard(this, R.xml.land_symbols_shift);
        portraitQwerty = new Keyboard(this, R.xml.portrait_qwerty);
        portraitSymbols = new Keyboard(this, R.xml.portrait_symbols);
        portraitSymbolsShift = new Keyboard(this, R.xml.portrait_symbols_shift);
        qwertyEnglishCapitalShift = new Keyboard(this, R.xml.qwerty_englishcapital_shift);
    }


    /**
     * Sends a down and an up event so the editor sees a full key press. The connection is fetched
     * again for each event.
     */
    private void sendKeyCode(int keyCode) {
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * Uses the same subscription routing as openSpeakTranslate, with type "speechToText".
     */
    private void openSpeechToText(View v) {
        try {
            Intent intent;

            if (!SubscriptionState.INSTANCE.isSubscribed()) {
                intent = new Intent(this, SplashScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "speechToText");
                intent.putExtra("fromKeyboard",true);
            } else {
                intent = new Intent(this, SpeakToTextActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the same subscription routing as openSpeakTranslate, with type "textTranslation".
     */
    private void openTextTranslation(View v) {
        try {
            Intent intent;
            if (!SubscriptionState.INSTANCE.isSubscribed()) {
                intent = new Intent(this, SplashScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "textTranslation");
                intent.putExtra("fromKeyboard",true);
            } else {
                intent = new Intent(this, TextTranslatorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("InflateParams")
    public void showEmojiPopup() {
        // A new popup is inflated on each emoji key press. It is sized to linearBackground's
        // current height and anchored to the bottom of the key view, so it covers the keyboard
        // area.
        emojiView = ((LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.emoji_listview_layout, null);
        emojiPopup = new EmojiPopup(emojiView, (EnglishIMEVOICE) this);
        emojiPopup.setup();
        emojiPopup.setSize(WindowManager.LayoutParams.MATCH_PARENT, linearBackground.getHeight());
        emojiPopup.showAtLocation(keyboardView, Gravity.BOTTOM, 0, 0);
        emojiPopup.setPopupListener(new EmojiPopup.EmojiPopupListener() {
            @Override
            public void onKeyboardHeight(int keyboardHeight) {
                Log.d("keyBOARDHEIGHT", "" + keyboardHeight);
            }

            @Override
            public void onDismiss() {
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                }
            }
        });

        // A picked emoji is appended to the buffer and committed with a trailing space; see
        // commitTyped.
        emojiPopup.setOnEmojiSelected(this::appendSpeechResult);

        emojiPopup.setOnBackspaceClick(this::onDeleteKey);
    }

    @Override
    public boolean isFullscreenMode() {
        return super.isFullscreenMode();
    }

    /**
     * Only the animation and speak button change here; keyboard visibility is left to
     * toggleListening and the end, error and results callbacks.
     */
    @Override
    public void onBeginningOfSpeech() {
        animationView.setVisibility(View.VISIBLE);
        speakButton.setVisibility(View.GONE);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The input window is hidden only while the root view is attached to a window; the layout
        // is not switched to the new orientation here.
        if (rootView != null && rootView.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    /**
     * Inflates the keyboard layout, binds its views and wires every listener. prefs, the layouts
     * and rootView are all created here, and later callbacks use them without null checks.
     */
    @Override
    public View onCreateInputView() {
        context = this;
        loadKeyboardLayouts();
        prefs = new KeyboardPrefs(this);
        wordSeparators = getResources().getString(R.string.word_separators);
        selectedLanguageIndex=prefs.getLanguageIndex();
        // On the first call rootView is null, so the layout is inflated without a parent and its
        // root is returned.
        rootView = (ConstraintLayout) getLayoutInflater().inflate(R.layout.keyboard, rootView);
        keyboardView = rootView.findViewById(R.id.keyboard);
        speakButton = rootView.findViewById(R.id.speak_button);
        linearBackground = rootView.findViewById(R.id.linear_bg);
        animationView = rootView.findViewById(R.id.animation);
        languageSpinner = rootView.findViewById(R.id.language_spinner);
        languageButton = rootView.findViewById(R.id.language_button);
        // Published through static fields so other screens can reach the live spinner and button;
        // onDestroy clears them.
        language_spinner = languageSpinner;
        language_button = languageButton;
        speechToTextButton = rootView.findViewById(R.id.speechToText_button);
        speakTranslateButton = rootView.findViewById(R.id.speakTranslate_button);
        dictionaryButton = rootView.findViewById(R.id.dictionary_button);
        textOnPhotoButton = rootView.findViewById(R.id.text_on_photo_button);
        textTranslateButton = rootView.findViewById(R.id.textTranslate_button);
        micAnimLayout = rootView.findViewById(R.id.micAnimLayout);

        try {
            // The key view may not be laid out yet at this point, so any error is ignored;
            // onStartInputView tries again.
            micAnimLayout.getLayoutParams().height = keyboardView.getHeight();
        }catch (Exception ignore){}

        keyboardView.setOnKeyboardActionListener(this);
        landQwerty.setShifted(true);
        setupLanguageSpinner();
        FrameLayout mainFram = new FrameLayout(this);
        mainFram.getLayoutParams();

        // Starting shifted matches state 0, where the first letter typed into an empty buffer is
        // capitalized.
        keyboardView.setShifted(true);
        portraitQwerty.setShifted(true);



        speechToTextButton.setOnClickListener(this::openSpeechToText);
        textTranslateButton.setOnClickListener(this::openTextTranslation);
        speakTranslateButton.setOnClickListener(this::openSpeakTranslate);
        dictionaryButton.setOnClickListener(this::openDictionary);
        textOnPhotoButton.setOnClickListener(this::openTextOnPhoto);
        speakButton.setOnClickListener(this::toggleListening);
        animationView.setOnClickListener(this::resetVoiceUi);

        return rootView;
    }

    /**
     * Releases the recognizer and clears the static view references so nothing keeps the destroyed
     * views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (speechRecognizer != null) speechRecognizer.destroy();
        language_spinner = null;
        language_button = null;
    }

    /**
     * Stops listening and brings the keys back. The animation and speak button stay as they are
     * until onResults or onError resets them.
     */
    @Override
    public void onEndOfSpeech() {
        try {
        speechRecognizer.stopListening();
        micAnimLayout.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        isListening = false;
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Any recognizer error restores the full key UI and re-enables the speak button, so the user can
 * tap the mic again.
 */
@Override
public void onError(int error) {
    try {
        animationView.setVisibility(View.GONE);
        micAnimLayout.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);
        speakButton.setVisibility(View.VISIBLE);
        speakButton.setEnabled(true);
        isListening = false;
    } catch (Exception e) {
        e.printStackTrace();
    }

    }


    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    /**
     * Every key press refreshes the shift icon, then stores the connection and the key code as a
     * char in lastChar. handleCharacterKey reads both, so they must be set before the switch
     * below.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        updateShiftIcon();
        inputConnection = getCurrentInputConnection();
        lastChar = (char) primaryCode;

        try {
            inputConnection = getCurrentInputConnection();
            ExtractedTextRequest etr = new ExtractedTextRequest();
            extractedText = inputConnection.getExtractedText(etr, 0);
        } catch (Exception ignore) {}

        switch (primaryCode) {
            // -99 returns to the letter layout that matches the current orientation.
            case -99 -> {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    keyboardView.setKeyboard(portraitQwerty);
                } else {
                    keyboardView.setKeyboard(landQwerty);
                }
            }

            case -97 -> { // toggle shifted symbols
                // From portrait shifted symbols or landscape shifted symbols this goes to plain
                // symbols; from any other layout it goes to shifted symbols. In every case
                // orientation picks portrait or landscape.
                if (keyboardView.getKeyboard().equals(portraitSymbolsShift)) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        keyboardView.setKeyboard(portraitSymbols);
                    } else {
                        keyboardView.setKeyboard(landSymbols);
                    }
                } else if (!keyboardView.getKeyboard().equals(landSymbolsShift)) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        keyboardView.setKeyboard(portraitSymbolsShift);
                    } else {
                        keyboardView.setKeyboard(landSymbolsShift);
                    }
                } else {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        keyboardView.setKeyboard(portraitSymbols);
                    } else {
                        keyboardView.setKeyboard(landSymbols);
                    }
                }
            }

            // Enter is sent as a raw key event and does not touch the buffer.
            case 10 -> { // newline character
                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            }

            case 9211 -> { // emoji
                // Clearing first stops letters already in the editor from being committed again
                // when commitTyped runs for a picked emoji.
                typedText.delete(0, typedText.length());
                showEmojiPopup();
            }

            case Keyboard.KEYCODE_DELETE -> {
                handleDelete();
            }

            // Sends Enter, then hides the input window.
            case Keyboard.KEYCODE_DONE -> { // done: send enter and hide the keyboard
                sendKeyCode(KeyEvent.KEYCODE_ENTER);
                this.requestHideSelf(0);

                keyboardView.closing();
            }

            case Keyboard.KEYCODE_MODE_CHANGE -> {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    keyboardView.setKeyboard(portraitSymbols);
                } else {
                    keyboardView.setKeyboard(landSymbols);
                }
            }

            case Keyboard.KEYCODE_SHIFT -> {
                // For example, pressing shift three times from state 0 goes 1, 2, 3; the fourth
                // press wraps back to 0.
                shiftState++;
                if (shiftState == 4) {
                    shiftState = 0;
                }
                switch (shiftState) {
                    // Both one-letter states record where the capital letter applies; see
                    // shiftOffset.
                    case 1, 2 -> {
                        shiftOffset = typedText.length();
                        keyboardView.setShifted(true);
                    }
                    case 3 -> {
                        keyboardView.setShifted(true);
                        portraitQwerty.setShifted(true);
                    }
                    default -> {
                        keyboardView.setShifted(false);
                        portraitQwerty.setShifted(false);
                    }
                }
                updateShiftIcon();
            }

            default -> {
                // Check if key code corresponds to a number (48-57)
                if (primaryCode >= '0' && primaryCode <= '9') {
                    int keyCode = KeyEvent.KEYCODE_0 + (primaryCode - '0');
                    sendKeyCode(keyCode);
                } else {
                    // Handle regular character input
                    handleCharacterKey(primaryCode);
                }
            }
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    /**
     * Turns off the key preview for function keys, space, emoji and the other listed codes, and
     * turns it on for every other key.
     */
    @Override
    public void onPress(int keyCode) {
        keyboardView.setPreviewEnabled(
                keyCode != -99 &&
                        keyCode != Keyboard.KEYCODE_SHIFT &&
                        keyCode != Keyboard.KEYCODE_DONE &&
                        keyCode != '\n' &&
                        keyCode != Keyboard.KEYCODE_MODE_CHANGE &&
                        keyCode != ' ' &&
                        keyCode != 9211 &&
                        keyCode != -97 &&
                        keyCode != -8230 &&
                        keyCode != Keyboard.KEYCODE_DELETE
        );
    }

    /**
     * Marks listening as started even when the start came from somewhere other than
     * toggleListening.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
        try {
            isListening=true;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    /**
     * The views are reset before the results are read. A missing or empty results list throws, is
     * caught below, and still leaves the keyboard usable.
     */
    @Override
    public void onResults(Bundle bundle) {
        try {
            animationView.setVisibility(View.GONE);
            speakButton.setVisibility(View.VISIBLE);
            keyboardView.setVisibility(View.VISIBLE);
            micAnimLayout.setVisibility(View.GONE);
            isListening=false;
            // Only the first, highest-ranked candidate is used.
            ArrayList<String> results = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            Objects.requireNonNull(results);
            // Wraps the text in spaces, so "hello" is sent as " hello ". It goes straight to the
            // editor and leaves typedText unchanged.
            String paddedText = " " + results.get(0);
            String text = results.get(0);
            Log.d("***result", "" + text.length());
            if (paddedText != null && paddedText.length() > 0) {
                inputConnection = getCurrentInputConnection();
                inputConnection.commitText(paddedText + " ", 1);
            } else {
                inputConnection = getCurrentInputConnection();
                inputConnection.commitText(text + " ", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }

    /**
     * Runs for each new editor field: reloads the saved language index, empties the buffer, shows
     * portrait letters, retries the mic layout height, resets shift to state 0, and refreshes the
     * ad banner.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        selectedLanguageIndex = prefs.getLanguageIndex();
        typedText.setLength(0);
        keyboardView.setPreviewEnabled(true);
        // Always the portrait letter layout, whatever the orientation; only the -99 and
        // mode-change keys choose by orientation.
        keyboardView.setKeyboard(portraitQwerty);
        try {
            micAnimLayout.getLayoutParams().height = keyboardView.getHeight();
        }catch (Exception e){

        }

        updateShiftIcon();
        keyboardView.invalidateAllKeys();

        // The shift icon was refreshed above with the previous state. Resetting to 0 with an empty
        // buffer means the next letter is capitalized, and the shifted flag below is set to match.
        shiftState = 0;
        if (typedText.length() > 0) {
            keyboardView.setShifted(false);
        } else {
            keyboardView.setShifted(true);
        }
        updateAdBanner();

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeUp() {
    }
}
