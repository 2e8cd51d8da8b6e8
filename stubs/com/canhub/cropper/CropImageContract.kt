/*
 * Stand-in for the CanHub image cropper com.canhub.cropper (not served by the registries). It
 * asks the system for an image (the gallery's picker, or the camera when the gallery is left
 * out) and returns the chosen image as it is: there is no cropping screen.
 */
package com.canhub.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class CropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {
    override fun createIntent(context: Context, input: CropImageContractOptions): Intent =
        if (input.includeGallery || !input.includeCamera)
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        else Intent(MediaStore.ACTION_IMAGE_CAPTURE)

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult {
        val uri = intent?.data
        return if (resultCode == Activity.RESULT_OK && uri != null) CropImageView.CropResult(uri, null)
        else CropImageView.CropResult(null, Exception("No image was chosen"))
    }
}
