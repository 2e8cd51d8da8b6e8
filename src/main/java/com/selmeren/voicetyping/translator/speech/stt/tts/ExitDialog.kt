/*
 * Builds and shows a cancelable exit prompt over the given context each time createDialog runs,
 * using the customdialog layout with its yes and no views. The no button dismisses the dialog and
 * finishes the passed LandingActivity. The yes button calls Constants.rateUs for that activity and
 * then dismisses, leaving the activity open.
 */
package com.selmeren.voicetyping.translator.speech.stt.tts

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import com.Lantavel.englishkeyboard.activities.BaseActivity
import com.Lantavel.englishkeyboard.activities.LandingActivity
import com.VoiceKeyboard.Englishvoicekeyboard.R
import com.selmeren.voicetyping.translator.speech.stt.tts.constant.Constants

class ExitDialog(var context: Context) : BaseActivity() {

    private var dialog: Dialog? = null
    private var yes: ImageView? = null
    private var no: TextView? = null

    fun createDialog(activity: LandingActivity) {

        // Each call makes a new Dialog and replaces the one held in dialog.
        dialog = Dialog(context)
        dialog!!.setContentView(R.layout.customdialog)
        dialog!!.setCancelable(true)
        // A transparent window, so only the custom layout's shape shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        yes = dialog!!.findViewById(R.id.yesbtn)
        no = dialog!!.findViewById(R.id.nobtn)

        no!!.setOnClickListener { dialog!!.dismiss()
            activity.finish()
        }

        yes!!.setOnClickListener {
            Constants.rateUs(activity)
            dialog!!.dismiss()
        }
        dialog!!.show()
    }
}
