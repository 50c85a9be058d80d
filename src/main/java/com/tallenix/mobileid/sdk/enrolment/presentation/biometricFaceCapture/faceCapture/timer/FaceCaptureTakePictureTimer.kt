/*
 * Runs a one-shot countdown, three seconds by default, and reports its start, progress once per
 * time unit, cancellation and finish to the callback. The countingDown flag is true from
 * startCountdown until onFinish or cancelCountdown clears it.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.timer

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class FaceCaptureTakePictureTimer(
        private val callback: IFaceCaptureTakePictureTimer,
        private val timeInFuture: Long = 3L,
        private val timeUnit: TimeUnit = TimeUnit.SECONDS) {

    /**
     * Built lazily on the first start or cancel and then reused, so a later startCountdown runs
     * the same timer again with the same duration.
     */
    private val countDownTimer: CountDownTimer by lazy {

        object : CountDownTimer(timeUnit.toMillis(timeInFuture), timeUnit.toMillis(1)) {
            override fun onFinish() {
                synchronized(this) {
                    countingDown = false
                    callback.onTimerFinished()
                }
            }

            override fun onTick(milliseconds: Long) {
                synchronized(this) {
                    // One unit is added before the truncating convert so progress is reported in
                    // remaining whole units: in seconds, 2999 ms left becomes 3999 ms, which is
                    // reported as 3.
                    callback.onTimerProgress(timeUnit.convert(milliseconds + timeUnit.toMillis(1), TimeUnit.MILLISECONDS))
                }
            }
        }
    }

    private var countingDown: Boolean = false

    fun isCountingDown(): Boolean {
        synchronized(this) {
            return countingDown
        }
    }

    fun startCountdown() {
        synchronized(this) {
            countingDown = true
            callback.onTimerStart()
            countDownTimer.start()
        }
    }

    fun cancelCountdown() {
        synchronized(this) {
            countingDown = false
            callback.onTimerCancelled()
            countDownTimer.cancel()
        }
    }
}
