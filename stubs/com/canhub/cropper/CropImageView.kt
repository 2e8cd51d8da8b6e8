/*
 * Stand-in for the CanHub image cropper com.canhub.cropper (not served by the registries): the
 * types that the crop contract's options and result use. No cropping view exists here.
 */
package com.canhub.cropper

import android.net.Uri

class CropImageView private constructor() {
    enum class Guidelines { OFF, ON_TOUCH, ON }

    /** The chosen image (uriContent), or the error when there is none. */
    open class CropResult(val uriContent: Uri?, val error: Exception?) {
        val isSuccessful: Boolean get() = error == null
    }
}
