/*
 * Eases an animation as a damped cosine: the output starts at 0, then oscillates around 1 and
 * settles there faster for a smaller mAmplitude.
 */
package com.Welnofen.speechtotext.typebyvoice.adapter

import android.view.animation.Interpolator
import kotlin.math.E
import kotlin.math.cos

class Bounce(
    private val mAmplitude: Double,
    private val mFrequency: Double
) : Interpolator {

    override fun getInterpolation(input: Float): Float {
        return (-1 * Math.pow(E, -input / mAmplitude) * cos(mFrequency * input) + 1).toFloat()
    }
}
