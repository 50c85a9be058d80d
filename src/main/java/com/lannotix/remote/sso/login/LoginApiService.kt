/*
 * Retrofit endpoint that posts login credentials and returns the parsed login response as an
 * RxJava Single.
 */
package com.lannotix.remote.sso.login

import com.lannotix.remote.sso.login.model.LoginRequest
import com.lannotix.remote.sso.login.model.LoginResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApiService
{
    @POST("auth/v2/authorization/by-credentials")
    fun authorizeByCredentials(@Body params: LoginRequest): Single<LoginResponse>
}
