package com.lannotix.phoenix.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image span whose drawable sits centred on the line, between its top and bottom.
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val image = drawable
        canvas.save()
        canvas.translate(x, (top + (bottom - top - image.bounds.height()) / 2).toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
