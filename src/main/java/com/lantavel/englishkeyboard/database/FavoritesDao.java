/*
 * Room DAO for the favorites table: read every row, insert or overwrite one, and delete by entity,
 * by id or all at once.
 */
package com.Lantavel.englishkeyboard.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavoritesDao {
    @Query("SELECT * FROM favorites")
    List<FavouriteModel> getAll();

    /**
     * REPLACE means an insert whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavouriteModel favourite);

    @Delete
    void delete(FavouriteModel favourite);

    @Query("DELETE FROM favorites WHERE id=:id")
    void deleteitem(int id);

    @Query("DELETE FROM favorites")
    void deleteAll();
}
