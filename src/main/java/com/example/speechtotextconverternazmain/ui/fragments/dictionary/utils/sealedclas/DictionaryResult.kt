/*
 * Three lookup states the flow emits in turn; Failure carries only a message, Success the payload.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.sealedclas

sealed class DictionaryResult<T> {
    data class Success<T>(val data:T) : DictionaryResult<T>()
    data class Failure<T>(val Error:String): DictionaryResult<T>()
    data class Loading<T>(val isLoading: Boolean):DictionaryResult<T>()
}
