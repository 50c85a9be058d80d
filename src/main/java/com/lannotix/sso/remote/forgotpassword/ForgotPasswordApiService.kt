package com.lannotix.sso.remote.forgotpassword

import com.lannotix.sso.remote.forgotpassword.model.ForgotPasswordRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The forgot password api service to request a password recovery.
 */
interface ForgotPasswordApiService {
    /**
     * The returned Call does nothing until executed or enqueued, and the response has no body to
     * read.
     */
    @POST("um/v2/password-recovery-keys")
    fun forgotPassword(
        @Body forgotPasswordRequest: ForgotPasswordRequest,
    ): Call<Void>
}
