/*
 * Plain holder with no Room annotations: HistoryEntityDao_Impl copies its fields to and from the
 * `history` columns by hand. Each alias setter writes the same field as its partner, so the last
 * of the two calls wins and the DAO binds just that value. The DAO reads and writes only the int
 * flags, the texts, the languages, the codes and the two booleans. The two Drawable fields have no
 * getter.
 */
package com.lantavel.englishkeyboard.database;

import android.graphics.drawable.Drawable;

/**
 * A row of the `history` table (AppRoomDataBase.historyDao). The two speak & translate screens
 * name its fields differently: the spoken or typed text is the input text or the source text, the
 * codes are source/target codes or language codes, and a flag is a drawable resource id
 * (setSourceFlagRes or setSourceFlag(int)). A flag given as a Drawable is kept for the screen only.
 */
public class HistoryEntity {
    /**
     * Stays 0 on a new object, because insert does not write the assigned id back. Only objects
     * returned by getAll carry a real id for update to match.
     */
    private int id;
    private String sourceText;
    private String translatedText;
    private String sourceLanguage;
    private String targetLanguage;
    private String sourceLanguageCode;
    private String targetLanguageCode;
    private int sourceFlag;
    private int targetFlag;
    /**
     * The DAO stores true as 1 and false as 0, and reads any non-zero value back as true.
     */
    private boolean translated;
    private boolean favourite;
    private Drawable sourceFlagDrawable;
    private Drawable targetFlagDrawable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public void setInputText(String inputText) {
        this.sourceText = inputText;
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

    public void setSourceCode(String sourceCode) {
        this.sourceLanguageCode = sourceCode;
    }

    public String getTargetLanguageCode() {
        return targetLanguageCode;
    }

    public void setTargetLanguageCode(String targetLanguageCode) {
        this.targetLanguageCode = targetLanguageCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetLanguageCode = targetCode;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public void setSourceFlagRes(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    /**
     * Passing null selects this overload, since an int cannot be null. It sets only the Drawable
     * and leaves unchanged the resource id that the DAO stores.
     */
    public void setSourceFlag(Drawable sourceFlag) {
        this.sourceFlagDrawable = sourceFlag;
    }

    public int getTargetFlag() {
        return targetFlag;
    }

    public void setTargetFlag(int targetFlag) {
        this.targetFlag = targetFlag;
    }

    public void setTargetFlagRes(int targetFlag) {
        this.targetFlag = targetFlag;
    }

    public void setTargetFlag(Drawable targetFlag) {
        this.targetFlagDrawable = targetFlag;
    }

    public boolean isTranslated() {
        return translated;
    }

    public void setTranslated(boolean translated) {
        this.translated = translated;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
