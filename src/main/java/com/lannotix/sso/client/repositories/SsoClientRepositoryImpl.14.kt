package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.models.TwoFaMethodRequestBody
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.GenerateOtpResponse
import com.lannotix.sso.models.OtpOptions
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.RequestOtpBody
import com.lannotix.sso.models.TwoFATokenResponse
import app.request.MiscHelpers
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http.asClientException
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.sync.Mutex
import app.util.CommonHelpers

class SsoClientRepositoryImpl(
        override val apiService: SsoApiService,
        override val dao: Dao,
        override val settingsManager: ISettingsManager,
        override val recaptchaManager: RecaptchaManager?,
        override val ssoEvents: SsoClientManager.SsoEvents?,
        override val recaptchaToken: String? = null,

        override val passKeyManager: PassKeyManagerI,
        override val deviceId: String,
        override val mutex: Mutex,
) : SsoClientRepository {
    /**
     * Requests a 2FA OTP on the chosen channel and stores the returned two-FA token, so later 2FA
     * calls send the new one.
     */
    override suspend fun requestOtp(otpOption: OtpOptions) {
        val apiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val twoFAToken = settingsManager.getTwoFAToken()
        // The lowercased enum constant name goes both into the request body and into the recaptcha
        // action name.
        val method = otpOption.name.lowercase()

        // A token given to the constructor takes precedence. Otherwise one is fetched for this
        // method's action, and without a recaptcha manager the call is sent with a null token.
        val recaptchaToken = this.recaptchaToken ?: recaptchaManager?.execute("login2fa/method/${method}")?.await()
        apiService.getAccessToken2FA(
                body = TwoFaMethodRequestBody(method),
                clientId = clientId,
                apiKey = apiKey,
                recaptchaToken = recaptchaToken,
                twoFAToken = twoFAToken
        ).apply {
            // Unlike the phone OTP calls below, a 202 Accepted status also counts as success here.
            if (!CommonHelpers.isOkResponse(HttpStatusCode.Companion, this@SsoClientRepositoryImpl, this) &&
                    status != HttpStatusCode.Accepted) {
                throw asClientException(MiscHelpers.buildErrorMessage(this, "Request Otp call Failed\n"))
            }
        }.body<TwoFATokenResponse>().let {
            // This overwrites the stored two-FA token. It is only reached when the status check
            // passed.
            settingsManager.setTwoFAToken(it.twoFAToken)
        }

    }

    override suspend fun requestOtpForPhoneNumberUpdate(requestOtpBody: RequestOtpBody): GenerateOtpResponse {
        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        val clientId = settingsManager.clientId
        val recaptchaToken = this.recaptchaToken
                ?: recaptchaManager?.execute("userMobileOtp")?.await()
        // This check runs after the recaptcha token is fetched, so a missing user id still costs a
        // recaptcha execution.
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val purpose = Purpose.PHONE_CHANGE.purpose
        return apiService.requestPhoneNumberOtp(
                userId,
                clientId,
                apiKey,
                token,
                purpose,
                recaptchaToken,
                requestOtpBody
        ).apply {
            if (!CommonHelpers.isOkResponse(HttpStatusCode.Companion, this@SsoClientRepositoryImpl, this)) {
                throw asClientException(
                        MiscHelpers.buildErrorMessage(this, "The check if generate otp for phone number update call Failed\n")
                )
            }
        }.body()

    }

    /**
     * This uses the same endpoint and recaptcha action as requestOtpForPhoneNumberUpdate. Only the
     * purpose differs: USERNAME_CHANGE instead of PHONE_CHANGE.
     */
    override suspend fun requestPhoneOtpForEmailUpdate(requestOtpBody: RequestOtpBody): GenerateOtpResponse {
        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        val recaptchaToken = this.recaptchaToken
                ?: recaptchaManager?.execute("userMobileOtp")?.await()
        val clientId = settingsManager.clientId
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val purpose = Purpose.USERNAME_CHANGE.purpose
        return apiService.requestPhoneNumberOtp(
                userId,
                clientId,
                apiKey,
                token,
                purpose,
                recaptchaToken,
                requestOtpBody
        ).apply {
            if (!CommonHelpers.isOkResponse(HttpStatusCode.Companion, this@SsoClientRepositoryImpl, this)) {
                throw asClientException(
                        MiscHelpers.buildErrorMessage(
                                this,
                                "The check if request otp on phone number for username change call Failed\n"
                        )
                )
            }
        }.body()
    }

}
