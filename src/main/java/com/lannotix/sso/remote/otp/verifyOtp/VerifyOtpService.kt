/*
 * Declares the Retrofit endpoints for checking one-time passcodes and creating accounts. Each is a
 * suspend call, so callers run it from a coroutine, and the host comes from whatever Retrofit
 * instance builds this interface. Account creation and the sign-up passcode check are separate
 * requests. The logged-in variants cover credentials, a social platform and an update to an
 * existing user record.
 */
package com.lannotix.sso.remote.otp.verifyOtp

import com.lannotix.sso.otp.data.verifyOtp.model.EmailVerifyOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.LoggedInUserOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpModelRequest
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpVerifyOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpVerifyOtpResponse
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpResponse

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface VerifyOtpService {
    @POST("sso/v2/authorization/by-credentials")
    suspend fun loggedInUserEmailVerifyOtp(@Body requestParams:EmailVerifyOtpRequest):VerifyOtpResponse

    /**
     * The platform string is substituted into the {social_platform} path segment, so it must match
     * the platform name the server expects.
     */
    @POST("auth/v2/authorization/social/{social_platform}/otp")
    suspend fun loggedInUserSocialVerifyOtp(@Path("social_platform") platform: String,@Body
     requestParams:VerifyOtpRequest):VerifyOtpResponse

    @POST("um/v2/users")
    suspend fun signUp(@Body requestParams:SignUpModelRequest):SignUpModelRequest

    @POST("um/v2/users/otp/verify")
    suspend fun verifySignUpOtp(@Body requestParams:SignUpVerifyOtpRequest):SignUpVerifyOtpResponse
   /**
    * The PATCH targets the user whose ssoUserId fills the path, and no result type is declared, so
    * callers get no response data back.
    */
   @PATCH("um/v2/users/{sso-user-id}")
   suspend fun loggedInUserVerifyOtp(@Path("sso-user-id") ssoUserId: String,@Body requestParams: LoggedInUserOtpRequest)
}
