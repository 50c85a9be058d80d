/*
 * A Glide transformation that paints the source bitmap through a shader into a pooled bitmap of
 * the same size, clipped to a rounded rectangle, then strokes the border along that same
 * rectangle. Its cache key carries every setting in pixels, and equals, hashCode and the disk
 * cache key all derive from it.
 */
package com.lannotix.core.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Draws the image with rounded corners, inset by the margin, and an optional border line of the
 * given colour. Radius, margin and border width are in dp. With [CornerType.BOTTOM] only the
 * bottom corners are rounded.
 */
class RoundedCornersTransformation(
    context: Context,
    radius: Int,
    margin: Int,
    private val borderColor: String?,
    borderWidth: Int,
    private val cornerType: CornerType = CornerType.ALL
) : BitmapTransformation() {

    enum class CornerType { ALL, BOTTOM }

    constructor(context: Context, radius: Int, margin: Int, cornerType: CornerType) :
        this(context, radius, margin, null, 0, cornerType)

    private val density = context.resources.displayMetrics.density
    /**
     * Dp values are turned into pixels once: a radius of 8 at density 2.0 becomes 16 px, and the
     * key then reads 16.0.
     */
    private val radius = radius * density
    private val margin = margin * density
    private val borderWidth = borderWidth * density

    private val cacheKey = "com.lannotix.core.ui.image.RoundedCornersTransformation" +
        "(${this.radius},${this.margin},$borderColor,${this.borderWidth},$cornerType)"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output keeps the source's size; outWidth and outHeight are not used.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // With width 200, height 100 and a margin of 10 px, the image fills 10 to 190 across and
        // 10 to 90 down, leaving transparent edges.
        val rect = RectF(margin, margin, width - margin, height - margin)
        canvas.drawRoundRect(rect, radius, radius, paint)
        // For example, a height of 100 and a margin of 10 give a square strip from 10 to 50, which
        // covers both top corners.
        if (cornerType == CornerType.BOTTOM) {
            // the top half is drawn square again, so only the bottom corners stay round
            canvas.drawRect(RectF(margin, margin, width - margin, margin + (height - 2 * margin) / 2), paint)
        }
        if (borderColor != null && borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
                // parseColor takes a string such as #RRGGBB and throws IllegalArgumentException on
                // one it cannot parse.
                color = Color.parseColor(borderColor)
            }
            canvas.drawRoundRect(rect, radius, radius, border)
        }
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.cacheKey == cacheKey

    override fun hashCode(): Int = cacheKey.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKey.toByteArray())
    }
}
