package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.ForgotPasswordRequestBody
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.RegisteredPasskey
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.models.User
import io.ktor.client.call.body
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Http.asClientException
import io.quateza.kmp.core.Log.logDebug
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import io.quateza.kmp.core.models.toClientException
import kotlinx.coroutines.sync.Mutex

/**
 * Calls the SSO API and writes the results it gets back into the settings cache or the DAO.
 */
internal class SsoClientRepositoryImpl internal constructor(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val ssoEvents: SsoClientManager.SsoEvents,
    private val recaptchaToken: String,
    private val deviceId: String? = null,
    private val recaptchaManager: RecaptchaManager,
) : SsoClientRepository {

    private val tokenMutex = Mutex()
    private val apiKeyMutex = Mutex()

    override suspend fun fetchRegisteredPasskeys(): List<RegisteredPasskey> {
        // Key and token are obtained outside runCatching, so a failure here propagates as is and
        // is never treated as the no-authenticators case.
        val clientAPIKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val accessToken = getAccessToken()
        return runCatching {
            val response = apiService.getRegisteredPasskey(
                clientId,
                clientAPIKey,
                accessToken
            )
            if (!Http.successful(response)) {
                throw response.asClientException("getRegisteredPasskeys call Failed\n$response")
            }
            // The cached passkey list is replaced only after a successful response body is parsed.
            response.body<List<RegisteredPasskey>>().also {
                with(settingsManager.passKeys) {
                    // Flag the passkey that belongs to this device
                    set(it.map { r ->
                        r.copy(isLinked = if(deviceId != null){
                            deviceId == r.deviceId
                        } else {
                            // Without a device id no passkey is marked as linked.
                            false
                        })
                    })
                }
            }
        }.getOrElse {
            // Failures other than USER_AUTHENTICATORS_NOT_FOUND are rethrown as a ClientException,
            // and the cache stays unchanged.
            val e = it.toClientException()
            // No registered authenticators is not an error: cache and return an empty list
            if (SsoErrors.from(e.errorBody?.code) == SsoErrors.USER_AUTHENTICATORS_NOT_FOUND) {
                emptyList<RegisteredPasskey>().also {
                    with(settingsManager.passKeys) {
                        set(it)
                    }
                }
            } else throw it.asClientException()
        }
    }

    override suspend fun fetchUser(): User {
        val clientAPIKey = getClientAPIKey()
        val accessToken = getAccessToken()
        // A missing user id fails before any request is sent.
        val userId = getUserId()
            ?: throw ClientException("User Id was not found !")
        val response = apiService.getUser(
            clientAPIKey,
            settingsManager.clientId,
            userId,
            accessToken
        )
        logDebug(response.toString())
        if (!Http.successful(response)) {
            throw response.asClientException("fetchUser Failed\n$response")
        }
        return response.body<User>().also {
            // The stored user is replaced only after a successful parse, so a failed call keeps
            // the previous user.
            dao.clearThenInsertUser(it)
        }
    }

    override suspend fun forgotPassword(forgotPasswordRequestBody: ForgotPasswordRequestBody): NoContentResponse {
        val response = apiService.forgotPassword(
            getClientAPIKey(),
            "accessToken",
            settingsManager.clientId,
            "",
            forgotPasswordRequestBody
        )
        logDebug(response.toString())
        if (Http.successful(response)) {
            // Only the status code is returned, as text, so 204 becomes "204".
            return NoContentResponse(response.status.value.toString())
        }
        throw response.asClientException("forgotPassword failed\n$response")
    }

}
