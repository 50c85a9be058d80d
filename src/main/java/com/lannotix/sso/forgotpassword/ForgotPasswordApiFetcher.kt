/*
 * Forwards a forgot-password request to the Retrofit service and returns the Call without running
 * it, leaving the caller to enqueue or execute it.
 */
package com.lannotix.sso.forgotpassword

import com.lannotix.sso.remote.forgotpassword.ForgotPasswordApiService
import com.lannotix.sso.remote.forgotpassword.model.ForgotPasswordRequest

import retrofit2.Call

/**
 * Exposes the remote endpoints for Forgot Password module.
 */
internal class ForgotPasswordApiFetcher(private val forgotPasswordApiService: ForgotPasswordApiService) {

    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Call<Void> =
        forgotPasswordApiService.forgotPassword(forgotPasswordRequest)

}
