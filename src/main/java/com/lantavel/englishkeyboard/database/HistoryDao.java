/*
 * Room DAO over the `history` table. Room generates the implementation, and each method runs
 * synchronously on the caller's thread.
 */
package com.Lantavel.englishkeyboard.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HistoryDao {
    /**
     * REPLACE overwrites any row with the same id. An id of 0 counts as unset, so that entry gets
     * a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryModel... entries);

    @Delete
    void delete(HistoryModel entry);

    @Query("DELETE FROM history WHERE id=:id")
    void deleteHistoryItem(int id);

    @Query("DELETE FROM history")
    void deleteAll();

    /**
     * There is no ORDER BY, so rows arrive in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM history")
    List<HistoryModel> getAll();
}
