/*
 * Callback handing back the parsed dictionary entries, or a failure message.
 */
package com.example.dictionary.interfaces

import com.example.dictionary.model.DictionaryMainModel

interface ReturningResponse {
    fun onSuccess(response: List<DictionaryMainModel>?)
    fun onFail(message: String?)
}
