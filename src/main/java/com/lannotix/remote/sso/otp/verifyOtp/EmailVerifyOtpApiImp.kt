/*
 * Adapts the email OTP check to RemoteDataStore. A non-null request goes to
 * VerifyOtpService.verifyEmailOtp, and null input returns an error Single without touching the
 * network.
 */
package com.lannotix.remote.sso.otp.verifyOtp

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.otp.verifyOtp.model.EmailVerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponse
import io.reactivex.Single

class EmailVerifyOtpApiImp(private val service: VerifyOtpService): RemoteDataStore<VerifyOtpResponse, EmailVerifyOtpRequest> {

    override fun fetch(input: EmailVerifyOtpRequest?): Single<VerifyOtpResponse> {
        val request = input as EmailVerifyOtpRequest?
            ?: return Single.error(IllegalArgumentException("parameters cannot be null"))

        return service.verifyEmailOtp(request)
    }
}
