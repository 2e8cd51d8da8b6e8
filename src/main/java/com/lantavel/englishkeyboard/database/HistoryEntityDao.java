/*
 * Implemented by HistoryEntityDao_Impl, whose three methods each run synchronously on the caller's
 * thread.
 */
package com.lantavel.englishkeyboard.database;

import java.util.List;

/** The `history` table (AppRoomDataBase.historyDao). */
public interface HistoryEntityDao {
    void insert(HistoryEntity entity);

    void update(HistoryEntity entity);

    List<HistoryEntity> getAll();
}
