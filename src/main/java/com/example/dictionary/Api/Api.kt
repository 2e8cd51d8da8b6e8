package com.example.dictionary.Api

import com.example.dictionary.model.DictionaryMainModel
import com.example.speechtotextconverternazmain.utils.Constants
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/** The dictionary service; callers pass the whole address of the entry. */
interface Api {
    @GET
    fun fetching(@Url url: String): Call<List<DictionaryMainModel>>?

    companion object {
        val instance: Api by lazy {
            Retrofit.Builder()
                .baseUrl(Constants.DICTIONARY_BASE_URL + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
        }
    }
}
