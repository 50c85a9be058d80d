/*
 * Error variant of a match response. It is read from an "error" enum name and a nested
 * "matchResult" object holding the result and threshold doubles.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses

import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricMatchErrorType
import org.json.JSONObject

internal data class MatchErrorResponse(
		val error: BiometricMatchErrorType,
		val thresholdResult: Double,
		val threshold: Double) : MatchResponse() {
	companion object {
		fun fromJson(jsonObject: JSONObject): MatchErrorResponse {
			// valueOf throws IllegalArgumentException when no constant has this name, and
			// MatchParser does not catch that exception.
			val error = BiometricMatchErrorType.valueOf(jsonObject.getString("error"))
			val matchResult = jsonObject.getJSONObject("matchResult")
			return MatchErrorResponse(
					error = error,
					thresholdResult = matchResult.getDouble("thresholdResult"),
					threshold = matchResult.getDouble("threshold")
			)
		}
	}
}
