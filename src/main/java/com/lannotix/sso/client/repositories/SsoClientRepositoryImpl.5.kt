package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AccessTokenRequestBody
import com.lannotix.sso.models.FavouriteMemberResponse
import com.lannotix.sso.models.OTPConfigurationResponse
import com.lannotix.sso.models.OtpOptions
import com.lannotix.sso.models.TwoFATokenResponse
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.LazySuspend
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException

class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager?,
    private val ssoEvents: SsoClientManager.SsoEvents?,
    private val recaptchaToken: String?,
    private val passKeyManager: PassKeyManagerI,
    private val deviceId: String,
) : SsoClientRepository {

    private val lazyClientApiKey = LazySuspend {
        // Throws if the fetched response carries no apiKey.
        fetchClientApiKey().apiKey!!
    }


    private var loggedIn = false

    override suspend fun fetchFavouriteMembers(): FavouriteMemberResponse {
        val response = apiService.getFavouriteMembers(
            clientApiKey = getClientAPIKey(),
            token = getAccessToken(),
            userId = getUserId() ?: throw ClientException("User Id was not found !"),
            clientId = settingsManager.getClientId()
        )

        if (!Http.successful(response)) {
            throw Http.asClientException(
                response,
                response.appendResponse("getValleLia Failed\n")
            )
        }
        return response.body()
    }

    override suspend fun fetchOTPConfiguration(ids: Array<String>): OTPConfigurationResponse {
        val response = apiService.fetchOTPConfiguration(
            clientApiKey = getClientAPIKey(),
            clientId = settingsManager.getClientId(),
            unPrivilegedTokenReference = ids
        )

        return if (response.isOkResponse(this))
            response.body()
        else
            throw Http.asClientException(
                response,
                response.appendResponse("fetchOTPConfiguration call Failed\n")
            )
    }

    override suspend fun fetchOtpOptions(
        userName: String,
        userPassword: String,
        optIn2FA: Boolean,
        dialingCode: String?,
        phoneNumber: String?,
        otp: String?,
        status: String?,
        deviceId: String?
    ): List<OtpOptions> {
        val response = apiService.fetchOtpOptions(
            clientApiKey = getClientAPIKey(),
            clientId = settingsManager.getClientId(),
            recaptchaToken = recaptchaToken ?: recaptchaManager?.execute("login2fa/byCredentials")?.await(),
            body = AccessTokenRequestBody(
                userName,
                userPassword,
                optIn2FA,
                countryIsdCodeKey = dialingCode,
                phoneNumber = phoneNumber,
                lastOtp = otp,
                twofa_device_status = status,
                device_id = deviceId
            )
        )
        // HTTP 202 Accepted also counts as success here, alongside whatever isOkResponse accepts;
        // any other status throws.
        if (!response.isOkResponse(this) && response.status != HttpStatusCode.Accepted) {
            throw Http.asClientException(
                response,
                response.appendResponse("getAvailableOtpOptions call Failed\n")
            )
        }

        val body = response.body<TwoFATokenResponse>()
        // A missing twoFAToken is passed on as an empty string rather than null.
        val options = getJwtAvailable2FA(body.twoFAToken ?: "")

        // The 2FA token is stored only when at least one option was parsed from it; otherwise any
        // previously stored token is kept.
        if (options.isNotEmpty()){
            settingsManager.setTwoFAToken(body.twoFAToken)
        }

        return  options
    }

}
