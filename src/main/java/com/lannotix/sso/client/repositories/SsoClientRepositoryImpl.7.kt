package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.models.RefreshTokenRequestBody
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AccessTokenRequestBody
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.LogoutMethod
import com.lannotix.sso.models.SsoErrors
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.LazySuspend
import io.quateza.kmp.core.Log.logDebug
import io.quateza.kmp.core.Utils
import io.quateza.kmp.core.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Repository for SSO tokens; access-token refreshes are serialised by mutex, and login results are
 * persisted only on a full OK response.
 */
internal class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val ssoEvents: SsoClientManager.SsoEvents?,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager?,
    private val recaptchaToken: String?,
    private val passKeyManager: PassKeyManagerI,
    private val deviceId: String,
) : SsoClientRepository {

    /**
     * Starts false, so getAccessToken returns an empty string until this flag is set.
     */
    private var loggedIn = false
    private lateinit var lazyClientApiKey: LazySuspend<String>
    private val clientMutex = Mutex(true)
    private val mutex = Mutex()

    override suspend fun getAccessToken(): String? {
        // Logged-out callers get an empty string rather than null, the same value as after a
        // forced logout.
        if (!loggedIn) {
            logDebug("requesting access token while logged out!")
            return ""
        }
        // Holding the lock across the check and the refresh means a waiting caller sees the token
        // just stored by the caller before it, not the old one.
        mutex.withLock {
            val clientApiKey = getClientAPIKey()
            val clientId = settingsManager.clientId

            val accessToken = settingsManager.accessToken
            // A missing token or one expiring within 120 seconds is refreshed first
            if (accessToken.isNullOrEmpty() || Utils.hasJwtExpired(
                    accessToken,
                    120
                )
            ) {
                val refreshToken = getRefreshToken()

                val response = apiService.refreshToken(clientId, RefreshTokenRequestBody(refreshToken), clientApiKey)

                logDebug("getAccessToken: refreshing")

                return if (Http.successful(response)) {
                    val result: AccessTokenResponse = response.body()

                    result.accessToken?.let {
                        settingsManager.setAccessToken(it)
                    }

                    // The user id is decoded from the new token only when none is stored yet; an
                    // existing id is kept.
                    var userId = settingsManager.userId ?: ""
                    if (userId.isEmpty()) {
                        userId = (Utils.getDecodedResponse(result.accessToken!!)["userId"]
                            ?: "") as String
                        settingsManager.setUserId(userId)
                    }

                    // If the response had no accessToken, this returns whatever token was stored
                    // before.
                    settingsManager.accessToken ?: ""

                } else {
                    val clientException = with(Http) { response.asClientException("getAccessToken call Failed\n$response") }

                    logDebug(
                        "getAccessToken was not successful. with " + clientException.errorBody
                    )

                    // An error code that is not an SsoErrors name maps to null and falls through
                    // to the rethrow.
                    when (clientException.errorBody?.code?.let {
                        try {
                            SsoErrors.valueOf(
                                it
                            )
                        } catch (e: Throwable) {
                            null
                        }
                    }) {

                        // These codes mean the session cannot be refreshed, so the user is logged
                        // out and an empty token is returned instead of throwing.
                        SsoErrors.RefreshTokenExpired,
                        SsoErrors.SessionNotActive,
                        SsoErrors.UnauthorizedRequest,
                        SsoErrors.ExpiredToken,
                        SsoErrors.RefreshTokenNotFound,
                        SsoErrors.RefreshTokenNotSet -> {
                            logDebug(
                                "getAccessToken Force logout is Required, now attempting to perform a Logout."
                            )
                            performLogout(
                                LogoutMethod.FORCE_LOGOUT,
                                clientException.errorBody?.code,
                                clientException.errorBody?.message
                            )
                            ""
                        }

                        else -> throw clientException
                    }

                }
            } else {
                logDebug("getAccessToken: cached token")
            }
            // Only the cached-token path gets here; both refresh outcomes return or throw above.
            return accessToken
        }
    }

    override suspend fun getAccessTokenByCredentials(
        userName: String,
        userPassword: String,
        optIn2FA: Boolean,
        dialingCode: String?,
        phoneNumber: String?,
        otp: String?,
        status: String?,
        deviceId: String?
    ): AccessTokenResponse {

        val clientApiKey = getClientAPIKey()

        val clientId = settingsManager.clientId
        // A token given at construction wins; otherwise a "login" challenge runs, and the value is
        // null when there is no recaptchaManager.
        val token: String? = recaptchaToken ?: kotlin.run {

            var resChallenge = recaptchaManager?.execute("login")?.await()

            resChallenge

        }

        val call = apiService.getAccessTokenByCredentials(
            AccessTokenRequestBody(
                userName = userName,
                password = userPassword,
                optIn2FA = optIn2FA,
                dialingCode = dialingCode,
                mobileNumber = phoneNumber,
                otp = otp,
                passwordStatus = status,
                deviceId = deviceId
            ), clientId, clientApiKey, token
        )


        val body: AccessTokenResponse = with(Http) {
            // 202 Accepted is not an error here, but it does not complete the login
            if (!call.isOkResponse() &&
                    call.status != HttpStatusCode.Accepted
            ) {
                throw call.asClientException("getAccessTokenByCredentials call Failed\n$call")
            }

            call.body()
        }

        // A 202 body is returned to the caller without recording the login.
        if (call.isOkResponse()) {
            handleLoginStatus(body, LoginMethod.USER_NAME)
        }

        return body
    }

}
