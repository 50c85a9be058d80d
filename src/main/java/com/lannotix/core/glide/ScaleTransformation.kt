/*
 * A Glide bitmap transformation that scales a bitmap by a single ratio, taken from its longer side
 * against maxWidth or maxHeight, so the aspect ratio is kept. equals, hashCode and the disk cache
 * key all depend on both limits, so Glide caches results separately for each pair of limits.
 */
package com.lannotix.core.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

class ScaleTransformation(
    private val maxWidth: Float,
    private val maxHeight: Float,
): BitmapTransformation() {

    private val cacheKey = "com.lannotix.core.glide.ScaleTransformation"
    private val cacheKeyBytes = cacheKey.toByteArray()

    override fun equals(other: Any?): Boolean {
        return other is ScaleTransformation
            && other.maxWidth == maxWidth
            && other.maxHeight == maxHeight
    }

    override fun hashCode() =
        31 * (31 * cacheKey.hashCode() + maxWidth.hashCode()) + maxHeight.hashCode()

    override fun transform(pool: BitmapPool,
                           toTransform: Bitmap,
                           outWidth: Int,
                           outHeight: Int
    ): Bitmap {
        return when {

            // Scaling happens only when the source size differs from the requested output size;
            // otherwise the same bitmap is returned.
            toTransform.width != outWidth
                || toTransform.height != outHeight ->  {

                val ratio: Float = when {

                    // Landscape bitmaps use the width and portrait or square ones use the height.
                    // For example, 400x200 with maxWidth 100 gives ratio 0.25 and a 100x50 result.
                    toTransform.width > toTransform.height ->  {
                        maxWidth / toTransform.width
                    }

                    else -> {
                        maxHeight / toTransform.height
                    }
                }

                // Sizes are truncated toward zero, but kept at least 1 pixel; a ratio above 1
                // enlarges the bitmap.
                return Bitmap.createScaledBitmap(
                    toTransform,
                    (toTransform.width * ratio).toInt().coerceAtLeast(1),
                    (toTransform.height * ratio).toInt().coerceAtLeast(1),
                    true
                )
            }
            else -> toTransform
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
        // Eight bytes hold the two floats, four bytes each, after the class-name bytes.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(maxWidth).putFloat(maxHeight).array())
    }
}
