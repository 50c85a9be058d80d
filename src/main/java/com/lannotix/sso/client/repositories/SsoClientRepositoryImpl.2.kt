package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AddShippingAddressResponse
import com.lannotix.sso.models.AuthenticatePasskeyResponse
import com.lannotix.sso.models.AuthenticatorVerificationResponse
import com.lannotix.sso.models.CreatePasskeyResponse
import com.lannotix.sso.models.LogoutMethod
import com.lannotix.sso.models.ShippingAddress
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.sync.Mutex

internal class SsoClientRepositoryImpl constructor(
    // loggedIn state, used to locally check if the customer is flagged as logged in
    private var loggedIn: Boolean = false,
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager,
    val ssoEvents: SsoClientManager.SsoEvents?,
    private val recaptchaToken: String?,
    private val passKeyManager: PassKeyManagerI,
    private val mutex: Mutex
) : SsoClientRepository {

    override suspend fun addShippingAddress(shippingAddress: ShippingAddress): AddShippingAddressResponse {

        val clientAPIKey = getClientAPIKey()
        val accessToken = getAccessToken()
        // A missing user id fails here with a ClientException, before any request is sent.
        val userId = getUserId() ?: throw ClientException(message = "User Id was not found !")

        val clientId = settingsManager.getClientId()

        val response: HttpResponse =
            apiService.addShippingAddress(clientAPIKey, clientId, userId, accessToken, shippingAddress)

        // A non-success status becomes a ClientException carrying the response, so the body is
        // read only for successful calls.
        if (!Http.successful(response)) {
            throw Http.asClientException(response, "addShippingAddress Failed\n$response")
        }

        return response.body()
    }


    //########################################## Pass key ##########################################

    suspend fun authenticatorRegistrationVerification(data: CreatePasskeyResponse): String {
        val clientAPIKey = getClientAPIKey()

        val clientId = settingsManager.getClientId()

        val accessToken = getAccessToken()
        val response: HttpResponse = apiService.authenticatorRegistrationVerification(
            data, clientId, clientAPIKey, accessToken
        )
        if (!Http.successful(response))
            throw Http.asClientException(
                response,
                "getAuthenticatorOptions call Failed\n$response"
            )

        // The response body is read as a plain String and returned as is.
        return response.body()
    }

    suspend fun authenticatorVerification(data: AuthenticatePasskeyResponse): AuthenticatorVerificationResponse {
        val clientAPIKey = getClientAPIKey()

        val clientId = settingsManager.getClientId()

        val accessToken = getAccessToken()
        val response: HttpResponse = apiService.authenticatorVerification(
            data, clientId, clientAPIKey, accessToken
        )
        if (!Http.successful(response))
            throw Http.asClientException(
                response,
                "authenticatorVerification call Failed\n$response"
            )

        return response.body()
    }


    //########################################## Helpers ##########################################

    /**
     * Perform user logout and clear the db
     */
    suspend fun performLogout(logoutMethod: LogoutMethod?, tokenId: String?, clientId: String?) {
        // Local state is cleared before any listener is notified, so a callback that reads the
        // session already sees it as logged out.
        loggedIn = false
        settingsManager.setAccessToken(null)
        settingsManager.setRefreshToken(null)
        settingsManager.setUserId(null)
        settingsManager.setIdToken(null)
        // Stored passkeys are replaced with an empty list rather than left in place, so none
        // survive the logout.
        settingsManager.getPassKeys().set(emptyList())
        dao.clearDatabase()
        // Only the two MAX_AGE methods report a forced logout with the token and client ids. Any
        // other method, including null, reports a plain logout. If ssoEvents is null, no callback
        // fires.
        when (logoutMethod) {
            LogoutMethod.MAX_AGE,
            LogoutMethod.MAX_AGE_OUTSIDE_AUTH -> {
                ssoEvents?.onForceLogout(tokenId, clientId)
            }

            else -> ssoEvents?.onLogout()
        }
    }
}
