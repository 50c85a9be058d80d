/*
 * Receives a still capture's outcome: the frame on success, or the CameraX capture exception.
 */
package com.tallenix.mobileid.image_processor

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy

internal interface ITakePicture {
    fun onPictureTaken(image: ImageProxy)
    fun onErrorTakingPicture(exception: ImageCaptureException)
}
