/*
 * Adapts the request's companion toJson to the JsonFormatter interface so it can be handed to the
 * PUT endpoint.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.json.formatter

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.requests.TermsConditionsRequest
import org.json.JSONObject

class TermsConditionsFormatter : JsonFormatter<TermsConditionsRequest> {

	override fun toJson(obj: TermsConditionsRequest): JSONObject {
		return TermsConditionsRequest.toJson(obj)
	}
}
