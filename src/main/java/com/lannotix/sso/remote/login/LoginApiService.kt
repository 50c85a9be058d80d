/*
 * Retrofit suspend endpoints, both deprecated, that post an ActivationKeyRequest to ask for an
 * activation email or a password-reset email.
 */
package com.lannotix.sso.remote.login

import com.lannotix.sso.remote.model.ActivationKeyRequest
import com.lannotix.sso.remote.model.ActivationKeyResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApiService {
    @Deprecated(message = "This service is no longer getting used by SSO modules inside app, use AuthenticationService instead")
    @POST("um/v2/user-activation-keys")
    suspend fun getActivationEmail(
        @Body activationKeyRequest: ActivationKeyRequest
    ): ActivationKeyResponse


    /**
     * With no return type the response body is discarded, and only a failed call surfaces, as an
     * exception.
     */
    @Deprecated(message = "This service is no longer getting used, user password-recovery-keys instead")
    @POST("um/v2/password-recovery-keys")
    suspend fun getResetPasswordEmail(
        @Body activationKeyRequest: ActivationKeyRequest
    )
}
