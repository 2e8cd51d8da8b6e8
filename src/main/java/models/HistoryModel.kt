package models

/** A saved dictation note as the saved notes screen reads it: the text and its language code (see [Course]). */
class HistoryModel(val text: String, val language: String)
