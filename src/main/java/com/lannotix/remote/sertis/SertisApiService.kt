/*
 * Declares the Retrofit calls for document verification and video posting. Each call takes its
 * full URL through @Url, so the caller chooses the endpoint. Each returns an RxJava Single that
 * emits one parsed response or an error. The regular and staging variants have the same parameters
 * and differ only by method name.
 */
package com.lannotix.remote.sertis

import com.lannotix.data.sertis.postVideo.model.PostVideoResponse
import com.lannotix.data.sertis.verifyDoc.model.VerifyDocResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface SertisApiService {

    /**
     * The file goes in the multipart part named image. The user id and expiry date are sent as the
     * uid and expiration_date fields.
     */
    @Multipart
    @POST
    fun verifyDoc(
        @Url url: String,
        @Field("uid") userId: String?,
        @Field("expiration_date") expiryDate: String?,
        @Part("image") file: MultipartBody.Part
    ): Single<VerifyDocResponse>

    @Multipart
    @POST
    fun postVideo(
        @Url url: String,
        @Field("name") name: String?,
        @Field("firstname") firstName: String?,
        @Field("lastname") lastname: String?,
        @Field("date_of_birth") dateOfBirth: String?,
        @Field("rotation_angle") rotationAngle: String?,
        @Part file: MultipartBody.Part
    ): Single<PostVideoResponse>

    @Multipart
    @POST
    fun verifyDocStaging(
        @Url url: String,
        @Field("uid") userId: String?,
        @Field("expiration_date") expiryDate: String?,
        @Part("image") file: MultipartBody.Part
    ): Single<VerifyDocResponse>

    @Multipart
    @POST
    fun postVideoStaging(
        @Url url: String,
        @Field("name") name: String?,
        @Field("firstname") firstName: String?,
        @Field("lastname") lastname: String?,
        @Field("date_of_birth") dateOfBirth: String?,
        @Field("rotation_angle") rotationAngle: String?,
        @Part file: MultipartBody.Part
    ): Single<PostVideoResponse>
}
