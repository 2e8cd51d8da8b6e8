/*
 * Retrofit service for the dictionary: the word fills the relative path after the base address,
 * and the raw Response lets callers check the status before reading the list.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.apiInterface

import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.modelClasses.DictionaryModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The dictionary service: entries/en/<word> (base address in NetworkModuleHilt). */
interface ApiInterface {
    @GET("{word}")
    suspend fun getPartOfSpeechItems(@Path("word") word: String): Response<List<DictionaryModel>>
}
