/*
 * Draws a filled triangle pointing left, up, right or down, painted in the foreground colour
 * across the drawable's bounds. The triangle's path is rebuilt each time the bounds change, or
 * built in draw if no bounds change has happened yet. Alpha and colour filter calls go to the
 * shared paint. Opacity is then worked out from that paint's filter and the alpha byte of its
 * colour.
 */
package com.lannotix.phoenix.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt

class ArrowDrawable(
    @ColorInt foregroundColor: Int,
    private val direction: Int
) : ColorDrawable() {

    private var path: Path? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = foregroundColor }

    /**
     * Points use only the bounds' width and height, with the origin at 0,0 and not at rect.left or
     * rect.top. For 20x10 bounds and DIRECTION_LEFT, the path runs from (20,10) to the tip (0,5),
     * then to (20,0) and back to (20,10). A direction outside the four constants leaves the path
     * empty, so nothing is drawn.
     */
    private fun updatePath(rect: Rect) {
        val newPath = Path()
        path = newPath
        when (direction) {
            DIRECTION_LEFT -> {
                newPath.moveTo(rect.width().toFloat(), rect.height().toFloat())
                path?.run {
                    lineTo(0f, (rect.height() / 2).toFloat())
                    lineTo(rect.width().toFloat(), 0f)
                    lineTo((rect.width()).toFloat(), rect.height().toFloat())
                }
            }
            DIRECTION_UP -> {
                newPath.moveTo(0f, rect.height().toFloat())
                path?.run {
                    lineTo((rect.width() / 2).toFloat(), 0f)
                    lineTo((rect.width()).toFloat(), rect.height().toFloat())
                    lineTo(0f, rect.height().toFloat())
                }
            }
            DIRECTION_RIGHT -> {
                newPath.moveTo(0f, 0f)
                path?.run {
                    lineTo((rect.width()).toFloat(), (rect.height() / 2).toFloat())
                    lineTo(0f, rect.height().toFloat())
                    lineTo(0f, 0f)
                }
            }
            DIRECTION_DOWN -> {
                newPath.moveTo(0f, 0f)
                path?.run {
                    lineTo((rect.width() / 2).toFloat(), rect.height().toFloat())
                    lineTo((rect.width()).toFloat(), 0f)
                    lineTo(0f, 0f)
                }
            }
        }
        // Closing the path ends it at its starting point, so the fill has no open edge.
        path?.close()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        // The path stays null until the first bounds change, so it is built here from the current
        // bounds.
        if (path == null) updatePath(bounds)
        path?.let { canvas.drawPath(it, paint) }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updatePath(bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    /**
     * Any colour filter counts as translucent. Otherwise the top byte of the colour decides: 255
     * is opaque, 0 is transparent, and a value such as 0x80 (128) is translucent. setAlpha writes
     * into this same byte.
     */
    override fun getOpacity(): Int {
        return if (paint.colorFilter != null) {
            PixelFormat.TRANSLUCENT
        } else {
            when (paint.color ushr 24) {
                255 -> PixelFormat.OPAQUE
                0 -> PixelFormat.TRANSPARENT
                else -> PixelFormat.TRANSLUCENT
            }
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * These are the only direction values updatePath handles.
     */
    companion object {
        const val DIRECTION_LEFT = 0
        const val DIRECTION_UP = 1
        const val DIRECTION_RIGHT = 2
        const val DIRECTION_DOWN = 3
    }

}
