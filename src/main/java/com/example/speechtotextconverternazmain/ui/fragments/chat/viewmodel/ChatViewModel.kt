/*
 * Exposes chat, history and favourite records to the UI and forwards edits to a MainRepository
 * built from the chat and history DAOs of the app database. The three read streams are LiveData
 * fields fixed once at construction. The add and delete calls run on the IO dispatcher inside
 * viewModelScope, so that work is tied to the view model's lifetime.
 */
package com.example.speechtotextconverternazmain.ui.fragments.chat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.example.speechtotextconverternazmain.room.AppDatabase
import com.example.speechtotextconverternazmain.room.ChatModel
import com.example.speechtotextconverternazmain.room.HistoryModel
import com.example.speechtotextconverternazmain.ui.fragments.chat.repo.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatViewModel(application: Application) : AndroidViewModel(application) {

    val favListDataAll: LiveData<List<ChatModel>>
    private val repository: MainRepository
    val allData: LiveData<List<ChatModel>>
    val historyDataAll: LiveData<List<HistoryModel>>
    init {
        val userDao =
            AppDatabase.getDatabase(
                application
            ).chatDao()
        val dao =
            AppDatabase.getDatabase(
                application
            ).historyDao()
        // The repository must be assigned before the three LiveData fields below read from it.
        repository = MainRepository(userDao,dao)
        allData = repository.readAllData
        historyDataAll = repository.historyAll
        favListDataAll= repository.favAllData
    }

    fun addHistory(model: HistoryModel){
        // The call returns before the write finishes and gives the caller no result, so changes
        // reach the UI only through the observed LiveData fields.
        viewModelScope.launch(Dispatchers.IO) {
            repository.addHistory(model)
        }
    }
    fun deleteHistory(model: HistoryModel){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteHistory(model)
        }
    }
    fun addConversation(user: ChatModel){
        viewModelScope.launch(Dispatchers.IO) {
            repository.addConversation(user)
        }
    }
    fun deleteUser(user: ChatModel){
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteConversation(user)
        }
    }

    /**
     * Unlike the add and delete methods, this calls the repository on the caller's thread and
     * returns its answer directly.
     */
    fun getAllChecked(isId:Int):Boolean{
        return repository.getAllChecked(isId)
    }

    /**
     * Returns the same instance as favListDataAll, so observers of either one see identical
     * updates.
     */
    fun getFavList():LiveData<List<ChatModel>>
    {
        return favListDataAll
    }

    /**
     * This also runs on the caller's thread, with no coroutine.
     */
    fun updateFavFlag(flag:Boolean,id:Int)
    {
        repository.updateFavFlag(flag,id)
    }

}
