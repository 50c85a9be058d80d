package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.models.LogoutRequestBody
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AuthenticatorRegistrationOptionResponse
import com.lannotix.sso.models.CreatePasskeyResponse
import com.lannotix.sso.models.GenerateOtpResponse
import com.lannotix.sso.models.MergeEligibilityResponse
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.OTPGenerateByEmailRequestBody
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http.asClientException
import io.quateza.kmp.core.Http.successful
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Log.logDebug
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import messages.appendResponse
import status.isOkResponse

class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager,
    private val ssoEvents: SsoClientManager.SsoEvents,
    private val recaptchaToken: String,
    private val passKeyManager: PassKeyManagerI?,
    private val mutex: Mutex,
) : SsoClientRepository {

    override suspend fun logout(admin: Boolean?): NoContentResponse {
        val clientApiKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val clientId = settingsManager.getClientId()
        val response =
            apiService.logout(clientApiKey, accessToken, clientId, admin?.let { LogoutRequestBody(it) })

        logDebug(response.toString())

        // performLogout runs only after the server accepts the logout. On failure it is skipped
        // and a ClientException is thrown instead.
        if (response.successful()) {
            performLogout(null, null, null)
            // The HTTP status code is returned as a string, for example "204".
            return NoContentResponse(httpStatusCode = response.status.value.toString())
        } else {
            throw response.asClientException(response.appendResponse("logout failed\n"))
        }
    }

    override suspend fun mergeEligibility(): MergeEligibilityResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.getClientId()
        val accessToken = getAccessToken()
        // Throws before the API call when no user id is stored.
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val response = apiService.mergeEligibility(
            userId,
            clientId,
            accessToken,
            clientApiKey,
        )
        if (!isOkResponse(HttpStatusCode, this, response)) {
            throw response.asClientException(response.appendResponse("mergeEligibility call Failed\n"))
        } else {
            return response.body<MergeEligibilityResponse>()
        }
    }

    override suspend fun registerNewPasskey(): Unit {
        // This fails before any registration options are fetched, so no network call happens
        // without a passkey manager.
        val passKeyManager = passKeyManager ?: throw ClientException("passkeyManager is null!")
        val passKeyRegisterResponse = getAuthenticatorRegistrationOptions()
        var createPasskeyResponse: CreatePasskeyResponse
        createPasskeyResponse = try {
            passKeyManager.create(passKeyRegisterResponse,)
        } catch (error: Throwable) //when the first attempt fails with code 1004, wait and try once more
        {
            // Only code "1004" gets the second attempt, after a 3-second pause; if that attempt
            // throws too, the error propagates uncaught. Any other error is rethrown unchanged.
            if (error.asClientException().code == "1004") {
                delay(3000)
                passKeyManager.create(passKeyRegisterResponse)
            } else {
                throw error
            }
        }
        // The user id is attached here without a null check, so a missing id passes null on to
        // verification. mergeEligibility, by contrast, throws.
        createPasskeyResponse = createPasskeyResponse.copy(userId = getUserId())
        val result = authenticatorRegistrationVerification(createPasskeyResponse)
        Log.d("passKeyRegister verification", result)
    }

    override suspend fun requestEmailOtpForPhoneNumberUpdate(
        otpGenerateForPhoneUpdateRequestBody: OTPGenerateByEmailRequestBody,
    ): GenerateOtpResponse {
        val clientApiKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val clientId = settingsManager.getClientId()

        val response = apiService.requestEmailOtpForPhoneNumberUpdate(
            clientId,
            clientApiKey,
            accessToken,
            recaptchaToken,
            otpGenerateForPhoneUpdateRequestBody,
        )
        if (!isOkResponse(HttpStatusCode, this, response)) {
            throw response.asClientException(
                response.appendResponse("The check if generate otp by email for phone number update call Failed\n")
            )
        } else {
            return response.body<GenerateOtpResponse>()
        }
    }

}
