/*
 * Declares the Room queries for ChatModel rows. There are LiveData lists of all rows or only
 * favourite rows, both ordered newest id first, along with insert, update, delete, clear-all and a
 * favourite-flag setter. The methods without suspend run synchronously on the calling thread.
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
interface ChatDao {

    @Query("select * from ChatModel ORDER BY `id` DESC")
    fun observeAllData(): LiveData<List<ChatModel>>

    /**
     * IGNORE skips a row whose id already exists. Leaving the default id of 0 lets Room assign a
     * new one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addConversation(user: ChatModel)


    @Delete
    suspend fun deleteConversation(user: ChatModel)

    @Query("Delete from ChatModel")
    fun deleteAllUsers()

    @Update
    suspend fun updateConversation(user: ChatModel)


    @Query("UPDATE ChatModel SET favorite_item=:status where id  = :id")
    fun updateFavourite(status: Boolean, id: Int)

    @Query("select favorite_item from ChatModel where id = :id")
    fun getAllChecked(id: Int):Boolean

    @Query("select * from ChatModel where favorite_item = :status ORDER BY `id` DESC")
    fun getAllFavourite(status: Boolean): LiveData<List<ChatModel>>

}
