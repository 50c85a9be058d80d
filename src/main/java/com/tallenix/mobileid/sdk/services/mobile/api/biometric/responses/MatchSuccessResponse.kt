/*
 * Success variant of a match response, read from the required duration and match flag plus three
 * optional strings.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.getOptionalString
import org.json.JSONObject

internal data class MatchSuccessResponse(
		val matchDuration: String,
		val photosMatched: Boolean,
		val algorithm: String?,
		val referenceTemplate: String?,
		val candidateTemplate: String?) : MatchResponse() {
	companion object {
		fun fromJson(jsonObject: JSONObject): MatchSuccessResponse {
			// getString and getBoolean throw JSONException on a missing key, which MatchParser
			// rethrows as a missing type. The other three fields go through getOptionalString and
			// may be null.
			return MatchSuccessResponse(
					matchDuration = jsonObject.getString("matchDuration"),
					photosMatched = jsonObject.getBoolean("photosMatched"),
					algorithm = jsonObject.getOptionalString("algorithm"),
					referenceTemplate = jsonObject.getOptionalString("referenceTemplate"),
					candidateTemplate = jsonObject.getOptionalString("candidateTemplate")
			)
		}
	}
}
