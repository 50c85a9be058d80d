/*
 * Reacts to the result of loading a barcode image from a bitmap. On failure the image is centered
 * and a tap asks the boarding pass view to load the same bitmap again. On success the image is
 * stretched to fill the view.
 */
package com.lannotix.phoenix.widgets

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.lannotix.phoenix.extensions.ImageListener

class BarcodeBitmapImageListener(
    private val imageView: AppCompatImageView,
    private val boardingPassView: BoardingPassV2View,
    private val bitmap: Bitmap
) : ImageListener {
    override fun onFailure() {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Tapping the barcode retries loading it
        imageView.setOnClickListener {
            retryBarcodeFromBitmap(this.boardingPassView, bitmap, it)
        }
    }

    override fun onSuccess() {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // Removes the retry handler, so taps do nothing once the barcode has loaded.
        imageView.setOnClickListener(null)
    }

    private fun retryBarcodeFromBitmap(view: BoardingPassV2View, bitmap: Bitmap, v: View) {
        view.loadBarcodeFromBitmap(bitmap)
    }
}
