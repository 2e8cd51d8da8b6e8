/*
 * Holds the SharedPreferences key strings that PreferenceClass reads and writes, plus a table of
 * flag drawable resource ids.
 */
package com.Lantavel.englishkeyboard.preferences;

import com.VoiceKeyboard.Englishvoicekeyboard.R;

public class Constants {
    /**
     * These string values are the keys stored on disk: changing one leaves earlier saved values
     * unreachable, and reads then fall back to their defaults. A key's text need not match its
     * constant's name; PREF_INPUT_LANG_POSITON, for example, stores under "pret_input".
     */
    public static String PREF_DEFAULT_INPUT_POSITION="PREF_DEFAULT_INPUT_POSITION";
    public static String PREF_DEFAULT_OUTPUT_POSITION="PREF_DEFAULT_OUTPUT_POSITION";
    public static String PREF_INPUT_LANG_POSITON ="pret_input";
    public static String PREF_OUTPUT_LANG_POSITON ="pref_output";
    /**
     * Key of the counter that PreferenceClass.incrementFavoritesCounter cycles between 1 and 2.
     */
    public static final String PREF_FAVORITES_COUNT = "fav_count";

    /**
     * Has 64 entries, indexes 0 to 63. Drawables repeat: hindi appears seven times, china,
     * indonesian and thai twice each, and afrikaans both first and last. A drawable therefore does
     * not identify its index, so entries must be looked up by position. Inserting or removing an
     * entry shifts every later index.
     */
    public static final int[] flags= new int[]{
            R.drawable.afrikaans,
            R.drawable.amharic,
            R.drawable.saudia,
            R.drawable.armenian,
            R.drawable.azerbaycan,
            R.drawable.basque,
            R.drawable.bengali,
            R.drawable.bulgarian,
            R.drawable.catalan,
            R.drawable.croatian,
            R.drawable.czech,
            R.drawable.china,
            R.drawable.china,
            R.drawable.danish,
            R.drawable.dutch,
            R.drawable.english,
            R.drawable.filipino,
            R.drawable.french,
            R.drawable.finnish,
            R.drawable.galician,
            R.drawable.georgian,
            R.drawable.hindi,
            R.drawable.german,
            R.drawable.greek,
            R.drawable.hebrew,
            R.drawable.hindi,
            R.drawable.hungarian,
            R.drawable.indonesian,
            R.drawable.icelandic,
            R.drawable.italy,
            R.drawable.indonesian,
            R.drawable.japan,
            R.drawable.hindi,
            R.drawable.khmer,
            R.drawable.korean,
            R.drawable.latvian,
            R.drawable.thai,
            R.drawable.lithuanian,
            R.drawable.malay,
            R.drawable.hindi,
            R.drawable.hindi,
            R.drawable.nepali,
            R.drawable.norway,
            R.drawable.persian,
            R.drawable.polish,
            R.drawable.portuguese,
            R.drawable.romanian,
            R.drawable.russian,
            R.drawable.sinhala,
            R.drawable.slovak,
            R.drawable.slovenian,
            R.drawable.spanish,
            R.drawable.sundanese,
            R.drawable.swahili,
            R.drawable.swedish,
            R.drawable.serbian,
            R.drawable.hindi,
            R.drawable.hindi,
            R.drawable.thai,
            R.drawable.turkish,
            R.drawable.ukrainian,
            R.drawable.pakistan,
            R.drawable.vietnamese,
            R.drawable.afrikaans



    };
}
