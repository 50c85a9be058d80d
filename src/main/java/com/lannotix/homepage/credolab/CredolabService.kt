/*
 * Declares a Retrofit POST endpoint that sends a CredolabUploadData body with an Authorization
 * header; the raw Response lets callers check the status and error body.
 */
package com.lannotix.homepage.credolab

import com.lannotix.homepage.model.CredolabUploadData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CredolabService {

    @POST("api/datasets/v1/upload")
    suspend fun upload(
        @Header("Authorization") auth: String,
        @Body data: CredolabUploadData
    ): Response<Unit>

}
