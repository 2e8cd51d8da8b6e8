/*
 * Builds a list of language display names, reading each name from string resources through the
 * given Context. One static method creates a fresh list on every call and fills it in a fixed
 * order, so each name's position depends only on the order of the add calls below.
 */
package com.Lantavel.englishkeyboard.helper;

import android.content.Context;

import com.VoiceKeyboard.Englishvoicekeyboard.R;

import java.util.ArrayList;

/**
 * The class has no fields, so nothing is shared between calls.
 */
public class LanguageList {

    /**
     * Returns a raw ArrayList: its elements are Strings, but the caller sees them as Object and
     * must cast each one. The context must be non-null because every line dereferences it, and
     * getString throws Resources.NotFoundException if an id has no matching resource.
     */
    public static ArrayList getmLanguageList(Context context) {
        // A new list is created on each call, so a caller may add, remove or sort entries without
        // affecting the next caller.
        ArrayList mLanguageList = new ArrayList();
        // Each getString resolves against the context's current configuration, so the names come
        // out in its locale; calling again after a locale change gives the new text.
        mLanguageList.add(context.getResources().getString(R.string.arabic_kuwait_name));
        mLanguageList.add(context.getResources().getString(R.string.arabic_qatar_name));
        mLanguageList.add(context.getResources().getString(R.string.arabic_uae_name));
        mLanguageList.add(context.getResources().getString(R.string.arabic_morocco_name));
        mLanguageList.add(context.getResources().getString(R.string.arabic_algeria_name));
        mLanguageList.add(context.getResources().getString(R.string.arabic_saudi_arabia_name));
        mLanguageList.add(context.getResources().getString(R.string.arabic_egypt_name));
        mLanguageList.add(context.getResources().getString(R.string.afrikaans_name));
        mLanguageList.add(context.getResources().getString(R.string.basque_name));
        mLanguageList.add(context.getResources().getString(R.string.bulgarian_name));
        mLanguageList.add(context.getResources().getString(R.string.catalan_name));
        mLanguageList.add(context.getResources().getString(R.string.czech_name));
        mLanguageList.add(context.getResources().getString(R.string.dutch_name));
        // Indices follow the add order: index 0 is the Kuwait Arabic name and index 13 is the
        // Australian English name. Inserting a line shifts every later index by one.
        mLanguageList.add(context.getResources().getString(R.string.english_australia_name));
        mLanguageList.add(context.getResources().getString(R.string.english_india_name));
        mLanguageList.add(context.getResources().getString(R.string.english_new_zealand_name));
        mLanguageList.add(context.getResources().getString(R.string.english_south_frica_name));
        mLanguageList.add(context.getResources().getString(R.string.english_uk_name));
        mLanguageList.add(context.getResources().getString(R.string.english_us_name));
        mLanguageList.add(context.getResources().getString(R.string.finnish_name));
        mLanguageList.add(context.getResources().getString(R.string.french_name));
        mLanguageList.add(context.getResources().getString(R.string.galician_name));
        mLanguageList.add(context.getResources().getString(R.string.german_name));
        // The order is not strictly alphabetical; for example, Hindi comes before Hebrew and
        // Italian before Indonesian, so a lookup by name must scan the list rather than
        // binary-search it.
        mLanguageList.add(context.getResources().getString(R.string.hindi_name));
        mLanguageList.add(context.getResources().getString(R.string.hebrew_name));
        mLanguageList.add(context.getResources().getString(R.string.hungarian_name));
        mLanguageList.add(context.getResources().getString(R.string.icelandic_name));
        mLanguageList.add(context.getResources().getString(R.string.italian_name));
        mLanguageList.add(context.getResources().getString(R.string.indonesian_name));
        mLanguageList.add(context.getResources().getString(R.string.japanese_name));
        mLanguageList.add(context.getResources().getString(R.string.korean_name));
        mLanguageList.add(context.getResources().getString(R.string.latin_name));
        mLanguageList.add(context.getResources().getString(R.string.mandarin_chinese_name));
        mLanguageList.add(context.getResources().getString(R.string.malaysian_name));
        mLanguageList.add(context.getResources().getString(R.string.norwegian_name));
        mLanguageList.add(context.getResources().getString(R.string.polish_name));
        mLanguageList.add(context.getResources().getString(R.string.portuguese_name));
        mLanguageList.add(context.getResources().getString(R.string.romanian_name));
        mLanguageList.add(context.getResources().getString(R.string.russian_name));
        mLanguageList.add(context.getResources().getString(R.string.serbian_name));
        mLanguageList.add(context.getResources().getString(R.string.slovak_name));
        // The Spanish regional variants run in a row from index 41 (Spain) to index 57
        // (Venezuela), seventeen entries in all.
        mLanguageList.add(context.getResources().getString(R.string.spanish_spain_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_us_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_argentina_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_bolivia_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_domi_repub_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_ecuador_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_el_salvador_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_guatemala_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_honduras_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_mexico_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_nicaragua_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_panama_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_paraguay_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_peru_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_puerto_rico_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_uruguay_name));
        mLanguageList.add(context.getResources().getString(R.string.spanish_venezuela_name));
        mLanguageList.add(context.getResources().getString(R.string.swedish_name));
        mLanguageList.add(context.getResources().getString(R.string.simplified_hong_kong_name));
        mLanguageList.add(context.getResources().getString(R.string.tamil_name));
        mLanguageList.add(context.getResources().getString(R.string.traditional_taiwan_name));
        mLanguageList.add(context.getResources().getString(R.string.turkish_name));
        mLanguageList.add(context.getResources().getString(R.string.yue_chinese_tradi_hk_name));
        // This is the last of 65 entries, at index 64, so the returned list has size 65.
        mLanguageList.add(context.getResources().getString(R.string.zulu_name));
        return mLanguageList;
    }

}
