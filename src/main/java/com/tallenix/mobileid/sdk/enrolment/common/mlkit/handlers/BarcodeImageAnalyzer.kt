/*
 * Runs ML Kit barcode scanning on CameraX frames and reports results through a callback. start
 * creates the scanner client, process hands each frame to it, and stop closes and drops it so a
 * later start makes a fresh one. A frame is reported as a success only when exactly one barcode is
 * found in it.
 */
package com.tallenix.mobileid.sdk.enrolment.common.mlkit.handlers

import android.util.Log

import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.tallenix.mobileid.sdk.enrolment.presentation.common.camera.CameraXImageAnalyzer

class BarcodeImageAnalyzer(private val options: BarcodeScannerOptions) : CameraXImageAnalyzer<IBarcodeImageAnalyzer> {

    var scanner: BarcodeScanner? = null
    private var callback: IBarcodeImageAnalyzer? = null

    override fun stop() {
        scanner?.close()
        scanner = null
    }

    override fun start() {
        // The null check keeps repeated start calls from creating a second client.
        if (scanner == null) scanner = BarcodeScanning.getClient(options)
    }

    /**
     * Does nothing while the scanner is null, that is before start or after stop.
     */
    override fun process(proxyImage: ImageProxy, inputImage: InputImage) {
        scanner?.process(inputImage)?.let { task ->
            task.addOnSuccessListener { barcodes ->
                if (barcodes.size == 1)
                    callback?.onSuccess(barcodes.first(), proxyImage)
                else
                    Log.e("CameraX", "Faces list size: ${barcodes.size}")
            }
            task.addOnFailureListener {
                callback?.onFailure(it)
            }
            // Closing on completion, after success or failure alike, releases the frame so CameraX
            // can deliver the next one; the image given to onSuccess is closed once the listeners
            // finish, so it should not be kept.
            task.addOnCompleteListener {
                proxyImage.close()
            }
        }
    }

    override fun setCallback(callback: IBarcodeImageAnalyzer?) {
        this.callback = callback
    }
}
