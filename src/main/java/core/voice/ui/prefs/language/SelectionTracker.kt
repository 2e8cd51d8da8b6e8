package core.voice.ui.prefs.language

import android.content.Context

/** Remembers the position of the voice language last picked. */
class SelectionTracker(context: Context) {
    private val prefs = context.getSharedPreferences("VoiceLanguage", Context.MODE_PRIVATE)

    val selected: Int
        get() = prefs.getInt("selected", -1)

    fun select(position: Int) = prefs.edit().putInt("selected", position).apply()
}
