/*
 * Passes chat and history persistence calls through to ChatDao and HistoryDao. It exposes three
 * LiveData streams, obtained once when the repository is constructed: all chats, all history, and
 * favourite chats. Add, update and delete calls are suspend functions that forward one model to
 * the matching DAO method. The favourite check and favourite update are plain functions that
 * return the DAO result directly to the caller.
 */
package com.example.speechtotextconverternazmain.ui.fragments.chat.repo

import androidx.lifecycle.LiveData
import com.example.speechtotextconverternazmain.room.ChatDao
import com.example.speechtotextconverternazmain.room.ChatModel
import com.example.speechtotextconverternazmain.room.HistoryDao
import com.example.speechtotextconverternazmain.room.HistoryModel

class MainRepository (private val dao: ChatDao,private val historyDao: HistoryDao) {

    /**
     * Observers of these streams receive whatever the DAO queries emit, and no extra filtering
     * happens here.
     */
    val readAllData: LiveData<List<ChatModel>> = dao.observeAllData()
    val historyAll : LiveData<List<HistoryModel>> = historyDao.observeAllHistory()
    /**
     * Only chats whose favourite flag matches true are included.
     */
    val favAllData : LiveData<List<ChatModel>>  =dao.getAllFavourite(true)
    suspend fun addConversation(user: ChatModel) {
        dao.addConversation(user)
    }

    suspend fun updateConversation(user: ChatModel) {
        dao.updateConversation(user)
    }

    suspend fun deleteConversation(user: ChatModel) {
        dao.deleteConversation(user)
    }

    suspend fun deleteAllUser() {
        dao.deleteAllUsers()
    }



    suspend fun addHistory(history: HistoryModel){
        historyDao.addHistoryDao(history)
    }

    suspend fun updateHistory(history: HistoryModel){
        historyDao.updateHistoryDao(history)
    }

    suspend fun deleteHistory(history: HistoryModel){
        historyDao.deleteHistoryDao(history)
    }

    suspend fun deleteAllHistory() {
        historyDao.deleteAllHistory()
    }

    /**
     * This is not a suspend function, so the DAO query runs on whichever thread calls it.
     */
    fun getAllChecked( isId: Int ):Boolean{
         return dao.getAllChecked(isId)
    }

    /**
     * Writes the flag for the chat with this id. Like getAllChecked, it runs synchronously on the
     * calling thread.
     */
    fun updateFavFlag(flag: Boolean, id: Int) {
        dao.updateFavourite(flag, id)
    }
}
