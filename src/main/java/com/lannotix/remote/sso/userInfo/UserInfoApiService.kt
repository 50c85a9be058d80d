/*
 * Declares Retrofit endpoints that fetch and patch one user's record, both keyed by the user id
 * and returning a single UserInfoResponse.
 */
package com.lannotix.remote.sso.userInfo

import com.lannotix.remote.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.remote.sso.userInfo.model.UserInfoResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * Both methods fill the same sso-user-id path segment, so the read and the PATCH address one
 * resource.
 */
interface UserInfoApiService {

    /**
     * This is used for user infornation
     */
    @GET("um/v2/users/{sso-user-id}")
    fun getUserInfo(

        @Path("sso-user-id") userId: String

    ): Single<UserInfoResponse>

    /**
     * This is used for update a user's information.
     */
    @PATCH("um/v2/users/{sso-user-id}")
    fun updateUserInfo(

         @Path("sso-user-id") userId: String,
        @Body request: UpdateUserInfoRequest
    ): Single<UserInfoResponse>

}
