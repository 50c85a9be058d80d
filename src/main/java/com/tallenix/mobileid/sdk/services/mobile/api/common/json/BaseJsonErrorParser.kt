/*
 * Supplies a shared error-parsing step to every JSON parser that reports ApiError. Subclasses only
 * implement fromJson.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.common.json

import com.tallenix.http_client.APIError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

import org.json.JSONObject

public abstract class BaseJsonErrorParser<RESULT> : JsonParser<RESULT, ApiError> {

    // region JsonParser

    override fun parseErrorFromJson(apiError: APIError): ApiError? {
        return try {
            // An empty body still yields an ApiError, using the HTTP error's description as title
            // and its code as status.
            if (apiError.responseBody.isNullOrEmpty()) {
                ApiError(
                    null,
                    "Empty response",
                    apiError.errorDescription,
                    apiError.code,
                    null,
                    null
                )
            } else {
                val json = JSONObject(apiError.responseBody!!)
                ApiError.fromJson(json)
            }
        } catch (e: Exception) {
            null
        }
    }

    // endregion
}
