package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.ActivationKeyRequest
import com.lannotix.sso.models.ActivationKeyResponse
import com.lannotix.sso.models.GenerateOtpResponse
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.OTPGenerateRequestBody
import http.isOkResponse
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http.asClientException
import io.quateza.kmp.core.Http.successful
import io.quateza.kmp.core.LazySuspend
import io.quateza.kmp.core.Log.logDebug
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.sync.Mutex
import util.appendResponse

/**
 * Each call gathers the client API key and client id, plus the access token for signed-in calls,
 * then sends the request. Any failed response is thrown as a ClientException rather than returned.
 */
internal class SsoClientRepositoryImpl(
    val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager?,
    private val ssoEvents: SsoClientManager.SsoEvents,
    private val recaptchaToken: String?,
    private val passKeyManager: PassKeyManagerI,
) : SsoClientRepository {
    /**
     * Defers the dao lookup of the client API key until it is first needed.
     */
    private val lazyClientApiKey = LazySuspend { getClientApiKeyDao() }
    private val mutex = Mutex()

    override suspend fun generateActivationEmail(activationKeyRequest: ActivationKeyRequest): ActivationKeyResponse {
        val clientApiKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val clientId = settingsManager.getClientId()
        val response = apiService.generateActivationEmail(
            authorization = clientApiKey,
            accessToken = accessToken,
            clientId = clientId,
            activationKeyRequest = activationKeyRequest
        )

        this.logDebug(response.toString())

        // Throwing here means body() is only read from a successful response. The message is
        // prefixed with the call name.
        if (!response.successful()) {
            throw response.asClientException(response.appendResponse("getActivationEmail Failed\n"))
        }

        return response.body()
    }

    override suspend fun generateOTP(otpGenerateRequestBody: OTPGenerateRequestBody): GenerateOtpResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.getClientId()
        // Sent without an access token or user id, unlike generateOTPLoggedIn.
        val response = apiService.generateOTP(
            authorization = clientApiKey,
            clientKey = clientId,
            otpGenerateRequestBody = otpGenerateRequestBody,
        )
        if (!HttpStatusCode.isOkResponse(this, response)) {
            throw response.asClientException(response.appendResponse("generateOTP call Failed\n"))
        }
        return response.body()
    }

    override suspend fun generateOTPLoggedIn(otpGenerateRequestBody: OTPGenerateRequestBody): GenerateOtpResponse {
        val clientApiKey = getClientAPIKey()

        val accessToken = getAccessToken()

        val clientId = settingsManager.getClientId()
        // A missing user id fails before any network request is made.
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val recaptchaAction = "userMobileOtp"
        // Use the stored recaptcha token, else ask the recaptcha manager for a fresh one
        var token: String? = recaptchaToken ?: recaptchaManager?.execute(recaptchaAction)?.await()
        // The token may be null when neither a stored token nor a recaptcha manager is available.
        val response = apiService.generateOTPLoggedIn(
            aaUserId = userId,
            aaClientId = clientId,
            aaClientKey = clientApiKey,
            accessToken = accessToken,
            recaptchaToken = token,
            otpGenerateRequestBody = otpGenerateRequestBody
        )

        if (!HttpStatusCode.isOkResponse(this, response)) {
            throw response.asClientException(response.appendResponse("generateOTPLoggedIn call Failed\n"))
        }


        return response.body()
    }

    override suspend fun generateResetPasswordEmail(activationKeyRequest: ActivationKeyRequest): NoContentResponse {
        val clientApiKey = getClientAPIKey()

        val accessToken = getAccessToken()

        val clientId = settingsManager.getClientId()
        val response = apiService.generateResetPasswordEmail(
            authorization = clientApiKey,
            accessToken = accessToken,
            clientId = clientId,
            activationKeyRequest = activationKeyRequest
        )
        this.logDebug(response.toString())
        if (response.successful()) {
            // The status code is returned as text instead of a parsed body, e.g. 204 becomes
            // "204".
            return NoContentResponse(response.status.value.toString())
        }

        throw response.asClientException(response.appendResponse("getResetPasswordEmail Failed\n"))
    }
}
