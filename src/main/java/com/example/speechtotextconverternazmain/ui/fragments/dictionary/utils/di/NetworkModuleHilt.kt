/*
 * Supplies the dictionary API to Hilt: a Retrofit using Gson conversion, and an ApiInterface
 * created from it. Neither provider is scoped, so each injection builds a new instance.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.di

import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.apiInterface.ApiInterface
import com.example.speechtotextconverternazmain.utils.Constants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModuleHilt {
    /**
     * The base address ends in a slash, which Retrofit needs, so the word is appended after en/.
     */
    @Provides
    fun getRetrofitInstance(): Retrofit = Retrofit.Builder()
        .baseUrl(Constants.DICTIONARY_BASE_URL + "/api/v2/entries/en/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    fun getApiReference(retrofit: Retrofit): ApiInterface = retrofit.create(ApiInterface::class.java)
}
