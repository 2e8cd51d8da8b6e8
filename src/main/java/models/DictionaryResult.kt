package models

/** One dictionary entry of a word: its meanings, one page each. */
class DictionaryResult(val word: String, val phonetic: String?, val words: List<Meaning>) {
    /** One meaning: part of speech, definition, example and synonyms. */
    class Meaning(val partOfSpeech: String, val definition: String, val example: String?, val synonyms: List<String>)
}
