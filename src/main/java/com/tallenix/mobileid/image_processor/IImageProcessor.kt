/*
 * Contract for a frame processor: process takes an image and a completion callback, and start,
 * pause and destroy control its run.
 */
package com.tallenix.mobileid.image_processor

import com.google.mlkit.vision.common.InputImage
import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations

internal interface IImageProcessor<HANDLER> {
    fun process(image: InputImage, onProcessed: () -> Unit)
    fun destroy()
    fun start(faceCaptureConfigurations: FaceCaptureConfigurations)
    fun pause()
}
