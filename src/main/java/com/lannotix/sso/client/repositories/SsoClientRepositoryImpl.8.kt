package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.AuthenticatorVerificationRequestBody
import com.lannotix.sso.models.FacebookAuthenticationRequestBody
import com.lannotix.sso.models.GoogleAuthenticationRequestBody
import com.lannotix.sso.models.LoginMethod
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo
import io.quateza.kmp.core.Http.asClientException
import io.quateza.kmp.core.Log.logDebug
import io.quateza.kmp.core.await
import kotlinx.coroutines.sync.Mutex

// This file holds part 9 of 20 of the SsoClientRepositoryImpl class. It covers the
// token requests for Facebook, Google and passkey sign-in, which fetch the client API key,
// call the API, check the response and then record the login status. The other parts
// hold the remaining members of the class.
// Used here, declared in other parts:
//   suspend fun getClientAPIKey(): String
//   fun handleLoginStatus(accessTokenResponse: AccessTokenResponse, loginMethod: LoginMethod?)
internal class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager?,
    private val ssoEvents: SsoClientManager.SsoEvents,
    private val recaptchaToken: String?,
    private val passKeyManager: PassKeyManagerI,
    private val configValue: String,
    private val mutex: Mutex
) : SsoClientRepository {

    override suspend fun getAccessTokenByFacebookAuthentication(
        facebookAuthToken: String,
        optIn2FA: Boolean,
        status: String?
    ): AccessTokenResponse {
        val clientAPIKey = getClientAPIKey()
        val response = apiService.getAccessTokenByFacebookAuthentication(
            settingsManager.clientId, clientAPIKey, null,
            FacebookAuthenticationRequestBody(
                facebookAuthToken = facebookAuthToken,
                optIn2FA = optIn2FA,
                passwordResetAction = status
            )
        )
        // The response is logged before the status check, so failed calls show up in the debug log
        // too.
        logDebug(response.toString())
        if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Accepted) {
            throw response.asClientException("validateFacebookToken call Failed\n$response")
        }
        // The body is read as nullable and cast to a non-null type, so an OK or Accepted reply
        // with no body throws here instead of returning null.
        val accessTokenResponse = response.call.bodyNullable(typeInfo<AccessTokenResponse>())
              as AccessTokenResponse
        // An Accepted reply passes the status check and is returned to the caller, but login
        // status is recorded only when isOkResponse() holds.
        if (response.isOkResponse()) {
            handleLoginStatus(accessTokenResponse, LoginMethod.FACEBOOK)
        }
        return accessTokenResponse
    }

    override suspend fun getAccessTokenByGoogleAuthentication(
        googleAuthToken: String,
        googleClientId: String,
        optIn2FA: Boolean,
        status: String?
    ): AccessTokenResponse {
        val clientAPIKey = getClientAPIKey()
        val response = apiService.getAccessTokenByGoogleAuthentication(
            settingsManager.clientId, clientAPIKey,  null,
            GoogleAuthenticationRequestBody(
                googleAuthToken = googleAuthToken,
                googleClientId = googleClientId,
                optIn2FA = optIn2FA,
                passwordResetAction = status
            )
        )
        logDebug(response.toString())
        if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Accepted) {
            throw response.asClientException("validateGoogleToken call Failed\n$response")
        }
        val accessTokenResponse = response.call.bodyNullable(typeInfo<AccessTokenResponse>())
              as AccessTokenResponse
        if (response.isOkResponse()) {
            handleLoginStatus(accessTokenResponse, LoginMethod.GOOGLE)
        }
        return accessTokenResponse
    }

    suspend fun getAccessTokenByPasskey(data: AuthenticatorVerificationRequestBody): AccessTokenResponse {
        val clientAPIKey = getClientAPIKey()
        // A recaptcha token given to the constructor wins. Otherwise a fresh one is requested for
        // the "login" action, and null is sent when there is no recaptcha manager.
        val response =
            apiService.authenticatorVerification(
                data = data,
                clientId = settingsManager.clientId,
                clientKey = clientAPIKey,
                recaptchaToken = recaptchaToken ?: recaptchaManager?.execute("login")?.await(),
            )
        // Same rule as the social sign-ins: only OK or Accepted go on, and any other status
        // becomes a client exception.
        if (!response.isOkResponse() && response.status != HttpStatusCode.Accepted) {
            throw response.asClientException("getAccessTokenByPasskey call Failed $response")
        }
        val accessTokenResponse =
            response.call.bodyNullable(typeInfo<AccessTokenResponse>()) as AccessTokenResponse
        // Only an OK reply records a passkey login. An Accepted reply is returned without it.
        if (response.isOkResponse()) {
            handleLoginStatus(accessTokenResponse, LoginMethod.PASSKEY)
        }
        return accessTokenResponse
    }

}
