package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.modelClasses

/** One entry of the dictionary service's answer. */
data class DictionaryModel(
    val word: String?,
    val meanings: List<Meaning>
)
