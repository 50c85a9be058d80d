/*
 * Wraps a resolved java.net.URL; its Builder joins a base URL string with an endpoint's path
 * segments and query pairs. Both setters must be called before build, in either order, or build
 * throws RuntimeException.
 */
package com.tallenix.http_client.request

import android.net.Uri
import com.tallenix.http_client.endpoints.APIBaseEndpoint
import java.net.URL

data class EndpointPath(
    val url: URL
) {
    class Builder {
        private var baseUrl: String? = null
        private var endpoint: APIBaseEndpoint? = null

        fun setBaseUrl(baseUrl: String) {
            this.baseUrl = baseUrl
        }

        fun setEndpoint(endpoint: APIBaseEndpoint) {
            this.endpoint = endpoint
        }

        fun build() : EndpointPath {
            if(baseUrl == null) {
                throw RuntimeException("Base url cannot be null")
            }

            if(endpoint == null) {
                throw RuntimeException("Endpoint cannot be null")
            }

            // Segments are appended after the base path, then query pairs: a base ending in /api
            // with segments users and 42 and pair page=2 ends in /api/users/42?page=2.
            val builder = Uri.parse(baseUrl).buildUpon()

            endpoint!!.pathParams.forEach {
                builder.appendPath(it)
            }

            endpoint!!.queryParams.forEach {
                builder.appendQueryParameter(it.first, it.second)
            }

            val uri = builder.build()

            // The URL constructor throws MalformedURLException when the built string has no known
            // protocol.
            return EndpointPath(URL(uri.toString()))
        }
    }
}
