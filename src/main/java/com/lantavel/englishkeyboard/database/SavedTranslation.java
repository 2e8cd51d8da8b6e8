/*
 * Plain holder with no Room annotations for one favourite of TestActivity, filled field by field
 * through its setters. The text, language and code fields each have a matching getter and setter.
 */
package com.lantavel.englishkeyboard.database;

import android.graphics.drawable.Drawable;

/**
 * A favourite of TestActivity, stored as a row of the `favorites` table
 * (AppRoomDataBase.favouriteDao): the source text is the row's input text, the languages and codes
 * its source/target language and code. Flags and the favourite mark are kept for the screen only.
 */
public class SavedTranslation {
    private int id;
    private String sourceText;
    private String translatedText;
    private String sourceLanguage;
    private String targetLanguage;
    private String sourceLanguageCode;
    private String targetLanguageCode;
    /**
     * A drawable resource id, which is 0 until setSourceFlag is called.
     */
    private int sourceFlag;
    private int targetFlag;
    private Drawable sourceFlagDrawable;
    private Drawable targetFlagDrawable;
    private boolean favourite;

    public int getId() {
        return id;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public String getSourceLanguageCode() {
        return sourceLanguageCode;
    }

    public void setSourceLanguageCode(String sourceLanguageCode) {
        this.sourceLanguageCode = sourceLanguageCode;
    }

    public String getTargetLanguageCode() {
        return targetLanguageCode;
    }

    public void setTargetLanguageCode(String targetLanguageCode) {
        this.targetLanguageCode = targetLanguageCode;
    }

    /**
     * Setting this id leaves sourceFlagDrawable as it was, and setSourceFlagDrawable leaves this
     * id as it was. A caller that needs both has to set both.
     */
    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public void setTargetFlag(int targetFlag) {
        this.targetFlag = targetFlag;
    }

    public void setSourceFlagDrawable(Drawable sourceFlagDrawable) {
        this.sourceFlagDrawable = sourceFlagDrawable;
    }

    public void setTargetFlagDrawable(Drawable targetFlagDrawable) {
        this.targetFlagDrawable = targetFlagDrawable;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
