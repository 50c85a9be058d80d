/*
 * Maps the names of face-capture checks that can fail to the string resource shown to the user for
 * each group of them. Each SubjectProcessorTest pairs one or more test names with a single
 * description, so several checks can share one message. For example, every rotation and tilt state
 * shows the angle text. FailedTestsAdapter looks up each failed name here, takes the first entry
 * whose names contain it, and shows that entry's text once.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.adapter

import com.tallenix.mobileid.image_processor.face_detection.FacePositionState
import com.tallenix.mobileid.sdk.enrolment.R

internal object FaceCaptureFailedTests {
    /**
     * Order matters because lookups take the first match, so a name listed in two entries would
     * only ever yield the earlier entry's text. A failed name that is not listed in any entry is
     * never shown.
     */
    private val faceCaptureProcessTests: List<SubjectProcessorTest> = listOf(
        SubjectProcessorTest(
            testNames = listOf("LivenessCheckProbabilityTest"),
            testDescCopy = R.string.face_capture_liveness_check_test_sdk_enrolment
        ),
        SubjectProcessorTest(
            testNames = listOf(FacePositionState.TOO_FAR.errorName),
            testDescCopy = R.string.face_too_far_test_desc_sdk_enrolment
        ),
        SubjectProcessorTest(
            testNames = listOf(FacePositionState.TOO_CLOSE.errorName),
            testDescCopy = R.string.face_too_close_test_desc_sdk_enrolment
        ),
        SubjectProcessorTest(
            testNames = listOf(
                FacePositionState.NOT_CENTERED.errorName,
                FacePositionState.NO_FACE.errorName,
                FacePositionState.CROP_FAILED.errorName
            ),
            testDescCopy = R.string.relative_eyeline_frame_test_desc_sdk_enrolment
        ),
        SubjectProcessorTest(
            testNames = listOf(
                FacePositionState.RIGHT_EYE_CLOSED.errorName,
                FacePositionState.SMILING.errorName,
                FacePositionState.MOUTH_OPEN.errorName
            ),
            testDescCopy = R.string.not_eyes_closed_test_desc_sdk_enrolment
        ),
        SubjectProcessorTest(
            testNames = listOf(
                FacePositionState.ROTATED_LEFT.errorName,
                FacePositionState.ROTATED_RIGHT.errorName,
                FacePositionState.SIDEWAYS_LEFT.errorName,
                FacePositionState.SIDEWAYS_RIGHT.errorName,
                FacePositionState.VERTICAL_UP.errorName,
                FacePositionState.VERTICAL_DOWN.errorName,
            ),
            testDescCopy = R.string.angle_test_desc_sdk_enrolment
        ),
        SubjectProcessorTest(
            testNames = listOf(
                FacePositionState.IMAGE_BLURRED.errorName,
                "LivenessCheckQualityTest"
            ),
            testDescCopy = R.string.image_blurred_test_desc_sdk_enrolment
        ),
    )

    fun getFaceCaptureProcessTests() = faceCaptureProcessTests
}
