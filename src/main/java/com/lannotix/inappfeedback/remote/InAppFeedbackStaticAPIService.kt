package com.lannotix.inappfeedback.remote

import retrofit2.http.GET
import retrofit2.http.Path

/* Interface class that is responsible to fetch the feedback configuration file */
internal interface InAppFeedbackStaticAPIService {
    /**
     * Retrofit URL-encodes both path values, so a slash inside gSheetName or locale is escaped
     * instead of adding a path level.
     */
    @GET("{gSheetName}/{locale}/file.json")
    suspend fun getFeedbackConfig(
        @Path("gSheetName") gSheetName: String,
        @Path("locale") locale: String,
    ): InAppFeedbackResponse
}
