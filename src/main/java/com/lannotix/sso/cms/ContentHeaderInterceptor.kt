/*
 * Attaches the client token, the stored trace id and conditional-request headers to each request,
 * reusing values that ContentResponseHeaderInterceptor saved from earlier responses.
 */
package com.lannotix.sso.cms

import com.lannotix.core.api.RemoteSecretKeys
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

internal class ContentHeaderInterceptor(private val iPreferenceHelper: IPreferenceHelper, remoteServiceKeys: RemoteSecretKeys) : Interceptor {
    private val remoteSecretKeys: RemoteSecretKeys = remoteServiceKeys


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
                .addHeader("X-CS-TKN", remoteSecretKeys.getXToken())

        // The trace id is sent only when it is non-empty and has fewer than five letters; for
        // example "ab-1234" (two letters) is sent, "abcdef" (six) is not.
        if (iPreferenceHelper.xcstraceId.isNotEmpty() && iPreferenceHelper.xcstraceId.count { it.isLetter() } < 5) {
            requestBuilder
                    .addHeader("X-CS-TRACE-ID", iPreferenceHelper.xcstraceId)
        }

        requestBuilder
                .addHeader("If-None-Match", iPreferenceHelper.eTag)
                .addHeader("If-Modified-Since", iPreferenceHelper.lastModifiedDate)

        return chain.proceed(requestBuilder.build())
    }
}
