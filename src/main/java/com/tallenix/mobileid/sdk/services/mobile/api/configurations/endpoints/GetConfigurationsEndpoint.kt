/*
 * Describes a GET request for SDK configurations at the path v4.0/configurations/sdk, with an
 * optional lastModified query parameter built from the constructor date; an HTTP client working
 * through APIEndpoint reads these properties to make the call.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.configurations.endpoints

import com.tallenix.http_client.constants.HTTPMethod
import com.tallenix.http_client.endpoints.APIEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.DateExtensions
import java.util.Date

class GetConfigurationsEndpoint(lastModified: Date?) : APIEndpoint {
    override val method: HTTPMethod = HTTPMethod.GET

    override val pathParams: List<String> = listOf("v4.0", "configurations", "sdk")

    // Built once at construction; only contains the date when it can be formatted.
    override val queryParams: List<Pair<String, String>> =
        mutableListOf<Pair<String, String>>().apply {
            // A null date skips formatting, so the list stays empty and no query string is added.
            lastModified
                ?.let(DateExtensions::formatForAvailableApi)
                ?.run { add("lastModified" to this) }
        }

    override val body: String?
        get() = null

    companion object
}
