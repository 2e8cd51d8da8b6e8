/*
 * Builds a Retrofit callback that passes the result of a dictionary lookup to an
 * ApiResultInterface. A successful HTTP response goes to onSuccess with the whole Response. A
 * network failure or a non-success status code goes to onFail with a message.
 */
package com.example.dictionary.Api

import com.example.dictionary.interfaces.ApiResultInterface
import com.example.dictionary.model.DictionaryMainModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ApiCall {
    fun response(result : ApiResultInterface) : Callback<List<DictionaryMainModel>>{
        val responseResult = object : Callback<List<DictionaryMainModel>>{
            override fun onFailure(call: Call<List<DictionaryMainModel>>, t: Throwable) {
                result.onFail(t.message)
            }
            override fun onResponse(
                call: Call<List<DictionaryMainModel>>,
                response: Response<List<DictionaryMainModel>>
            ) {
                if (response.isSuccessful) {
                    result.onSuccess(response)
                }
                else {
                    // Any non-success status, such as 404 or 500, is reported as a missing word,
                    // whatever the real cause was.
                    result.onFail("No Word Found")
                }
            }
        }
        return responseResult
    }
}
