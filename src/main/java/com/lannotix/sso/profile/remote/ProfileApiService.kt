package com.lannotix.sso.profile.remote

import com.lannotix.sso.profile.data.UserHandleSchema
import com.lannotix.sso.profile.data.UserRequestSchema
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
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

    /**
     * Saves the user's nickname: the uid in the path, the whole schema as the body.
     */
    @PUT("profiles/{uid}")
    suspend fun saveNickname(@Path("uid") uid: String, @Body userRequestSchema: UserRequestSchema): UserHandleSchema
}
