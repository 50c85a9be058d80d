/*
 * Copies each configured header onto the connection as a request property, in list order.
 */
package com.tallenix.http_client.interceptor

import com.tallenix.http_client.config.APIHeader
import java.net.HttpURLConnection

class HttpHeadersInterceptor(
    private val headers: List<APIHeader>
) : APIInterceptor {

    override fun intercept(connection: HttpURLConnection) {
        // setRequestProperty overwrites an earlier value for the same key, so with duplicate keys
        // the last entry wins.
        headers.forEach { header ->
            connection.setRequestProperty(
                header.key,
                header.value
            )
        }
    }
}
