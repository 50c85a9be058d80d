/*
 * Declares the bitmap operations for face images: padded cropping around a face box, blur
 * detection and horizontal mirroring.
 */
package com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture

import android.graphics.Bitmap
import android.graphics.Rect

interface IImageProcessor {
    fun getFaceWithPadding(faceBoundingBox: Rect, imageBitmap: Bitmap, multiplier: Float = 1.5f): Bitmap?
    suspend fun isBlurred(bitmap: Bitmap, blurThreshold: Int): Boolean
    fun mirrorInYAxis(bitmap: Bitmap): Bitmap
}
