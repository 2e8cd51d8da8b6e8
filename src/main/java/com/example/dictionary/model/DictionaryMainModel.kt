package com.example.dictionary.model

import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.modelClasses.DictionaryModel

/** One entry of the dictionary service's answer: the same shape the Hilt dictionary reads. */
typealias DictionaryMainModel = DictionaryModel
