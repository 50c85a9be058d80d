package com.lannotix.ui.sso

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

/**
 * Counts down in 1 s steps on the OTP verification screen. Each tick redraws the "no code" line
 * with the seconds left; at the end the line offers the request-new-code link again.
 */
class RequestNewOtpTimer(millisInFuture: Long, private val fragment: VerifyOtpFragment) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.showRequestNewOtpText(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
    }

    override fun onFinish() {
        fragment.showRequestNewOtpText(0)
    }
}
