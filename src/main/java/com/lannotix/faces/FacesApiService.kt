/*
 * Declares the Retrofit suspend endpoints of the faces service. They look up profiles by pnr, user
 * id, face id or creator face id, upload the live photo, fetch a service token and delete a
 * profile. They also post a travel document and associate a booking. Each call suspends until the
 * response is converted, so callers run it from a coroutine. Relative paths resolve against the
 * base URL the Retrofit instance is built with.
 */
package com.lannotix.faces

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FacesApiService {

    /**
     * includeNonfaces is sent as a query parameter with the value true or false.
     */
    @GET("profilesByPnr/{pnr}")
    suspend fun getFacesProfileByPnr(@Path("pnr") pnr: String, @Query("includeNonfaces") includeNonfaces: Boolean): List<FacesProfile>

    @GET("profileByUserId/{ssoId}")
    suspend fun getFacesProfileBySSoId(@Path("ssoId") ssoId: String): FacesProfile

    @GET("profileByFaceId/{faceId}")
    suspend fun getFacesProfileByFaceId(@Path("faceId") faceId: String): FacesProfile

    @GET("profilesByCreatorFaceId/{faceId}")
    suspend fun getFacesProfileCreatedByFaceId(@Path("faceId") faceId: String): List<FacesProfile>

    /**
     * This overload puts the face id in the path; the overload without it posts to livePhoto
     * alone.
     */
    @POST("{faceId}/livePhoto")
    suspend fun uploadSelfiePhoto(
            @Path("faceId") faceId: String, @Body uploadLivePhotoRequest: UploadLivePhotoRequest
    ): UploadLivePhotoResponse

    @POST("livePhoto")
    suspend fun uploadSelfiePhoto(@Body uploadLivePhotoRequest: UploadLivePhotoRequest): UploadLivePhotoResponse

    @POST("serviceToken")
    suspend fun getServiceToken(@Body tokenRequest: TokenRequest): ServiceTokenResponse

    @HTTP(method = "DELETE", path = "delete/{faceId}", hasBody = true)
    suspend fun deleteFaceId(@Path("faceId") faceId: String, @Body deleteFaceProfileRequest: DeleteFaceProfileRequest): DeleteFaceProfileResponse

    /** Sends a verified scan's MRZ and cropped document photo (Base64) for the face id. */
    @POST("{faceId}/travelDocument")
    suspend fun postTravelDocument(@Path("faceId") faceId: String?, @Body body: Map<String, @JvmSuppressWildcards String?>)

    /** Links the booking to the faces id (created when there is none); answers with the faces id. */
    @POST("associatePnr")
    suspend fun associatePnr(@Body body: Map<String, @JvmSuppressWildcards String?>): UploadLivePhotoResponse

    /**
     * V2 faces-with-pnr APIs
     */

    @Suppress("unused")
    @GET("/v2/faces/enrol/{pnr}")
    suspend fun getPassengerValidation(@Path("pnr") pnr: String): Boolean
}
