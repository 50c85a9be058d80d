/*
 * Retrofit suspend call that loads a user's LifeProfile by SSO id, with forceRefresh sent as a
 * string query parameter.
 */
package com.lannotix.sso.menu.remote.profile

import com.lannotix.sso.account.models.LifeProfile
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

private const val PROFILE_V4 = "/profile/v4/{userSSOID}"

interface MenuProfileApiService {

    @GET(PROFILE_V4)
    suspend fun getLifeProfileV4(
        @Path("userSSOID") userSSOID: String,
        @Query("forceRefresh") forceRefresh: String
    ): LifeProfile
}
