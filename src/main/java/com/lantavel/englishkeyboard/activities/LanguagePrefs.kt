/*
 * Maps input and output language positions onto the left and right positions of b9.LanguagePrefs,
 * reading and writing them through the given context.
 */
package com.lantavel.englishkeyboard.activities

import android.content.Context

/** TestActivity's two language positions: the speak & translate screen's (b9.LanguagePrefs). */
object LanguagePrefs {
    @JvmStatic
    fun getInputPosition(context: Context) = b9.LanguagePrefs.getLeftPosition(context)

    @JvmStatic
    fun setInputPosition(context: Context, position: Int) = b9.LanguagePrefs.setLeftPosition(context, position)

    @JvmStatic
    fun getOutputPosition(context: Context) = b9.LanguagePrefs.getRightPosition(context)

    @JvmStatic
    fun setOutputPosition(context: Context, position: Int) = b9.LanguagePrefs.setRightPosition(context, position)
}
