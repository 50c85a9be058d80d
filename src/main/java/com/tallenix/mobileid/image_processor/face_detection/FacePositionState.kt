/*
 * Lists the face checks a captured frame can fail, each tagged with the name of the test it
 * belongs to. Each constant is one shared instance, and its setter overrides store nothing. A
 * constant therefore carries only its errorName, and any state added to it would be seen by every
 * caller.
 */
package com.tallenix.mobileid.image_processor.face_detection

/**
 * errorName is not unique, because paired directions share one test name. It cannot be mapped back
 * to a single constant.
 */
enum class FacePositionState(val errorName: String) {
    TOO_FAR("FaceTooFarTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    TOO_CLOSE("FaceTooCloseTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    NOT_CENTERED("FaceNotCenteredTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    /**
     * Shares FaceRotatedTest with ROTATED_RIGHT.
     */
    ROTATED_LEFT("FaceRotatedTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    ROTATED_RIGHT("FaceRotatedTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    NO_FACE("NoFaceDetectedTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    /**
     * Shares EyesClosedTest with RIGHT_EYE_CLOSED, though each eye is its own constant.
     */
    LEFT_EYE_CLOSED("EyesClosedTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    RIGHT_EYE_CLOSED("EyesClosedTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    SMILING("SmilingTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    /**
     * Shares FaceSidewaysTest with SIDEWAYS_RIGHT.
     */
    SIDEWAYS_LEFT("FaceSidewaysTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    SIDEWAYS_RIGHT("FaceSidewaysTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    /**
     * Shares FaceVerticalTest with VERTICAL_UP.
     */
    VERTICAL_DOWN("FaceVerticalTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    VERTICAL_UP("FaceVerticalTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    MOUTH_OPEN("MouthOpenTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    IMAGE_BLURRED("ImageBlurredTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    },
    CROP_FAILED("FaceCropFailedTest") {
        override fun setExpectedValue(expectedValue: Double) {

        }

        override fun setActualValue(actualValue: Double) {

        }
    };

    /**
     * Both setters are abstract, so every new constant must supply a body that overrides both, or
     * the enum will not compile.
     */
    abstract fun setExpectedValue(expectedValue: Double)
    abstract fun setActualValue(actualValue: Double)
}
