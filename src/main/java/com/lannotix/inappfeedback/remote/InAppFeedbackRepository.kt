/*
 * Reaches two remote services through Koin-injected lazy references. fetchFeedbackConfig passes
 * the sheet name and locale straight to the config endpoint, and sendAppFeedback turns an
 * InAppFeedback into a multipart form for the submit endpoint. Neither method catches errors, so
 * service failures propagate to the caller.
 */
package com.lannotix.inappfeedback.remote

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class InAppFeedbackRepository : KoinComponent {

    /**
     * Services are resolved on first use, so Koin must be started before either method runs, not
     * when the repository is built.
     */
    private val staticApiService: Lazy<InAppFeedbackStaticAPIService> = inject()
    private val feedbackService: Lazy<InAppFeedbackService> = inject()

    suspend fun fetchFeedbackConfig(
        gSheetName: String,
        locale: String,
    ): InAppFeedbackResponse {
        return staticApiService.value.getFeedbackConfig(gSheetName, locale)
    }

    suspend fun sendAppFeedback(request: InAppFeedback) {
        // All twenty text parts are always added, with null fields sent as empty strings, so the
        // server gets every key.
        val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        requestBodyBuilder.addFormDataPart("GAID", request.GAID ?: "")
        requestBodyBuilder.addFormDataPart("userID", request.userID ?: "")
        requestBodyBuilder.addFormDataPart("userEmail", request.userEmail ?: "")
        requestBodyBuilder.addFormDataPart("product", request.product ?: "")
        requestBodyBuilder.addFormDataPart("screenName", request.screenName ?: "")
        requestBodyBuilder.addFormDataPart("comment", request.comment ?: "")
        requestBodyBuilder.addFormDataPart("mainTag", request.mainTag ?: "")
        requestBodyBuilder.addFormDataPart("score", request.score ?: "")
        requestBodyBuilder.addFormDataPart("url", request.url ?: "")
        requestBodyBuilder.addFormDataPart("browser", request.browser ?: "")
        requestBodyBuilder.addFormDataPart("screenWidth", request.screenWidth ?: "")
        requestBodyBuilder.addFormDataPart("type", request.type ?: "")
        requestBodyBuilder.addFormDataPart("cultureCode", request.cultureCode ?: "")
        requestBodyBuilder.addFormDataPart("device", request.device ?: "")
        requestBodyBuilder.addFormDataPart("additionalInfo", request.additionalInfo ?: "")
        requestBodyBuilder.addFormDataPart("geolocation", request.geolocation ?: "")
        requestBodyBuilder.addFormDataPart("spacesKey", request.spacesKey ?: "")
        requestBodyBuilder.addFormDataPart("spacesToken", request.spacesToken ?: "")
        requestBodyBuilder.addFormDataPart("traceID", request.traceID ?: "")
        requestBodyBuilder.addFormDataPart("workplaceToken", request.workplaceToken ?: "")

        // The image part is added only when a file is set, named after the file, and OkHttp reads
        // the file when the body is written, so it must still exist at send time.
        val requestBody: RequestBody? = request.image?.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        if (requestBody!=null){
                requestBodyBuilder.addPart(
                    MultipartBody.Part.createFormData(
                    "image",
                    request.image!!.name,
                    requestBody
                ))
        }

        // The built multipart body, boundary included, is sent as the raw request body.
        feedbackService.value.sendV3Feedback(
           partMap = requestBodyBuilder.build(),
        )
    }

}
