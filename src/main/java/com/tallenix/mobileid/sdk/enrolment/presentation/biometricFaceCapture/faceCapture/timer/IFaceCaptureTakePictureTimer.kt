/*
 * Callback contract through which the take-picture timer reports countdown start, progress,
 * cancellation and completion.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.timer

interface IFaceCaptureTakePictureTimer {

    fun onTimerStart()
    fun onTimerProgress(timePassed: Long)
    fun onTimerCancelled()
    fun onTimerFinished()
}
