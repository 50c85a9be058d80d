package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AuthenticatePasskeyRequestPublicKey
import com.lannotix.sso.models.AuthenticatorOptionResponse
import com.lannotix.sso.models.AuthenticatorRegistrationOptionResponse
import io.ktor.client.call.body
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.await
import kotlinx.coroutines.sync.Mutex

class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager?,
    private val ssoEvents: SsoClientManager.SsoEvents?,
    private val recaptchaToken: String?,
    private val passKeyManager: PassKeyManagerI,
    private val mutex: Mutex
) : SsoClientRepository {

    /**
     * A null userName is forwarded unchanged.
     */
    override suspend fun getAuthenticatorOptions(userName: String?): AuthenticatorOptionResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.getClientId()
        // A preset recaptcha token wins; otherwise one is requested for the "login" action
        val response = apiService.getAuthenticatorOptions(
            userName,
            clientId,
            clientApiKey,
            recaptchaToken ?: recaptchaManager?.execute("login")?.await()
        )

        // Any non-successful response is thrown as a client exception carrying that response, so
        // callers never get a body from a failed call.
        return if (Http.successful(response)) {
            response.body<AuthenticatorOptionResponse>()
        } else {
            throw Http.asClientException(
                response,
                "getAuthenticatorOptions call Failed\n$response"
            )
        }
    }

    override suspend fun getAuthenticatorRegistrationOptions(): AuthenticatorRegistrationOptionResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.getClientId()
        // Unlike login options, this request also carries the access token.
        val accessToken = getAccessToken()
        // If the current user has no username, the literal "NA" is sent instead, so the request
        // still goes out rather than failing locally.
        val response = apiService.getAuthenticatorRegistrationOptions(
            getUser().username ?: "NA",
            clientId,
            clientApiKey,
            accessToken
        )

        return if (Http.successful(response)) {
            response.body<AuthenticatorRegistrationOptionResponse>()
        } else {
            throw Http.asClientException(
                response,
                "getAuthenticatorOptions call Failed\n$response"
            )
        }
    }

    override suspend fun getAuthenticatorVerificationOptions(): AuthenticatePasskeyRequestPublicKey {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.getClientId()
        val accessToken = getAccessToken()
        // As with login options, a preset recaptcha token is used as is; only without one is a
        // fresh token requested, here for the "delete" action. If neither exists, null is sent.
        val response = apiService.getAuthenticatorVerificationOptions(
            clientId,
            clientApiKey,
            recaptchaToken ?: recaptchaManager?.execute("delete")?.await(),
            accessToken
        )

        return if (Http.successful(response)) {
            response.body<AuthenticatePasskeyRequestPublicKey>()
        } else {
            throw Http.asClientException(
                response,
                "getAuthenticatorVerificationOptions call Failed\n$response"
            )
        }
    }

}
