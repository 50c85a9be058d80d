package com.lannotix.sso.client.repositories

import app.request.MiscHelpers
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.LogoutMethod
import com.lannotix.sso.models.OtpOptions
import com.lannotix.sso.models.RegisteredPasskey
import com.lannotix.sso.models.SolleBexResponse
import com.lannotix.sso.models.User
import io.ktor.client.call.bodyNullable
import io.ktor.util.decodeBase64String
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.LazySuspend
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.Utils
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.ErrorBody
import io.quateza.kmp.core.models.asClientException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

class SsoClientRepositoryImpl : SsoClientRepository {

    private var ssoEvents: SsoClientManager.SsoEvents? = null
    private lateinit var lazyClientApiKey: LazySuspend<String>
    private lateinit var apiService: SsoApiService
    private lateinit var settingsManager: ISettingsManager
    private lateinit var dao: Dao
    private lateinit var idTokenMutex: Mutex
    private lateinit var syncMutex: Mutex
    private var loggedIn = false

    /**
     * Fetches the available 2FA options from a given JWT
     * @param jwt The JWT string containing the available 2FA methods
     */
    fun getJwtAvailable2FA(jwt: String): List<OtpOptions> {

        val payload = try {
            // The claims are the second dot-separated segment; a token without one lands here and
            // the listener is notified.
            jwt.split(".")[1].decodeBase64String()
        } catch (e: Throwable) {
            ClientException.listener(e.asClientException())
            ""
        }
        try {
            val payloadJsonObject =
                JsonObject(Http.ktorConfigJson.decodeFromString<MutableMap<String, JsonElement>>(payload))
            // Falls back to the singular key when the plural one is absent
            val available2FAMethods =
                payloadJsonObject["available2FAMethods"]?.jsonArray
                    ?: payloadJsonObject["available2FAMethod"]?.jsonArray

            return available2FAMethods?.map {
                // valueOf throws on an unrecognised method name, so one unknown entry makes the
                // whole call return an empty list.
                OtpOptions.valueOf(it.jsonPrimitive.content.uppercase())
            } ?: listOf()
        } catch (e: Throwable) {
            ClientException.listener(e.asClientException())
            return listOf()
        }

    }

    override suspend fun getRefreshToken(): String {
        // While logged out this returns an empty string instead of throwing.
        if (!loggedIn) {
            Log.logDebug(this, "requesting refresh token while logged out!")
            return ""
        }
        val refreshToken = settingsManager.refreshToken

        return if (refreshToken.isNullOrEmpty() || Utils.hasJwtExpired(
                refreshToken,
                300
            )
        ) {
            Log.logDebug(this, "getRefreshToken: token expired, logging out")
            // Stored state is logged out before the exception is thrown, so callers catching it
            // are already logged out.
            performLogout(
                LogoutMethod.EXPIRED_REFRESH_TOKEN,
                null,
                "Refresh Token is expired"
            )
            throw ClientException("Refresh Token is expired! Advice to Force Logout")
        } else {
            refreshToken
        }.also {
            Log.logDebug(this, "getRefreshToken: returning stored refresh token")
        }

    }

    /**
     * Takes only the current snapshot of the passkey map; use the Flow variant to follow changes.
     */
    override suspend fun getRegisteredPasskeys(): List<RegisteredPasskey> =
        settingsManager.passKeys.getFlow().value.values.toList()

    override suspend fun getRegisteredPasskeysFlow(): Flow<List<RegisteredPasskey>> =
        settingsManager.passKeys.getFlow().map { it.values.toList() }

    override suspend fun getSolleBex(): SolleBexResponse {
        val clientApiKey = this.getClientAPIKey()
        val token = this.getAccessToken()
        val userId = this.getUserId() ?: throw ClientException("User Id was not found !")
        val response = apiService.getSolleBex(
            clientApiKey = clientApiKey,
            clientId = settingsManager.clientId,
            userId = userId,
            token = token
        )
        Log.logDebug(this, response.toString())
        return with(Http) {
            if (response.successful()) {
                // The cast throws if a successful response has no body.
                response.bodyNullable<SolleBexResponse>() as SolleBexResponse
            } else {
                throw response.asClientException(MiscHelpers.appendResponse(response, "getSolleBex Failed\n"))
            }
        }
    }

    override suspend fun getUser(): User {
        return if (loggedIn) dao.getUser() else throw ClientException("requested for user while not logged in ")
    }

    override fun getUserId(): String? {
        if (!loggedIn) {
            Log.logDebug(this, "requesting user id while logged out!")
            // An empty string, not null, is returned here, so the null check in getSolleBex does
            // not catch the logged-out case.
            return ""
        }
        val refreshToken = settingsManager.refreshToken
        return settingsManager.userId
            .run {
                // The id is read from the refresh token's userId claim once and cached; a missing
                // claim caches an empty string.
                if (isNullOrEmpty() && refreshToken != null) {
                    (Utils.getDecodedResponse(refreshToken)["userId"] ?: "").also {
                        settingsManager.userId = it
                    }
                } else this
            }
    }

    override fun handleLoginStatus(
        accessTokenResponse: AccessTokenResponse,
        loginMethod: LoginMethod?
    ) {
        var hasRefreshTokenExpired = true

        // Precondition: a response without a refresh token is rejected before any stored value is
        // touched.
        if (accessTokenResponse.refreshToken == null) {
            throw ClientException(
                errorBody = ErrorBody(
                    eCode = "REFRESH_TOKEN_CANNOT_BE_NULL",
                    eDescription = "Refresh Token provided during handle Login Status Cannot be Null."
                )
            )
        }
        // True only when no refresh token was stored before this call, so onLogin below fires for
        // a fresh login and not when tokens are renewed.
        settingsManager.refreshToken.let {
            hasRefreshTokenExpired = it.isNullOrEmpty()
        }

        // Must stay after the read above, because overwriting the stored refresh token first would
        // make every call look like a repeat login.
        accessTokenResponse.refreshToken?.let { settingsManager.refreshToken = it }
        accessTokenResponse.accessToken?.let { settingsManager.accessToken = it }
        accessTokenResponse.userId?.let { settingsManager.userId = it }

        if (settingsManager.userId.isNullOrEmpty()
            || settingsManager.accessToken.isNullOrEmpty()
        ) {
            // Resolve the missing user id from the access token in the background
            Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
                val accessTokenString = getAccessToken()

                // Checked again because the id may have been set after the task was queued.
                if (settingsManager.userId.orEmpty().isEmpty()) {
                    settingsManager.userId =
                        Utils.getDecodedResponse(accessTokenString)["userId"] ?: ""
                }
            }
        }

        loggedIn = true

        // onLogin is raised only when the caller supplies a method and the response does not carry
        // one.
        if (accessTokenResponse.loginMethod == null && loginMethod != null) {
            if (hasRefreshTokenExpired) {
                ssoEvents?.onLogin(loginMethod)
            }
        }


    }
}
