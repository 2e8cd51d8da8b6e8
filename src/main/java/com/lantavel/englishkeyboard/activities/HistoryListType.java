/*
 * Gives Gson the full generic type ArrayList<HistoryModel>, so stored JSON can be read back as
 * that list.
 */
package com.lantavel.englishkeyboard.activities;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import models.HistoryModel;

public final class HistoryListType extends TypeToken<ArrayList<HistoryModel>> {
    HistoryListType() {
    }
}
