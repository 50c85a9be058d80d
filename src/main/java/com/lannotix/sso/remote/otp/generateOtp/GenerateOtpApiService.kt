package com.lannotix.sso.remote.otp.generateOtp

import com.lannotix.sso.otp.data.generateOtp.model.GenerateOtpRequest
import com.lannotix.sso.otp.data.generateOtp.model.GenerateOtpResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The api service to generate an otp for a logged-in or a guest user.
 */
interface GenerateOtpApiService {
    /**
     * The sso-user-id value is URL-encoded into the path by Retrofit.
     */
    @POST("um/v2/users/{sso-user-id}/otp")
    suspend fun generateOtp(
        @Path(value = "sso-user-id") ssoUserId: String,
        @Body generateOtpRequest: GenerateOtpRequest,
    ): GenerateOtpResponse

    @POST("um/v2/users/otp")
    suspend fun generateOtpGuest(
        @Body generateOtpRequest: GenerateOtpRequest,
    ): GenerateOtpResponse
}
