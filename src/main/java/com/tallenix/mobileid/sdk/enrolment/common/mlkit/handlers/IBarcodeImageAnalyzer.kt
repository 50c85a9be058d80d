/*
 * Receives the single barcode found in a camera frame, or the error from scanning it.
 */
package com.tallenix.mobileid.sdk.enrolment.common.mlkit.handlers

import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.common.Barcode

interface IBarcodeImageAnalyzer {
    fun onSuccess(barcode: Barcode, proxyImage: ImageProxy)

    fun onFailure(exception: Exception)
}
