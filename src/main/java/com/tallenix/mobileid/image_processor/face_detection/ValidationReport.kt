/*
 * Result of one validation, holding the FacePositionState checks that failed and those that
 * passed.
 */
package com.tallenix.mobileid.image_processor.face_detection

 data class ValidationReport(
    val failedTests: List<FacePositionState>,
    val successfulTests: List<FacePositionState>
)
