/*
 * Extends CameraX's ImageAnalysis.Analyzer, so frames arrive through analyze, and adds start,
 * pause and destroy calls; start takes the FaceCaptureConfigurations.
 */
package com.tallenix.mobileid.image_processor.face_detection

import androidx.camera.core.ImageAnalysis
import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations

interface IFaceDetectionImageAnalyzer : ImageAnalysis.Analyzer {
    fun destroy()
    fun pause()
    fun start(faceCaptureConfigurations: FaceCaptureConfigurations)

}
