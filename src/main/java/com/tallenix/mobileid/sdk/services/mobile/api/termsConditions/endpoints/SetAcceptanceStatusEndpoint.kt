/*
 * Describes a PUT to the same status path as the GET endpoint, carrying a request serialized to
 * JSON by the supplied formatter.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.requests.TermsConditionsRequest

class SetAcceptanceStatusEndpoint(
	request: TermsConditionsRequest,
	jsonFormatter: JsonFormatter<TermsConditionsRequest>
) : APIEndpoint {
	override val method = HTTPMethod.PUT

	override val pathParams = listOf("v4.0", "rgpd", "terms_and_conditions", "status")

	override val queryParams: List<Pair<String, String>> = emptyList()

	/**
	 * The JSON text is computed once when the endpoint is built, so any exception from toJson
	 * surfaces from the constructor.
	 */
	override val body: String = jsonFormatter.toJson(request).toString()

	companion object
}
