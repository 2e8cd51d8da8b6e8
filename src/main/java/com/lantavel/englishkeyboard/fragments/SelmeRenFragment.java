/*
 * Runs a translation screen: two spinners pick a language pair, text comes from the edit box or
 * from speech recognition, a request goes to a translate web endpoint, and each parsed result
 * becomes a card appended to the RecyclerView list and spoken by text-to-speech. onCreateView
 * wires the views in initMembers, schedules the daily alarm, then fills the spinners. The spinner
 * listeners keep the static language codes and names current. The isOutputLanguageSource flag
 * decides which side is the source of a request and how setupResponse labels the resulting card.
 * Card actions come back through the adapter listener callbacks, which copy, share, speak, delete,
 * edit or store favourites by list position.
 */
package com.Lantavel.englishkeyboard.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;

import com.Lantavel.englishkeyboard.Adapter.RecyclerViewAdapter;
import com.Lantavel.englishkeyboard.Pojo.Languages;
import com.Lantavel.englishkeyboard.Pojo.ModelClass;
import com.Lantavel.englishkeyboard.activities.FragmentsBackPress;
import com.Lantavel.englishkeyboard.activities.PreferenceClass;
import com.Lantavel.englishkeyboard.activities.TabActivity;
import com.Lantavel.englishkeyboard.activities.WeeklyNotificationPrefs;
import com.Lantavel.englishkeyboard.ads.InterstitialAdsSingleton;
import com.lantavel.englishkeyboard.application.ApplicationClass;
import com.Lantavel.englishkeyboard.classes.AnalyticsHelper;
import com.Lantavel.englishkeyboard.classes.Constants;
import com.Lantavel.englishkeyboard.classes.DailyNotificationReceiver;
import com.Lantavel.englishkeyboard.classes.EditItemDialogFragment;
import com.Lantavel.englishkeyboard.classes.IntroView;
import com.Lantavel.englishkeyboard.classes.LanguagesExtension;
import com.Lantavel.englishkeyboard.classes.LanguagesHelper;
import com.Lantavel.englishkeyboard.classes.Utility;
import com.Lantavel.englishkeyboard.database.AppRoomDataBase;
import com.Lantavel.englishkeyboard.database.FavoritesDao;
import com.Lantavel.englishkeyboard.database.FavouriteModel;
import com.VoiceKeyboard.Englishvoicekeyboard.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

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

public class SelmeRenFragment extends Fragment implements
        TextToSpeech.OnInitListener, RecyclerViewAdapter.ControlsAdapterlistener {

    /**
     * One request code serves both microphones, so onActivityResult cannot tell them apart; the
     * direction is carried by isOutputLanguageSource instead.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    ImageButton btnTranslate;
    TextToSpeech tts;
    EditText etInputLang;
    public String inputString;
    /**
     * Static, so the current language codes and the flag drawables below are shared by every
     * instance of this fragment and readable from other classes.
     */
    public static String inputLanguageCode;
    public static String outputLanguageCode;
    public String outputString;
    RecyclerView recyclerView;
    ImageView iv_input_speaker;
    ImageView iv_output_speaker;
    ImageView btnLanguagesSwap;
    FragmentsBackPress mFragmentsBackPress;
    int inputSpinnerDefaultPosition;
    int outputSpinnerDefaultPosition;
    SharedPreferences preferences;
    RecyclerViewAdapter adapter;
    /**
     * This same list object is handed to the adapter in initMembers, so every add, remove or
     * replace here must be followed by the matching adapter notify call.
     */
    private ArrayList<ModelClass> listContentArr = new ArrayList<ModelClass>();
    private WeeklyNotificationPrefs notificationPrefs;
    public ImageButton menuButton;
    private Spinner sp_inputLanguage, sp_outputLanguage;
    TextView tvspiner;
    private List<String> list;
    public static Drawable inputDrawable;
    public static Drawable outputDrawable;
    private PopupMenu popup;
    private Toolbar toolbar;
    private StringBuffer response;
    private DotProgressBar dotProgressBar;
    Utility utility;
    TextView txtinternet;
    /**
     * Static, so the count of speech results survives fragment recreation and drives the
     * every-second-result interstitial in onActivityResult.
     */
    private static int counter = 0;
    String languageInput = "";
    String languageOutput = "";
    /**
     * True means the input spinner's language is the source and the output spinner's language is
     * the target; false reverses both the request and the card labels. The left mic and the
     * translate button set it true, the right mic sets it false, and the keyboard action leaves it
     * as it was.
     */
    boolean isOutputLanguageSource = false;
    View parentView;
    List<Languages> languages;
    private AnalyticsHelper analyticsHelper;
    LanguagesHelper languagesHelper;
    List<String> languageList;

    @Override
    @TargetApi(Build.VERSION_CODES.FROYO)
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rest of setup reads views from parentView, so the layout is inflated first.
        parentView = inflater.inflate(R.layout.fragment_selmeren, container, false);
        ApplicationClass.mSelectedFragmentPosition = 1;

        // initMembers must run before setupLanguages, because it finds the spinners and reads the
        // saved default positions that setupLanguages applies.
        initMembers();
        // The progress bar is a third of the full screen width in pixels, for example 360 on a
        // 1080-pixel-wide display, and is centred in its parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (Resources.getSystem().getDisplayMetrics().widthPixels) / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT
                );
        params.gravity = Gravity.CENTER;
        dotProgressBar = new DotProgressBar(getActivity());
        dotProgressBar.changeStartColor(Color.BLACK);
        dotProgressBar.changeDotAmount(5);
        dotProgressBar.changeAnimationDirection(-1);
        // It starts hidden; translateCurrentText shows it, and a successful response hides it
        // again.
        dotProgressBar.setVisibility(View.GONE);
        dotProgressBar.setLayoutParams(params);
        setDefaultWeeklyAlarm();
        setupLanguages();
        return parentView;
    }

    /**
     * Chains three intro overlays. The input spinner's intro comes first, a click on it opens the
     * output spinner's intro, and a click on that opens the input microphone's intro. The
     * microphone intro passes a null listener, which ends the chain. The string IDs identify each
     * intro to IntroView.
     */
    private void showIntro() {
        final IntroView introView = new IntroView(getActivity());

        MaterialIntroListener secondSpinnerListener = new MaterialIntroListener() {
            @Override
            public void onUserClicked(String materialIntroViewId) {
                introView.showIntro(iv_input_speaker,
                        getString(R.string.mic_intro_text),
                        "Mic_intro",
                        false,
                        null);
            }
        };


        MaterialIntroListener firstSpinnerListener = new MaterialIntroListener() {
            @Override
            public void onUserClicked(String materialIntroViewId) {
                introView.showIntro(sp_outputLanguage,
                        getString(R.string.output_spinner_intro_text),
                        "second_spinner_intro",
                        true,
                        secondSpinnerListener);
            }
        };

        introView.showIntro(sp_inputLanguage,
                getString(R.string.input_spinner_intro_text),
                "first_spinner_intro",
                true, firstSpinnerListener);

    }

    /**
     * Finds every view, builds the list adapter around listContentArr, reads the saved spinner
     * positions, and attaches the mic, keyboard-action and translate-button handlers. It logs the
     * screen view before any of this.
     */
    private void initMembers() {

        analyticsHelper = AnalyticsHelper.getAnalyticsHelper(getActivity());
        analyticsHelper.logScreenEvent("Index", getActivity());

        languageList = new ArrayList<>();
        sp_inputLanguage = parentView.findViewById(R.id.sp_input_language);
        sp_outputLanguage = parentView.findViewById(R.id.sp_output_language);
        btnLanguagesSwap = parentView.findViewById(R.id.languageswap);
        etInputLang = parentView.findViewById(R.id.ContentText);
        tvspiner = parentView.findViewById(R.id.tvspinner);
        notificationPrefs = new WeeklyNotificationPrefs(getActivity());
        preferences = getActivity().getSharedPreferences("NOTIFICATION", Context.MODE_PRIVATE);
        utility = new Utility(getActivity());
        txtinternet = parentView.findViewById(R.id.internet_problem);
        iv_input_speaker = parentView.findViewById(R.id.iv_input_speaker);
        btnTranslate = parentView.findViewById(R.id.translate);

        iv_output_speaker = parentView.findViewById(R.id.iv_output_speaker);
        recyclerView = parentView.findViewById(R.id.recycleView);
        // Each card is separated from the next by a vertical divider, and the list is a single
        // vertical column.
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerViewAdapter(getActivity(), listContentArr, this);
        recyclerView.setAdapter(adapter);
        // These positions are only stored here; setupLanguages applies them once the spinner
        // adapters exist.
        inputSpinnerDefaultPosition = PreferenceClass.getInputLangPosition(getActivity());
        outputSpinnerDefaultPosition = PreferenceClass.getOutputLangPosition(getActivity());


        iv_input_speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.logTapEvent("Index_left_mic");
                isOutputLanguageSource = true;
                promptSpeechInput();
            }
        });

        iv_output_speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.logTapEvent("Index_right_mic");
                isOutputLanguageSource = false;
                promptSpeechOutput();
            }
        });

        // Done, Go, Next and Search all start a translation through Butoonclick. Returning false
        // leaves the action unconsumed, so the editor's default handling still runs.
        etInputLang.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Butoonclick();
                } else if (actionId == EditorInfo.IME_ACTION_GO) {
                    Butoonclick();
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    Butoonclick();
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Butoonclick();

                }
                return false;

            }
        });

        btnTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.logTapEvent("Index_translate");
                // Text that is empty or only whitespace is rejected after trimming, and no request
                // is sent.
                if (etInputLang.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "First write the text here", Toast.LENGTH_SHORT).show();
                } else {
                    // A typed translation always runs from the input language to the output
                    // language, whichever mic was used last.
                    isOutputLanguageSource = true;
                    inputString = etInputLang.getText().toString();
                    translateCurrentText(inputString);
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when some view holds focus, since the window
                    // token comes from the focused view.
                    if (getActivity().getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    // Clearing the box is safe here because the text is already held in
                    // inputString for setupResponse.
                    etInputLang.setText("");
                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class TranslateAsynctask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            callUrlAndParseResult(strings[0]);
            return null;
        }
    }

    /**
     * Builds a GET request with the language pair and encoded text as query parameters and reads
     * the whole body into response, joining lines without separators. It then parses the body and
     * adds a card through setupResponse. The direction follows isOutputLanguageSource: with input
     * code en and output code fr, true sends sl=en and tl=fr, and false sends sl=fr and tl=en.
     */
    private void callUrlAndParseResult(String QUERY) {
        String TL_SL;
        if (isOutputLanguageSource) {
            TL_SL = "&sl=" + inputLanguageCode + "&tl=" + outputLanguageCode;
        } else {
            TL_SL = "&sl=" + outputLanguageCode + "&tl=" + inputLanguageCode;
        }
        String url = "https://translate.googleapis.com/translate_a/single?" +
                "client=gtx" +
                TL_SL +
                "&dt=t" + "&q=";
        URL obj = null;
        try {
            // The text is URL-encoded (UTF-8) as it is, so "&", "#", "+", "%", line breaks and
            // other scripts reach the service unchanged.
            url += URLEncoder.encode(QUERY.trim(), "UTF-8") + "&ie=UTF-8&oe=UTF-8";
            obj = new URL(url);
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setRequestProperty("User-Agent", "Mozilla/5.0");
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(con.getInputStream()));
            // A new buffer for every call, so each parse sees only this request's body.
            response = new StringBuffer();
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), "There seems to be a network issue!", Toast.LENGTH_LONG).show();
                }
            });
            return;
        } catch (IOException e) {
            e.printStackTrace();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), "There seems to be a network issue!", Toast.LENGTH_LONG).show();

                }
            });
            return;
        }
        // The response is parsed into outputString, which onInit also speaks. The no-connection
        // label is shown or hidden from here.
        if (response != null) {
            outputString = utility.parseResult(response.toString());
            setupResponse(outputString);
            txtinternet.setVisibility(View.GONE);
        } else {
            Log.d("callUrlAndParseResult", "No Internet Connection");
            txtinternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request path used by the translate button, the keyboard action and speech results. It
     * POSTs the same form fields that callUrlAndParseResult puts in its query string, to the base
     * address from Constants. Ion delivers the string body to the callback, which parses it and
     * builds the card. The source and target fields follow isOutputLanguageSource in the same way
     * as the GET path.
     */
    private void translateCurrentText(String toTranslate) {
        dotProgressBar.setVisibility(View.VISIBLE);
        Ion.with(getActivity()).load("POST", Constants.translateBaseUrl() + "/translate_a/single")
                .setHeader("User-Agent", "Mozilla/5.0")
                .setBodyParameter("client", "gtx")
                .setBodyParameter("sl", isOutputLanguageSource ? inputLanguageCode : outputLanguageCode)
                .setBodyParameter("tl", isOutputLanguageSource ? outputLanguageCode : inputLanguageCode)
                .setBodyParameter("dt", "t")
                .setBodyParameter("q", toTranslate)
                .setBodyParameter("ie", "UTF-8")
                .setBodyParameter("oe", "UTF-8")
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(final Exception e, final String result) {
                        // On a request error the callback returns at once, so no card is added and
                        // the progress bar is left as it is.
                        if (e != null) {
                            return;
                        }
                        dotProgressBar.setVisibility(View.GONE);
                        // An exception from parsing or from setupResponse is swallowed, and the
                        // result is dropped without any message.
                        try {

                            outputString = utility.parseResult(result);
                            setupResponse(outputString);

                        } catch (Exception e2) {
                            return;
                        }
                    }
                });

    }

    /**
     * Builds a card from inputString and outputString rather than from its parameter. When
     * isOutputLanguageSource is false, the from and to names, flag drawables and codes are all
     * swapped. For example, with input English and output French and the flag false, the card
     * reads French to English. A non-empty translation is appended and spoken; an empty or null
     * one only raises a toast.
     */
    private void setupResponse(String s) {
        ModelClass mc = new ModelClass();
        if (isOutputLanguageSource) {
            mc.setTranslationFrom(inputString);
            mc.setTranslationTo(outputString);
            mc.setLanguageFrom(languageInput);
            mc.setLanguageTo(languageOutput);
            // Flags are found by the language name's index in list, which is used as an index into
            // Constants.flags. A name missing from list gives -1 and so an out-of-range index.
            int index = list.indexOf(languageInput);
            inputDrawable = getResources().getDrawable(Constants.flags[index]);
            index = list.indexOf(languageOutput);


            outputDrawable = getResources().getDrawable(Constants.flags[index]);
            mc.setInputDrawable(inputDrawable);
            mc.setOutputDrawable(outputDrawable);
            mc.setState(false);
            mc.setInputLangCode(inputLanguageCode);
            mc.setOutputLangCode(outputLanguageCode);
        } else {
            mc.setTranslationFrom(inputString);
            mc.setTranslationTo(outputString);
            mc.setLanguageFrom(languageOutput);
            mc.setLanguageTo(languageInput);
            int index = list.indexOf(languageInput);
            inputDrawable = getResources().getDrawable(Constants.flags[index]);
            index = list.indexOf(languageOutput);
            outputDrawable = getResources().getDrawable(Constants.flags[index]);
            mc.setInputDrawable(outputDrawable);
            mc.setOutputDrawable(inputDrawable);
            mc.setState(false);
            mc.setInputLangCode(outputLanguageCode);
            mc.setOutputLangCode(inputLanguageCode);
        }
        if (!(mc.getTranslationTo() == null || mc.getTranslationTo().isEmpty())) {
            // The adapter's list only changes on the UI thread, with the view update.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listContentArr.add(mc);
                    adapter.notifyItemInserted(listContentArr.size() - 1);
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    // Speaks the card just added, which now sits at the last position.
                    speakText(null, listContentArr.size() - 1);
                }
            });
        } else {
            Toast.makeText(getActivity(), "No Response from server", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills both spinners from the parsed language list and restores the saved selections. The
     * code treats a spinner position as an index into languages, and the listeners store that
     * position and update the static code and the name field. One ArrayAdapter is shared by the
     * two spinners.
     */
    private void setupLanguages() {

        languagesHelper = new LanguagesHelper(getActivity());
        languages = languagesHelper.getAndParseLanguages();
        list = LanguagesExtension.Companion.getStringsArray(languages);
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.stt_spinner_item, list);
        sp_inputLanguage.setAdapter(arrayAdapter);
        sp_outputLanguage.setAdapter(arrayAdapter);
        arrayAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
        // Setting the selection lets the item listeners fill the codes and names from the saved
        // positions; until one fires, the codes stay as they were and the names stay empty.
        sp_inputLanguage.setSelection(inputSpinnerDefaultPosition);
        sp_outputLanguage.setSelection(outputSpinnerDefaultPosition);
        sp_outputLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The position is saved right away, so the choice is restored the next time the
                // screen is built.
                PreferenceClass.setOutputLangPosition(getActivity(), position);
                outputLanguageCode = languages.get(position).getCode();
                languageOutput = languages.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_inputLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                PreferenceClass.setInputLangPosition(getActivity(), position);
                inputLanguageCode = languages.get(position).getCode();
                languageInput = languages.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        btnLanguagesSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swapSelection();
            }
        });
    }

    /**
     * Swaps the two spinner positions, the two static codes and the two saved positions. The saved
     * swap keeps the old input position in previousPosition before it is overwritten. For example,
     * saved input 3 and output 7 become input 7 and output 3.
     */
    private void swapSelection() {
        int inputPosition = sp_inputLanguage.getSelectedItemPosition();
        int outputPosition = sp_outputLanguage.getSelectedItemPosition();
        sp_inputLanguage.setSelection(outputPosition);
        sp_outputLanguage.setSelection(inputPosition);
        String code = inputLanguageCode;
        inputLanguageCode = outputLanguageCode;
        outputLanguageCode = code;
        int previousPosition = PreferenceClass.getInputLangPosition(getActivity());
        PreferenceClass.setInputLangPosition(getActivity(), PreferenceClass.getOutputLangPosition(getActivity()));
        PreferenceClass.setOutputLangPosition(getActivity(), previousPosition);
    }

    /**
     * On a first run, as judged by chkFirstRun, schedules a repeating broadcast to
     * DailyNotificationReceiver at 19:00:00 of the current day. It repeats every 1000*60*60*24 =
     * 86,400,000 ms, which is one day, and then records that notifications are on.
     */
    private void setDefaultWeeklyAlarm() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (!notificationPrefs.chkFirstRun()) {
            Intent intent = new Intent(getActivity(), DailyNotificationReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT means a later call with the same intent
            // updates this same PendingIntent instead of creating a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1000 * 60 * 60 * 24, pendingIntent);
            notificationPrefs.hSetNotificationState(true);
        }
    }

    /**
     * Shows an OFF/ON single-choice dialog that starts on the stored notification state. Choice 0
     * is OFF and choice 1 is ON. Only OK writes the choice back; Cancel closes the dialog without
     * saving.
     */
    private void notificationDialog() {
        // A one-element array, so the anonymous click listeners can change the selection that the
        // OK handler later reads.
        final int[] selectedId = {1};
        if (notificationPrefs.hGetNotificationState()) {
            selectedId[0] = 1;
        } else {
            selectedId[0] = 0;
        }
        CharSequence[] items = {"OFF", "ON"};
        AlertDialog.Builder dialogBuilderLanguages;
        dialogBuilderLanguages = new AlertDialog.Builder(getActivity());
        dialogBuilderLanguages.setTitle("Notification");
        dialogBuilderLanguages.setSingleChoiceItems(items, selectedId[0], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                switch (which) {
                    case 0:
                        selectedId[0] = 0;
                        break;
                    case 1:
                        selectedId[0] = 1;
                        break;
                    default:
                        break;
                }
            }
        });
        dialogBuilderLanguages.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (selectedId[0] == 1) {
                    notificationPrefs.hSetNotificationState(true);
                } else {
                    notificationPrefs.hSetNotificationState(false);
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = dialogBuilderLanguages.create();
        alertDialog.show();
    }


    /**
     * Starts free-form speech recognition in the input spinner's language, with the result coming
     * back to onActivityResult. If no activity can handle the intent, a not-supported toast is
     * shown instead.
     */
    public void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, inputLanguageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (Exception e) {
            Toast.makeText(getActivity(),
                    getText(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The same as promptSpeechInput but with the output spinner's language, for the right-hand
     * mic.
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
        } catch (Exception e) {
            Toast.makeText(getActivity(),
                    getText(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // -1 is Activity.RESULT_OK, so cancelled or failed recognition does nothing.
                if (resultCode == -1 && null != data) {
                    // An interstitial is tried on every second successful result: with counter 0
                    // the first result raises it to 1, and the second result finds 1, shows the ad
                    // and resets it to 0.
                    if(counter==1){
                        showInterstitialAd();
                        counter=0;
                    }else {
                        counter++;
                    }
                    ArrayList result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognition candidate is used.
                    inputString = (String) result.get(0);
                    if (!inputString.isEmpty()) {
                        // The speech text is translated in the direction set by the mic that was
                        // tapped.
                        translateCurrentText(inputString);
                    } else {
                        Toast.makeText(getActivity(), "Input String not found", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts.setLanguage(Locale.forLanguageTag(outputLanguageCode));
            } else {
                tts.setLanguage(new Locale(outputLanguageCode));
            }
            tts.speak(outputString, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * Puts the text on the system clipboard as plain text with the label "Copied Text".
     */
    private void setClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData
                .newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);

    }

    /**
     * Only text that is exactly empty is rejected here, with no trim, so text made only of spaces
     * is still sent. The try block covers the case where no view has focus, since getCurrentFocus
     * is then null and hiding the keyboard throws.
     */
    public void Butoonclick() {
        if (etInputLang.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "First write the text here", Toast.LENGTH_SHORT).show();
        } else {
            inputString = etInputLang.getText().toString();
            translateCurrentText(inputString);
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
            }

            etInputLang.setText("");
        }
    }

    @Override
    public void shareText(View v, int position) {
        // The translated side of the card at this adapter position is shared.
        utility.shareText(String.valueOf(listContentArr.get(position).getTranslationTo()));
    }

    @Override
    public void copyText(View v, int position) {
        setClipboard(getActivity(), String.valueOf(listContentArr.get(position).getTranslationTo()));
        Toast.makeText(getActivity(), "Text copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * On first use the engine is created here with this fragment as its init listener, and onInit
     * speaks outputString once the engine is ready. Later calls set the card's own output language
     * and queue its translation after anything already being spoken.
     */
    @Override
    public void speakText(View v, int position) {
        if (tts == null) {
            tts = new TextToSpeech(getActivity(), this);
        }
        tts.setLanguage(new Locale(listContentArr.get(position).getOutputLangCode()));
        tts.speak(listContentArr.get(position).getTranslationTo(), TextToSpeech.QUEUE_ADD, null);
    }

    @Override
    public void deleteitem(View v, int position) {
        // The card is removed and the adapter is notified of that single position; cards after it
        // move up by one.
        listContentArr.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void scrollToBottom(int value) {
        // Scrolls the list vertically by the given pixel amount, which may be negative.
        recyclerView.scrollBy(0, value);
    }

    /**
     * The heart stores the card in favourites, or removes the stored one with the same texts.
     */
    @Override
    public void addToFavorites(int position) {
        // The favourite copies the card's texts, names and codes, and stores flag resource IDs,
        // which are found through the same name-to-index lookup in list as setupResponse uses. The
        // existence check and the removal rely on FavouriteModel's own equality through contains
        // and indexOf. The database is queried and written on the calling thread.
        ModelClass item = listContentArr.get(position);
        FavouriteModel favorite = new FavouriteModel();
        favorite.setTranslationFrom(item.getTranslationFrom());
        favorite.setTranslationTo(item.getTranslationTo());
        favorite.setLanguageFrom(item.getLanguageFrom());
        favorite.setLanguageTo(item.getLanguageTo());
        favorite.setInputLangCode(item.getInputLangCode());
        favorite.setOutputLangCode(item.getOutputLangCode());
        favorite.setInputDrawableResource(Constants.flags[list.indexOf(item.getLanguageFrom())]);
        favorite.setOutputDrawableResource(Constants.flags[list.indexOf(item.getLanguageTo())]);
        FavoritesDao favoritesDao = AppRoomDataBase.getDatabase(getActivity()).getFavoritesDao();
        List<FavouriteModel> stored = favoritesDao.getAll();
        if (stored.contains(favorite)) {
            favoritesDao.delete(stored.get(stored.indexOf(favorite)));
        } else {
            favoritesDao.insert(favorite);
        }
        // Rebinds the card so the adapter can redraw it after the favourite changes.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onCardTapped(int position) {
        editItem(listContentArr.get(position), position);
    }

    /**
     * Opens the edit dialog with the card and its position in the arguments. Its callbacks act on
     * listContentArr by the position the dialog passes back.
     */
    private void editItem(ModelClass item, final int position) {
        EditItemDialogFragment dialog = new EditItemDialogFragment();
        Bundle data = new Bundle();
        data.putSerializable("item", item);
        data.putSerializable("position", position);
        dialog.setArguments(data);
        dialog.setListener(new EditItemDialogFragment.ItemActionsListener() {
            @Override
            public void copyContent(String text) {
                setClipboard(getActivity(), text);
                Toast.makeText(getActivity(), "Text copied", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void saveItem(int position, String text) {
                // The same object is updated in place and then put back at the same index, so the
                // list size and order do not change; notifyDataSetChanged then redraws every card.
                ModelClass model = listContentArr.get(position);
                model.setTranslationTo(text);
                listContentArr.remove(position);
                listContentArr.add(position, model);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void deleteItem(int position) {
                listContentArr.remove(position);
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void shareContent(int position) {
                String text = listContentArr.get(position).getTranslationTo();
                utility.shareText(text);
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "edit_dialog");
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host is cast to TabActivity, so attaching to any other activity throws
        // ClassCastException.
        mFragmentsBackPress = (TabActivity) activity;
    }

    private void showInterstitialAd() {
        // The ad is shown only if it has already loaded; otherwise nothing happens and nothing is
        // queued.
        if (InterstitialAdsSingleton.getInstance().getAd().isLoaded()) {
            InterstitialAdsSingleton.getInstance().getAd().show();
        }
    }


}
