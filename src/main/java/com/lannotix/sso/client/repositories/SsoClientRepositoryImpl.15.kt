package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.BigMemberSearchResponse
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.models.SignUpRequestBody
import com.lannotix.sso.models.SignUpResponse
import com.lannotix.sso.models.UpdateFavouriteMemberResponse
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.sync.Mutex

class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager?,
    private val ssoEvents: SsoClientManager.SsoEvents,
    private val recaptchaToken: String?,
    private val passKeyManager: PassKeyManagerI,
    private val deviceId: String,
    private val mutex: Mutex
) : SsoClientRepository {

    /**
     * Searches members for the current user with an access token; an unsuccessful response throws,
     * with the response text in the message.
     */
    override suspend fun searchBigMember(
        username:String,
        firstName:String,
        lastName:String
    ): BigMemberSearchResponse? {
        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        // The user id is required; without it, the call fails with a ClientException before any
        // request is made.
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val clientId = settingsManager.getClientId()
        val response = apiService.getBigMember(apiKey, clientId,userId, token, username, firstName, lastName)
        if (!Http.successful(response)) {
            throw with(Http) { response.asClientException("getBigMemberList Failed\n$response") }
        }
        return response.body<BigMemberSearchResponse>()
    }

    /**
     * Registers a new user. When no reCAPTCHA token was supplied, a fresh one is
     * requested from the reCAPTCHA manager for the "registration" action.
     */
    override suspend fun signUp(
        signUpRequestBody: SignUpRequestBody
    ): SignUpResponse?
    {
        val apiKey = getClientAPIKey()
        val clientId = settingsManager.getClientId()
        // A token passed to the constructor takes precedence over asking the manager; if both are
        // null, null is sent.
        val recaptcha = recaptchaToken ?: recaptchaManager?.execute("registration")?.await()
        val response = apiService.signUp(
            apiKey,
            clientId,
            recaptcha,
            "",
            signUpRequestBody
        )
        // Logs the whole response at debug level before the status is checked, so failed sign-ups
        // are logged too.
        with(Log) { this@SsoClientRepositoryImpl.logDebug(response.toString()) }
        // Only 201 Created counts as success here; any other status, including other 2xx codes,
        // throws a ClientException.
        if (response.status != HttpStatusCode.Created) {
            throw with(Http) { response.asClientException("signUp failed\n$response") }
        }
        return response.body<SignUpResponse>()
    }

    /**
     * Updates the favourite member with the given id for the current user.
     */
    override suspend fun updateFavouriteMemberWithId(
        memberId:String,
        favouriteMember: FavouriteMember
    ): UpdateFavouriteMemberResponse? {
        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        // As in searchBigMember, a missing user id throws before the request is sent.
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val clientId = settingsManager.getClientId()
        val response = apiService.editFavouriteMemberWithId(apiKey, clientId, userId, token, memberId, favouriteMember)
        if (!Http.successful(response)) {
            throw with(Http) { response.asClientException("editValleLiaWithId Failed\n$response") }
        }
        return response.body<UpdateFavouriteMemberResponse>()
    }
}
