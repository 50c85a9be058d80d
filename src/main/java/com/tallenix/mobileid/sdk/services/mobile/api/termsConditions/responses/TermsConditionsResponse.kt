/*
 * Reads a terms acceptance status out of a JSON object.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.responses

import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.models.AcceptanceStatus
import org.json.JSONObject

data class TermsConditionsResponse(val status: AcceptanceStatus){
    companion object {
        fun parse(json: JSONObject): TermsConditionsResponse {
            // getString throws if "status" is absent, and valueOf throws unless the text matches a
            // constant exactly, so "accepted" fails.
            return TermsConditionsResponse(AcceptanceStatus.valueOf(json.getString("status")))
        }
    }
}
