package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.models.OTPVerifyByEmailRequestBody
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.User
import com.lannotix.sso.models.VerificationByPhoneResponse
import com.lannotix.sso.models.VerifyOtpRequestBody
import io.ktor.client.call.bodyNullable
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.sync.Mutex

/**
 * Every call throws a ClientException on a rejected response instead of returning a partial
 * result.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager,
    private val ssoEvents: SsoClientManager.SsoEvents?,
    private val recaptchaToken: String,
    private val mutex: Mutex
) : SsoClientRepository {

    override suspend fun verifyOtp(otp: String): AccessTokenResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        // This token comes from settings, so it must have been stored by an earlier step before
        // this call.
        val twoFaToken = settingsManager.twoFAToken
        val otpVerifyByEmailRequestBody = OTPVerifyByEmailRequestBody(otp)
        // The fourth parameter of the service call keeps its default value
        val response = apiService.getAccessToken2FASecondAuth(
            otpVerifyByEmailRequestBody,
            clientId,
            clientApiKey,
            twoFAToken = twoFaToken
        )
        // An Accepted status passes even when isOk is false, so this step can succeed without
        // counting as a finished login.
        if (!response.isOk && response.status != HttpStatusCode.Accepted)
            throw Http.asClientException(response, "verifyOtp otp call Failed\n".appendResponse(response))

        // A null body makes this cast throw rather than return null.
        val res = response.call.bodyNullable<AccessTokenResponse>() as AccessTokenResponse
        // Only an isOk response records the login, so an Accepted-only reply returns the token
        // response without updating the login state.
        if (response.isOk)
            handleLoginStatus(res, LoginMethod.USER_NAME)

        return res
    }


    override suspend fun verifyOtpAndUpdatePhoneNumber(otpVerifyByEmailRequestBody: OTPVerifyByEmailRequestBody): User {
        val clientApiKey = getClientAPIKey()
        val bearer = getAccessToken()
        val clientId = settingsManager.clientId
        val emailOtpAuthToken = settingsManager.emailOtpAuthToken
        // Fails before any network call when no user id is stored.
        val userId =
            getUserId() ?: throw ClientException("User Id was not found !")

        val response =
            apiService.verifyOtpAndUpdatePhoneNumber(
                userId,
                clientId,
                clientApiKey,
                bearer,
                emailOtpAuthToken,
                otpVerifyByEmailRequestBody
            )
        if (!response.isOk)
            throw Http.asClientException(
                response,
                "The check if verify otp for phone number update call Failed\n".appendResponse(
                    response
                )
            )


        return response.call.bodyNullable<User>() as User
    }

    override suspend fun verifyPhoneNumberOtp(verifyOtpRequestBody: VerifyOtpRequestBody): VerificationByPhoneResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        // The purpose is always username change here, whatever the request body holds.
        val purpose = Purpose.USERNAME_CHANGE.purpose

        val response = apiService.verifyPhoneNumberOtp(clientId, clientApiKey, purpose, verifyOtpRequestBody)
        if (!response.isOk)
            throw Http.asClientException(response, "The check if verification on phone number for username change Failed\n".appendResponse(response))

        val result = response.call.bodyNullable<VerificationByPhoneResponse>() as VerificationByPhoneResponse
        // Overwrites any earlier mobileOtpAuthToken so later calls use the one from this
        // verification.
        settingsManager.mobileOtpAuthToken = result.mobileOtpAuthToken//Save the mobileOtpAuthToken
        return result

    }

}
