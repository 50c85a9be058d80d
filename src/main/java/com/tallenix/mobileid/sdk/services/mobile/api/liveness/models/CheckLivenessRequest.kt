/*
 * Holds the candidate string for a liveness check and serializes it as a one-key JSON object under
 * candidate.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.models

import org.json.JSONObject

data class CheckLivenessRequest(
    val candidate: String
) {
    companion object {
        fun toJson(obj: CheckLivenessRequest): JSONObject {
            val jsonObject = JSONObject().apply {
                put("candidate", obj.candidate)
            }
            return jsonObject
        }
    }
}
