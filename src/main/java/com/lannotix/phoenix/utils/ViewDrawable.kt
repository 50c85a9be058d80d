/*
 * Wraps an already measured View as a Drawable. Layout, intrinsic size and drawing all use the
 * view's measured size, and draw shifts the canvas to the drawable's bounds.
 */
package com.lannotix.phoenix.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A drawable that draws a measured view, laid out at its measured size.
 */
open class ViewDrawable(val view: View) : Drawable() {

    override fun draw(canvas: Canvas) {
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        view.draw(canvas)
        canvas.restore()
    }

    override fun getIntrinsicWidth(): Int = view.measuredWidth

    override fun getIntrinsicHeight(): Int = view.measuredHeight

    override fun setAlpha(alpha: Int) {
        // Drawable alpha 0..255 becomes view alpha 0..1; for example, 128 gives about 0.5.
        view.alpha = alpha / 255f
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
