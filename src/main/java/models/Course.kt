package models

/**
 * A saved dictation note as SpeakToTextActivity writes it (Gson, prefs key "courses"). The saved
 * notes screen reads the same JSON as [HistoryModel]: the field names text and language are shared.
 */
class Course(val title: String, val text: String, val language: String)
