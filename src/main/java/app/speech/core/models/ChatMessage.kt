package app.speech.core.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One message of TestActivity's list: the spoken or typed text and its translation, the locale
 * tags and translation codes of both sides, their flags (drawable ids) and the favourite mark.
 */
data class ChatMessage(
    var sourceText: String? = null,
    var translatedText: String? = null,
    var sourceLanguage: String? = null,
    var targetLanguage: String? = null,
    var sourceLanguageCode: String? = null,
    var targetLanguageCode: String? = null,
    var sourceFlag: Int = 0,
    var targetFlag: Int = 0,
    var isFavourite: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(sourceText, translatedText, sourceLanguage, targetLanguage, sourceLanguageCode, targetLanguageCode)
            .forEach { dest.writeString(it) }
        dest.writeInt(sourceFlag)
        dest.writeInt(targetFlag)
        dest.writeInt(if (isFavourite) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatMessage> {
            override fun createFromParcel(source: Parcel) = ChatMessage(
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readInt(), source.readInt(), source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ChatMessage>(size)
        }
    }
}
