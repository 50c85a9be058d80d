package com.lannotix.inappfeedback.remote

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/* Interface class that is responsible to make network calls from Feedback app */
internal interface InAppFeedbackService {
    /**
     * The body is a prebuilt multipart RequestBody, so its own content type and boundary are sent
     * as they are.
     */
    @POST("feedback/v3/submit")
    suspend fun sendV3Feedback(
       @Body partMap: RequestBody,
    )
}
