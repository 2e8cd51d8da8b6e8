/*
 * Wraps one word lookup in a cold flow: Loading(true) first, then Success with the response body,
 * or a fixed Failure if the call throws; nothing runs until collected.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.repository

import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.apiInterface.ApiInterface
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.modelClasses.DictionaryModel
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.sealedclas.DictionaryResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DictionaryRepo @Inject constructor(val apiInterface: ApiInterface){
    suspend fun getPartOfSpeechList(word:String) : Flow<DictionaryResult<List<DictionaryModel>?>> {
        return flow {
            emit(DictionaryResult.Loading(true))
            val response = apiInterface.getPartOfSpeechItems(word)
            emit(DictionaryResult.Success(response.body()))
        }.catch {
            // Loading(false) is never emitted, so this Failure or the Success is what ends loading
            // for collectors.
            emit(DictionaryResult.Failure("No word found"))
        }
    }

}
