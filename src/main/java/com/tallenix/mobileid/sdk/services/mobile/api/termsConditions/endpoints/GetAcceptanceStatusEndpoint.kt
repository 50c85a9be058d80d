/*
 * Describes a GET request with no body and no query to the terms-and-conditions status path, the
 * same four path segments the PUT endpoint uses.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint

class GetAcceptanceStatusEndpoint : APIEndpoint {
	override val method = HTTPMethod.GET

	override val pathParams = listOf("v4.0", "rgpd", "terms_and_conditions", "status")

	override val queryParams: List<Pair<String, String>> = emptyList()

	override val body: String? = null

	companion object
}
