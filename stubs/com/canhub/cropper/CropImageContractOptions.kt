/*
 * Stand-in for the CanHub image cropper com.canhub.cropper (not served by the registries): what
 * the crop contract is launched with.
 */
package com.canhub.cropper

class CropImageContractOptions {
    var includeGallery = true
        private set
    var includeCamera = true
        private set
    var guidelines = CropImageView.Guidelines.ON_TOUCH
        private set

    fun setImageSource(includeGallery: Boolean, includeCamera: Boolean): CropImageContractOptions {
        this.includeGallery = includeGallery
        this.includeCamera = includeCamera
        return this
    }

    fun setGuidelines(guidelines: CropImageView.Guidelines): CropImageContractOptions {
        this.guidelines = guidelines
        return this
    }
}

fun options(builder: CropImageContractOptions.() -> Unit = {}): CropImageContractOptions =
    CropImageContractOptions().apply(builder)
