package com.lantavel.englishkeyboard.activities

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.speechtotext.speak.voice.chat.write.converter.notes.R

/** "Loading ad…" over the screen while an app-open ad is on its way. */
class AdLoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        setCancelable(false)
        setContentView(TextView(activity).apply {
            setText(R.string.ad_loading)
            setPadding(48, 48, 48, 48)
        })
    }
}
