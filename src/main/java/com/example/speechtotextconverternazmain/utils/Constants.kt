package com.example.speechtotextconverternazmain.utils

object Constants {

    const val Notification = "Notification"
    const val NotificationBody = "NotificationBody"
    const val NotificationTitle = "NotificationTitle"
    const val NotificationImage = "NotificationImage"

    const val app_folder = "/storage/emulated/0/Android/media/com.speechtotext.speak.voice.chat.write.converter.notes/"
    /**
     * Both parts are compile-time constants, so this path keeps the trailing slash of app_folder
     * and a file name can be appended directly.
     */
    const val converted_Path = app_folder + "Converted Images/"

    val PRIVACY_LINK = "https://apps.example/2017/12/welcome-note.html"
    var checkKeyboard : Boolean = false

    /**
     * Base addresses of the web services, read from the system properties translate.base.url and
     * dictionary.base.url when set (the start command and the tests point them at the stand-in).
     */
    val TRANSLATE_BASE_URL: String get() = System.getProperty("translate.base.url", "https://translate.googleapis.com")
    val DICTIONARY_BASE_URL: String get() = System.getProperty("dictionary.base.url", "https://api.dictionaryapi.dev")
}
