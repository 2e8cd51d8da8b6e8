/*
 * Saves the notification data carried by a received broadcast into SharedPrefrenceClass storage.
 * onReceive first clears the "Notification" flag. It sets the flag back to true only when the
 * intent's extras hold a non-empty "body" string, and in that case it also saves the title, body
 * and image under their own keys. Without a context nothing is written, because every write goes
 * through the nullable sharedPrefrenceClass.
 */
package com.example.speechtotextconverternazmain.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.example.speechtotextconverternazmain.utils.SharedPrefrenceClass

class FireBaseBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        var sharedPrefrenceClass: SharedPrefrenceClass? = null
        if (context != null)
            sharedPrefrenceClass = SharedPrefrenceClass(context)
        // The flag is reset first, so a broadcast without a usable body leaves no stale pending
        // notification from an earlier one.
        sharedPrefrenceClass?.putBoolean("Notification", false)

        val bundle: Bundle? = intent?.extras
        if (bundle != null) {
            if (bundle.getString("body") != null) {
                if (bundle.getString("body")!!.length > 0) {
                    // Only a non-empty body marks a pending notification; a missing title or image
                    // is stored as "".
                    sharedPrefrenceClass?.putBoolean("Notification", true)
                    sharedPrefrenceClass?.putString(
                        "NotificationTitle",
                        bundle.getString("title") ?: ""
                    )
                    sharedPrefrenceClass?.putString(
                        "NotificationBody",
                        bundle.getString("body").toString()
                    )
                    sharedPrefrenceClass?.putString(
                        "NotificationImage",
                        bundle.getString("image") ?: ""
                    )
                }
            }
        }

    }
}
