package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.CountrySettingsResponse
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.models.ShippingAddressList
import extensions.appendResponse
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.sync.Mutex

// Repository calls that delete favourite members and shipping addresses, fetch the
// address list and fetch country settings, all built on the client API key, the
// access token and the user id.
internal class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager?,
    private val ssoEvents: SsoClientManager.SsoEvents?,
    private val recaptchaToken: String?,
    private val mutex: Mutex
) : SsoClientRepository {

    @Throws(ClientException::class)
    override suspend fun deleteShippingAddressWithId(shippingAddressID: String): NoContentResponse {
        val clientKey = getClientAPIKey()
        val accessToken = getAccessToken()
        // A missing user id throws before any request is sent. The key and token lookups above
        // still run first.
        val userId = getUserId()
            ?: throw ClientException("User Id was not found !")
        val response = apiService.deleteShippingAddressWithId(
            clientKey,
            settingsManager.getClientId(),
            userId,
            accessToken,
            shippingAddressID
        )
        if (Http.successful(response)) {
            // The result carries only the status code as text, for example "204".
            return NoContentResponse(response.status.value.toString())
        } else {
            // The message prefix names the operation so the thrown error shows which call failed.
            throw Http.asClientException(response, response.appendResponse("deleteShippingAddressWithId Failed\n"))
        }
    }

    @Throws(ClientException::class)
    override suspend fun deleteFavouriteMemberWithId(memberId: String): NoContentResponse {
        val clientKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val userId = getUserId()
            ?: throw ClientException("User Id was not found !")
        val response = apiService.deleteFavouriteMemberWithId(
            clientKey,
            settingsManager.getClientId(),
            userId,
            accessToken,
            memberId
        )
        if (Http.successful(response)) {
            return NoContentResponse(response.status.value.toString())
        } else {
            throw Http.asClientException(response, response.appendResponse("deleteFavouriteMemberWithId Failed\n"))
        }
    }

    @Throws(ClientException::class)
    override suspend fun fetchAddresses(): ShippingAddressList {

        val clientKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val userId = getUserId()
            ?: throw ClientException("User Id was not found !")
        val response = apiService.getAddresses(
            clientKey,
            settingsManager.getClientId(),
            userId,
            accessToken
        )

        return if (Http.successful(response)) {
            // The body is decoded as an array and then wrapped. An empty array gives an empty list
            // rather than an error.
            val addresses: Array<ShippingAddress> = response.body()
            ShippingAddressList(addresses)
        } else
            throw Http.asClientException(response, response.appendResponse("getAddressList Failed\n"))

    }

    @Throws(ClientException::class)
    override suspend fun fetchCountrySettings(
        countryCode: String?,
        isDefaultMobileLogin: Boolean
    ): CountrySettingsResponse {

        // No access token or user id is needed here, and a null countryCode is passed through
        // unchanged.
        val response = apiService.fetchCountrySettings(
            getClientAPIKey(),
            settingsManager.getClientId(),
            countryCode
        )

        Log.logDebug(this, response.toString())

        // Only 200 and 202 count as success here. Any other status, including other 2xx codes,
        // takes the failure path.
        return if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Accepted) {
            val res: CountrySettingsResponse = response.body()
            // On success the server's mobileLogin value replaces any earlier default.
            settingsManager.setDefaultMobileLogin(res.mobileLogin)
            res
        } else {
            // The caller's fallback is stored before throwing, so the mobile-login default is
            // written on failure as well as on success.
            settingsManager.setDefaultMobileLogin(isDefaultMobileLogin)
            throw Http.asClientException(response, response.appendResponse("fetchCountrySettings Failed\n"))
        }
    }

}
