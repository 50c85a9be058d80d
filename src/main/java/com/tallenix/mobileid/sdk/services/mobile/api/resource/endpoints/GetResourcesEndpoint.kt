/*
 * Describes a bodiless GET request to the v4.0 document-reader resources path with no query
 * parameters.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.resource.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint

internal class GetResourcesEndpoint: APIEndpoint {

    override val method: HTTPMethod = HTTPMethod.GET

    override val pathParams: List<String> = listOf(
        "v4.0",
        "document-reader",
        "resources"
    )

    override val queryParams: List<Pair<String, String>> = emptyList()
    /**
     * A GET carries no body, so this stays null.
     */
    override val body: String? = null
}
