/*
 * Adds an API key header and a client id header, both read from SsoManager on each call, to every
 * outgoing OkHttp request before passing it down the chain.
 */
package com.lannotix.sso.userLocation

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserLocationInterceptor : Interceptor, KoinComponent {

    private val preferenceHelper: IPreferenceHelper by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val newRequest = originalRequest.newBuilder().apply {
            // addHeader appends rather than replaces, so a header of the same name already on the
            // request is kept as well.
            addHeader("x-api-key", SsoManager.getApiKey())
            addHeader("x-aa-client-id", SsoManager.getClientId())

        }.build()
        return chain.proceed(newRequest)
    }


}
