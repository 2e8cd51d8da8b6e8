/*
 * Exposes the latest dictionary lookup state to the UI as LiveData: each lookup collects the
 * repository flow in viewModelScope and posts every state it emits. The dictionaryWord and
 * checkUrdu fields are held alongside and are not read by the lookup itself.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.modelClasses.DictionaryModel
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.repository.DictionaryRepo
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.sealedclas.DictionaryResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class DictionaryViewModel @Inject constructor(private val dictionaryRepository: DictionaryRepo) : ViewModel() {
    private val _response = MutableLiveData<DictionaryResult<List<DictionaryModel>?>>()
    val response : LiveData<DictionaryResult<List<DictionaryModel>?>> = _response

    var checkUrdu = false
    var dictionaryWord = ""
        private set
    fun setDictionaryWord(word: String) { dictionaryWord = word }
    /**
     * Null until the first lookup; kept only so the next call can cancel it.
     */
    private var lookup: Job? = null
    fun getPartOfSpeechList(word:String){
        // An earlier lookup still running is cancelled, so its late result cannot replace this one.
        lookup?.cancel()
        lookup = viewModelScope.launch{
            val response = dictionaryRepository.getPartOfSpeechList(word)
            response.collect{
                // postValue hands off to the main thread, so a Loading quickly followed by Success
                // may reach observers only as Success.
                _response.postValue(it)

            }
        }
    }

}
