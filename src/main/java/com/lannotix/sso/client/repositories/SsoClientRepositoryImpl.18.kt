package com.lannotix.sso.client.repositories

import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.OTPVerifyByLoggedInUserRequestBody
import com.lannotix.sso.models.OTPVerifyBySocialRequestBody
import com.lannotix.sso.models.OTPVerifyByUserEmailRequestBody
import com.lannotix.sso.models.OTPVerifyRequestBody
import helpers.ResponseMessages
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http.asClientException
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException

// One-time-password verification calls. Each one obtains the client API key and
// the access token or recaptcha token it needs, sends the request through the
// API service, and turns the response into a result or a ClientException.
class SsoClientRepositoryImpl : SsoClientRepository {

    override suspend fun verifyOTP(otpVerifyRequestBody: OTPVerifyRequestBody): NoContentResponse {
        val clientAPI = getClientAPIKey()
        val clientID = settingsManager.clientId
        val response = apiService.verifyOTP(clientID, clientAPI, otpVerifyRequestBody)
        // Only a 204 status counts as success here. Any other status, including 200, is thrown as
        // a ClientException carrying the status and failure message.
        if (response.hasStatus(HttpStatusCode.NoContent)) return NoContentResponse(response.status.value.toString())
        throw response.asClientException(ResponseMessages.failureMessage(response, "verifyOTP call Failed\n"))
    }

    override suspend fun verifyOTPByLoggedInUser(
        otp: String,
        dialingCode: String,
        mobilePhone: String
    ): AccessTokenResponse {
        val clientAPI = getClientAPIKey()
        val accessToken = getAccessToken()
        val clientID = settingsManager.clientId
        // A missing user id throws before any request is sent. The key and token lookups above
        // have already run by then.
        val id = getUserId() ?: throw ClientException("User Id was not found !")

        val response = apiService.verifyOTPByLoggedInUser(
            id, clientID, clientAPI, accessToken,
            OTPVerifyByLoggedInUserRequestBody(
                otp = otp,
                dialingCode = dialingCode,
                mobilePhone = mobilePhone
            )
        )

        if (response.isOkResponse) {
            settingsManager.setUserMobileVerified(true)
            // Only the status is returned. The response body is never read on this path.
            return AccessTokenResponse(
                status = response.status.value.toString(),
            )
        } else {
            // The mobile-verified flag is set to false on every failed response before throwing,
            // so it never stays true after a rejected OTP.
            settingsManager.setUserMobileVerified(false)
            throw response.asClientException(
                ResponseMessages.failureMessage(response, "verifyOTPByLoggedInUser call Failed\n")
            )
        }

    }

    override suspend fun verifyOTPBySocial(
        socialProvider: String,
        otpVerifyBySocialRequestBody: OTPVerifyBySocialRequestBody
    ): AccessTokenResponse {

        // This call sends no client ID, API key or access token, and passes token explicitly as
        // null.
        val response = apiService.verifyOTPBySocial(
            socialProvider = socialProvider,
            token = null,
            otpVerifyBySocialRequestBody = otpVerifyBySocialRequestBody
        )
        if (response.isOkResponse) {
            // The body is parsed before handleLoginStatus, so a body that cannot be parsed fails
            // before any login state is recorded.
            val accessTokenResponse = response.body<AccessTokenResponse>()
            handleLoginStatus(accessTokenResponse, LoginMethod.SOCIAL)
            return accessTokenResponse
        } else {
            throw response.asClientException(
                ResponseMessages.failureMessage(response, "verifyOTPBySocial call Failed\n")
            )
        }

    }

    override suspend fun verifyOTPByUserEmail(requestBody: OTPVerifyByUserEmailRequestBody): AccessTokenResponse {
        val clientAPI = getClientAPIKey()
        // A stored recaptchaToken takes priority. Otherwise a "login" recaptcha is executed. If
        // recaptchaManager is null, the token is null and the request is still sent.
        val reacaptchaToken = recaptchaToken ?: recaptchaManager?.execute("login")?.await()
        val clientID = settingsManager.clientId

        val response = apiService.verifyOTPByUserEmail(
            clientId = clientID,
            clientAPIKey = clientAPI,
            reacaptchaToken = reacaptchaToken,
            verifyOTPByUserEmailRequest = requestBody
        )
        if (response.isOkResponse) {
            val accessTokenResponse = response.body<AccessTokenResponse>()
            handleLoginStatus(accessTokenResponse, LoginMethod.USER_NAME)

            return accessTokenResponse
        } else {
            throw response.asClientException(
                ResponseMessages.failureMessage(response, "verifyOTPByUserEmail call Failed\n")
            )
        }
    }
}
