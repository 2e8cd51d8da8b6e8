/*
 * Holds shared preference keys, a reader for the translation service address, and a table of flag
 * drawable ids addressed by index.
 */
package com.Lantavel.englishkeyboard.classes;

import com.VoiceKeyboard.Englishvoicekeyboard.R;

public class Constants {

    /** Base address of the translation service (system property translate.base.url), read on each use. */
    public static String translateBaseUrl() {
        // The property is consulted on every call, so a value set before a call takes effect for
        // that call; otherwise the default host is returned.
        return System.getProperty("translate.base.url", "https://translate.googleapis.com");
    }

    /**
     * These strings are the keys under which values persist across launches, so changing a key's
     * text leaves values saved under the old key unreachable.
     */
    public static String PREF_NOTIFICATION_STATE = "PREF_NOTIFICATION_STATE";
    public static String PREF_INPUT_LANG_POSITON = "pret_input";
    public static String PREF_OUTPUT_LANG_POSITON = "pref_output";
    public static String PREF_DEFAULT_OUTPUT_POSITION = "PREF_DEFAULT_OUTPUT_POSITION";
    /**
     * Entries must be looked up by position, not by searching for a drawable, because several
     * drawables repeat (china twice, hindi and thai more than once). The array reference is final,
     * but its elements can still be written.
     */
    public static final int[] flags = {R.drawable.afrikaans, R.drawable.amharic, R.drawable.saudia,
            R.drawable.armenian, R.drawable.azerbaycan, R.drawable.basque,
            R.drawable.bengali, R.drawable.bulgarian, R.drawable.catalan,
            R.drawable.croatian, R.drawable.czech, R.drawable.china, R.drawable.china,
            R.drawable.danish, R.drawable.dutch, R.drawable.english, R.drawable.filipino,
            R.drawable.french, R.drawable.finnish, R.drawable.galician,
            R.drawable.georgian, R.drawable.hindi, R.drawable.german,
            R.drawable.greek, R.drawable.hebrew, R.drawable.hindi,
            R.drawable.hungarian, R.drawable.indonesian, R.drawable.icelandic,
            R.drawable.italy, R.drawable.indonesian, R.drawable.japan,
            R.drawable.hindi, R.drawable.khmer, R.drawable.korean,
            R.drawable.latvian, R.drawable.thai, R.drawable.lithuanian,
            R.drawable.malay, R.drawable.hindi, R.drawable.hindi,
            R.drawable.nepali, R.drawable.norway, R.drawable.persian,
            R.drawable.polish, R.drawable.portuguese, R.drawable.romanian,
            R.drawable.russian, R.drawable.sinhala, R.drawable.slovak,
            R.drawable.slovenian, R.drawable.spanish, R.drawable.sundanese,
            R.drawable.swahili, R.drawable.swedish, R.drawable.serbian,
            R.drawable.hindi, R.drawable.hindi, R.drawable.thai,
            R.drawable.turkish, R.drawable.ukrainian, R.drawable.pakistan,
            R.drawable.vietnamese, R.drawable.afrikaans};
}
