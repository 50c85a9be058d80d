/*
 * Retrofit endpoint that posts a GenerateOtpRequest as the request body and emits the decoded
 * GenerateOtpResponse as a Single.
 */
package com.lannotix.remote.sso.otp.generateOtp

import com.lannotix.data.otp.generateOtp.model.GenerateOtpRequest
import com.lannotix.data.otp.generateOtp.model.GenerateOtpResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface GenerateOtpApiService {

    @POST("um/v2/users/otp")
    fun generateOtp(@Body request: GenerateOtpRequest): Single<GenerateOtpResponse>
}
