package com.tallenix.mobileid.image_processor.config

/**
 * Configuration for the face capture.
 *
 * @param minEulerXAngle Minimum angle for x axis
 * @param maxEulerXAngle Maximum angle for x axis
 * @param minEulerYAngle Minimum angle for y axis
 * @param maxEulerYAngle Maximum angle for y axis
 * @param minEulerZAngle Minimum angle for z axis
 * @param maxEulerZAngle Maximum angle for z axis
 * @param eyesOpenProbabilityThreshold Threshold to be considered closed or not by the MLKit framework
 * @param smilingProbabilityThreshold Threshold to be considered smiling or not by the MLKit framework
 * @param maxMouthOpenThreshold Threshold to be considered opened or not by the MLKit framework
 * @param minIntraOcularDistanceThreshold Minimum distance between pupils
 * @param maxIntraOcularDistanceThreshold Maximum distance between pupils
 * @param optimalResolutionWidth Optimal image width for face detection
 * @param optimalResolutionHeight Optimal image height for face detection
 * @param streamResolutionWidth Camera stream image width
 * @param streamResolutionHeight Camera stream image height
 * @param imageResolutionWidth Final image width
 * @param imageResolutionHeight Final image height
 */
data class FaceCaptureConfigurations(
    val minEulerXAngle: Float,
    val maxEulerXAngle: Float,
    val minEulerYAngle: Float,
    val maxEulerYAngle: Float,
    val minEulerZAngle: Float,
    val maxEulerZAngle: Float,
    val eyesOpenProbabilityThreshold: Double,
    val smilingProbabilityThreshold: Double,
    val maxMouthOpenThreshold: Double,
    val minIntraOcularDistanceThreshold: Int,
    val maxIntraOcularDistanceThreshold: Int,
    val optimalResolutionWidth: Int,
    val optimalResolutionHeight: Int,
    val streamResolutionWidth: Int,
    val streamResolutionHeight: Int,
    val imageResolutionWidth: Int,
    val imageResolutionHeight: Int
) {
    /**
     * The empty companion object lets other files declare extension functions and values on
     * FaceCaptureConfigurations.Companion, which are then called on the class name, such as
     * FaceCaptureConfigurations.someName(). Removing it would break every such extension at
     * compile time.
     */
    companion object
}
