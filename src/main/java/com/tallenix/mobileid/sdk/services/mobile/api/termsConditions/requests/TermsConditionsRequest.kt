/*
 * Builds the JSON body that reports a terms-and-conditions acceptance status.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.requests

import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.models.AcceptanceStatus
import org.json.JSONObject

data class TermsConditionsRequest(val status: AcceptanceStatus) {
    companion object {
        fun toJson(termsConditionsRequest: TermsConditionsRequest): JSONObject {
            return JSONObject().apply {
                // The enum value goes under the "status" key, the same key
                // TermsConditionsResponse.parse reads back.
                put("status", termsConditionsRequest.status)
            }
        }
    }
}
