/*
 * Describes profile, social and chat-content endpoints as Retrofit suspend functions: channel
 * joining, tutorials, contacts, countries, vouchers, interests, stickers, media uploads, avatar
 * removal and reward point transfers. Each call turns its Kotlin arguments into path segments,
 * query parameters, a JSON body or multipart parts, and parses the reply into a model. Point
 * transfers are split into a validate call and a transfer call, and the interface does not enforce
 * calling one before the other.
 */
package com.lannotix.chat.api

import com.lannotix.chat.model.BasicLifeResponse
import com.lannotix.chat.model.BirthdayResponse
import com.lannotix.chat.model.ChatTutorialResponse
import com.lannotix.chat.model.ContactsRequest
import com.lannotix.chat.model.ContactsResponse
import com.lannotix.chat.model.CountryChip
import com.lannotix.chat.model.FlightChannelResponse
import com.lannotix.chat.model.FlightDetailsModel
import com.lannotix.chat.model.ProfileResponse
import com.lannotix.chat.model.VoucherModel
import com.lannotix.chat.model.chat.reward.PointTransferResponse
import com.lannotix.chat.model.chat.reward.TransferData
import com.lannotix.chat.model.chat.reward.TransferInfo
import com.lannotix.sso.account.models.InterestsResponse
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.models.ProfileFileUploadResponse
import com.lannotix.sso.account.models.RecommendedPost
import com.lannotix.sso.account.models.Stickers
import com.lannotix.sso.account.models.StickersV1
import com.lannotix.sso.account.models.UserInterests
import com.lannotix.sso.account.models.VideoFileUploadResponse
import com.lannotix.sso.menu.dao.model.avatar.DeleteAvatarResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface LifeApi {
    /**
     * Despite the get-style name, this sends the flight details as the JSON body of a POST to the
     * join endpoint.
     */
    @POST("/channel/join")
    suspend fun getChannelId(@Body flightDetailsModel: FlightDetailsModel): FlightChannelResponse

    /**
     * The locale string becomes the language query parameter, so "en" yields ?language=en.
     */
    @GET("/v1/step")
    suspend fun getChatTutorial(@Query("language") locale: String): ChatTutorialResponse

    @POST("profile/contacts/v5")
    suspend fun getContacts(@Body contactsRequest: ContactsRequest): ContactsResponse

    @GET("/channel/countries")
    suspend fun getCountries(): List<CountryChip>

    @GET("/v2/profile/vouchers")
    suspend fun getVoucher(): VoucherModel

    /**
     * The SSO id fills the path segment, so "abc" requests /profile/v4/abc.
     */
    @GET("/profile/v4/{userSSOID}")
    suspend fun getSocialProfileDataV4(@Path("userSSOID") userSSOID: String): LifeProfile

    /**
     * PATCH whose body is a bare JSON array of country strings. The nullable result type allows a
     * reply with no body.
     */
    @PATCH("/profile/{ssoId}/countriesVisited")
    suspend fun updateCountriesVisited(
        @Path("ssoId") ssoId: String,
        @Body countries: List<String>
    ): BasicLifeResponse?

    @GET("/interests")
    suspend fun getInterestsList(): List<UserInterests>

    /**
     * Paged query in which pageNum and pageSize pick the slice. A null withTags is left out of the
     * URL by Retrofit rather than sent as an empty value.
     */
    @GET("/interests/recommendedPosts")
    suspend fun getRecommendedPosts(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("withTags") withTags: String?,
        @Query("order") order: String,
        @Query("orderBy") orderBy: String,
    ): RecommendedPost?

    @PATCH("/profile/{userSSOID}/userInterest")
    suspend fun updateInterests(
        @Path("userSSOID") userSSOID: String,
        @Body interestsList: List<String>
    ): InterestsResponse

    /**
     * The deprecation marker makes the compiler warn at each use and points callers to
     * getStickersV2, which parses the newer Stickers model.
     */
    @Deprecated("use getStickersV2")
    @GET("/v1/chat/stickers")
    suspend fun getStickers(): List<StickersV1>

    @GET("/v2/chat/stickers")
    suspend fun getStickersV2(): List<Stickers>

    @GET("/v1/chat/stickers/static")
    suspend fun getStaticStickers(): List<Stickers>

    /**
     * Multipart PATCH. A null bgImage part is omitted by Retrofit, each partMap entry becomes a
     * named part, and isDelete travels in the query string.
     */
    @Multipart
    @PATCH("profile/{userSSOID}/background")
    suspend fun uploadBackgroundImage(
        @Path("userSSOID") userSSOID: String,
        @Part bgImage: MultipartBody.Part?,
        @PartMap partMap: HashMap<String, RequestBody>,
        @Query("isDelete") isDelete: Boolean
    ): ProfileFileUploadResponse?

    @Multipart
    @POST("chat/{userSSOID}/video")
    suspend fun uploadVideo(
        @Path("userSSOID") userSSOID: String,
        @Part file: MultipartBody.Part?
    ): VideoFileUploadResponse

    /**
     * Same method and path as uploadBackgroundImage but with no body, so only the isDelete query
     * flag distinguishes the request.
     */
    @PATCH("profile/{userSSOID}/background")
    suspend fun deleteBackgroundImage(
        @Path("userSSOID") userSSOID: String,
        @Query("isDelete") isDelete: Boolean
    ): ProfileFileUploadResponse?

    @DELETE("profile/v2/{uid}/avatar")
    suspend fun deleteAvatar(@Path("uid") uid: String) : DeleteAvatarResponse

    /**
     * Public variant of the profile lookup that parses the same LifeProfile model for the given
     * SSO id.
     */
    @GET("/profile/public/v3/{ssoUserId}")
    suspend fun getPublicSocialV3Profile(@Path("ssoUserId") ssoUserId: String): LifeProfile

    /**
     * Both values go in the query string, for example recipientMemberId=M1&transferPoints=500, and
     * the reply is parsed as TransferInfo.
     */
    @GET("bl/v1/internal/member/pointstransfer/validate")
    suspend fun validatePointsTransfer(@Query("recipientMemberId") recipientMemberId: String,
                               @Query("transferPoints") transferPoints: Int): TransferInfo

    /**
     * Unlike the validation call, this one carries the transfer data as a JSON body.
     */
    @POST("bl/v1/internal/member/pointstransfer")
    suspend fun transferPoints(@Body transferData: TransferData): PointTransferResponse

    /**
     * Sends a list of SSO ids and gets back a nullable list of BirthdayResponse. The suppression
     * only silences the unused-symbol warning.
     */
    @Suppress("unused")
    @POST("/birthdayCheck/v2")
    suspend fun checkBirthdayTodayV2(@Body ssoIds: List<String>): List<BirthdayResponse>?

    @Multipart
    @PUT("/profile/v3/{ssoId}")
    suspend fun updateProfileV2(
        @Path("ssoId") ssoId: String,
        @Part avatar: MultipartBody.Part?,
        @Part background: MultipartBody.Part?,
        @PartMap partMap: HashMap<String, RequestBody>
    ): ProfileResponse?

}
