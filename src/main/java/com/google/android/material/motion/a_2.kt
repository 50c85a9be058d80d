/*
 * Animates a status bar color: each frame writes the current animated Int as the status bar color,
 * either of an Activity's window or of a Window given directly.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import android.app.Activity
import android.view.Window

// Shared update listener; "a" selects which target/behaviour "b" is animated with.
class a_2(obj: Any, i: Int) : ValueAnimator.AnimatorUpdateListener {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any = obj

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 3 casts the target to Activity and skips frames while it has no window; any other
        // mode casts it to Window.
        when (this.a) {
            3 -> {
                val window = (this.b as Activity).window
                if (window != null) {
                    window.statusBarColor = animation.animatedValue as Int
                }
            }
            else -> (this.b as Window).statusBarColor = animation.animatedValue as Int
        }
    }
}
