/*
 * Switches the barcode image view between two states based on the load result. After a failure the
 * image is centered and a tap reloads the barcode from the stored, possibly null, URL through the
 * boarding pass view. After a success it is stretched to fill the view and has no tap handler.
 */
package com.lannotix.phoenix.widgets

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.lannotix.phoenix.extensions.ImageListener

class BarcodeUrlImageListener(
    private val imageView: AppCompatImageView,
    private val boardingPassView: BoardingPassV2View,
    private val url: String?
) : ImageListener {
    override fun onFailure() {
        // FIT_CENTER keeps the image's proportions, while success uses FIT_XY to stretch the
        // barcode to the view's bounds.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Tapping the barcode retries loading it
        imageView.setOnClickListener {
            retryBarcodeFromUrl(this.boardingPassView, url, it)
        }
    }

    override fun onSuccess() {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setOnClickListener(null)
    }

    private fun retryBarcodeFromUrl(view: BoardingPassV2View, url: String?, v: View) {
        view.loadBarcodeFromUrl(url)
    }
}
