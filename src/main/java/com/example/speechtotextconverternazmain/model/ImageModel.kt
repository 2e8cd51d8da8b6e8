/*
 * Holds a file plus an optional integer type, with a companion constant returned by getImages().
 */
package com.example.speechtotextconverternazmain.model

import java.io.File

data class ImageModel (
        var name:File = File(""),
        var type:Int?=null) {


    companion object {

        private const val IMAGES  = 2

        fun getImages() = IMAGES
    }

}
