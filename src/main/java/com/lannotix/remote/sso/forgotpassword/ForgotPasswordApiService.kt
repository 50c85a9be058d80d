/*
 * Retrofit endpoint that posts a recovery request to start password recovery.
 */
package com.lannotix.remote.sso.forgotpassword

import com.lannotix.remote.sso.forgotpassword.model.ForgotPasswordRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ForgotPasswordApiService
{
    // Call<Void> means only the HTTP outcome matters; no response body is parsed.
    @POST("um/v2/password-recovery-keys")
    fun requestRecoveryKeys(@Body params: ForgotPasswordRequest): Call<Void>
}
