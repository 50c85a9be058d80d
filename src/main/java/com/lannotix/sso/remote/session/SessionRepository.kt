/*
 * Decides whether a client API key must be fetched, checks whether an origin has an API key
 * configured, and triggers access-token reads through the SSO client. getClientAPIKey asks
 * SessionTokenManager first and enqueues the fetcher's call only when no key is stored or the
 * stored key has expired. isAuthRequired uses a Koin-injected service instead of the fetcher.
 */
package com.lannotix.sso.remote.session

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.remote.session.model.ClientKeyResponse
import com.lannotix.sso.remote.util.RemoteResponseListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Deprecated("")
open class SessionRepository(
    private val sessionApiFetcher: SessionApiFetcher,
) : KoinComponent {
    /**
     * Resolved from Koin on first access to value, so the service need not exist when the
     * repository is built.
     */
    private val apiServiceLazy: Lazy<SessionApiService> = inject()

    @Deprecated("")
    fun getClientAPIKey(
        listener: RemoteResponseListener,
        sessionTokenManager: SessionTokenManager
    ) {
        // hasApiKeyExpired runs only when a key is present, because || short-circuits.
        if (sessionTokenManager.hasClientKey().not() || sessionTokenManager.hasApiKeyExpired() == true) {
            sessionApiFetcher.getClientKey().enqueue(object : Callback<ClientKeyResponse> {
                override fun onFailure(call: Call<ClientKeyResponse>, t: Throwable) {
                    listener.onError("Oops, something went wrong.")
                    CrashlyticsHolder.sendLog("getClient Api failed")
                    CrashlyticsHolder.logException(t)
                }

                override fun onResponse(
                    call: Call<ClientKeyResponse>,
                    responseCall: Response<ClientKeyResponse>
                ) {
                    // Success needs a 2xx response whose body has both a non-blank apiKey and a
                    // non-blank id; a null body fails the check.
                    if (responseCall.isSuccessful && !responseCall.body()?.apiKey.isNullOrBlank() && !responseCall.body()?.id.isNullOrBlank()) {
                        listener.onSuccess()
                    } else {
                        listener.onError("Oops, something went wrong.")
                    }
                }
            })
        } else listener.onSuccess()
    }

    @Deprecated("")
    suspend fun isAuthRequired(url: String): Boolean {
        // Any exception, from the network or from parsing, is logged and treated as no auth
        // required.
        return runCatching {
            !apiServiceLazy.value.fetchApiKey(url).apiKey.isNullOrBlank()
        }.getOrElse { exception ->
            CrashlyticsHolder.logException(exception)
            false
        }
    }

    /**
     * Reads the access token through the SSO client, which refreshes it first when it is missing
     * or about to expire, so the token read after this call is current.
     */
    fun refreshTokenINeeded() {
        SsoManager.getAccessToken()
    }
}
