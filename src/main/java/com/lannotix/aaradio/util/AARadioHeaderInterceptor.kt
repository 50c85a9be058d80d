/*
 * Adds authorization headers to each outgoing OkHttp request. Requests whose encoded path contains
 * "authenticate" get a Basic header built from a fixed credential pair. All others get a JSON
 * content type and a Bearer header holding the token stored in the preference helper.
 */
package com.lannotix.aaradio.util

import android.util.Base64

import com.lannotix.core.utils.prefrences.IPreferenceHelper

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AARadioHeaderInterceptor(private val preferenceHelper: IPreferenceHelper) : Interceptor {

    /**
     * Recomputed on every read from the UTF-8 bytes of the credential pair, and Base64-encoded
     * with NO_WRAP so that no line break ends up inside the header value.
     */
    val basicAuthToken: String
        get() {
            var authBytes = ByteArray(0)
            try {
                authBytes = "YOUR_USERNAME:YOUR_PASSWORD".toByteArray(Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return "Basic " + Base64.encodeToString(authBytes, Base64.NO_WRAP)
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val urlPath = chain.request().url.encodedPath

        val request: Request
        if (urlPath.contains("authenticate")) {
            request = original.newBuilder()
                .addHeader("Authorization", basicAuthToken)
                .build()
        } else {
            val requestBuilder = original.newBuilder()
                .addHeader("Content-Type", "application/json")
            // The token is read when each request is built, so a newly saved token applies to the
            // next request.
            requestBuilder.addHeader("Authorization", "Bearer ${preferenceHelper.radioAuthToken}")
            request = requestBuilder.build()
        }
        return chain.proceed(request)
    }
}
