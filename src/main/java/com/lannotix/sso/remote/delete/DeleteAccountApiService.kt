/*
 * Retrofit suspend endpoints for account deletion: one posts credentials to log in, the other
 * issues a DELETE on the user's id and returns the scheduled deletion time.
 */
package com.lannotix.sso.remote.delete

import com.lannotix.sso.remote.login.model.LoginRequest
import com.lannotix.sso.remote.login.model.LoginResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface DeleteAccountApiService {

    @POST("auth/v2/authorization/by-credentials")
    suspend fun newLogin(
        @Body loginRequest: LoginRequest
    ): LoginResponse

    @DELETE("um/v2/users/{sso-user-id}")
    suspend fun deleteAccount(
        @Path("sso-user-id") ssoUserId: String
    ): AccountDeletionResponse
}
