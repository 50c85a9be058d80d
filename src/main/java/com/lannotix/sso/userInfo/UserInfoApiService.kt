/*
 * Declares the Retrofit endpoints for a user's profile, favorite members and shipping addresses,
 * each as a suspend call on a relative um/v2 path appended to the Retrofit base URL. Most calls
 * key on the SSO user ID placed into the URL path, and item-level edits and deletes add the member
 * or address ID as a second path segment. Every method is marked deprecated, and all but the
 * member search name a replacement call.
 */
package com.lannotix.sso.userInfo

import com.lannotix.sso.account.valleLia.BigMemberSearchResponse
import com.lannotix.sso.account.valleLia.ValleLia
import com.lannotix.sso.account.valleLia.ValleLiaResponse
import com.lannotix.sso.userInfo.model.AddValleLiaResponse
import com.lannotix.sso.userInfo.model.AddShippingAddressResponse
import com.lannotix.sso.userInfo.model.ShippingAddress
import com.lannotix.sso.userInfo.model.UpdateValleLiaResponse
import com.lannotix.sso.userInfo.model.UpdateShippingAddressResponse
import com.lannotix.sso.userInfo.model.UserInfoResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserInfoApiService {

    /**
     * Fetches the whole profile for one SSO user ID, which Retrofit URL-encodes before inserting
     * it into the path.
     */
    @Deprecated("v1 api for ms 1.0", ReplaceWith("getUserInfoResponse(ssoUserId)",
        "com.lannotix.sso.accountHelper.get"))
    @GET("um/v2/users/{sso-user-id}")
    suspend fun getUsersInfo(
        @Path("sso-user-id") ssoUserId: String
    ): UserInfoResponse

    /**
     * Lists the user's favorite members as a wrapped response rather than a bare list.
     */
    @Deprecated("v1 api for ms 1.0", ReplaceWith("getFavMembers(ssoId)",
        "com.lannotix.sso.accountHelper.get"))
    @GET("um/v2/users/{sso-user-id}/favorite-members")
    suspend fun getValleLia(
        @Path(value = "sso-user-id") ssoId : String
    ): ValleLiaResponse

    /**
     * Creates a favorite member from the serialized body and returns the server's creation reply.
     */
    @Deprecated("v1 api for ms 1.0", ReplaceWith("addNewValleLia(ssoUserId, valleLia)",
        "com.lannotix.sso.accountHelper.get"))
    @POST("um/v2/users/{sso-user-id}/favorite-members")
    suspend fun addValleLia(
        @Path(value = "sso-user-id") ssoUserId : String,
        @Body valleLia : ValleLia
    ): AddValleLiaResponse

    /**
     * Searches with username, first name and last name sent as query parameters rather than path
     * segments; no replacement call is named here.
     */
    @Deprecated("v1 api for ms 1.0, use order history instead")
    @GET("um/v2/user-navitaire-info")
    suspend fun getBigMemberList(
        @Query("username") username : String,
        @Query("firstName") firstname : String,
        @Query("lastName") lastname : String
    ): BigMemberSearchResponse

    /**
     * Updates one favorite member addressed by both the SSO user ID and the member ID, sending the
     * given ValleLia as the PATCH body.
     */
    @Deprecated("v1 api for ms 1.0", ReplaceWith("editValleLia(ssoUserId, valleLia)",
        "com.lannotix.sso.accountHelper.get"))
    @PATCH("um/v2/users/{sso-user-id}/favorite-members/{memberId}")
    suspend fun editValleLiaWithId(
        @Path(value = "sso-user-id") ssoUserId : String,
        @Path(value = "memberId") memberId : String,
        @Body valleLia : ValleLia
    ): UpdateValleLiaResponse

    /**
     * Adds a shipping address for the user and returns the server's creation response.
     */
    @Deprecated("v1 api for ms 1.0", ReplaceWith("addNewShippingAddress(ssoUserId, shippingAddress)",
        "com.lannotix.sso.accountHelper.get"))
    @POST("um/v2/users/{sso-user-id}/shipping-address")
    suspend fun addShippingAddress(
        @Path(value = "sso-user-id") ssoUserId : String,
        @Body shippingAddress : ShippingAddress
    ): AddShippingAddressResponse

    /**
     * Removes one favorite member; with no return type, success yields Unit, and HTTP or network
     * failures surface only as exceptions thrown from the suspend call.
     */
    @Deprecated("v1 api for ms 1.0", ReplaceWith("deleteValleLia(ssoUserId, id)",
        "com.lannotix.sso.accountHelper.get"))
    @DELETE("um/v2/users/{sso-user-id}/favorite-members/{memberId}")
    suspend fun deleteValleLiaWithId(
        @Path(value = "sso-user-id") ssoUserId : String,
        @Path(value = "memberId") memberId : String
    )

    /**
     * Returns shipping addresses as a bare list, unlike the favorite-member read, which uses a
     * wrapper type.
     */
    @Deprecated("v1 api for ms 1.0", ReplaceWith("getShippingAddress(ssoUserId)",
        "com.lannotix.sso.accountHelper.get"))
    @GET("um/v2/users/{sso-user-id}/shipping-address")
    suspend fun getAddressList(
        @Path(value = "sso-user-id") ssoUserId : String
    ): List<ShippingAddress>

    /**
     * Deletes one address by its ID; like the member delete it returns Unit, so callers learn of
     * failure only through thrown exceptions.
     */
    @Deprecated("v1 api for ms 1.0", ReplaceWith("deleteShippingAddress(ssoUserId, id)",
        "com.lannotix.sso.accountHelper.get"))
    @DELETE("um/v2/users/{sso-user-id}/shipping-address/{shippingAddressId}")
    suspend fun deleteShippingAddressWithId(
        @Path(value = "sso-user-id") ssoUserId : String,
        @Path(value = "shippingAddressId") shippingAddressId : String
    )

    /**
     * Edits one shipping address by ID, sending the given address as the PATCH body.
     */
    @Deprecated("v1 api for ms 1.0", ReplaceWith("editShippingAddress(ssoUserId, id, shippingAddress)",
        "com.lannotix.sso.accountHelper.get"))
    @PATCH("um/v2/users/{sso-user-id}/shipping-address/{shippingAddressId}")
    suspend fun editShippingAddressWithId(
        @Path(value = "sso-user-id") ssoUserId : String,
        @Path(value = "shippingAddressId") shippingAddressId : String,
        @Body shippingAddress : ShippingAddress
    ): UpdateShippingAddressResponse
}
