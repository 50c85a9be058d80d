/*
 * Contract for a hook that receives an HttpURLConnection and may adjust it.
 */
package com.tallenix.http_client.interceptor

import java.net.HttpURLConnection

interface APIInterceptor {
    fun intercept(connection: HttpURLConnection)
}
