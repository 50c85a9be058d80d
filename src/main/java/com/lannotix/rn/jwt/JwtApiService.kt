/*
 * Retrofit POST that returns the token data, sending the channel hash as a header.
 */
package com.lannotix.rn.jwt

import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.POST

interface JwtApiService {
    @POST("ssr/mob/getssrdata")
    fun fetchEncryptedJWTToken(
        @Header("channel_hash") channelHash: String
    ): Single<JWTTokenDataClass>
}
