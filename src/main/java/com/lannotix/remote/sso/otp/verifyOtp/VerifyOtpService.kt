/*
 * Retrofit declarations for three OTP calls: social-platform OTP authorization, a PATCH of the
 * user record by SSO id, and credentials authorization with an email OTP request.
 */
package com.lannotix.remote.sso.otp.verifyOtp

import com.lannotix.data.otp.verifyOtp.model.EmailVerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.model.LoggedInUserOtpRequest
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface VerifyOtpService {

    /**
     * VerifyOtpApiImpl fills the social_platform placeholder from SocialPlatform.platformName.
     */
    @POST("auth/v2/authorization/social/{social_platform}/otp")
    fun verifySocialOtp(
        @Path("social_platform") socialPlatform: String,
        @Body otpRequest : VerifyOtpRequest
    ) : Single<VerifyOtpResponse>

    /**
     * Emits only completion or an error, with no body to decode.
     */
    @PATCH("um/v2/users/{sso-user-id}")
    fun updateLoggedInUserOtp(
        @Path("sso-user-id") ssoUserId: String,
        @Body otpRequest: LoggedInUserOtpRequest
    ) : Completable

    @POST("sso/v2/authorization/by-credentials")
    fun verifyEmailOtp(@Body otpRequest: EmailVerifyOtpRequest) : Single<VerifyOtpResponse>
}
