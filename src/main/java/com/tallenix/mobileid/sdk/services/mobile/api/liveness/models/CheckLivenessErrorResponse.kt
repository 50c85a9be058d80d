/*
 * Builds the error variant of a liveness result from a parsed JSON object: a required error code
 * mapped onto CheckLivenessErrorType, plus two optional lists of test names.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.models

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.toStringList
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessErrorType
import org.json.JSONObject

data class CheckLivenessErrorResponse(
    val error: CheckLivenessErrorType,
    val failedTests: List<String>?,
    val performedTests: List<String>?
) : CheckLivenessResponse() {

    companion object {
        fun fromJson(jsonObject: JSONObject): CheckLivenessErrorResponse {
            val status = jsonObject.getString("error")
            // valueOf needs an exact, case-sensitive match to a constant name and throws
            // IllegalArgumentException otherwise.
            val error = CheckLivenessErrorType.valueOf(status)
            // isNull is true for a missing key and for JSON null alike, so both give a null list,
            // not an empty one.
            val failedTests = if (!jsonObject.isNull("failedTests")) {
                jsonObject.getJSONArray("failedTests").toStringList()
            } else {
                null
            }
            val performedTests = if (!jsonObject.isNull("performedTests")) {
                jsonObject.getJSONArray("performedTests").toStringList()
            } else {
                null
            }

            return CheckLivenessErrorResponse(error, failedTests, performedTests)
        }
    }
}
