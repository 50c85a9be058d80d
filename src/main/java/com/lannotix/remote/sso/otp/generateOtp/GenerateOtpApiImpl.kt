/*
 * Adapts the OTP generation endpoint to the RemoteDataStore contract and rejects a null request
 * before any network call is made.
 */
package com.lannotix.remote.sso.otp.generateOtp

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.otp.generateOtp.model.GenerateOtpRequest
import com.lannotix.data.otp.generateOtp.model.GenerateOtpResponse
import io.reactivex.Single

class GenerateOtpApiImpl(
    private val apiService: GenerateOtpApiService
) : RemoteDataStore<GenerateOtpResponse, GenerateOtpRequest> {

    override fun fetch(input: GenerateOtpRequest?): Single<GenerateOtpResponse> {
        // A null input returns an error Single instead of throwing.
        val request = input as GenerateOtpRequest? ?: return Single.error(IllegalArgumentException("null parameters passed"))
        return apiService.generateOtp(request)
    }
}
