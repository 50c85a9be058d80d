package com.tallenix.mobileid.image_processor.config

/**
 * Configuration for camera.
 *
 * @property camera The [Camera] for which the configuration applies.
 * @property faceCaptureConfiguration The [FaceCaptureConfigurations] for the camera.
 * @constructor Constructor of the configuration.
 */
data class CameraConfig(
    var camera: Camera,
    val faceCaptureConfiguration: FaceCaptureConfigurations
)
