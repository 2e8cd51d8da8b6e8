/*
 * Shows a vertical list of languages and, when one is tapped, stores its position, closes the
 * screen, toggles the soft keyboard and sets the voice input language. onCreate loads the language
 * list once and builds the adapter from that same list, and onLanguageClick later reads it by the
 * tapped position. The tapped item's text goes into selectedLanguage, and updateVoiceLanguage
 * turns that text into a language code string from resources. The code is written to the static
 * EnglishIMEVOICE.voiceLanguage field, so the choice is shared state outside this activity.
 * selectedLanguage has to be assigned before updateVoiceLanguage runs.
 */
package com.lantavel.englishkeyboard.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.englishkeyboard.application.ApplicationClass;
import com.lantavel.englishkeyboard.ime.EnglishIMEVOICE;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

import core.voice.ui.LanguageAdapter;
import core.voice.ui.data.LanguageLoader;
import core.voice.ui.prefs.language.SelectionTracker;

import java.util.ArrayList;

/**
 * Registered as the adapter's click listener in onCreate, so row taps come back to this activity
 * through onItemClick and onLanguageClick.
 */
public class LanguageSelectionActivity extends AppCompatActivity   implements LanguageAdapter.LanguageClickListener {

    /**
     * Built in onCreate over the same list held in languages, so adapter positions and list
     * indexes refer to the same entries.
     */
    LanguageAdapter adapter;
    RecyclerView languageList;
    /**
     * Created in onCreate with this activity as its context, and given the tapped row position on
     * each language click.
     */
    private SelectionTracker selectionTracker;
    /**
     * Null until the first language click, and updateVoiceLanguage calls equals on it, so it must
     * be set before that method runs.
     */
    String selectedLanguage;
    /**
     * Compares selectedLanguage with each display-name string from resources in turn, and on the
     * first match copies the paired code string into EnglishIMEVOICE.voiceLanguage. Every branch
     * calls getResources().getString again, so the names are always read for the current resource
     * configuration. The comparison is exact and case-sensitive, so the list item's text has to
     * equal a resource string character for character. If nothing matches, voiceLanguage keeps
     * whatever value it held before.
     */
    public void updateVoiceLanguage(){
        // Worked case: if the tapped item's text equals R.string.afrikaans_name, this first test
        // passes, the code from R.string.afrikaans_code is assigned, and no other test is made.
        if (selectedLanguage.equals(getResources().getString(R.string.afrikaans_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.afrikaans_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.hindi_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.hindi);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.tamil_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.tamil);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.basque_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.basque_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.bulgarian_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.bulgarian_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.catalan_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.catalan_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.arabic_egypt_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.arabic_egypt_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.arabic_kuwait_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.arabic_kuwait_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.arabic_qatar_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.arabic_qatar_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.arabic_uae_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.arabic_uae_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.arabic_morocco_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.arabic_morocco_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.arabic_algeria_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.arabic_algeria_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.arabic_saudi_arabia_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.arabic_saudi_arabia_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.czech_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.czech_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.dutch_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.dutch_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.english_australia_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.english_australia_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.english_india_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.english_india_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.english_new_zealand_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.english_new_zealand_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.english_south_frica_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.english_south_frica_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.english_uk_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.english_uk_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.english_us_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.english_us_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.finnish_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.finnish_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.french_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.french_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.galician_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.galician_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.german_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.german_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.hebrew_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.hebrew_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.hungarian_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.hungarian_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.icelandic_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.icelandic_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.italian_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.italian_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.indonesian_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.indonesian_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.japanese_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.japanese_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.korean_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.korean_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.latin_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.latin_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.mandarin_chinese_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.mandarin_chinese_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.traditional_taiwan_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.traditional_taiwan_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.simplified_hong_kong_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.simplified_hong_kong_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.yue_chinese_tradi_hk_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.yue_chinese_tradi_hk_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.malaysian_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.malaysian_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.norwegian_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.norwegian_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.polish_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.polish_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.portuguese_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.portuguese_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.romanian_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.romanian_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.russian_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.russian_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.serbian_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.serbian_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.slovak_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.slovak_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.turkish_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.turkish_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_spain_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_spain_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_us_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_us_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_argentina_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_argentina_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_bolivia_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_bolivia_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_domi_repub_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_domi_repub_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_ecuador_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_ecuador_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_el_salvador_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_el_salvador_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_guatemala_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_guatemala_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_honduras_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_honduras_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_mexico_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_mexico_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_nicaragua_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_nicaragua_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_panama_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_panama_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_paraguay_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_paraguay_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_peru_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_peru_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_puerto_rico_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_puerto_rico_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_uruguay_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_uruguay_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.spanish_venezuela_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.spanish_venezuela_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.swedish_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.swedish_code);
        }
        else if (selectedLanguage.equals(getResources().getString(R.string.zulu_name))){
            EnglishIMEVOICE.voiceLanguage=getResources().getString(R.string.zulu_code);
        }

    }

    /**
     * Raw list from LanguageLoader, which also backs the adapter. Elements are read as Object, so
     * onLanguageClick uses toString to get the text it compares.
     */
    ArrayList languages;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called first so the AppCompat base class finishes its own setup before the layout and
        // views are used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        // Clears the shared static visibility flag on ApplicationClass each time this screen is
        // created.
        ApplicationClass.isVisible = false;
        // Touches outside the window do not close the activity, so the screen stays open until a
        // language is picked or it is closed some other way.
        setFinishOnTouchOutside(false);
        selectionTracker = new SelectionTracker(this);
        languages= new ArrayList();
        // The list returned here replaces the empty one made on the line above. This returned list
        // is the one the adapter and the click handler share.
        languages = LanguageLoader.load(getApplicationContext());
        // The adapter gets the same list reference that onLanguageClick indexes, so a tapped
        // position maps to the matching entry.
        adapter = new LanguageAdapter(this, languages);
        languageList = findViewById(R.id.rv_languages);
        // Vertical layout that is not reversed, so list order matches adapter position order from
        // top to bottom.
        languageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        languageList.setAdapter(adapter);
        // The listener is attached after the adapter is set, and click callbacks are handled only
        // once this call has run.
        adapter.setClickListener(this);
    }



    /**
     * Required by LanguageClickListener. The body is empty, so events reported through this
     * callback change no state.
     */
    @Override
    public void onItemClick(int position, View view) {

    }

    /**
     * Runs when a language row is tapped, with position as the row's adapter index into languages.
     */
    @Override
    public void onLanguageClick(LanguageAdapter.LanguageViewHolder holder, int position) {
        // Records the chosen position before anything else. The tracker keeps the selection even
        // though the activity is closing.
        selectionTracker.select(position);
        // finish only asks for the activity to close. The lines after it still run within this
        // same call.
        finish();
        InputMethodManager imeManager;
        // Gets the system input method service through the activity context and casts it to
        // InputMethodManager.
        imeManager = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard: it is shown if hidden and hidden if shown. SHOW_FORCED is
        // passed as the show flag and 0 as the hide flag.
        imeManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
        // Must run before updateVoiceLanguage, which reads this field. The element's toString text
        // is what gets compared with the resource names.
        selectedLanguage = languages.get(position).toString();
        // Maps the stored text to a code and writes it to EnglishIMEVOICE.voiceLanguage. With no
        // matching name, the previous value stays.
        updateVoiceLanguage();
    }
}
