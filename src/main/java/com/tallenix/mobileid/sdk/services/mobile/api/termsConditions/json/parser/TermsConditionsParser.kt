/*
 * Turns a raw JSON response body into a TermsConditionsResponse by building a JSONObject and
 * letting TermsConditionsResponse.parse read its fields.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.json.parser

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.responses.TermsConditionsResponse
import org.json.JSONObject

internal class TermsConditionsParser: BaseJsonErrorParser<TermsConditionsResponse>() {

    override fun fromJson(json: String): TermsConditionsResponse {
        return JSONObject(json).let {TermsConditionsResponse.parse(it)}
    }
}
