/*
 * Builds the success variant of a liveness result, which keeps only the names of the performed
 * tests.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.models

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.toStringList
import org.json.JSONObject

data class CheckLivenessSuccessResponse(
    val performedTests: List<String>?
) : CheckLivenessResponse() {
    companion object {
        fun fromJson(jsonObject: JSONObject): CheckLivenessSuccessResponse {
            // A missing or JSON-null performedTests key gives null, while an empty array gives an
            // empty list.
            val performedTests = if (!jsonObject.isNull("performedTests")) {
                jsonObject.getJSONArray("performedTests").toStringList()
            } else {
                null
            }
            return CheckLivenessSuccessResponse(performedTests)
        }
    }
}
