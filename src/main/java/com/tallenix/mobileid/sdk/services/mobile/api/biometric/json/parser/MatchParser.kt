/*
 * Turns a match response body into the success or error subtype named by its "type" field, and
 * throws for any other value.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.json.parser

import com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses.MatchErrorResponse
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses.MatchResponse
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses.MatchSuccessResponse
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser
import org.json.JSONException
import org.json.JSONObject

internal class MatchParser : BaseJsonErrorParser<MatchResponse>() {
	override fun fromJson(json: String): MatchResponse {
		// This is built outside the try, so text that is not valid JSON throws the original
		// JSONException.
		val jsonObj = JSONObject(json)
		try {
			return when (val type = jsonObj.getString("type")) {
				"SUCCESS" -> MatchSuccessResponse.fromJson(jsonObj)
				"ERROR" -> MatchErrorResponse.fromJson(jsonObj)
				else -> throw RuntimeException("Unknown type state")
			}
		} catch (e: JSONException) {
			// This catches every JSONException from the branch, including a missing field inside
			// either subtype's fromJson, and reports it as a missing type.
			throw RuntimeException("type does not exist")
		}
	}

	companion object {}
}
