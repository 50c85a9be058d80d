package com.lannotix.remote.sso.otp.verifyOtp

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.otp.verifyOtp.model.EmailVerifyOtpRequest
import io.reactivex.Single

class EmailVerifyOtpApiImp(private val service: VerifyOtpService): RemoteDataStore {

    /**
     * Null input yields an error Single; any other wrong type throws ClassCastException
     * synchronously.
     */
    override fun get(input: Any?): Single<out Any> {
        val request = input as EmailVerifyOtpRequest?
            ?: return Single.error(IllegalArgumentException("parameters cannot be null"))

        return service.verifyEmailOtp(request)
    }
}
