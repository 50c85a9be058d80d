/*
 * Checks the first detected face against configured framing, pose, eye, mouth and smile limits,
 * and sorts each check into a failed or a passed list. validateFacePosition reads ML Kit
 * landmarks, head Euler angles and classification probabilities. For each check it records the
 * measured value and its limit on a FacePositionState through setActualValue and setExpectedValue,
 * then returns both lists in a ValidationReport. Eye-distance limits are scaled to the image's
 * longer side. The mouth check works in coordinates relative to the face box, using the helper in
 * the companion object.
 */
package com.tallenix.mobileid.image_processor.face_detection

import android.graphics.PointF
import android.graphics.Rect
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceLandmark
import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations
import com.tallenix.mobileid.image_processor.face_detection.FacePositionState.*
import com.tallenix.mobileid.image_processor.inside
import com.tallenix.mobileid.image_processor.toRect
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Keeps no per-call state of its own. The FacePositionState entries are referenced by name and
 * updated in place on each call, not created per call, so their stored values reflect the latest
 * validation.
 */
class FacePositionValidator(faceCaptureConfigurations: FaceCaptureConfigurations) : IFacePositionValidator {

    private val configurations = faceCaptureConfigurations

    /**
     * With an empty face list it returns at once, with only NO_FACE failed and nothing passed.
     * Otherwise the checks below run in a fixed order, and each lands in exactly one list, except
     * for the eye-closed pair.
     */
    override fun validateFacePosition(faces: List<Face>, image: InputImage): ValidationReport {
        val faceFrame = image.toRect()
        // The longer side is used whatever the orientation, so a 960x1280 portrait frame and a
        // 1280x960 landscape frame both scale by 1280.
        val inputImageWidth = if (image.width > image.height) {
            image.width
        } else {
            image.height
        }
        if (faces.isEmpty()) {
            NO_FACE.apply {
                this.setActualValue(0.0)
                this.setExpectedValue(1.0)
            }.let {
                return ValidationReport(listOf(it), emptyList())
            }
        } else {

            val failedFacePositionTests = mutableListOf<FacePositionState>()
            val passedFacePositionTests = mutableListOf<FacePositionState>()

            val face = faces.first()

            // Any non-empty list passes this check, even with several faces. Only faces.first() is
            // examined by the checks that follow.
            NO_FACE.apply {
                this.setActualValue(faces.size.toDouble())
                this.setExpectedValue(1.0)
                passedFacePositionTests.add(this)
            }

            // A missing eye landmark gives a distance of 0, so TOO_FAR fails.
            val leftEye = face.getLandmark(FaceLandmark.LEFT_EYE)?.position
            val rightEye = face.getLandmark(FaceLandmark.RIGHT_EYE)?.position

            // Only the horizontal gap between the two eye positions is measured; any vertical
            // offset between them is ignored.
            val intraOcular = if (leftEye != null && rightEye != null) rightEye.x - leftEye.x else 0f

            // Converts the configured limits from optimalResolutionWidth to this image's size. For
            // example, a minimum of 60 with an optimal width of 480 becomes 60 * 1280 / 480 = 160
            // on a 1280-pixel frame.
            val minIntraOccularDistanceThreshold = configurations.minIntraOcularDistanceThreshold *
                    inputImageWidth / configurations.optimalResolutionWidth
            val maxIntraOccularDistanceThreshold = configurations.maxIntraOcularDistanceThreshold *
                    inputImageWidth / configurations.optimalResolutionWidth

            TOO_FAR.apply {
                setActualValue(intraOcular.toDouble())
                setExpectedValue(minIntraOccularDistanceThreshold.toDouble())
            }.also {
                // A value exactly at the limit passes, here and in every min/max check below,
                // because only strict < and > fail.
                if (intraOcular < minIntraOccularDistanceThreshold) {
                    failedFacePositionTests.add(it)
                } else {
                    passedFacePositionTests.add(it)
                }
            }

            TOO_CLOSE.apply {
                setActualValue(intraOcular.toDouble())
                setExpectedValue(maxIntraOccularDistanceThreshold.toDouble())
            }.let {
                if (intraOcular > maxIntraOccularDistanceThreshold) {
                    failedFacePositionTests.add(it)
                } else {
                    passedFacePositionTests.add(it)
                }
            }

            // The actual value encodes the outcome: 1.0 when the face bounding box lies inside the
            // image frame according to inside, and 0.0 when it does not.
            NOT_CENTERED.apply { setExpectedValue(1.0) }.let {
                if (!face.boundingBox.inside(faceFrame)) {
                    it.setActualValue(0.0)
                    failedFacePositionTests.add(it)
                } else {
                    it.setActualValue(1.0)
                    passedFacePositionTests.add(it)
                }
            }

            // Each Euler axis is checked against a min and max pair, reported as two separate
            // states. Pitch (X) fails as VERTICAL_DOWN or VERTICAL_UP, roll (Z) as ROTATED_LEFT or
            // ROTATED_RIGHT, and yaw (Y) as SIDEWAYS_LEFT or SIDEWAYS_RIGHT.
            VERTICAL_DOWN.apply {
                setActualValue(face.headEulerAngleX.toDouble())
                setExpectedValue(configurations.minEulerXAngle.toDouble())
            }.let {
                if (face.headEulerAngleX < configurations.minEulerXAngle) {
                    failedFacePositionTests.add(it)
                } else {
                    passedFacePositionTests.add(it)
                }
            }

            VERTICAL_UP.apply {
                setActualValue(face.headEulerAngleX.toDouble())
                setExpectedValue(configurations.maxEulerXAngle.toDouble())
            }.let {
                if (face.headEulerAngleX > configurations.maxEulerXAngle) {
                    failedFacePositionTests.add(it)
                } else {
                    passedFacePositionTests.add(it)
                }
            }

            ROTATED_LEFT.apply {
                setActualValue(face.headEulerAngleZ.toDouble())
                setExpectedValue(configurations.minEulerZAngle.toDouble())
            }.let {
                if (face.headEulerAngleZ < configurations.minEulerZAngle) {
                    failedFacePositionTests.add(it)
                } else {
                    passedFacePositionTests.add(it)
                }
            }

            ROTATED_RIGHT.apply {
                setActualValue(face.headEulerAngleZ.toDouble())
                setExpectedValue(configurations.maxEulerZAngle.toDouble())
            }.let {
                if (face.headEulerAngleZ > configurations.maxEulerZAngle) {
                    failedFacePositionTests.add(it)
                } else {
                    passedFacePositionTests.add(it)
                }
            }

            SIDEWAYS_LEFT.apply {
                setActualValue(face.headEulerAngleY.toDouble())
                setExpectedValue(configurations.minEulerYAngle.toDouble())
            }.let {
                if (face.headEulerAngleY < configurations.minEulerYAngle) {
                    failedFacePositionTests.add(it)
                } else {
                    passedFacePositionTests.add(it)
                }
            }

            SIDEWAYS_RIGHT.apply {
                setActualValue(face.headEulerAngleY.toDouble())
                setExpectedValue(configurations.maxEulerYAngle.toDouble())
            }.let {
                if (face.headEulerAngleY > configurations.maxEulerYAngle) {
                    failedFacePositionTests.add(it)
                } else {
                    passedFacePositionTests.add(it)
                }
            }

            // A missing probability falls back to MINIMUM_OPEN_PROBABILITY (0), so an unclassified
            // eye fails whenever the threshold is above 0. Its recorded actual value is then 0.0.
            if ((face.leftEyeOpenProbability
                    ?: MINIMUM_OPEN_PROBABILITY) < configurations.eyesOpenProbabilityThreshold
            ) {
                LEFT_EYE_CLOSED.apply {
                    setActualValue(face.leftEyeOpenProbability?.toDouble() ?: 0.0)
                    setExpectedValue(configurations.eyesOpenProbabilityThreshold.toDouble())
                }
                    .let {
                        failedFacePositionTests.add(it)
                    }
            }
            if ((face.rightEyeOpenProbability
                    ?: MINIMUM_OPEN_PROBABILITY) < configurations.eyesOpenProbabilityThreshold
            ) {
                RIGHT_EYE_CLOSED.apply {
                    setActualValue(face.rightEyeOpenProbability?.toDouble() ?: 0.0)
                    setExpectedValue(configurations.eyesOpenProbabilityThreshold.toDouble())
                }
                    .let {
                        failedFacePositionTests.add(it)
                    }

            }
            // The eye states are added to the passed list only as a pair. If just one eye failed,
            // the other eye's state appears in neither list.
            if (!failedFacePositionTests.contains(RIGHT_EYE_CLOSED)
                && !failedFacePositionTests.contains(LEFT_EYE_CLOSED)
            ) {

                LEFT_EYE_CLOSED.apply {
                    setActualValue(face.leftEyeOpenProbability?.toDouble() ?: 0.0)
                    setExpectedValue(configurations.eyesOpenProbabilityThreshold.toDouble())
                }
                    .let {
                        passedFacePositionTests.add(it)
                    }
                RIGHT_EYE_CLOSED.apply {
                    setActualValue(face.rightEyeOpenProbability?.toDouble() ?: 0.0)
                    setExpectedValue(configurations.eyesOpenProbabilityThreshold.toDouble())
                }
                    .let {
                        passedFacePositionTests.add(it)
                    }
            }

            val mouthPoint = face.getLandmark(FaceLandmark.MOUTH_BOTTOM)?.position
            val noseBaseLandmark = face.getLandmark(FaceLandmark.NOSE_BASE)?.position

            // Both landmarks are mapped to fractions of the face box's width and height, and their
            // distance is multiplied by 100. For example, a nose base at (0.5, 0.6) and a mouth
            // bottom at (0.5, 0.8) give 0.2 * 100 = 20. If either landmark is missing, the
            // distance is -1.0, which passes for any threshold of -1 or more.
            val distance = if (mouthPoint != null && noseBaseLandmark != null) {
                val boundingBox = face.boundingBox
                val mouthBottom = boundingBox.toRelativeCoordinates(mouthPoint)
                val noseBase = boundingBox.toRelativeCoordinates(noseBaseLandmark)
                val deltaX = noseBase[0] - mouthBottom[0]
                val deltaY = noseBase[1] - mouthBottom[1]
                sqrt(deltaY.pow(2.0) + deltaX.pow(2.0)) * 100
            } else {
                -1.0
            }
            val maxMouthOpenThreshold = configurations.maxMouthOpenThreshold

            // The distance is compared straight against maxMouthOpenThreshold, so that threshold
            // must be given in the same relative-times-100 units.
            MOUTH_OPEN.apply {
                setActualValue(distance)
                setExpectedValue(maxMouthOpenThreshold.toDouble())
            }.let {
                if (distance > maxMouthOpenThreshold) {
                    failedFacePositionTests.add(it)
                } else {
                    passedFacePositionTests.add(it)
                }
            }

            // A missing smile probability counts as 1.0, both in the recorded value and in the
            // comparison, so SMILING then fails unless the threshold is at least 1.
            SMILING.apply {
                setActualValue(face.smilingProbability?.toDouble() ?: MAXIMUM_SMILE_PROBABILITY)
                setExpectedValue(configurations.smilingProbabilityThreshold.toDouble())
            }.let {
                if ((face.smilingProbability
                        ?: 1.0f) > configurations.smilingProbabilityThreshold
                ) {
                    failedFacePositionTests.add(it)
                } else {
                    passedFacePositionTests.add(it)
                }
            }

            // Both lists keep the order in which the checks ran.
            return ValidationReport(failedFacePositionTests, passedFacePositionTests)

        }

    }


    companion object {
        private const val MINIMUM_OPEN_PROBABILITY = 0.0f
        private const val MAXIMUM_SMILE_PROBABILITY = 1.0

        // Position of the point relative to the rectangle, as fractions of its width and height
        private fun android.graphics.Rect.toRelativeCoordinates(point: PointF) = listOf(
            (point.x.toDouble() - this.left) / (this.right - this.left), (point.y.toDouble() - this.top) / (this.bottom -
                    this.top)
        )
    }
}
