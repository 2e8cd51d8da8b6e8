/*
 * Callback for a dictionary request: the raw Retrofit response, or a failure message.
 */
package com.example.dictionary.interfaces

import com.example.dictionary.model.DictionaryMainModel
import retrofit2.Response

interface ApiResultInterface {
    fun onSuccess(response: Response<List<DictionaryMainModel>>?)
    fun onFail(message: String?)
}
