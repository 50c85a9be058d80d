/*
 * Hooks into TypefaceSpan so that text measuring and text drawing both run through
 * applyCustomTypeFace. Given a non-null typeface, that helper swaps it onto the paint. It also
 * fakes any bold or italic style that the old typeface had and the new one lacks.
 */
package com.lannotix.core.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan protected constructor() : TypefaceSpan(null as String?) {
    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, null)
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, null)
    }

    companion object {
        // Fakes the bold/italic styles of the current typeface that the new typeface does not provide.
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface?) {
            if (tf != null) {
                val oldStyle = paint.typeface?.style ?: 0
                // Keeps only the style bits of the old typeface that the new one lacks. For
                // example, old BOLD_ITALIC (3) and new ITALIC (2) give 3 and not 2 = 1, so only
                // bold is faked.
                val fake = oldStyle and tf.style.inv()
                if (fake and Typeface.BOLD != 0) {
                    paint.isFakeBoldText = true
                }
                if (fake and Typeface.ITALIC != 0) {
                    paint.textSkewX = -0.25f
                }
                paint.typeface = tf
            }
        }
    }
}
