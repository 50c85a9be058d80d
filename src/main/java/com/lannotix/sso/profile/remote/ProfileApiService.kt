package com.lannotix.sso.profile.remote

import com.lannotix.sso.profile.data.UserHandleSchema
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The nickname is sent as a path segment, which Retrofit URL-encodes by default.
 */
interface ProfileApiService {

    /**
     * Minimal user profile API call to validate a nickname/username.
     */
    @GET("profiles/hasNickname/{nickname}")
    suspend fun validateNickname(@Path("nickname") nickname: String): UserHandleSchema

}
