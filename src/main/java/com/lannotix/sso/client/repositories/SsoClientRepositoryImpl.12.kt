package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AuthenticatePasskeyResponse
import com.lannotix.sso.models.AuthenticatorVerificationRequestBody
import com.lannotix.sso.models.ClientKeyResponse
import com.lannotix.sso.models.MobileLoginRequest
import com.lannotix.sso.models.MobileLoginResponse
import com.lannotix.sso.models.User
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http.asClientException
import io.quateza.kmp.core.Http.successful
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Log.logDebug
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex

/**
 * This class provides access to the Sso API and access to
 * a local database.
 */
internal class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager?,
    private val ssoEvents: SsoClientManager.SsoEvents,
    private val recaptchaToken: String?,
    private val passKeyManager: PassKeyManagerI?
) : SsoClientRepository {

    private val mutex = Mutex()

    private var loggedIn = false

    override suspend fun initDatabase() {
        dao.getUsers().let {
            logDebug("Users: ${it.size}")
        }
    }

    override fun initLoginStatus() {
        // An empty refresh token counts as logged out. In this class, only this method sets the
        // flag.
        loggedIn = !settingsManager.refreshToken.isNullOrEmpty()
        logDebug("initLoginStatus: $loggedIn")
    }

    override fun isDefaultMobileLogin(): Boolean {
        return settingsManager.isDefaultMobileLogin()
    }

    override fun isLoggedIn(): Boolean {
        logDebug("isLoggedIn: $loggedIn")
        return loggedIn
    }

    override suspend fun isTrustedOrigin(origin: String): Boolean {
        if (settingsManager.getTrustedOrigins().contains(origin)) {
            return true
        } else {
            with(apiService.getClientKey(origin = origin)) {
                this@SsoClientRepositoryImpl.logDebug(toString())
                if (successful()) {
                    val resp: ClientKeyResponse = body()
                    // An origin counts as trusted only when a non-blank key comes back. A false
                    // result is not cached, so the next check asks the server again.
                    val isValid = resp.apiKey.isNullOrBlank().not()
                    if (isValid) {
                        // The origins are copied into a set before adding, so the same origin is
                        // never stored twice. Later checks for it then skip the network call.
                        val mutableList = settingsManager.getTrustedOrigins().toMutableSet()
                        mutableList.add(origin)
                        settingsManager.setTrustedOrigins(mutableList)
                    }
                    return isValid
                } else {
                    // A non-success status throws instead of returning false.
                    throw asClientException("getClientKey Failed\n$this")
                }
            }
        }
    }

    override suspend fun loginByMobile(mobilePhone: String): MobileLoginResponse {
        val apiKey = getClientAPIKey()
        // A token passed in the constructor takes precedence, and reCAPTCHA runs only when it is
        // null. If both are absent, a null token is sent.
        val recaptchaToken =
            this.recaptchaToken ?: recaptchaManager?.execute(action = "login/mobilePhoneOtp")
                ?.await()

        with(
            apiService.loginByMobile(
                apiKey,
                settingsManager.getClientId(),
                MobileLoginRequest(mobilePhone),
                recaptchaToken
            )
        ) {
            this@SsoClientRepositoryImpl.logDebug(toString())
            // Both 200 and 202 count as success.
            if (status == HttpStatusCode.OK || status == HttpStatusCode.Accepted) {
                return (body<MobileLoginResponse>()).apply {
                    settingsManager.setMobileVerificationToken(verificationToken)
                }
            } else {
                throw ClientException(
                    message = "loginByMobile Failed\n$this"
                )
            }
        }
    }

    override suspend fun loginByPasskey(userName: String?, status: String?): User {
        passKeyManager?.let { passkeyManager ->
            val authOpsResp = getAuthenticatorOptions(userName = userName)
            val authenticated: AuthenticatePasskeyResponse = try {
                // This throws if the server response has no options.
                passkeyManager.authenticate(authOpsResp.options!!)
            } catch (t: Throwable) {
                // Only error code "1004" gets a single retry after 3 seconds. A failure on the
                // retry is not caught and propagates, and every other error is rethrown as is.
                when (t.asClientException().code) {
                    "1004" -> {
                        // Wait a bit, then retry once
                        delay(3000)
                        passkeyManager.authenticate(authOpsResp.options!!)
                    }
                    else -> throw t
                }
            }
            Log.d("authenticate", authenticated.toString())
            authOpsResp.run {
                getAccessTokenByPasskey(
                    AuthenticatorVerificationRequestBody(
                        authenticated.copy(userId = authOpsResp.userId),
                        updateForm,
                        loyaltyId,
                        status
                    )
                )
            }

            // This runs only after getAccessTokenByPasskey returns.
            return fetchUser()

        } ?: throw ClientException("passkeyManager is null!")
    }
}
