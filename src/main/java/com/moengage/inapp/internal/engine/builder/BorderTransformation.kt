/*
 * Clips an image to a rounded rectangle and then draws an optional border stroke over it, as a
 * Glide bitmap transformation. The Border radius and width are multiplied by densityScale. A null
 * border gives square corners and no stroke.
 */
package com.moengage.inapp.internal.engine.builder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.moengage.inapp.internal.engine.getColor
import com.moengage.inapp.internal.model.Border
import java.security.MessageDigest

internal class BorderTransformation(
    private val border: Border?,
    private val densityScale: Float
) : BitmapTransformation() {
    
    /**
     * Returns a new bitmap the size of the source, ignoring outWidth, outHeight and the pool. For
     * example, radius 8 with densityScale 2.5 gives a 20px corner radius.
     */
    override fun transform(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val transformed =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(transformed)

        val radius = border?.radius?.times(densityScale) ?: 0
        val strokeWidth = border?.width?.times(densityScale) ?: 0

        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)

        // SRC_IN keeps source pixels only where the white rounded rectangle was painted, so the
        // area outside the corners stays transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        // Draw stroke
        paint.color = border?.color?.let { getColor(it) } ?: Color.TRANSPARENT
        paint.style = Paint.Style.STROKE
        // The stroke is centred on the bitmap edge, so only its inner half lands inside the
        // bitmap. For example, width 2 at density 3 draws a 6px stroke, of which 3px is visible.
        paint.strokeWidth = strokeWidth.toFloat()
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)

        return transformed
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
