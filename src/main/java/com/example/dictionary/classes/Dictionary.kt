package com.example.dictionary.classes

import com.example.dictionary.Api.Api
import com.example.dictionary.Api.ApiCall
import com.example.dictionary.interfaces.ApiResultInterface
import com.example.dictionary.interfaces.ReturningResponse
import com.example.dictionary.model.DictionaryMainModel
import com.example.speechtotextconverternazmain.utils.Constants
import retrofit2.Response

object Dictionary : ApiResultInterface {

    /**
     * The listener of the latest call; each request answers its own caller's listener.
     */
    private lateinit var returningResponse: ReturningResponse

    /**
     * lang defaults to "en"; lang "en" and word "hello" request .../entries/en/hello.
     */
    fun response(lang: String? = "en", word: String, returningResponse: ReturningResponse) {
        // Set before the request: off Android, Retrofit answers on its own thread, maybe at once.
        this.returningResponse = returningResponse
        with(Api.instance) {
            fetching(Constants.DICTIONARY_BASE_URL + "/api/v2/entries/$lang/" + word)
        }?.enqueue(ApiCall.response(object : ApiResultInterface {
            override fun onSuccess(response: Response<List<DictionaryMainModel>>?) = returningResponse.onSuccess(response?.body())
            override fun onFail(message: String?) = returningResponse.onFail(message)
        }))
    }

    override fun onSuccess(response: Response<List<DictionaryMainModel>>?) {
        returningResponse.onSuccess(response?.body())
    }

    override fun onFail(message: String?) {
        returningResponse.onFail(message)
    }
}
