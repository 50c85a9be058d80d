package com.lannotix.faces.helper

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/** Turns the faces steps' files into QR code images. */
class FaceViewModelHelper {
    /** A [width] by [height] QR code of [content], [color] on [background]; null when it can't be encoded. */
    fun generateQRCode(content: String, width: Int, height: Int, color: Int, background: Int): Bitmap? {
        val matrix = try {
            MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height)
        } catch (e: WriterException) {
            return null
        }
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix[x, y]) color else background)
            }
        }
        return bitmap
    }
}
