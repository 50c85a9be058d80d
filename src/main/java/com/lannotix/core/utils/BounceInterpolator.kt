/*
 * Interpolator whose output swings around 1 and settles there; a larger amplitude slows the decay,
 * and a larger frequency makes the swings faster.
 */
package com.lannotix.core.utils

import android.view.animation.Interpolator

// Damped oscillation: 1 - e^(-t / amplitude) * cos(frequency * t)
class BounceInterpolator
(private val amplitude: Double, private val frequency: Double) : Interpolator {
    override fun getInterpolation(time: Float): Float {
        return (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1).toFloat()
    }
}
