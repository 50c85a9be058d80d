/*
 * Contract pairing success-body parsing with turning an HTTP APIError into a typed error.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.common.json

import com.tallenix.http_client.APIError

import java.text.ParseException

import org.json.JSONException

public interface JsonParser<RESULT, ERROR> {

    /**
     * Malformed input is reported through ParseException or JSONException.
     */
    @Throws(ParseException::class, JSONException::class)
    public fun fromJson(json: String): RESULT

    public fun parseErrorFromJson(apiError: APIError): ERROR?

}
