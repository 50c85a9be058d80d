/*
 * Interceptor that adds a JSON Content-Type, a bearer Authorization header when SsoManager returns
 * a non-blank token, and Accept-Version V1 to each request. Any response that is not successful
 * becomes an IOException whose message comes from the body parsed as TelteZoErrorResponse. The
 * message prefers the joined errors list, then user, then token, then error, and otherwise falls
 * back to a localized generic string. Successful responses are returned unchanged.
 */
package com.lannotix.teltezo.remote

import android.content.Context
import com.lannotix.core.utils.SsoManager
import com.lannotix.teltezo.R
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class TelteZoInterceptor(private val context: Context, private val moshi: Moshi) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder().apply {
            // addHeader appends rather than replaces, so a request that already carries
            // Content-Type or Accept-Version, such as the translation call's default, sends that
            // header twice.
            addHeader("Content-Type", "application/json")
        }
        val authInfo: String = SsoManager.getAccessToken()
        if (authInfo.isNotBlank()) {
            requestBuilder.addHeader("Authorization", "Bearer $authInfo")
        }
        // Set Accept Version header
        requestBuilder.addHeader("Accept-Version", "V1")
        val newRequest = requestBuilder.build()

        val response = chain.proceed(newRequest)
        if (response.isSuccessful.not()) {
            val telteZoErrorResponse = response.body?.let {
                try {
                    // string() consumes the body, and any parse failure, including malformed JSON,
                    // is swapped for an error object holding only the generic message.
                    moshi.adapter(TelteZoErrorResponse::class.java).fromJson(it.string())
                } catch (ex: Exception) {
                    TelteZoErrorResponse(
                        error = context.getString(R.string.something_went_wrong_try_again)
                    )
                }
            }

            // For example, {"errors":["a","b"],"user":"u"} gives "a , b", while
            // {"user":"","token":"t"} gives "t", because empty strings are skipped like nulls.
            val errorString =
                if (telteZoErrorResponse != null && telteZoErrorResponse.errors != null && !telteZoErrorResponse.errors.isNullOrEmpty()) {
                    telteZoErrorResponse.errors?.joinToString(" , ")
                } else if (!telteZoErrorResponse?.user.isNullOrEmpty()) {
                    telteZoErrorResponse?.user
                } else if (!telteZoErrorResponse?.token.isNullOrEmpty()) {
                    telteZoErrorResponse?.token
                } else {
                    telteZoErrorResponse?.error
                }
            // The safe call skips this assignment when the body was missing or parsed to null.
            telteZoErrorResponse?.error = errorString?.takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.something_went_wrong_try_again)
            // The generic message is used when there was no body or no message in it.
            throw IOException(
                telteZoErrorResponse?.error
                    ?: context.getString(R.string.something_went_wrong_try_again)
            )
        }
        // Only successful responses get here, and their bodies have not been read.
        return response
    }

}
