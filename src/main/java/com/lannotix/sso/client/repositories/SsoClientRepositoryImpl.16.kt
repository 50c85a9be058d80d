package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.models.SolleBexResponse
import com.lannotix.sso.models.UpdateShippingAddressResponse
import com.lannotix.sso.models.UpdateSolleBexRequest
import com.lannotix.sso.models.User
import com.lannotix.sso.models.UserDetailChangeConfigurationResponse
import com.lannotix.sso.models.UserUpdateRequestBody

import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.sync.Mutex

/**
 * Profile, travel document and shipping address updates all send the client key, client id, user
 * id and access token together.
 */
internal class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager,
    private val ssoEvents: SsoClientManager.SsoEvents,
    private val clientName: String,
    private val passKeyManager: PassKeyManagerI
) : SsoClientRepository {
    private val mutex = Mutex()

    // ========================================================================
    // SHIPPING ADDRESS OPERATIONS
    // ========================================================================

    override suspend fun updateShippingAddressWithId(
        shippingAddressID: String,
        shippingAddress: ShippingAddress
    ): UpdateShippingAddressResponse {

        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        // A missing user id aborts the call before any request is sent. The key and token are read
        // first, so their failures surface first.
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val clientId = settingsManager.getClientId()

        val res = apiService.editShippingAddressWithId(
            apiKey,
            clientId,
            userId,
            token,
            shippingAddressID,
            shippingAddress
        )
        if (!Http.successful(res)) {
            throw Http.asClientException(res, "editShippingAddressWithId Failed\n$res")
        }

        // The body is decoded only after the status check, so an error payload is never parsed as
        // this type.
        return res.body<UpdateShippingAddressResponse>()
    }

    // ========================================================================
    // TRAVEL DOCUMENT OPERATIONS
    // ========================================================================

    override suspend fun updateSolleBex(updateSolleBexRequest: UpdateSolleBexRequest): SolleBexResponse {

        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val clientId = settingsManager.getClientId()

        val res = apiService.updateSolleBex(
            apiKey,
            clientId,
            userId,
            token,
            updateSolleBexRequest
        )

        // The response is logged before the status check, so failed responses are logged too.
        Log.logDebug(this, res.toString())
        if (!Http.successful(res)) {
            throw Http.asClientException(res, "updateSolleBex Failed\n$res")
        }

        return res.body<SolleBexResponse>()
    }

    // ========================================================================
    // USER PROFILE OPERATIONS
    // ========================================================================

    override suspend fun updateUser(userUpdateRequestBody: UserUpdateRequestBody): User {


        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val clientId = settingsManager.getClientId()

        val res = apiService.updateUser(
            apiKey,
            clientId,
            userId,
            token,
            userUpdateRequestBody
        )

        Log.logDebug(this, res.toString())
        if (!Http.successful(res)) {
            throw Http.asClientException(res, "fetchUser Failed\n$res")
        }

        val resBody = res.body<User>()
        // The cached user is replaced with the server's copy, and only after a successful
        // response, so a failed update never touches the cache.
        dao.clearThenInsertUser(resBody)
        return resBody
    }

    // ========================================================================
    // CONFIGURATION
    // ========================================================================

    override suspend fun userDetailChangeConfiguration(): UserDetailChangeConfigurationResponse {

        val res = apiService.userDetailChangeConfiguration()

        Log.logDebug(this, res.toString())
        // Only an exact 200 OK counts as success here, which is stricter than the Http.successful
        // check the other calls use. This call sends no key, token or user id.
        if (!res.status.let { it == HttpStatusCode.OK }) {
            throw ClientException("userDetailChange Configuration Failed\n$res")
        }

        return res.body<UserDetailChangeConfigurationResponse>()
    }
}
