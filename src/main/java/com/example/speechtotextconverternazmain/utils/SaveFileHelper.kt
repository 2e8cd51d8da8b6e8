package com.example.speechtotextconverternazmain.utils

import android.app.Activity
import android.content.ContentResolver
import android.provider.MediaStore

/**
 * Tells the media store's observers (galleries) that the app saved a picture.
 */
class SaveFileHelper(activity: Activity) {
    fun notifyThatFileIsNowPubliclyAvailable(contentResolver: ContentResolver?) {
        contentResolver?.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
    }
}
