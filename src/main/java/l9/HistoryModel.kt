package l9

import android.os.Parcel
import android.os.Parcelable

/**
 * One translation row of the speak & translate screen: the spoken or typed text and its
 * translation, the language names of both sides (as text and as label) and their codes.
 */
data class HistoryModel(
    var inputText: String? = null,
    var translatedText: String? = null,
    var sourceText: String? = null,
    var targetText: String? = null,
    var sourceLabel: String? = null,
    var targetLabel: String? = null,
    var sourceCode: String? = null,
    var targetCode: String? = null,
    var isTranslated: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(inputText, translatedText, sourceText, targetText, sourceLabel, targetLabel, sourceCode, targetCode)
            .forEach { dest.writeString(it) }
        dest.writeInt(if (isTranslated) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HistoryModel> {
            override fun createFromParcel(source: Parcel) = HistoryModel(
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<HistoryModel>(size)
        }
    }
}
