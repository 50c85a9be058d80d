package com.google.android.material.motion

import android.animation.ValueAnimator
import android.app.Activity
import android.view.Window
import androidx.camera.core.Logger
import androidx.camera.view.ScreenFlashView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.ui.DefaultTimeBar
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils

// Shared update listener; "a" selects which target/behaviour "b" is animated with.
class a_2(obj: Any, i: Int) : ValueAnimator.AnimatorUpdateListener {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any = obj

    /**
     * Casts are unchecked, so a must match the type of b given at construction, or the first frame
     * throws ClassCastException.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (this.a) {
            0 -> MaterialMainContainerBackHelper.a(this.b as ClippableRoundedCornerLayout, animation)
            1 -> DrawerLayoutUtils.a(this.b as DrawerLayout, animation)
            2 -> {
                val i = ScreenFlashView.c
                val screenFlashView = this.b as ScreenFlashView
                Logger.d("ScreenFlashView", "animateToFullOpacity: value = " + (animation.animatedValue as Float))
                screenFlashView.alpha = animation.animatedValue as Float
            }
            3 -> {
                // Activity.window can be null, and then the frame is skipped.
                val window = (this.b as Activity).window
                if (window != null) {
                    window.statusBarColor = animation.animatedValue as Int
                }
            }
            4 -> {
                val i2 = DefaultTimeBar.Q
                val defaultTimeBar = this.b as DefaultTimeBar
                defaultTimeBar.F = animation.animatedValue as Float
                defaultTimeBar.invalidate(defaultTimeBar.a)
            }
            else -> (this.b as Window).statusBarColor = animation.animatedValue as Int
        }
    }
}
