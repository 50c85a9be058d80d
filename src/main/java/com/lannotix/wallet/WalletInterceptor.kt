/*
 * Adds wallet headers to every outgoing request: the X-CS-TKN token, an optional trace id, and the
 * stored ETag and last-modified date as conditional-request headers, so the server can answer 304
 * when nothing changed.
 */
package com.lannotix.wallet

import com.lannotix.core.api.RemoteSecretKeys
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

class WalletInterceptor(
    private val iPreferenceHelper: IPreferenceHelper,
    private val remoteServiceKeys: RemoteSecretKeys
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("X-CS-TKN", remoteServiceKeys.getXToken())
            .apply {
                val specialCharacterLength =
                    iPreferenceHelper.walletXcsTraceId.count { it.isWhitespace() }
                // The trace id is sent only when it is non-empty and has fewer than five
                // whitespace characters, so "a b c" (two spaces) is sent and one with five spaces
                // is dropped.
                if (iPreferenceHelper.walletXcsTraceId.isNotEmpty() && specialCharacterLength < 5) {
                    addHeader("X-CS-TRACE-ID", iPreferenceHelper.walletXcsTraceId)
                }
            }
            .addHeader("If-None-Match", iPreferenceHelper.walletETag)
            .addHeader("If-Modified-Since", iPreferenceHelper.walletLastModifiedDate)
            .build()

        return chain.proceed(request)
    }
}
