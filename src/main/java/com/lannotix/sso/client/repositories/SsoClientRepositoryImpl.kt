package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AddFavouriteMemberResponse
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.models.User
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Http.asClientException
import io.quateza.kmp.core.LazySuspend
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.sync.Mutex

/**
 * @suppress
 */
internal class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settings: ISettingsManager,
    private val recaptchaManager: RecaptchaManager?,
    private val ssoEvents: SsoClientManager.SsoEvents?,
    private val recaptchaToken: String?,
    private val passKeyManager: PassKeyManagerI?,
    private val deviceId: String?
) : SsoClientRepository {

    val userFlow: LazySuspend<CommonFlow<User>> = LazySuspend { dao.getUserFlow() }
    private val clientMutex = Mutex()
    private val mutex = Mutex()
    private val idTokenMutex = Mutex()

    private var isLoggedIn = false

    override suspend fun getUserFlow(): CommonFlow<User> = userFlow.value()

    override suspend fun deletePasskey(passkeyId: String): Boolean {
        // Deletion is a three-step exchange: fetch verification options, sign them with the
        // passkey manager under the "deleteAuthenticator" use case, then trade the signed result
        // for a verification token. This throws if no passkey manager was supplied.
        var authOptions = getAuthenticatorVerificationOptions()
        var passkey =
            passKeyManager!!.authenticate(authOptions).copy(
                userId = getUserId(),
                useCase = "deleteAuthenticator"
            )

        var result = authenticatorVerification(passkey)
        return deletePasskey(passkeyId, result.authenticatorVerificationToken)
    }

    /**
     * Takes an already obtained verification token, so it skips the passkey verification step.
     */
    suspend fun deletePasskey(passkeyId: String, authenticatorVerificationToken: String): Boolean {
        val clientApiKey = getClientAPIKey()
        val clientId = settings.clientId
        val accessToken = getAccessToken()
        val response = apiService.deletePasskey(
            passkeyId,
            clientId,
            clientApiKey,
            accessToken,
            authenticatorVerificationToken
        )
        // A non-success status throws, so this method never returns false.
        return if (Http.successful(response)) {
            response.body<String>()
            true
        } else {
            throw response.asClientException("getRegisteredPasskey call Failed\n$response")
        }
    }

    override suspend fun addFavouriteMember(favouriteMember: FavouriteMember): AddFavouriteMemberResponse {
        val clientApiKey = getClientAPIKey()
        val accessToken = getAccessToken()
        // A missing user id throws here, before the request is sent.
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val clientId = settings.clientId
        val response = apiService.addFavouriteMember(
            clientApiKey, clientId,
            userId, accessToken, favouriteMember
        )
        // A non-success status throws a ClientException built from the response.
        return if (Http.successful(response)) {
            response.body<AddFavouriteMemberResponse>()
        } else throw response.asClientException("addValleLia Failed\n$response")
    }

    companion object {
        // Compares the response status with the given status code.
        @JvmStatic
        fun isStatus(response: HttpResponse, code: HttpStatusCode): Boolean {
            // Exact equality, so a 201 response does not match 200.
            return response.status == code
        }
    }
}
