package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.GoogleAuthToken
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.TwoFATokenResponse
import com.lannotix.sso.models.VerificationByEmailResponse
import com.lannotix.sso.models.VerifyOTPLoginRequest
import com.lannotix.sso.models.VerifyOtpRequestBody
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.util.decodeBase64String
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Http.asClientException
import io.quateza.kmp.core.Log.logDebug
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    /**
     * The settings manager that is responsible for saving and retrieving the SSO client settings
     */
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager?,
    private val ssoEvents: SsoClientManager.SsoEvents?,
    private val recaptchaToken: String?,
    private val mutex: Mutex,
) : SsoClientRepository {

    /**
     * Method is used to verify email OTP.
     * @param verifyOtpRequestBody instance of type [VerifyOtpRequestBody]
     * @return [VerificationByEmailResponse]
     */
    override suspend fun verifyEmailOtpForPhoneNumberUpdate(verifyOtpRequestBody: VerifyOtpRequestBody): VerificationByEmailResponse {
        val apiKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val clientID = settingsManager.getClientId()
        val response = apiService.verifyEmailOtpForPhoneNumberUpdate(clientID, apiKey, accessToken, verifyOtpRequestBody)
        return if (response.isOkResponse()) {
            response.body<VerificationByEmailResponse>().also {
                // The email OTP auth token is saved before the response is returned.
                settingsManager.setEmailOtpAuthToken(it.emailOtpAuthToken)
            }
        } else throw response.asClientException("The check if otp verifcation by email for phone number update call Failed\n$response")
    }

    override suspend fun verifyGoogleIdToken(tokenId: String?): GoogleAuthToken {
        val response = apiService.getGoogleAuthToken(tokenId)
        logDebug(response.toString())
        return if (Http.successful(response)) {
            val googleAuthToken = response.body<GoogleAuthToken>()
            // A successful status still fails if the body carries an error_description.
            if (googleAuthToken.error_description.isNullOrEmpty()) googleAuthToken else throw response.asClientException(
                "getGoogleAuthToken Failed: ${googleAuthToken.error_description}"
            )
        } else {
            throw response.asClientException("getGoogleAuthToken Failed\n$response")
        }
    }

    override suspend fun verifyMobileLogin(otp: String): AccessTokenResponse {

        val apiKey = getClientAPIKey()

        // A token passed in at construction takes precedence, and the recaptcha manager is asked
        // only when it is null. If both are null, the request is sent without one.
        val recaptchaTokenVal = recaptchaToken ?: recaptchaManager?.execute("login2fa/method/email")?.await()
        val clientId = settingsManager.getClientId()
        val verificationToken = settingsManager.getMobileVerificationToken()
        val request = VerifyOTPLoginRequest(otp = otp)

        val response = apiService.verifyMobileLogin(apiKey, clientId, verificationToken, recaptchaTokenVal, request)
        logDebug(response.toString())

        // Only 200 and 202 are handled; any other status, including other 2xx codes, throws.
        return when (response.status) {
            HttpStatusCode.OK -> {
                response.body<AccessTokenResponse>().also { handleLoginStatus(it, LoginMethod.MOBILE) }
            }

            HttpStatusCode.Accepted -> {
                // Two-factor step required: only the email claim of the 2FA token payload is returned
                response.body<TwoFATokenResponse>().also {
                    // The 2FA token is saved before its payload is decoded, so it is kept even
                    // when the email cannot be read.
                    settingsManager.setTwoFAToken(twoFAToken = it.twoFAToken)
                }.let { it ->
                    val payload = try {
                        (it.twoFAToken ?: "").split(".").toTypedArray()[1].decodeBase64String()
                    } catch (e: Throwable) {
                        // If the token is null, has no second dot-separated segment or is not
                        // valid Base64, the error goes to the listener and the payload is left
                        // empty, so the email lookup below fails too and returns "".
                        ClientException.listener.invoke(e.asClientException())
                        ""
                    }
                    // Only the email is filled in here; the caller gets no access token on this
                    // path.
                    AccessTokenResponse(
                        email = try {
                            val v = JsonObject(
                                Http.ktorConfigJson.decodeFromString<Map<String, JsonElement>>(payload)
                            )["email"]?.jsonPrimitive?.content
                            // A payload with no "email" claim gives "", the same result as a
                            // payload that cannot be parsed.
                            v ?: ""
                        } catch (e: Throwable) {
                            ClientException.listener.invoke(e.asClientException())
                            ""
                        }
                    )
                }
            }

            else -> throw ClientException("verifyMobileLogin Failed\n$response")
        }
    }
}
