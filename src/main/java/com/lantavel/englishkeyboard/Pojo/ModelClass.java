package com.Lantavel.englishkeyboard.Pojo;

import com.Lantavel.englishkeyboard.database.HistoryModel;

/**
 * One result card of the pager's speak & translate page. It holds what a history entry holds, so
 * the result adapter and the edit dialog take it as one.
 */
public class ModelClass extends HistoryModel {
}
