/*
 * Declares Room access to HistoryModel rows: a LiveData list ordered newest id first, suspend
 * insert, delete and update, and a synchronous clear-all. An insert whose id already exists is
 * ignored.
 */
package com.example.speechtotextconverternazmain.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface HistoryDao {

    @Query("select * from HistoryModel ORDER BY `id` DESC")
    fun observeAllHistory(): LiveData<List<HistoryModel>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addHistoryDao(model: HistoryModel)

    @Delete
    suspend fun deleteHistoryDao(model: HistoryModel)

    @Query("Delete from HistoryModel")
    fun deleteAllHistory()

    @Update
    suspend fun updateHistoryDao(model: HistoryModel)

}
