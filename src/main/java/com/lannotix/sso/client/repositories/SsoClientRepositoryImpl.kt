/*
 * Implements the SSO repository over SsoApiService: each operation gathers the client API key and
 * id, and when needed an access token and user id, sends one request, checks its status, then
 * decodes the body or throws a ClientException. Tokens and flow state live in ISettingsManager and
 * the user in the Dao. getClient, getAccessToken and getIdToken refresh lazily under their own
 * mutexes. The loggedIn flag, set by initLoginStatus and handleLoginStatus and cleared by
 * performLogout, makes the getters answer "" while logged out. Multi-step login and profile-change
 * flows hand tokens between calls through settings.
 */
package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.PassKeyManagerI
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.models.FlightBookingSearchRequest
import com.lannotix.sso.client.models.FlightBookingSearchResponse
import com.lannotix.sso.client.models.LogoutRequestBody
import com.lannotix.sso.client.models.OTPVerifyByEmailRequestBody
import com.lannotix.sso.client.models.RefreshTokenRequestBody
import com.lannotix.sso.client.models.TwoFaMethodRequestBody
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AccessTokenRequestBody
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.AccountDeletionResponse
import com.lannotix.sso.models.ActivationKeyRequest
import com.lannotix.sso.models.ActivationKeyResponse
import com.lannotix.sso.models.AddFavouriteMemberResponse
import com.lannotix.sso.models.AddShippingAddressResponse
import com.lannotix.sso.models.AuthenticatePasskeyRequestPublicKey
import com.lannotix.sso.models.AuthenticatePasskeyResponse
import com.lannotix.sso.models.AuthenticatorOptionResponse
import com.lannotix.sso.models.AuthenticatorRegistrationOptionResponse
import com.lannotix.sso.models.AuthenticatorVerificationRequestBody
import com.lannotix.sso.models.AuthenticatorVerificationResponse
import com.lannotix.sso.models.BigMemberSearchResponse
import com.lannotix.sso.models.ChangeUserNameRequest
import com.lannotix.sso.models.ClientKeyResponse
import com.lannotix.sso.models.CountrySettingsResponse
import com.lannotix.sso.models.CreatePasskeyResponse
import com.lannotix.sso.models.FacebookAuthenticationRequestBody
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.models.FavouriteMemberResponse
import com.lannotix.sso.models.ForgotPasswordRequestBody
import com.lannotix.sso.models.GenerateOtpResponse
import com.lannotix.sso.models.GoogleAuthToken
import com.lannotix.sso.models.GoogleAuthenticationRequestBody
import com.lannotix.sso.models.IdTokenResponseBody
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.LogoutMethod
import com.lannotix.sso.models.MergeEligibilityResponse
import com.lannotix.sso.models.MobileLoginRequest
import com.lannotix.sso.models.MobileLoginResponse
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.OTPConfigurationResponse
import com.lannotix.sso.models.OTPGenerateByEmailRequestBody
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.OTPVerifyByLoggedInUserRequestBody
import com.lannotix.sso.models.OTPVerifyBySocialRequestBody
import com.lannotix.sso.models.OTPVerifyByUserEmailRequestBody
import com.lannotix.sso.models.OTPVerifyRequestBody
import com.lannotix.sso.models.OtpOptions
import com.lannotix.sso.models.PhoneNumberVerficationResponse
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.RegisteredPasskey
import com.lannotix.sso.models.RequestOtpBody
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.models.ShippingAddressList
import com.lannotix.sso.models.SignUpRequestBody
import com.lannotix.sso.models.SignUpResponse
import com.lannotix.sso.models.SolleBexResponse
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.models.TwoFATokenResponse
import com.lannotix.sso.models.UpdateFavouriteMemberResponse
import com.lannotix.sso.models.UpdateShippingAddressResponse
import com.lannotix.sso.models.UpdateSolleBexRequest
import com.lannotix.sso.models.User
import com.lannotix.sso.models.UserDetailChangeConfigurationResponse
import com.lannotix.sso.models.UserUpdateRequestBody
import com.lannotix.sso.models.VerificationByEmailResponse
import com.lannotix.sso.models.VerificationByPhoneResponse
import com.lannotix.sso.models.VerificationRequiredRequestBody
import com.lannotix.sso.models.VerifyOTPLoginRequest
import com.lannotix.sso.models.VerifyOtpRequestBody
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.util.decodeBase64String
import io.ktor.util.reflect.typeInfo
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Http.asClientException
import io.quateza.kmp.core.Http.successful
import io.quateza.kmp.core.LazySuspend
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Log.logDebug
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.Utils
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.ErrorBody
import io.quateza.kmp.core.models.asClientException
import io.quateza.kmp.core.models.toClientException
import util.getStatusCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * @suppress
 */
internal class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager?,
    private val ssoEvents: SsoClientManager.SsoEvents?,
    private val recaptchaToken: String?,
    private val passKeyManager: PassKeyManagerI?,
    private val deviceId: String?
) : SsoClientRepository {

    /**
     * The dao flow is requested through LazySuspend rather than at construction; getUserFlow reads
     * it with value().
     */
    val userFlow: LazySuspend<CommonFlow<User?>> = LazySuspend { dao.getUserFlow() }
    /**
     * Held by getClient while it checks and refreshes the client API key. getClientAPIKey goes
     * through getClient, so nearly every request briefly takes this lock.
     */
    private val clientMutex = Mutex()
    /**
     * Held by getAccessToken across the whole check-and-refresh. kotlinx Mutex is not reentrant,
     * so code run inside that lock must not call getAccessToken again; inside it, getClientAPIKey
     * takes clientMutex.
     */
    private val mutex = Mutex()
    /**
     * Held by getIdToken, which inside the lock calls getClientAPIKey and getAccessToken. So here
     * the locks nest with idTokenMutex outside the other two and mutex outside clientMutex, never
     * the reverse.
     */
    private val idTokenMutex = Mutex()

    /**
     * In-memory login state. It starts false until initLoginStatus reads the stored refresh token,
     * is set by handleLoginStatus and is cleared by performLogout. While it is false,
     * getAccessToken, getIdToken, getRefreshToken and getUserId answer with empty strings instead
     * of stored values.
     */
    private var loggedIn = false




    override suspend fun getUserFlow(): CommonFlow<User?> = userFlow.value()

    /**
     * Deleting a passkey needs a fresh passkey assertion. The server supplies verification
     * options, the passkey manager authenticates, and the result is stamped with the user id and
     * the purpose "deleteAuthenticator". authenticatorVerification then trades it for a
     * verification token. A null passKeyManager fails at the !! before the delete request is sent.
     */
    override suspend fun deletePasskey(passkeyId: String): Boolean {
        var authOptions = getAuthenticatorVerificationOptions()
        var passkey =
            passKeyManager!!.authenticate(authOptions).copy(
                userId = getUserId(),
                purpose = "deleteAuthenticator"
            )

        var result = authenticatorVerification(passkey)
        return deletePasskey(passkeyId, result.authenticatorVerificationToken)
    }

    /**
     * Sends the delete with the verification token from the overload above. The body is read as a
     * String and discarded. Any status Http.successful accepts yields true and every other status
     * throws, so false is never returned.
     */
    suspend fun deletePasskey(passkeyId: String, authenticatorVerificationToken: String): Boolean {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val accessToken = getAccessToken()
        val response = apiService.deletePasskey(
            passkeyId,
            clientId,
            clientApiKey,
            accessToken,
            authenticatorVerificationToken
        )
        return if (Http.successful(response)) {
            response.body<String>()
            true
        } else {
            throw response.asClientException("getRegisteredPasskey call Failed\n$response")
        }
    }

    /**
     * A null user id throws before any request. While logged out, getUserId and getAccessToken
     * give "", so the request still goes out with empty values.
     */
    override suspend fun addFavouriteMember(favouriteMember: FavouriteMember): AddFavouriteMemberResponse {
        val clientApiKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val clientId = settingsManager.clientId
        val response = apiService.addFavouriteMember(
            clientApiKey, clientId,
            userId, accessToken, favouriteMember
        )
        return if (Http.successful(response)) {
            response.body<AddFavouriteMemberResponse>()
        } else throw response.asClientException("addValleLia Failed\n$response")
    }

    /**
     * True only for 200. Methods that also accept 202 or 204 check those statuses beside it.
     */
    private fun HttpResponse.isOkResponse(): Boolean = hasStatus(this, HttpStatusCode.OK)

    /**
     * Member form of the companion hasStatus, used where one exact status such as 202 or 204
     * counts as success.
     */
    private fun HttpResponse.hasStatus(code: HttpStatusCode): Boolean = hasStatus(this, code)

    /**
     * Builds an exception message as the prefix followed by the response's toString, so the raw
     * response text appears in the thrown ClientException.
     */
    private fun HttpResponse.appendResponse(prefix: String): String = prefix + this

    // A failing response ends the call with the ClientException built from it, under the given message.
    private suspend fun HttpResponse.throwExceptionOnErrorResponse(message: String): Nothing = throw asClientException(message)

    /**
     * Gives the same text as the HttpResponse form, with the prefix as receiver, as in "verifyOtp
     * otp call Failed\n".appendResponse(response).
     */
    private fun String.appendResponse(response: HttpResponse): String = this + response

    /**
     * Both member helpers delegate to this static hasStatus, so status checks through them use
     * plain HttpStatusCode equality.
     */
    companion object {
        // Compares the response status with the given status code.
        fun hasStatus(response: HttpResponse, code: HttpStatusCode): Boolean {
            return response.status == code
        }
    }

    /**
     * The body is decoded to AddShippingAddressResponse, the type inferred from the declared
     * return type.
     */
    override suspend fun addShippingAddress(shippingAddress: ShippingAddress): AddShippingAddressResponse {

        val clientAPIKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val userId = getUserId() ?: throw ClientException(message = "User Id was not found !")

        val clientId = settingsManager.clientId

        val response: HttpResponse =
            apiService.addShippingAddress(clientAPIKey, clientId, userId, accessToken, shippingAddress)

        if (!Http.successful(response)) {
            throw Http.asClientException(response, "addShippingAddress Failed\n$response")
        }

        return response.body()
    }


    //########################################## Pass key ##########################################

    suspend fun authenticatorRegistrationVerification(data: CreatePasskeyResponse): String {
        // Second half of passkey registration: registerNewPasskey passes the created credential
        // here with the user id filled in. The server's answer is decoded as a String, which
        // registerNewPasskey only logs.
        val clientAPIKey = getClientAPIKey()

        val clientId = settingsManager.clientId

        val accessToken = getAccessToken()
        val response: HttpResponse = apiService.authenticatorRegistrationVerification(
            data, clientId, clientAPIKey, accessToken
        )
        if (!Http.successful(response))
            throw Http.asClientException(
                response,
                "getAuthenticatorOptions call Failed\n$response"
            )

        return response.body()
    }

    /**
     * Exchanges a passkey assertion for an AuthenticatorVerificationResponse while logged in, and
     * deletePasskey uses its authenticatorVerificationToken to authorise the delete. This overload
     * sends the access token; getAccessTokenByPasskey uses the form that sends a recaptcha token
     * instead.
     */
    suspend fun authenticatorVerification(data: AuthenticatePasskeyResponse): AuthenticatorVerificationResponse {
        val clientAPIKey = getClientAPIKey()

        val clientId = settingsManager.clientId

        val accessToken = getAccessToken()
        val response: HttpResponse = apiService.authenticatorVerification(
            data, clientId, clientAPIKey, accessToken
        )
        if (!Http.successful(response))
            throw Http.asClientException(
                response,
                "authenticatorVerification call Failed\n$response"
            )

        return response.body()
    }


    //########################################## Helpers ##########################################

    /**
     * Perform user logout and clear the db
     */
    suspend fun performLogout(logoutMethod: LogoutMethod?, tokenId: String?, clientId: String?) {
        // Cleared first, so any token getter called during or after this cleanup returns ""
        // instead of reading the tokens being removed.
        loggedIn = false
        settingsManager.accessToken = null
        settingsManager.refreshToken = null
        settingsManager.userId = null
        settingsManager.idToken = null
        // Empties the cached passkey list, so getRegisteredPasskeys and its flow report none until
        // fetchRegisteredPasskeys runs again.
        settingsManager.passKeys.set(emptyList())
        // Removes the cached user; getUser refuses as well, because loggedIn is now false.
        dao.clearDatabase()
        // Only the two forced methods (a refused session, an expired refresh token) report a forced
        // logout with the token and client ids. Any other method, including null, reports a plain
        // logout. If ssoEvents is null, no callback fires.
        when (logoutMethod) {
            LogoutMethod.FORCE_LOGOUT,
            LogoutMethod.EXPIRED_REFRESH_TOKEN -> {
                ssoEvents?.onForceLogout(tokenId, clientId)
            }

            else -> ssoEvents?.onLogout()
        }
    }

    /**
     * Depends on the mobileOtpAuthToken saved by verifyPhoneNumberOtp, so a username change comes
     * after requestPhoneOtpForEmailUpdate and verifyPhoneNumberOtp. Both 200 and 204 count as
     * success, and the returned status string tells which one arrived.
     */
    override suspend fun changeUserName(changeUserNameRequest: ChangeUserNameRequest): NoContentResponse {
        getClientAPIKey().let { apiKeyToken ->
            getAccessToken().let { accessToken ->
                settingsManager.clientId.let { clientId ->
                    settingsManager.mobileOtpAuthToken.let { mobileOtpAuthToken ->
                        getUserId()?.let { userId ->
                            apiService.changeUserName(
                                userId,
                                clientId,
                                apiKeyToken,
                                accessToken,
                                mobileOtpAuthToken,
                                changeUserNameRequest
                            ).let { response ->
                                if (!response.isOkResponse() && response.status != HttpStatusCode.NoContent)
                                    // Any other status, including 202, throws here; the Nothing
                                    // return type ends the method.
                                    response.throwExceptionOnErrorResponse(
                                        "The check if username change failed\n"
                                    )
                                return NoContentResponse(response.status.value.toString())
                            }
                        } ?: throw ClientException(message = "User Id was not found !")
                    }
                }
            }
        }

    }

    /**
     * Returns a status code rather than a Boolean. For 200, 204 and 400 it returns the code from
     * getStatusCode for the caller to interpret, and every other status throws. No access token is
     * sent, so this works before login.
     */
    override suspend fun checkIfUserNameExists(userName: String): Int {
        getClientAPIKey().let { apiKeyToken ->
            settingsManager.clientId.let { clientId ->
                apiService.checkIfUserNameExists(userName, clientId, apiKeyToken).let { response ->
                    if (response.isOkResponse() || response.status == HttpStatusCode.NoContent || response.status == HttpStatusCode.BadRequest) {
                        return response.getStatusCode()
                    }

                    response.throwExceptionOnErrorResponse(
                        "checkIfUserNameExists call failed\\n"
                    )
                }
            }
        }

    }

    /**
     * A null request body is passed on to the service as is. Only 200 succeeds, and a missing
     * isPhoneVerificationRequired in the reply reads as false.
     */
    override suspend fun checkIfVerificationRequired(verificationRequiredRequestBody: VerificationRequiredRequestBody?): Boolean {
        getClientAPIKey().let { apiKeyToken ->
            getAccessToken().let { accessToken ->
                settingsManager.clientId.let { clientId ->
                    getUserId()?.let { userId ->
                        apiService.checkIfVerificationRequired(
                            userId,
                            clientId,
                            apiKeyToken,
                            accessToken,
                            verificationRequiredRequestBody
                        ).let { response ->
                            if (!response.isOkResponse())
                                response.throwExceptionOnErrorResponse(
                                    "The check if Verification is required call Failed\\n"
                                )
                            return response.body<PhoneNumberVerficationResponse>().isPhoneVerificationRequired?: false

                        }
                    } ?: throw ClientException(message = "User Id was not found !")
                }
            }
        }
    }

    /**
     * With a logout method, performLogout clears the tokens and fires the matching event. Without
     * one, clearAllSettings wipes the settings and no event fires. The database is cleared in both
     * branches, twice in the first.
     */
    override suspend fun clearData(logoutMethod: LogoutMethod?) {
        if (logoutMethod != null) {
            performLogout(logoutMethod, null,null)
        } else {
            settingsManager.clearAllSettings()
        }
        dao.clearDatabase()
    }

    /**
     * Only 202 Accepted counts as success here; even a 200 throws.
     */
    override suspend fun deleteAccount(): AccountDeletionResponse {
        getClientAPIKey().let { clientToken ->
            getAccessToken().let { accessToken ->
                getUserId()?.let { userId ->
                    settingsManager.clientId.let { clientId ->
                        apiService.deleteAccount(
                            userId,
                            clientToken,
                            accessToken,
                            clientId
                        ).let { response ->
                            if (!response.hasStatus(HttpStatusCode.Accepted))
                                response.throwExceptionOnErrorResponse(
                                    "deleteAccount Failed\n"
                                )
                            return response.body<AccountDeletionResponse>()
                        }
                    }
                } ?: throw ClientException(message = "User Id was not found !")
            }
        }
    }


    /**
     * The annotation declares ClientException for callers on platforms with checked exceptions. On
     * any status Http.successful accepts, the status code is returned as a string.
     */
    @Throws(ClientException::class)
    override suspend fun deleteShippingAddressWithId(shippingAddressID: String): NoContentResponse {
        val clientKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val userId = getUserId()
            ?: throw ClientException("User Id was not found !")
        val response = apiService.deleteShippingAddressWithId(
            clientKey,
            settingsManager.clientId,
            userId,
            accessToken,
            shippingAddressID
        )
        if (Http.successful(response)) {
            return NoContentResponse(response.status.value.toString())
        } else {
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
            settingsManager.clientId,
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

    /**
     * The body is decoded as an array and wrapped in ShippingAddressList.
     */
    @Throws(ClientException::class)
    override suspend fun fetchAddresses(): ShippingAddressList {

        val clientKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val userId = getUserId()
            ?: throw ClientException("User Id was not found !")
        val response = apiService.getAddresses(
            clientKey,
            settingsManager.clientId,
            userId,
            accessToken
        )

        return if (Http.successful(response)) {
            val addresses: Array<ShippingAddress> = response.body()
            ShippingAddressList(addresses)
        } else
            throw Http.asClientException(response, response.appendResponse("getAddressList Failed\n"))

    }

    /**
     * Sends only the client key and id, no access token. On 200 or 202 the server's mobileLogin
     * flag is stored as the default mobile login. On any other status, the caller's
     * isDefaultMobileLogin is stored before the throw. For example, a 500 with the argument false
     * leaves isDefaultMobileLogin() returning false.
     */
    @Throws(ClientException::class)
    override suspend fun fetchCountrySettings(
        countryCode: String?,
        isDefaultMobileLogin: Boolean
    ): CountrySettingsResponse {

        val response = apiService.fetchCountrySettings(
            getClientAPIKey(),
            settingsManager.clientId,
            countryCode
        )

        Log.logDebug(this, response.toString())

        return if (response.status == HttpStatusCode.OK || response.status == HttpStatusCode.Accepted) {
            val res: CountrySettingsResponse = response.body()
            settingsManager.isDefaultMobileLogin = res.mobileLogin
            res
        } else {
            settingsManager.isDefaultMobileLogin = isDefaultMobileLogin
            throw Http.asClientException(response, response.appendResponse("fetchCountrySettings Failed\n"))
        }
    }


    /**
     * The arguments are named, so their order here need not follow the service signature.
     */
    override suspend fun fetchFavouriteMembers(): FavouriteMemberResponse {
        val response = apiService.getFavouriteMembers(
            apiKey = getClientAPIKey(),
            accessToken = getAccessToken(),
            ssoUserId = getUserId() ?: throw ClientException("User Id was not found !"),
            client_id = settingsManager.clientId
        )

        if (!Http.successful(response)) {
            throw Http.asClientException(
                response,
                response.appendResponse("getValleLia Failed\n")
            )
        }
        return response.body()
    }

    /**
     * Only 200 succeeds, and no access token is involved.
     */
    override suspend fun fetchOTPConfiguration(ids: Array<String>): OTPConfigurationResponse {
        val response = apiService.fetchOTPConfiguration(
            apiKey = getClientAPIKey(),
            clientId = settingsManager.clientId,
            ids = ids
        )

        return if (response.isOkResponse())
            response.body()
        else
            throw Http.asClientException(
                response,
                response.appendResponse("fetchOTPConfiguration call Failed\n")
            )
    }

    /**
     * First step of the credential 2FA flow. The deviceId parameter shadows the constructor's
     * deviceId, so the caller's value goes into the request body.
     */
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
        // A preset recaptchaToken wins. Otherwise one is requested for the action
        // "login2fa/byCredentials", and with no recaptcha manager null is sent.
        val response = apiService.fetchOtpOptions(
            apiKey = getClientAPIKey(),
            clientId = settingsManager.clientId,
            recaptchaToken = recaptchaToken ?: recaptchaManager?.execute("login2fa/byCredentials")?.await(),
            accessTokenRequestBody = AccessTokenRequestBody(
                userName,
                userPassword,
                optIn2FA,
                dialingCode = dialingCode,
                phoneNumber = phoneNumber,
                otp = otp,
                status = status,
                deviceId = deviceId
            )
        )
        if (!response.isOkResponse() && response.status != HttpStatusCode.Accepted) {
            throw Http.asClientException(
                response,
                response.appendResponse("getAvailableOtpOptions call Failed\n")
            )
        }

        // The 2FA options come from the twoFAToken's JWT payload, not from a body field. A missing
        // token becomes "", which getJwtAvailable2FA turns into an empty list.
        val body = response.body<TwoFATokenResponse>()
        val options = getJwtAvailable2FA(body.twoFAToken ?: "")

        // The token is kept only when it lists at least one option, for requestOtp to send as its
        // auth value. An empty list leaves the previous twoFAToken in settings.
        if (options.isNotEmpty()){
            settingsManager.twoFAToken = body.twoFAToken
        }

        return  options
    }


    override suspend fun generateActivationEmail(activationKeyRequest: ActivationKeyRequest): ActivationKeyResponse {
        val clientApiKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val clientId = settingsManager.clientId
        val response = apiService.generateActivationEmail(
            apiKey = clientApiKey,
            accessToken = accessToken,
            client_id = clientId,
            activationKeyRequest = activationKeyRequest
        )

        this.logDebug(response.toString())

        if (!response.successful()) {
            throw response.asClientException(response.appendResponse("getActivationEmail Failed\n"))
        }

        return response.body()
    }

    /**
     * Sends no access token and no recaptcha token, only the client key and id; only 200 succeeds.
     */
    override suspend fun generateOTP(otpGenerateRequestBody: OTPGenerateRequestBody): GenerateOtpResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val response = apiService.generateOTP(
            apiKey = clientApiKey,
            clientId = clientId,
            otpGenerateRequestBody = otpGenerateRequestBody,
        )
        if (!response.isOkResponse()) {
            throw response.asClientException(response.appendResponse("generateOTP call Failed\n"))
        }
        return response.body()
    }

    /**
     * Unlike generateOTP, this request is tied to the user: it sends the user id, the access token
     * and a recaptcha token for the action "userMobileOtp".
     */
    override suspend fun generateOTPLoggedIn(otpGenerateRequestBody: OTPGenerateRequestBody): GenerateOtpResponse {
        val clientApiKey = getClientAPIKey()

        val accessToken = getAccessToken()

        val clientId = settingsManager.clientId
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val recaptchaAction = "userMobileOtp"
        // Use the stored recaptcha token, else ask the recaptcha manager for a fresh one
        var token: String? = recaptchaToken ?: recaptchaManager?.execute(recaptchaAction)?.await()
        val response = apiService.generateOTPLoggedIn(
            ssoUserId = userId,
            clientId = clientId,
            apiKey = clientApiKey,
            accessToken = accessToken,
            recaptchaToken = token,
            otpGenerateRequestBody = otpGenerateRequestBody
        )

        if (!response.isOkResponse()) {
            throw response.asClientException(response.appendResponse("generateOTPLoggedIn call Failed\n"))
        }


        return response.body()
    }

    /**
     * Succeeds on any status Http.successful accepts and returns that status as a string.
     */
    override suspend fun generateResetPasswordEmail(activationKeyRequest: ActivationKeyRequest): NoContentResponse {
        val clientApiKey = getClientAPIKey()

        val accessToken = getAccessToken()

        val clientId = settingsManager.clientId
        val response = apiService.generateResetPasswordEmail(
            apiKey = clientApiKey,
            accessToken = accessToken,
            client_id = clientId,
            activationKeyRequest = activationKeyRequest
        )
        this.logDebug(response.toString())
        if (response.successful()) {
            return NoContentResponse(response.status.value.toString())
        }

        throw response.asClientException(response.appendResponse("getResetPasswordEmail Failed\n"))
    }


    /**
     * Returns "" while logged out, without taking the lock. Otherwise the stored token is returned
     * if it passes the expiry check with margin 120; a missing or expiring token is refreshed
     * first. For example, a token with 60 seconds left is refreshed.
     */
    override suspend fun getAccessToken(): String {
        if (!loggedIn) {
            logDebug("requesting access token while logged out!")
            return ""
        }
        // The whole check-and-refresh runs under mutex. Concurrent callers wait while one refresh
        // runs, then find its stored token valid, so each of them does not send its own refresh
        // request.
        mutex.withLock {
            val clientApiKey = getClientAPIKey()
            val clientId = settingsManager.clientId

            val accessToken = settingsManager.accessToken
            // A missing token or one expiring within 120 seconds is refreshed first
            if (accessToken.isNullOrEmpty() || Utils.hasJwtExpired(
                    accessToken,
                    120
                )
            ) {
                // getRefreshToken may force a logout and throw when the refresh token is missing
                // or near expiry. That exception leaves this method and releases the lock.
                val refreshToken = getRefreshToken()

                val response = apiService.refreshToken(clientId, RefreshTokenRequestBody(refreshToken), clientApiKey)

                logDebug("getAccessToken: refreshing")

                // The refreshed token is stored only if the response carries one. The return value
                // is read back from settings, so a response without accessToken yields the old
                // stored value or "".
                return if (Http.successful(response)) {
                    val result: AccessTokenResponse = response.body()

                    result.accessToken?.let {
                        settingsManager.accessToken = it
                    }

                    // When no user id is stored yet, it is taken from the new access token's
                    // "userId" claim, and "" is stored if the claim is missing.
                    var userId = settingsManager.userId ?: ""
                    if (userId.isEmpty()) {
                        userId = (Utils.getDecodedResponse(result.accessToken!!)["userId"]
                            ?: "") as String
                        settingsManager.userId = userId
                    }

                    settingsManager.accessToken ?: ""

                } else {
                    val clientException = with(Http) { response.asClientException("getAccessToken call Failed\n$response") }

                    logDebug(
                        "getAccessToken was not successful. with " + clientException.errorBody
                    )

                    // The error code is mapped with SsoErrors.valueOf, which needs an exact
                    // constant name. An unknown or absent code maps to null and falls to the
                    // rethrow branch.
                    when (clientException.errorBody?.code?.let {
                        try {
                            SsoErrors.valueOf(
                                it
                            )
                        } catch (e: Throwable) {
                            null
                        }
                    }) {

                        // These session errors end the session locally: performLogout fires
                        // onForceLogout, and "" is returned instead of throwing, so callers go on
                        // with an empty token.
                        SsoErrors.RefreshTokenExpired,
                        SsoErrors.SessionNotActive,
                        SsoErrors.UnauthorizedRequest,
                        SsoErrors.ExpiredToken,
                        SsoErrors.RefreshTokenNotFound,
                        SsoErrors.RefreshTokenNotSet -> {
                            logDebug(
                                "getAccessToken Force logout is Required, now attempting to perform a Logout."
                            )
                            // The error body's code and message are passed as the two values
                            // reported to onForceLogout.
                            performLogout(
                                LogoutMethod.FORCE_LOGOUT,
                                clientException.errorBody?.code,
                                clientException.errorBody?.message
                            )
                            ""
                        }

                        else -> throw clientException
                    }

                }
            } else {
                logDebug("getAccessToken: cached token")
            }
            // Reached only when the cached token passed the check; the refresh branch has already
            // returned.
            return accessToken
        }
    }

    override suspend fun getAccessTokenByCredentials(
        userName: String,
        userPassword: String,
        optIn2FA: Boolean,
        dialingCode: String?,
        phoneNumber: String?,
        otp: String?,
        status: String?,
        deviceId: String?
    ): AccessTokenResponse {

        // The recaptcha action is "login"; a preset recaptchaToken is used instead when it is set.
        val clientApiKey = getClientAPIKey()

        val clientId = settingsManager.clientId
        val token: String? = recaptchaToken ?: kotlin.run {

            var resChallenge = recaptchaManager?.execute("login")?.await()

            resChallenge

        }

        val call = apiService.getAccessTokenByCredentials(
            AccessTokenRequestBody(
                username = userName,
                password = userPassword,
                optIn2FA = optIn2FA,
                dialingCode = dialingCode,
                phoneNumber = phoneNumber,
                otp = otp,
                status = status,
                deviceId = deviceId
            ), clientId, clientApiKey, token
        )


        val body: AccessTokenResponse = with(Http) {
            // 202 Accepted is not an error here, but it does not complete the login
            if (!call.isOkResponse() &&
                    call.status != HttpStatusCode.Accepted
            ) {
                throw call.asClientException("getAccessTokenByCredentials call Failed\n$call")
            }

            call.body()
        }

        // Only a 200 stores the tokens and marks the session logged in, reporting USER_NAME to
        // onLogin. A 202 body is returned untouched for the 2FA steps.
        if (call.isOkResponse()) {
            handleLoginStatus(body, LoginMethod.USER_NAME)
        }

        return body
    }


    /**
     * Logs in with the credentials, then answers the user that the new session fetches. A 202
     * reply (a second factor is needed) records no login, so the fetch then fails.
     */
    override suspend fun login(
        userName: String,
        userPassword: String,
        optIn2FA: Boolean,
        dialingCode: String?,
        phoneNumber: String?,
        otp: String?,
        status: String?,
        deviceId: String?
    ): User {
        getAccessTokenByCredentials(userName, userPassword, optIn2FA, dialingCode, phoneNumber, otp, status, deviceId)
        return fetchUser()
    }

    /**
     * Sends null as the recaptcha argument and accepts 200 or 202. The body is read through
     * bodyNullable and cast, and only a 200 records the login as FACEBOOK.
     */
    override suspend fun getAccessTokenByFacebookAuthentication(
        facebookAuthToken: String,
        optIn2FA: Boolean,
        status: String?
    ): AccessTokenResponse {
        val clientAPIKey = getClientAPIKey()
        val response = apiService.getAccessTokenByFacebookAuthentication(
            settingsManager.clientId, clientAPIKey, null,
            FacebookAuthenticationRequestBody(
                facebookAuthToken = facebookAuthToken,
                optIn2FA = optIn2FA,
                status = status
            )
        )
        logDebug(response.toString())
        if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Accepted) {
            throw response.asClientException("validateFacebookToken call Failed\n$response")
        }
        val accessTokenResponse = response.call.bodyNullable(typeInfo<AccessTokenResponse>())
              as AccessTokenResponse
        if (response.isOkResponse()) {
            handleLoginStatus(accessTokenResponse, LoginMethod.FACEBOOK)
        }
        return accessTokenResponse
    }

    /**
     * Works like the Facebook login, with GOOGLE as the login method and the Google client id in
     * the request body.
     */
    override suspend fun getAccessTokenByGoogleAuthentication(
        googleAuthToken: String,
        googleClientId: String,
        optIn2FA: Boolean,
        status: String?
    ): AccessTokenResponse {
        val clientAPIKey = getClientAPIKey()
        val response = apiService.getAccessTokenByGoogleAuthentication(
            settingsManager.clientId, clientAPIKey,  null,
            GoogleAuthenticationRequestBody(
                googleAuthToken = googleAuthToken,
                googleClientId = googleClientId,
                optIn2FA = optIn2FA,
                status = status
            )
        )
        logDebug(response.toString())
        if (response.status != HttpStatusCode.OK && response.status != HttpStatusCode.Accepted) {
            throw response.asClientException("validateGoogleToken call Failed\n$response")
        }
        val accessTokenResponse = response.call.bodyNullable(typeInfo<AccessTokenResponse>())
              as AccessTokenResponse
        if (response.isOkResponse()) {
            handleLoginStatus(accessTokenResponse, LoginMethod.GOOGLE)
        }
        return accessTokenResponse
    }

    /**
     * Final step of loginByPasskey: posts the verified assertion with a recaptcha token instead of
     * an access token. A 200 records a PASSKEY login; a 202 returns the body without logging in.
     */
    suspend fun getAccessTokenByPasskey(data: AuthenticatorVerificationRequestBody): AccessTokenResponse {
        val clientAPIKey = getClientAPIKey()
        val response =
            apiService.authenticatorVerification(
                data = data,
                clientId = settingsManager.clientId,
                apiKey = clientAPIKey,
                recaptchaToken = recaptchaToken ?: recaptchaManager?.execute("login")?.await(),
            )
        if (!response.isOkResponse() && response.status != HttpStatusCode.Accepted) {
            throw response.asClientException("getAccessTokenByPasskey call Failed $response")
        }
        val accessTokenResponse =
            response.call.bodyNullable(typeInfo<AccessTokenResponse>()) as AccessTokenResponse
        if (response.isOkResponse()) {
            handleLoginStatus(accessTokenResponse, LoginMethod.PASSKEY)
        }
        return accessTokenResponse
    }


    suspend fun getAuthenticatorOptions(userName: String?): AuthenticatorOptionResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        // A preset recaptcha token wins; otherwise one is requested for the "login" action
        val response = apiService.getAuthenticatorOptions(
            userName,
            clientId,
            clientApiKey,
            recaptchaToken ?: recaptchaManager?.execute("login")?.await()
        )

        return if (Http.successful(response)) {
            response.body<AuthenticatorOptionResponse>()
        } else {
            throw Http.asClientException(
                response,
                "getAuthenticatorOptions call Failed\n$response"
            )
        }
    }

    /**
     * Needs a logged-in user: getUser throws otherwise, and a user without a username is sent as
     * "NA".
     */
    suspend fun getAuthenticatorRegistrationOptions(): AuthenticatorRegistrationOptionResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val accessToken = getAccessToken()
        val response = apiService.getAuthenticatorRegistrationOptions(
            getUser().username ?: "NA",
            clientId,
            clientApiKey,
            accessToken
        )

        return if (Http.successful(response)) {
            response.body<AuthenticatorRegistrationOptionResponse>()
        } else {
            throw Http.asClientException(
                response,
                "getAuthenticatorOptions call Failed\n$response"
            )
        }
    }

    /**
     * Asks for options with the recaptcha action "delete"; deletePasskey passes the result to
     * passKeyManager.authenticate.
     */
    suspend fun getAuthenticatorVerificationOptions(): AuthenticatePasskeyRequestPublicKey {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val accessToken = getAccessToken()
        val response = apiService.getAuthenticatorVerificationOptions(
            clientId,
            clientApiKey,
            recaptchaToken ?: recaptchaManager?.execute("delete")?.await(),
            accessToken
        )

        return if (Http.successful(response)) {
            response.body<AuthenticatePasskeyRequestPublicKey>()
        } else {
            throw Http.asClientException(
                response,
                "getAuthenticatorVerificationOptions call Failed\n$response"
            )
        }
    }







    /**
     * The stored key and id are reused unless the key is missing, fails the expiry check with
     * margin 300, or the client id is empty; in those cases a new pair is fetched. The early
     * return inside withLock leaves getClient and releases the lock.
     */
    override suspend fun getClient(): ClientKeyResponse{
        return clientMutex.withLock {
            val apiKey = settingsManager.apiKey
            val clientId: String = settingsManager.clientId
            if (apiKey.isNullOrEmpty() || Utils.hasJwtExpired(apiKey, 300) || clientId.isEmpty()) {
                val response = apiService.getClientKey()
                Log.logDebug(this, response.toString())

                if (Http.successful(response)) {
                    val body: ClientKeyResponse = response.body()
                    Log.logDebug(this, "getClient success: id=${body.id}")
                    // The stored id is kept when the server omits one, but apiKey is overwritten
                    // even with null, which getClientAPIKey then turns into "".
                    body.id?.let {settingsManager.clientId = it}
                    settingsManager.apiKey = body.apiKey
                } else {
                    val message = "getClient call Failed\n$response"
                    throw Http.asClientException(response, message)
                }
                return ClientKeyResponse(settingsManager.clientId, settingsManager.apiKey)
            }
            ClientKeyResponse(clientId, apiKey).apply {
                Log.logDebug(this@SsoClientRepositoryImpl, "getClient: id=$id")
            }
        }
    }

    /**
     * Every authenticated call starts here, so a due client key refresh happens before its request
     * is sent.
     */
    override suspend fun getClientAPIKey(): String {
        return getClient().apiKey ?: ""
    }

    /**
     * Uses only the client key and id, so no user session is needed.
     */
    override suspend fun getFlightBooking(flightSearchRequest: FlightBookingSearchRequest): FlightBookingSearchResponse {
        val apiKey = getClientAPIKey()
        val clientId: String = settingsManager.clientId

        val response = apiService.getFlightBooking(flightSearchRequest, apiKey, clientId)
        Log.logDebug(this, response.toString())
        if (Http.successful(response)) {
            return response.body()
        } else {
            val message = "getFlightBooking Failed\n$response"
            throw Http.asClientException(response, message)
        }
    }

    /**
     * Returned value could be "".
     */
    override suspend fun getIdToken(): String {
        // While logged out, "" is returned without locking. Otherwise an ID token that passes the
        // expiry check with margin 120 is returned. A missing or expiring one is fetched with the
        // access token and user id.
        if (loggedIn.not()) {
            Log.logDebug(this, "requesting ID Token while logged out!")
            return ""
        }
        idTokenMutex.withLock {
            val idToken: String? = settingsManager.idToken
            if (idToken.isNullOrEmpty() || Utils.hasJwtExpired(idToken, 120)) {
                val apiKey = getClientAPIKey()
                val accessToken = getAccessToken()
                val userId = getUserId()
                    ?: throw ClientException("User Id was not found !")
                val clientId = settingsManager.clientId


                val response =
                    apiService.getIdToken(apiKey, clientId, userId, accessToken)
                // Only 200 succeeds. The new token is stored before it is returned, so the next
                // call reads it from settings.
                if (response.status == HttpStatusCode.OK) {
                    val body: IdTokenResponseBody = response.body()
                    settingsManager.idToken = body.idToken
                    Log.logDebug(this, "Get ID Token: success")
                    return body.idToken
                } else {
                    val message = "fetch ID Token\n$response"
                    throw Http.asClientException(response, message)
                }
            }

            Log.logDebug(this, "getIdToken: cached")
            return idToken
        }
    }


    /**
     * Fetches the available 2FA options from a given JWT
     * @param jwt The JWT string containing the available 2FA methods
     */
    fun getJwtAvailable2FA(jwt: String): List<OtpOptions> {

        // The second dot-separated segment of the JWT is its payload. A token without a dot, such
        // as "", throws here, is reported to ClientException.listener and leaves an empty payload.
        val payload = try {
            jwt.split(".")[1].decodeBase64String()
        } catch (e: Throwable) {
            ClientException.listener(e.asClientException())
            ""
        }
        // An empty or malformed payload fails to parse, is reported, and gives an empty list.
        try {
            val payloadJsonObject =
                JsonObject(Http.ktorConfigJson.decodeFromString<MutableMap<String, JsonElement>>(payload))
            // Falls back to the singular key when the plural one is absent
            val available2FAMethods =
                payloadJsonObject["available2FAMethods"]?.jsonArray
                    ?: payloadJsonObject["available2FAMethod"]?.jsonArray

            // Each name is uppercased before valueOf, so "email" is looked up as "EMAIL". One
            // unknown name throws, and the catch returns an empty list rather than a partial one.
            // requestOtp lowercases the name again for the server.
            return available2FAMethods?.map {
                OtpOptions.valueOf(it.jsonPrimitive.content.uppercase())
            } ?: listOf()
        } catch (e: Throwable) {
            ClientException.listener(e.asClientException())
            return listOf()
        }

    }

    /**
     * Returns "" while logged out. A refresh token that is missing or fails the expiry check with
     * margin 300 forces an EXPIRED_REFRESH_TOKEN logout, which fires onForceLogout and clears
     * loggedIn, and then the method throws. Later calls get "" instead.
     */
    override suspend fun getRefreshToken(): String {
        if (!loggedIn) {
            Log.logDebug(this, "requesting refresh token while logged out!")
            return ""
        }
        val refreshToken = settingsManager.refreshToken

        return if (refreshToken.isNullOrEmpty() || Utils.hasJwtExpired(
                refreshToken,
                300
            )
        ) {
            Log.logDebug(this, "getRefreshToken: token expired, logging out")
            performLogout(
                LogoutMethod.EXPIRED_REFRESH_TOKEN,
                null,
                "Refresh Token is expired"
            )
            throw ClientException("Refresh Token is expired! Advice to Force Logout")
        } else {
            refreshToken
        }.also {
            Log.logDebug(this, "getRefreshToken: returning stored refresh token")
        }

    }

    /**
     * Reads the current cached map without a network call. fetchRegisteredPasskeys fills that
     * cache, and performLogout empties it.
     */
    override suspend fun getRegisteredPasskeys(): List<RegisteredPasskey> =
        settingsManager.passKeys.getFlow().value.values.toList()

    /**
     * Emits the cached list again whenever passKeys changes, for example an empty list on logout.
     */
    override suspend fun getRegisteredPasskeysFlow(): Flow<List<RegisteredPasskey>> =
        settingsManager.passKeys.getFlow().map { it.values.toList() }

    override suspend fun getSolleBex(): SolleBexResponse {
        val clientApiKey = this.getClientAPIKey()
        val token = this.getAccessToken()
        val userId = this.getUserId() ?: throw ClientException("User Id was not found !")
        val response = apiService.getSolleBex(
            apiKey = clientApiKey,
            client_id = settingsManager.clientId,
            ssoUserId = userId,
            accessToken = token
        )
        Log.logDebug(this, response.toString())
        return with(Http) {
            if (response.successful()) {
                // The body is read as nullable and then cast, so a null body throws instead of
                // returning null.
                response.body<SolleBexResponse?>() as SolleBexResponse
            } else {
                throw response.asClientException(response.appendResponse("getSolleBex Failed\n"))
            }
        }
    }

    /**
     * The cached user comes from the dao, which fetchUser and updateUser refresh. While logged
     * out, this always throws.
     */
    override suspend fun getUser(): User {
        return if (loggedIn) dao.getUser() else throw ClientException("requested for user while not logged in ")
    }

    /**
     * Non-suspending: it reads settings and decodes the stored token, with no network call.
     */
    override fun getUserId(): String? {
        if (!loggedIn) {
            Log.logDebug(this, "requesting user id while logged out!")
            // An empty string, not null, is returned here, so the null check in getSolleBex does
            // not catch the logged-out case.
            return ""
        }
        // When no user id is stored, the refresh token's "userId" claim fills it and is saved.
        // Without a refresh token, the stored null or "" is returned as is.
        val refreshToken = settingsManager.refreshToken
        return settingsManager.userId
            .run {
                if (isNullOrEmpty() && refreshToken != null) {
                    (Utils.getDecodedResponse(refreshToken)["userId"] ?: "").also {
                        settingsManager.userId = it
                    }
                } else this
            }
    }

    /**
     * Records a successful login: stores whichever of the refresh token, access token and user id
     * the response carries, then sets loggedIn. A null refresh token throws
     * REFRESH_TOKEN_CANNOT_BE_NULL before anything is stored.
     */
    override fun handleLoginStatus(
        accessTokenResponse: AccessTokenResponse,
        loginMethod: LoginMethod?
    ) {
        var hasRefreshTokenExpired = true

        if (accessTokenResponse.refreshToken == null) {
            throw ClientException(
                errorBody = ErrorBody(
                    eCode = "REFRESH_TOKEN_CANNOT_BE_NULL",
                    eDescription = "Refresh Token provided during handle Login Status Cannot be Null."
                )
            )
        }
        // hasRefreshTokenExpired holds whether no refresh token was stored before this login, and
        // it decides below whether onLogin fires.
        settingsManager.refreshToken.let {
            hasRefreshTokenExpired = it.isNullOrEmpty()
        }

        accessTokenResponse.refreshToken?.let { settingsManager.refreshToken = it }
        accessTokenResponse.accessToken?.let { settingsManager.accessToken = it }
        accessTokenResponse.userId?.let { settingsManager.userId = it }

        // If the user id or access token is still empty, a background task gets an access token
        // through getAccessToken and reads the user id from its "userId" claim. This method does
        // not wait for that task.
        if (settingsManager.userId.isNullOrEmpty()
            || settingsManager.accessToken.isNullOrEmpty()
        ) {
            // Resolve the missing user id from the access token in the background
            Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
                val accessTokenString = getAccessToken()

                if (settingsManager.userId.orEmpty().isEmpty()) {
                    settingsManager.userId =
                        Utils.getDecodedResponse(accessTokenString)["userId"] ?: ""
                }
            }
        }

        loggedIn = true

        // onLogin fires only when the response names no login method, a method was passed, and no
        // refresh token was stored before. A login over an existing session stays silent.
        if (accessTokenResponse.loginMethod == null && loginMethod != null) {
            if (hasRefreshTokenExpired) {
                ssoEvents?.onLogin(loginMethod)
            }
        }


    }



    /**
     * Loads the users once and logs their count; nothing is returned or stored.
     */
    override suspend fun initDatabase() {
        dao.getUsers().let {
            logDebug("Users: ${it.size}")
        }
    }

    /**
     * Must run before the token and user id getters are used. loggedIn starts false, so until this
     * reads a stored refresh token they answer "". Only the presence of the token is checked, not
     * its expiry.
     */
    override fun initLoginStatus() {
        loggedIn = !settingsManager.refreshToken.isNullOrEmpty()
        logDebug("initLoginStatus: $loggedIn")
    }

    override fun isDefaultMobileLogin(): Boolean {
        return settingsManager.isDefaultMobileLogin
    }

    override fun isLoggedIn(): Boolean {
        logDebug("isLoggedIn: $loggedIn")
        return loggedIn
    }

    /**
     * Origins already in trustedOrigins answer true without a request. Otherwise the client key
     * endpoint is asked about that origin, and a non-blank key adds the origin to the set. A false
     * answer is not stored, so that origin is asked about again next time.
     */
    override suspend fun isTrustedOrigin(origin: String): Boolean {
        if (settingsManager.trustedOrigins.contains(origin)) {
            return true
        } else {
            with(apiService.getClientKey(origin = origin)) {
                this@SsoClientRepositoryImpl.logDebug(toString())
                if (successful()) {
                    val resp: ClientKeyResponse = body()
                    val isValid = resp.apiKey.isNullOrBlank().not()
                    if (isValid) {
                        val mutableList = settingsManager.trustedOrigins.toMutableSet()
                        mutableList.add(origin)
                        settingsManager.trustedOrigins = mutableList
                    }
                    return isValid
                } else {
                    throw asClientException("getClientKey Failed\n$this")
                }
            }
        }
    }

    /**
     * Uses the recaptcha action "login/mobilePhoneOtp". On 200 or 202, the verificationToken is
     * stored for verifyMobileLogin. Other statuses throw a ClientException built from a message
     * alone.
     */
    override suspend fun loginByMobile(mobilePhone: String): MobileLoginResponse {
        val apiKey = getClientAPIKey()
        val recaptchaToken =
            this.recaptchaToken ?: recaptchaManager?.execute(action = "login/mobilePhoneOtp")
                ?.await()

        with(
            apiService.loginByMobile(
                apiKey,
                settingsManager.clientId,
                MobileLoginRequest(mobilePhone),
                recaptchaToken
            )
        ) {
            this@SsoClientRepositoryImpl.logDebug(toString())
            if (status == HttpStatusCode.OK || status == HttpStatusCode.Accepted) {
                return (body<MobileLoginResponse>()).apply {
                    settingsManager.mobileVerificationToken = verificationToken
                }
            } else {
                throw ClientException(
                    message = "loginByMobile Failed\n$this"
                )
            }
        }
    }

    /**
     * Gets options for the user name, has the passkey manager sign them, exchanges the signature
     * for tokens, then loads the user. Without a passKeyManager it throws before any request.
     */
    override suspend fun loginByPasskey(userName: String?, status: String?): User {
        passKeyManager?.let { passkeyManager ->
            val authOpsResp = getAuthenticatorOptions(userName = userName)
            val authenticated: AuthenticatePasskeyResponse = try {
                passkeyManager.authenticate(authOpsResp.options!!)
            } catch (t: Throwable) {
                // Only code "1004" is retried, once, after 3000 ms; a second failure propagates,
                // as does any other error.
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
            // Inside run, updateForm and loyaltyId are read from the options response, and the
            // signed assertion gets that response's userId.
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

            // If getAccessTokenByPasskey got a 202, no login was recorded, so fetchUser runs with
            // empty session values.
            return fetchUser()

        } ?: throw ClientException("passkeyManager is null!")
    }

    /**
     * A null admin sends no request body. Local state is cleared and onLogout fires only after the
     * server accepts the logout; on failure the session stays.
     */
    override suspend fun logout(admin: Boolean?): NoContentResponse {
        val clientApiKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val clientId = settingsManager.clientId
        val response =
            apiService.logout(clientApiKey, accessToken, clientId, admin?.let { LogoutRequestBody(it) })

        logDebug(response.toString())

        if (response.successful()) {
            performLogout(null, null, null)
            return NoContentResponse(statusCode = response.status.value.toString())
        } else {
            throw response.asClientException(response.appendResponse("logout failed\n"))
        }
    }

    /**
     * Only 200 counts as success; the reply is decoded as MergeEligibilityResponse.
     */
    override suspend fun mergeEligibility(): MergeEligibilityResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val accessToken = getAccessToken()
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val response = apiService.mergeEligibility(
            userId,
            clientId,
            accessToken,
            clientApiKey,
        )
        if (!response.isOkResponse()) {
            throw response.asClientException(response.appendResponse("mergeEligibility call Failed\n"))
        } else {
            return response.body<MergeEligibilityResponse>()
        }
    }

    /**
     * Registration takes three steps: get the options (this needs a logged-in user), have the
     * passkey manager create the credential, and verify it on the server with the user id filled
     * in. The cached passkey list is not changed here.
     */
    override suspend fun registerNewPasskey(): Unit {
        val passKeyManager = passKeyManager ?: throw ClientException("passkeyManager is null!")
        val passKeyRegisterResponse = getAuthenticatorRegistrationOptions()
        var createPasskeyResponse: CreatePasskeyResponse
        createPasskeyResponse = try {
            passKeyManager.create(passKeyRegisterResponse,)
        } catch (error: Throwable) //when the first attempt fails with code 1004, wait and try once more
        {
            // Same single retry as loginByPasskey: code "1004" waits 3000 ms and creates the
            // credential once more.
            if (error.asClientException().code == "1004") {
                delay(3000)
                passKeyManager.create(passKeyRegisterResponse)
            } else {
                throw error
            }
        }
        createPasskeyResponse = createPasskeyResponse.copy(userId = getUserId())
        val result = authenticatorRegistrationVerification(createPasskeyResponse)
        Log.d("passKeyRegister verification", result)
    }

    /**
     * First step of the phone number update flow; verifyEmailOtpForPhoneNumberUpdate checks its
     * code. Only the preset recaptchaToken is sent here, with no fallback to the recaptcha
     * manager.
     */
    override suspend fun requestEmailOtpForPhoneNumberUpdate(
        otpGenerateForPhoneUpdateRequestBody: OTPGenerateByEmailRequestBody,
    ): GenerateOtpResponse {
        val clientApiKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val clientId = settingsManager.clientId

        val response = apiService.requestEmailOtpForPhoneNumberUpdate(
            clientId,
            clientApiKey,
            accessToken,
            recaptchaToken,
            otpGenerateForPhoneUpdateRequestBody,
        )
        if (!response.isOkResponse()) {
            throw response.asClientException(
                response.appendResponse("The check if generate otp by email for phone number update call Failed\n")
            )
        } else {
            return response.body<GenerateOtpResponse>()
        }
    }

    /**
     * Picks the 2FA channel for a login started by fetchOtpOptions. The twoFAToken stored there is
     * the auth value, and the response's token replaces it for verifyOtp. The recaptcha action
     * ends with the lowercased option name, so an option named EMAIL gives
     * "login2fa/method/email".
     */
    override suspend fun requestOtp(otpOption: OtpOptions) {
        val apiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val twoFAToken = settingsManager.twoFAToken
        val method = otpOption.name.lowercase()

        val recaptchaToken = this.recaptchaToken ?: recaptchaManager?.execute("login2fa/method/${method}")?.await()
        apiService.getAccessToken2FA(
                accessTokenRequestBody = TwoFaMethodRequestBody(method),
                clientId = clientId,
                apiKey = apiKey,
                recaptchaToken = recaptchaToken,
                auth = twoFAToken
        ).apply {
            if (!isOkResponse() &&
                    status != HttpStatusCode.Accepted) {
                throw asClientException(appendResponse("Request Otp call Failed\n"))
            }
        }.body<TwoFATokenResponse>().let {
            // A response without a token stores null, and verifyOtp then sends that as its auth
            // value.
            settingsManager.twoFAToken = it.twoFAToken
        }

    }

    /**
     * Sends the OTP with purpose PHONE_CHANGE; requestPhoneOtpForEmailUpdate hits the same
     * endpoint with USERNAME_CHANGE. Only 200 succeeds.
     */
    override suspend fun requestOtpForPhoneNumberUpdate(requestOtpBody: RequestOtpBody): GenerateOtpResponse {
        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        val clientId = settingsManager.clientId
        val recaptchaToken = this.recaptchaToken
                ?: recaptchaManager?.execute("userMobileOtp")?.await()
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
            if (!isOkResponse()) {
                throw asClientException(
                        appendResponse("The check if generate otp for phone number update call Failed\n")
                )
            }
        }.body()

    }

    /**
     * Starts the username change flow. verifyPhoneNumberOtp checks this code under the same
     * USERNAME_CHANGE purpose and stores the mobileOtpAuthToken that changeUserName needs.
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
            if (!isOkResponse()) {
                throw asClientException(
                        appendResponse("The check if request otp on phone number for username change call Failed\n"
                        )
                )
            }
        }.body()
    }


    override suspend fun searchBigMember(
        username:String,
        firstName:String,
        lastName:String
    ): BigMemberSearchResponse {
        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val clientId = settingsManager.clientId
        // The three search terms go to the service unchanged, and any status Http.successful
        // rejects throws.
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
    ): SignUpResponse
    {
        val apiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val recaptcha = recaptchaToken ?: recaptchaManager?.execute("registration")?.await()
        val response = apiService.signUp(
            apiKey,
            clientId,
            recaptcha,
            "",
            signUpRequestBody
        )
        with(Log) { this@SsoClientRepositoryImpl.logDebug(response.toString()) }
        // Only 201 Created succeeds; a 200 also throws. No tokens are stored, so signing up does
        // not log the user in.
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
    ): UpdateFavouriteMemberResponse {
        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val clientId = settingsManager.clientId
        val response = apiService.editFavouriteMemberWithId(apiKey, clientId, userId, token, memberId, favouriteMember)
        if (!Http.successful(response)) {
            throw with(Http) { response.asClientException("editValleLiaWithId Failed\n$response") }
        }
        return response.body<UpdateFavouriteMemberResponse>()
    }

    // ========================================================================
    // SHIPPING ADDRESS OPERATIONS
    // ========================================================================

    override suspend fun updateShippingAddressWithId(
        shippingAddressID: String,
        shippingAddress: ShippingAddress
    ): UpdateShippingAddressResponse {

        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val clientId = settingsManager.clientId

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

        return res.body<UpdateShippingAddressResponse>()
    }

    // ========================================================================
    // TRAVEL DOCUMENT OPERATIONS
    // ========================================================================

    override suspend fun updateSolleBex(updateSolleBexRequest: UpdateSolleBexRequest): SolleBexResponse {

        // Logs the raw response before checking it. The decoded body is returned without being
        // cached.
        val apiKey = getClientAPIKey()
        val token = getAccessToken()
        val userId = getUserId() ?: throw ClientException("User Id was not found !")
        val clientId = settingsManager.clientId

        val res = apiService.updateSolleBex(
            apiKey,
            clientId,
            userId,
            token,
            updateSolleBexRequest
        )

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
        val clientId = settingsManager.clientId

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
        // Replaces the cached user with the server's copy, so getUser and the user flow show the
        // update.
        dao.clearThenInsertUser(resBody)
        return resBody
    }

    // ========================================================================
    // CONFIGURATION
    // ========================================================================

    override suspend fun userDetailChangeConfiguration(): UserDetailChangeConfigurationResponse {

        // Sends neither a client key nor a token. Only 200 succeeds, and failures throw a
        // ClientException built from a message alone.
        val res = apiService.userDetailChangeConfiguration()

        Log.logDebug(this, res.toString())
        if (!res.status.let { it == HttpStatusCode.OK }) {
            throw ClientException("userDetailChange Configuration Failed\n$res")
        }

        return res.body<UserDetailChangeConfigurationResponse>()
    }

    /**
     * Method is used to verify email OTP.
     * @param verifyOtpRequestBody instance of type [VerifyOtpRequestBody]
     * @return [VerificationByEmailResponse]
     */
    override suspend fun verifyEmailOtpForPhoneNumberUpdate(verifyOtpRequestBody: VerifyOtpRequestBody): VerificationByEmailResponse {
        val apiKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val clientID = settingsManager.clientId
        val response = apiService.verifyEmailOtpForPhoneNumberUpdate(clientID, apiKey, accessToken, verifyOtpRequestBody)
        // The emailOtpAuthToken from the reply is stored for verifyOtpAndUpdatePhoneNumber, the
        // last step of the phone update flow.
        return if (response.isOkResponse()) {
            response.body<VerificationByEmailResponse>().also {
                settingsManager.emailOtpAuthToken = it.emailOtpAuthToken
            }
        } else throw response.asClientException("The check if otp verifcation by email for phone number update call Failed\n$response")
    }

    /**
     * A successful response still throws when the token carries an error_description. The token is
     * returned only when that description is empty or absent.
     */
    override suspend fun verifyGoogleIdToken(tokenId: String?): GoogleAuthToken {
        val response = apiService.getGoogleAuthToken(tokenId)
        logDebug(response.toString())
        return if (Http.successful(response)) {
            val googleAuthToken = response.body<GoogleAuthToken>()
            if (googleAuthToken.error_description.isNullOrEmpty()) googleAuthToken else throw response.asClientException(
                "getGoogleAuthToken Failed: ${googleAuthToken.error_description}"
            )
        } else {
            throw response.asClientException("getGoogleAuthToken Failed\n$response")
        }
    }

    /**
     * Second step of mobile login. It uses the verificationToken stored by loginByMobile and the
     * recaptcha action "login2fa/method/email".
     */
    override suspend fun verifyMobileLogin(otp: String): AccessTokenResponse {

        val apiKey = getClientAPIKey()

        val recaptchaTokenVal = recaptchaToken ?: recaptchaManager?.execute("login2fa/method/email")?.await()
        val clientId = settingsManager.clientId
        val verificationToken = settingsManager.mobileVerificationToken
        val request = VerifyOTPLoginRequest(otp = otp)

        val response = apiService.verifyMobileLogin(apiKey, clientId, verificationToken, recaptchaTokenVal, request)
        logDebug(response.toString())

        // A 200 completes the login as MOBILE and a 202 means a second factor is needed. Any other
        // status throws a ClientException built from a message alone.
        return when (response.status) {
            HttpStatusCode.OK -> {
                response.body<AccessTokenResponse>().also { handleLoginStatus(it, LoginMethod.MOBILE) }
            }

            HttpStatusCode.Accepted -> {
                // Two-factor step required: only the email claim of the 2FA token payload is returned
                response.body<TwoFATokenResponse>().also {
                    settingsManager.twoFAToken = it.twoFAToken
                }.let { it ->
                    val payload = try {
                        (it.twoFAToken ?: "").split(".").toTypedArray()[1].decodeBase64String()
                    } catch (e: Throwable) {
                        // A token that cannot be split or decoded is reported and leaves an empty
                        // payload, so the email below becomes "".
                        ClientException.listener.invoke(e.asClientException())
                        ""
                    }
                    AccessTokenResponse(
                        email = try {
                            val v = JsonObject(
                                Http.ktorConfigJson.decodeFromString<Map<String, JsonElement>>(payload)
                            )["email"]?.jsonPrimitive?.content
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

    /**
     * Only 204 No Content counts as success; even a 200 throws.
     */
    override suspend fun verifyOTP(otpVerifyRequestBody: OTPVerifyRequestBody): NoContentResponse {
        val clientAPI = getClientAPIKey()
        val clientID = settingsManager.clientId
        val response = apiService.verifyOTP(clientID, clientAPI, otpVerifyRequestBody)
        if (response.hasStatus(HttpStatusCode.NoContent)) return NoContentResponse(response.status.value.toString())
        throw response.asClientException(response.appendResponse("verifyOTP call Failed\n"))
    }

    override suspend fun verifyOTPByLoggedInUser(
        otp: String,
        dialingCode: String,
        mobilePhone: String
    ): AccessTokenResponse {
        val clientAPI = getClientAPIKey()
        val accessToken = getAccessToken()
        val clientID = settingsManager.clientId
        val id = getUserId() ?: throw ClientException("User Id was not found !")

        val response = apiService.verifyOTPByLoggedInUser(
            id, clientID, clientAPI, accessToken,
            OTPVerifyByLoggedInUserRequestBody(
                otp = otp,
                dialingCode = dialingCode,
                mobilePhone = mobilePhone
            )
        )

        // The mobile verified flag follows the outcome: true on 200, and false on any other status
        // before the throw. Only the status is returned, and nothing else in the response is read.
        if (response.isOkResponse()) {
            settingsManager.setUserMobileVerified(true)
            return AccessTokenResponse(
                status = response.status.value.toString(),
            )
        } else {
            settingsManager.setUserMobileVerified(false)
            throw response.asClientException(
                response.appendResponse("verifyOTPByLoggedInUser call Failed\n")
            )
        }

    }

    /**
     * Needs no client key or access token, and cultureCode is sent as null. A 200 logs the user in
     * as SOCIAL; a 202 or any other status throws.
     */
    override suspend fun verifyOTPBySocial(
        socialProvider: String,
        otpVerifyBySocialRequestBody: OTPVerifyBySocialRequestBody
    ): AccessTokenResponse {

        val response = apiService.verifyOTPBySocial(
            socialProvider = socialProvider,
            cultureCode = null,
            otpVerifyBySocialRequestBody = otpVerifyBySocialRequestBody
        )
        if (response.isOkResponse()) {
            val accessTokenResponse = response.body<AccessTokenResponse>()
            handleLoginStatus(accessTokenResponse, LoginMethod.SOCIAL)
            return accessTokenResponse
        } else {
            throw response.asClientException(
                response.appendResponse("verifyOTPBySocial call Failed\n")
            )
        }

    }

    /**
     * Uses the recaptcha action "login". A 200 records a USER_NAME login, and all other statuses
     * throw.
     */
    override suspend fun verifyOTPByUserEmail(requestBody: OTPVerifyByUserEmailRequestBody): AccessTokenResponse {
        val clientAPI = getClientAPIKey()
        val reacaptchaToken = recaptchaToken ?: recaptchaManager?.execute("login")?.await()
        val clientID = settingsManager.clientId

        val response = apiService.verifyOTPByUserEmail(
            clientId = clientID,
            apiKey = clientAPI,
            recaptchaToken = reacaptchaToken,
            requestBody = requestBody
        )
        if (response.isOkResponse()) {
            val accessTokenResponse = response.body<AccessTokenResponse>()
            handleLoginStatus(accessTokenResponse, LoginMethod.USER_NAME)

            return accessTokenResponse
        } else {
            throw response.asClientException(
                response.appendResponse("verifyOTPByUserEmail call Failed\n")
            )
        }
    }

    /**
     * Last step of the credential 2FA flow: the OTP is sent with the twoFAToken from requestOtp. A
     * 200 logs in as USER_NAME; a 202 returns the body without logging in.
     */
    override suspend fun verifyOtp(otp: String): AccessTokenResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val twoFaToken = settingsManager.twoFAToken
        val otpVerifyByEmailRequestBody = OTPVerifyByEmailRequestBody(otp)
        // The fourth parameter of the service call keeps its default value
        val response = apiService.getAccessToken2FASecondAuth(
            otpVerifyByEmailRequestBody,
            clientId,
            clientApiKey,
            auth = twoFaToken
        )
        if (!response.isOkResponse() && response.status != HttpStatusCode.Accepted)
            throw Http.asClientException(response, "verifyOtp otp call Failed\n".appendResponse(response))

        val res = response.call.bodyNullable(typeInfo<AccessTokenResponse>()) as AccessTokenResponse
        if (response.isOkResponse())
            handleLoginStatus(res, LoginMethod.USER_NAME)

        return res
    }


    /**
     * Completes the phone update with the emailOtpAuthToken from
     * verifyEmailOtpForPhoneNumberUpdate. Only 200 succeeds, and the user in the body is returned
     * as is.
     */
    override suspend fun verifyOtpAndUpdatePhoneNumber(otpVerifyByEmailRequestBody: OTPVerifyByEmailRequestBody): User {
        val clientApiKey = getClientAPIKey()
        val bearer = getAccessToken()
        val clientId = settingsManager.clientId
        val emailOtpAuthToken = settingsManager.emailOtpAuthToken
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
        if (!response.isOkResponse())
            throw Http.asClientException(
                response,
                "The check if verify otp for phone number update call Failed\n".appendResponse(
                    response
                )
            )


        return response.call.bodyNullable(typeInfo<User>()) as User
    }

    /**
     * Sends no access token, only the purpose USERNAME_CHANGE with the OTP.
     */
    override suspend fun verifyPhoneNumberOtp(verifyOtpRequestBody: VerifyOtpRequestBody): VerificationByPhoneResponse {
        val clientApiKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val purpose = Purpose.USERNAME_CHANGE.purpose

        val response = apiService.verifyPhoneNumberOtp(clientId, clientApiKey, purpose, verifyOtpRequestBody)
        if (!response.isOkResponse())
            throw Http.asClientException(response, "The check if verification on phone number for username change Failed\n".appendResponse(response))

        val result = response.call.bodyNullable(typeInfo<VerificationByPhoneResponse>()) as VerificationByPhoneResponse
        settingsManager.mobileOtpAuthToken = result.mobileOtpAuthToken//Save the mobileOtpAuthToken
        return result

    }



    /**
     * The client key and access token are fetched outside runCatching, so their failures propagate
     * unchanged.
     */
    override suspend fun fetchRegisteredPasskeys(): List<RegisteredPasskey> {
        val clientAPIKey = getClientAPIKey()
        val clientId = settingsManager.clientId
        val accessToken = getAccessToken()
        return runCatching {
            val response = apiService.getRegisteredPasskey(
                clientId,
                clientAPIKey,
                accessToken
            )
            if (!Http.successful(response)) {
                throw response.asClientException("getRegisteredPasskeys call Failed\n$response")
            }
            // The cache is replaced with the server list. isThisDevice is true only when this
            // client has a deviceId equal to the entry's. For example, deviceId "A" marks an "A"
            // entry true and a "B" entry false.
            response.body<List<RegisteredPasskey>>().also {
                with(settingsManager.passKeys) {
                    // Flag the passkey that belongs to this device
                    set(it.map { r ->
                        r.copy(isThisDevice = if(deviceId != null){
                            deviceId == r.deviceId
                        } else {
                            false
                        })
                    })
                }
            }
        }.getOrElse {
            // USER_AUTHENTICATORS_NOT_FOUND empties the cache and returns an empty list. Every
            // other failure is rethrown as a ClientException without touching the cache.
            val e = it.toClientException()
            // No registered authenticators is not an error: cache and return an empty list
            if (SsoErrors.from(e.errorBody?.code) == SsoErrors.USER_AUTHENTICATORS_NOT_FOUND) {
                emptyList<RegisteredPasskey>().also {
                    with(settingsManager.passKeys) {
                        set(it)
                    }
                }
            } else throw it.asClientException()
        }
    }

    /**
     * Needs a successful response. The user then replaces the dao record that getUser and the user
     * flow read; login and loginByPasskey end here.
     */
    override suspend fun fetchUser(): User {
        val clientAPIKey = getClientAPIKey()
        val accessToken = getAccessToken()
        val userId = getUserId()
            ?: throw ClientException("User Id was not found !")
        val response = apiService.getUser(
            clientAPIKey,
            settingsManager.clientId,
            userId,
            accessToken
        )
        logDebug(response.toString())
        if (!Http.successful(response)) {
            throw response.asClientException("fetchUser Failed\n$response")
        }
        return response.body<User>().also {
            dao.clearThenInsertUser(it)
        }
    }

    /**
     * No access token or recaptcha token is fetched, so this works while logged out; fixed strings
     * fill those two arguments. Any status Http.successful accepts returns that status as a
     * string.
     */
    override suspend fun forgotPassword(forgotPasswordRequestBody: ForgotPasswordRequestBody): NoContentResponse {
        val response = apiService.forgotPassword(
            getClientAPIKey(),
            "accessToken",
            settingsManager.clientId,
            "",
            forgotPasswordRequestBody
        )
        logDebug(response.toString())
        if (Http.successful(response)) {
            return NoContentResponse(response.status.value.toString())
        }
        throw response.asClientException("forgotPassword failed\n$response")
    }

}
