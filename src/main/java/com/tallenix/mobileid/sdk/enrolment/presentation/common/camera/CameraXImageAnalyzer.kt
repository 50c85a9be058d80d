package com.tallenix.mobileid.sdk.enrolment.presentation.common.camera

import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage

/**
 * Main interface for Image Analyzers sitting over CameraX stack
 */
interface CameraXImageAnalyzer<T> {
    /**
     * Sets a callback for receiving scanning results
     */
    fun setCallback(callback: T?)

    /**
     * Main logic for processing details of provided frame (mid) and returning results
     */
    fun process(proxyImage: ImageProxy, inputImage: InputImage)

    /**
     * Called when analyzer should start
     */
    fun start()

    /**
     * Called when analyzer should stop
     */
    fun stop()
}
