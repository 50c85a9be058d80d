/*
 * Retrofit declarations for session setup: credentials login, access-token refresh and client key
 * lookup. Each returns a Call, and the callbacks in this package handle the responses.
 */
package com.lannotix.remote.sso.session

import com.lannotix.remote.sso.login.model.LoginRequest
import com.lannotix.remote.sso.login.model.LoginResponse
import com.lannotix.remote.sso.session.model.ClientKeyResponse
import com.lannotix.remote.sso.session.model.RefreshAccessTokenRequest
import com.lannotix.remote.sso.session.model.RefreshTokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SessionApiService {

	@POST("auth/v2/authorization/by-credentials")
	fun login(@Body request: LoginRequest): Call<LoginResponse>

	@POST("auth/v2/authorization/by-refresh-token")
	fun refreshAccessToken(
			@Query("clientId") clientId: String,
			@Body request: RefreshAccessTokenRequest
	): Call<RefreshTokenResponse>

	@GET("config/v2/clients/by-origin")
	fun getClientKey(): Call<ClientKeyResponse>
}
