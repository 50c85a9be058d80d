/*
 * Shows a bitmap in an ImageView through a RoundedBitmapDrawable with a fixed corner radius.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.utils

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

object ImageUtils {
    fun displayRoundCornersBitmap(bitmap: Bitmap, imageView: ImageView) {

        val circularBitmapDrawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
            imageView.context.resources,
            bitmap
        )
        // The radius is in pixels, not dp, so the rounding looks smaller on denser screens.
        circularBitmapDrawable.cornerRadius = 16f

        imageView.setImageDrawable(circularBitmapDrawable)
    }
}
