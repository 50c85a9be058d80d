/*
 * Verifies a social-login OTP. The input pair carries the platform, whose platformName fills the
 * URL path segment, and the request body sent with it.
 */
package com.lannotix.remote.sso.otp.verifyOtp

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.otp.verifyOtp.model.SocialPlatform
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponse
import io.reactivex.Single

class VerifyOtpApiImpl(private val service: VerifyOtpService): RemoteDataStore<VerifyOtpResponse, Pair<SocialPlatform, VerifyOtpRequest>> {

    override fun fetch(input: Pair<SocialPlatform, VerifyOtpRequest>?): Single<VerifyOtpResponse> {
        // Null input fails early with an error Single. The casts below expect a SocialPlatform
        // first and a VerifyOtpRequest second.
        val inputData = input as Pair<*, *>? ?: return Single.error(IllegalArgumentException("parameters cannot be null"))

        val socialPlatform = inputData.first as SocialPlatform
        val verifyOtpRequest = inputData.second as VerifyOtpRequest

        return service.verifySocialOtp(socialPlatform.platformName, verifyOtpRequest)
    }
}
