/*
 * Turns face-position feedback into title and subtitle text on two optional TextViews; a null view
 * is simply skipped. The companion lookups map each error state to string resources, and
 * currentState stops the views being rewritten while the same error repeats. onFacePositionOk
 * clears currentState to null, so the next error of any kind writes both texts again.
 * onRemainingSeconds overwrites only the title and leaves currentState alone.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture

import android.widget.TextView
import com.tallenix.mobileid.image_processor.face_detection.FacePositionState
import com.tallenix.mobileid.sdk.enrolment.R

class FacePositionListener(
    private val titleView: TextView?,
    private val subtitleView: TextView?
) {
    /**
     * Starts at NO_FACE, so a first onFacePositionError(NO_FACE) writes nothing and the views keep
     * whatever text they already hold.
     */
    private var currentState: FacePositionState? = FacePositionState.NO_FACE

    fun onFacePositionError(facePositionState: FacePositionState) {
        // Only a change of state rewrites the views, so an error reported on every analysed frame,
        // e.g. TOO_FAR, costs a single pair of setText calls.
        if (facePositionState != currentState) {
            val title: Int = getTitleResId(facePositionState)
            val subtitle: Int = getSubtitleResId(facePositionState)
            titleView?.setText(title)
            subtitleView?.setText(subtitle)
            currentState = facePositionState
        }
    }

    /**
     * Changes only the subtitle; the title keeps the last error text or countdown until another
     * call replaces it.
     */
    fun onFacePositionOk() {
        val subtitle: Int = R.string.face_capture_ready_subtitle_sdk_enrolment
        subtitleView?.setText(subtitle)
        // Null equals no FacePositionState, so after this any error, even the one shown just
        // before, passes the check in onFacePositionError.
        currentState = null
    }

    fun onRemainingSeconds(secondsRemaining: Int) {
        // Formats the countdown string with secondsRemaining as its argument and takes the context
        // from titleView; when titleView is null the safe calls make the whole line do nothing.
        titleView?.text = (titleView?.context?.getString(R.string.face_capture_remaining_seconds_sdk_enrolment, secondsRemaining))
    }

    fun onTimerCancelled() {
        // Shows the NO_FACE texts and records NO_FACE as currentState, so any other error will
        // rewrite them.
        titleView?.setText(getTitleResId(FacePositionState.NO_FACE))
        subtitleView?.setText(getSubtitleResId(FacePositionState.NO_FACE))
        currentState = FacePositionState.NO_FACE
    }


    companion object {

        /**
         * The when is an expression over the enum, so it must cover every FacePositionState, and a
         * new constant without a branch stops compilation. Paired left/right and up/down states
         * share one title.
         */
        fun getTitleResId(facePositionState: FacePositionState): Int {
            return when (facePositionState) {
                FacePositionState.VERTICAL_DOWN, FacePositionState.VERTICAL_UP -> R.string.face_capture_invalid_verticalness_title_sdk_enrolment
                FacePositionState.MOUTH_OPEN -> R.string.face_capture_mouth_open_title_sdk_enrolment
                FacePositionState.ROTATED_LEFT,
                FacePositionState.ROTATED_RIGHT -> R.string.face_capture_invalid_rotation_title_sdk_enrolment
                FacePositionState.TOO_FAR -> R.string.face_capture_too_far_title_sdk_enrolment
                FacePositionState.TOO_CLOSE -> R.string.face_capture_too_close_title_sdk_enrolment
                FacePositionState.NOT_CENTERED -> R.string.face_capture_not_centered_title_sdk_enrolment
                FacePositionState.NO_FACE -> R.string.face_capture_no_face_title_sdk_enrolment
                FacePositionState.SIDEWAYS_LEFT,
                FacePositionState.SIDEWAYS_RIGHT -> R.string.face_capture_face_sideways_title_sdk_enrolment
                FacePositionState.IMAGE_BLURRED -> R.string.face_capture_image_blurred_title_sdk_enrolment
                FacePositionState.CROP_FAILED -> R.string.face_capture_image_crop_failed_title_sdk_enrolment
                FacePositionState.LEFT_EYE_CLOSED,
                FacePositionState.RIGHT_EYE_CLOSED -> R.string.face_capture_eyes_closed_title_sdk_enrolment

                FacePositionState.SMILING -> R.string.face_capture_smiling_title_sdk_enrolment
            }
        }

        /**
         * Unlike the titles, VERTICAL_UP and VERTICAL_DOWN get separate subtitles here, so the two
         * lookups differ and each needs its own branch for any new state.
         */
        fun getSubtitleResId(facePositionState: FacePositionState): Int {
            return when (facePositionState) {
                FacePositionState.VERTICAL_UP -> R.string.face_capture_invalid_verticalness_subtitle_sdk_enrolment_up
                FacePositionState.VERTICAL_DOWN -> R.string.face_capture_invalid_verticalness_subtitle_sdk_enrolment_down
                FacePositionState.MOUTH_OPEN -> R.string.face_capture_mouth_open_subtitle_sdk_enrolment
                FacePositionState.ROTATED_LEFT,
                FacePositionState.ROTATED_RIGHT -> R.string.face_capture_invalid_rotation_subtitle_sdk_enrolment
                FacePositionState.TOO_FAR -> R.string.face_capture_too_far_subtitle_sdk_enrolment
                FacePositionState.TOO_CLOSE -> R.string.face_capture_too_close_subtitle_sdk_enrolment
                FacePositionState.NOT_CENTERED -> R.string.face_capture_not_centered_subtitle_sdk_enrolment
                FacePositionState.NO_FACE -> R.string.face_capture_no_face_subtitle_sdk_enrolment
                FacePositionState.SIDEWAYS_LEFT, FacePositionState.SIDEWAYS_RIGHT -> R.string.face_capture_face_sideways_subtitle_sdk_enrolment
                FacePositionState.IMAGE_BLURRED -> R.string.face_capture_image_blurred_subtitle_sdk_enrolment
                FacePositionState.CROP_FAILED -> R.string.face_capture_image_crop_failed_subtitle_sdk_enrolment
                FacePositionState.LEFT_EYE_CLOSED,
                FacePositionState.RIGHT_EYE_CLOSED -> R.string.face_capture_eyes_closed_subtitle_sdk_enrolment

                FacePositionState.SMILING -> R.string.face_capture_smiling_subtitle_sdk_enrolment
            }
        }
    }
}
