package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.models.FlightBookingSearchRequest
import com.lannotix.sso.client.models.FlightBookingSearchResponse
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.ClientKeyResponse
import com.lannotix.sso.models.IdTokenResponseBody
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Utils
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SsoClientRepositoryImpl: SsoClientRepository {


    private var loggedIn = false

    private lateinit var apiService: SsoApiService
    private lateinit var dao: Dao
    private lateinit var settingsManager: ISettingsManager
    private lateinit var recaptchaManager: RecaptchaManager
    private lateinit var ssoEvents: SsoClientManager.SsoEvents
    private lateinit var recaptchaToken: String


    private val mutex = Mutex()
    private val clientMutex = Mutex()
    private val idTokenMutex = Mutex()

    override suspend fun getClient(): ClientKeyResponse{
        return mutex.withLock {
            val apiKey = settingsManager.getApiKey()
            val clientId: String = settingsManager.getClientId()
            // The stored key is refetched when it is missing, when the client id is empty, or when
            // hasJwtExpired reports it expired with a margin of 300.
            if (apiKey.isNullOrEmpty() || Utils.hasJwtExpired(apiKey, 300) || clientId.isEmpty()) {
                val response = apiService.getClientKey()
                Log.logDebug(this, response.toString())

                if (Http.successful(response)) {
                    val body: ClientKeyResponse = response.body()
                    Log.logDebug(this, "getClient success: id=${body.id}")
                    // A null id leaves the stored client id unchanged.
                    body.id?.let {settingsManager.setClientId(it)}
                    settingsManager.setApiKey(body.apiKey)
                } else {
                    val message = "getClient call Failed\n$response"
                    throw Http.asClientException(response, message)
                }
                // Reading back from settings means a response without an id still returns the
                // previously stored client id.
                return ClientKeyResponse(settingsManager.getClientId(), settingsManager.getApiKey())
            }
            ClientKeyResponse(clientId, apiKey).apply {
                Log.logDebug(this@SsoClientRepositoryImpl, "getClient: id=$id")
            }
        }
    }

    override suspend fun getClientAPIKey(): String {
        // A null API key becomes "".
        return getClient().apiKey ?: ""
    }

    override suspend fun getFlightBooking(flightSearchRequest: FlightBookingSearchRequest): FlightBookingSearchResponse {
        val apiKey = getClientAPIKey()
        // Read after getClientAPIKey so any client id stored by its refresh is used.
        val clientId: String = settingsManager.getClientId()

        val response = apiService.getFlightBooking(flightSearchRequest, apiKey, clientId)
        Log.logDebug(this, response.toString())
        if (Http.successful(response)) {
            return response.body()
        } else {
            val message = "getFlightBooking Failed\n$response"
            throw Http.asClientException(response, message)
        }
    }

    /**
     * Returned value could be "".
     */
    override suspend fun getIdToken(): String {
        if (loggedIn.not()) {
            Log.logDebug(this, "requesting ID Token while logged out!")
            return ""
        }
        // Mutex is not reentrant, so this lock must stay distinct from the one getClient takes:
        // the refresh below calls getClient while holding it.
        idTokenMutex.withLock {
            val idToken: String? = settingsManager.idToken
            // Refreshes when the cached token is empty or hasJwtExpired reports it expired with a
            // margin of 120.
            if (idToken.isNullOrEmpty() || Utils.hasJwtExpired(idToken, 120)) {
                val apiKey = getClientAPIKey()
                val accessToken = getAccessToken()
                val userId = getUserId()
                    ?: throw ClientException("User Id was not found !")
                val clientId = settingsManager.getClientId()


                val response =
                    apiService.getIdToken(apiKey, clientId, userId, accessToken)
                // Only 200 is accepted here, not any success status.
                if (response.status == HttpStatusCode.OK) {
                    val body: IdTokenResponseBody = response.body()
                    // Cached so later calls skip the network until it nears expiry.
                    settingsManager.idToken = body.idToken
                    Log.logDebug(this, "Get ID Token: success")
                    return body.idToken
                } else {
                    val message = "fetch ID Token\n$response"
                    throw Http.asClientException(response, message)
                }
            }

            Log.logDebug(this, "getIdToken: cached")
            return idToken
        }
    }
}
