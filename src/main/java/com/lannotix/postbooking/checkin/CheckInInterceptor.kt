/*
 * Adds a JSON content type to every check-in request and, chosen by request path, a stored token
 * as Authorization. It then inspects the response body and throws a CheckInException when the body
 * carries an error code. The first matching path branch wins, and an empty token means no
 * Authorization header is sent.
 */
package com.lannotix.postbooking.checkin

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class CheckInInterceptor(private val preferenceHelper: IPreferenceHelper) : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Faces attempts never get Authorization. Any unmatched path, including the Customer360
        // token endpoint, falls to the last branch and uses checkInJwtToken.
        val newRequest: Request.Builder = if(chain.request().url.encodedPath.contains("faces/attempts/"))
        {
            request.newBuilder().addHeader("Content-Type", "application/json")
        }
        else if (chain.request().url.encodedPath.contains("autocheckin/")) {
            val builder = request.newBuilder().addHeader("Content-Type", "application/json")
            val jwtToken = preferenceHelper.autoCheckInJwtToken
            if (jwtToken.isNotEmpty()) {
                builder.addHeader("Authorization", jwtToken)
            }
            builder
        } else if (chain.request().url.encodedPath.contains("customer360/recommendation")
            || chain.request().url.encodedPath.contains("customer360/v2/recommendation")
            || chain.request().url.encodedPath.contains("customer360/actions")
        ) {
            val builder = request.newBuilder().addHeader("Content-Type", "application/json")
            val jwtToken = preferenceHelper.customer360Token
            if (jwtToken.isNotEmpty()) {
                // Only Customer360 tokens get the "Bearer " prefix; the other tokens are sent as
                // stored.
                builder.addHeader("Authorization", "Bearer $jwtToken")
            }
            builder
        } else {
            val builder = request.newBuilder().addHeader("Content-Type", "application/json")
            val jwtToken = preferenceHelper.checkInJwtToken
            if (jwtToken.isNotEmpty()) {
                builder.addHeader("Authorization", jwtToken)
            }
            builder
        }
        val response = chain.proceed(newRequest.build())

        // Peeking buffers a copy and leaves response.body unread, so CheckInException or the
        // caller can still consume it.
        val peekBody = response.peekBody(Long.MAX_VALUE)

        val json = peekBody.string()
        try {
            val json = JSONObject(json)

            // A body carrying an "errorCode" is turned into a CheckInException.
            if (json.has("errorCode")) {
                val error = json.getString("errorCode")
                val errorMessage = json.optString("error")
                // CheckInException is an IOException, not a JSONException, so it escapes the catch
                // below and reaches the caller in place of the response.
                throw CheckInException(error, errorMessage, response.body)
            }
        } catch (e: JSONException) {
            // Empty, non-JSON or array bodies fail to parse here, and the response is returned
            // unchanged.
            Timber.w(e)
        }
        return response
    }
}
