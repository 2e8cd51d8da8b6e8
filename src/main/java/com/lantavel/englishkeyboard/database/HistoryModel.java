/*
 * Room entity for the `history` table, shaped exactly like FavouriteModel. Room creates each row
 * with the no-argument constructor and fills it through the setters. The nine persisted fields
 * match the nine columns of COLUMNS in AppRoomDataBase_Impl, so any change to a field has to be
 * made there too. equals and hashCode look only at the two texts.
 */
package com.Lantavel.englishkeyboard.database;

import android.graphics.drawable.Drawable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

/**
 * One translation of the speak & translate screen, kept in the `history` table. The flags are
 * stored as drawable resource ids; the Drawables and the card state live only on screen.
 */
@Entity(tableName = "history")
public class HistoryModel implements Serializable {
    /**
     * With autoGenerate, an id of 0 on insert counts as unset and SQLite assigns the next one, so
     * rows read back carry their real id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "translation_to")
    private String translationTo;
    @ColumnInfo(name = "translation_from")
    private String translationFrom;
    @ColumnInfo(name = "language_to")
    private String languageTo;
    @ColumnInfo(name = "language_from")
    private String languageFrom;
    @ColumnInfo(name = "input_drawable")
    private int inputDrawableResource;
    @ColumnInfo(name = "output_drawable")
    private int outputDrawableResource;
    private String inputLangCode;
    private String outputLangCode;
    @Ignore
    private transient Drawable inputDrawable;
    @Ignore
    private transient Drawable outputDrawable;
    /**
     * Room ignores this field but it is not transient. Rows loaded from the table start false,
     * while a serialized copy keeps the value it had.
     */
    @Ignore
    private boolean state;

    public HistoryModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTranslationTo() {
        return translationTo;
    }

    public void setTranslationTo(String translationTo) {
        this.translationTo = translationTo;
    }

    public String getTranslationFrom() {
        return translationFrom;
    }

    public void setTranslationFrom(String translationFrom) {
        this.translationFrom = translationFrom;
    }

    public String getLanguageTo() {
        return languageTo;
    }

    public void setLanguageTo(String languageTo) {
        this.languageTo = languageTo;
    }

    public String getLanguageFrom() {
        return languageFrom;
    }

    public void setLanguageFrom(String languageFrom) {
        this.languageFrom = languageFrom;
    }

    public int getInputDrawableResource() {
        return inputDrawableResource;
    }

    public void setInputDrawableResource(int inputDrawableResource) {
        this.inputDrawableResource = inputDrawableResource;
    }

    public int getOutputDrawableResource() {
        return outputDrawableResource;
    }

    public void setOutputDrawableResource(int outputDrawableResource) {
        this.outputDrawableResource = outputDrawableResource;
    }

    public String getInputLangCode() {
        return inputLangCode;
    }

    public void setInputLangCode(String inputLangCode) {
        this.inputLangCode = inputLangCode;
    }

    public String getOutputLangCode() {
        return outputLangCode;
    }

    public void setOutputLangCode(String outputLangCode) {
        this.outputLangCode = outputLangCode;
    }

    public Drawable getInputDrawable() {
        return inputDrawable;
    }

    public void setInputDrawable(Drawable inputDrawable) {
        this.inputDrawable = inputDrawable;
    }

    public Drawable getOutputDrawable() {
        return outputDrawable;
    }

    public void setOutputDrawable(Drawable outputDrawable) {
        this.outputDrawable = outputDrawable;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /** Two rows are the same translation when both texts match (the id is not compared). */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryModel)) return false;
        HistoryModel that = (HistoryModel) o;
        // Objects.equals treats two nulls as equal. Language, code, flag and id differences are
        // ignored, so two history rows with the same source and translated text are equal.
        return Objects.equals(translationFrom, that.translationFrom) && Objects.equals(translationTo, that.translationTo);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares. Changing a text while the row is a key
        // in a HashMap or HashSet leaves it under its old hash.
        return Objects.hash(translationFrom, translationTo);
    }
}
