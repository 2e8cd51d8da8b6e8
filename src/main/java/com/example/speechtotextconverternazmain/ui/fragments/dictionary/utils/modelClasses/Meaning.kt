/*
 * Gson shapes for a meaning and its definitions; synonyms and examples may be absent, so both are
 * nullable.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.modelClasses

data class Meaning(
    val partOfSpeech: String,
    val definitions: List<Definition>,
    val synonyms: List<String>?
)

data class Definition(
    val definition: String,
    val example: String?
)
