/*
 * Builds and sends the HTTP requests behind the client's account features through one shared Ktor
 * HttpClient. These cover access tokens by password, two-factor steps, Google or Facebook, OTP
 * requests and checks, user profile and shipping address edits, favourite members, passkey
 * registration and verification, logout and token refresh. Each method builds a URL from the
 * configured protocol and origin, mostly through Urls, adds headers from its arguments and a body
 * if it has one, and returns the raw HttpResponse for the caller to decode. Only refreshToken
 * turns a thrown ResponseException back into its response, and only generateOTP turns off
 * expectSuccess. Every other method leaves error statuses to the client's own settings. The
 * companion resolves the host, builds header lists and creates the configured HttpClient.
 */
package com.lannotix.sso.client.remote

import apiconfig.HttpClientConfigurer

import com.lannotix.sso.client.BuildKonfig
import com.lannotix.sso.client.SsoClientManagerHelper
import com.lannotix.sso.client.models.FlightBookingSearchRequest
import com.lannotix.sso.client.models.LogoutRequestBody
import com.lannotix.sso.client.models.OTPVerifyByEmailRequestBody
import com.lannotix.sso.client.models.RefreshTokenRequestBody
import com.lannotix.sso.client.models.TwoFaMethodRequestBody
import com.lannotix.sso.models.AccessTokenRequestBody
import com.lannotix.sso.models.ActivationKeyRequest
import com.lannotix.sso.models.AuthenticatePasskeyResponse
import com.lannotix.sso.models.AuthenticatorVerificationRequestBody
import com.lannotix.sso.models.ChangeUserNameRequest
import com.lannotix.sso.models.CreatePasskeyResponse
import com.lannotix.sso.models.FacebookAuthenticationRequestBody
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.models.ForgotPasswordRequestBody
import com.lannotix.sso.models.GoogleAuthenticationRequestBody
import com.lannotix.sso.models.MobileLoginRequest
import com.lannotix.sso.models.OTPGenerateByEmailRequestBody
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.OTPVerifyByLoggedInUserRequestBody
import com.lannotix.sso.models.OTPVerifyBySocialRequestBody
import com.lannotix.sso.models.OTPVerifyByUserEmailRequestBody
import com.lannotix.sso.models.OTPVerifyRequestBody
import com.lannotix.sso.models.RequestOtpBody
import com.lannotix.sso.models.Response
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.models.SignUpRequestBody
import com.lannotix.sso.models.UpdateSolleBexRequest
import com.lannotix.sso.models.UserUpdateRequestBody
import com.lannotix.sso.models.VerificationRequiredRequestBody
import com.lannotix.sso.models.VerifyOTPLoginRequest
import com.lannotix.sso.models.VerifyOtpRequestBody

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.getPlatform
import io.quateza.kmp.core.httpClient
import io.quateza.kmp.core.models.asClientException

internal class SsoApiServiceImpl(
    private val httpClient: HttpClient,
    internal val origin: String,
    internal val environment: Environment?,
    internal val clientProtocol: String?,
    internal val clientHost: String?,
    internal val clientManagerHelper: SsoClientManagerHelper?,
    internal val gaClientId: String?,
    private val deviceId: String?,
) : SsoApiService {
    /**
     * Fetches the client's settings for one country. A null countryCode puts "global" in the path,
     * so "th" requests /at/th/api/resources/v2/clients/{clientId} and null requests
     * /at/global/api/resources/v2/clients/{clientId}. An empty string is not replaced by "global".
     */
    override suspend fun fetchCountrySettings(clientApiKey: String, clientId: String, countryCode: String?): HttpResponse {
        return httpClient.get("$clientProtocol://${origin}/at/${countryCode?:"global"}/api/resources/v2/clients/$clientId") {
            headers {
                append(
                    HttpHeaders.ContentType, ContentType.Application.Json.toString()
                )
                // An empty key leaves the header out rather than sending an empty value. Most
                // methods below use this same check for API keys, client ids and tokens; those
                // that append a header without the check are noted where they do it.
                if (clientApiKey.isEmpty().not()) {
                    append("X-Api-Key", clientApiKey)
                }
            }
        }
    }

    /**
     * Fetches OTP configuration entries. With no ids the collection path is used; otherwise the
     * ids are joined by commas into one path segment, so ["a", "b"] gives
     * /config/v2/configurations/a,b.
     */
    override suspend fun fetchOTPConfiguration(apiKey: String, clientId: String, ids: Array<String>): HttpResponse {
        val path = if (ids.isEmpty()) {
            "/config/v2/configurations"
        } else {
            "/config/v2/configurations/" + ids.joinToString(",")
        }
        // path already starts with a slash, so it joins origin directly with no separator added
        // here.
        return httpClient.get(urlString = "$clientProtocol://$origin$path") {
            headers {
                append(
                    HttpHeaders.ContentType, ContentType.Application.Json.toString()
                )
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
            }
        }
    }

    /**
     * Reads a fixed JSON document from an absolute URL that does not depend on origin or
     * clientProtocol. No headers are added, so the API key and client id play no part in this
     * request.
     */
    override suspend fun userDetailChangeConfiguration(): HttpResponse {
        return httpClient.get("https://webconfig.example/userdetailschange.json")
    }

    /**
     * Builds exactly the same request as getAccessTokenByCredentials: same URL from Urls, same
     * headers and same body type. Any change to one of them should be checked against the other.
     */
    override suspend fun fetchOtpOptions(
        accessTokenRequestBody: AccessTokenRequestBody,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
        acceptLanguage: String?
    ): HttpResponse {
        return httpClient.post(Urls.getAccessTokenUrlPath(origin, clientId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                // A non-null reCAPTCHA token adds two headers together: the platform name, taken
                // as the lower-cased enum name of getPlatform().type, and the token itself. A null
                // token sends neither, while an empty token still sends both.
                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
                // Accept-Language is sent whenever acceptLanguage is non-null, even when it is
                // empty.
                acceptLanguage?.let{
                    append(HttpHeaders.AcceptLanguage, acceptLanguage)
                }
            }
            // The parameter type is non-null, so this let always runs and the body is always set.
            accessTokenRequestBody?.let { setBody(it) }
        }
    }

    /**
     * Requests an access token with the credentials in accessTokenRequestBody, posted to the token
     * URL that Urls builds from origin, clientId and clientProtocol.
     */
    override suspend fun getAccessTokenByCredentials(
        accessTokenRequestBody: AccessTokenRequestBody,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
        acceptLanguage: String?
    ): HttpResponse {
        return httpClient.post(Urls.getAccessTokenUrlPath(origin, clientId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
                acceptLanguage?.let{
                    append(HttpHeaders.AcceptLanguage, acceptLanguage)
                }
            }
            accessTokenRequestBody?.let { setBody(it) }
        }
    }

    /**
     * Posts a two-factor step to the same token URL as the credential login, with
     * TwoFaMethodRequestBody as the body. It adds an optional Authorization header on top of the
     * credential login's headers.
     */
    override suspend fun getAccessToken2FA(
        accessTokenRequestBody: TwoFaMethodRequestBody,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
        acceptLanguage: String?,
        auth: String?
    ): HttpResponse {
        return httpClient.post(urlString = Urls.getAccessTokenUrlPath(origin, clientId, clientProtocol)) {

            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey.toString())
                }
                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
                acceptLanguage?.let {
                    append(HttpHeaders.AcceptLanguage, acceptLanguage)
                }
                // auth?.isEmpty() == false holds only for a non-null, non-empty value. For null it
                // evaluates null == false, which is false; for "" it evaluates true == false, also
                // false. In both cases no Authorization header is sent.
                if (auth?.isEmpty() == false) {
                    append(HttpHeaders.Authorization, auth)
                }
            }
            accessTokenRequestBody?.let { setBody(it) }
        }

    }

    /**
     * Second two-factor step to the same token URL, sending OTPVerifyByEmailRequestBody. It takes
     * no reCAPTCHA token, so no reCAPTCHA headers are sent. Authorization follows the same
     * non-null, non-empty rule as getAccessToken2FA.
     */
    override suspend fun getAccessToken2FASecondAuth(
        accessTokenRequestBody: OTPVerifyByEmailRequestBody,
        clientId: String,
        apiKey: String,
        acceptLanguage: String?,
        auth: String?
    ): HttpResponse {
        return httpClient.post(urlString = Urls.getAccessTokenUrlPath(origin, clientId, clientProtocol)) {

            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey.toString())
                }
                acceptLanguage?.let {
                    append(HttpHeaders.AcceptLanguage, acceptLanguage)
                }
                if (auth?.isEmpty() == false) {
                    append(HttpHeaders.Authorization, auth)
                }
            }
            accessTokenRequestBody?.let { setBody(it) }
        }

    }
    /**
     * Exchanges a Google authentication body for tokens at the Google URL from Urls. The headers
     * are Content-Type, the API key when non-empty and Accept-Language when non-null; no client id
     * header is sent.
     */
    override suspend fun getAccessTokenByGoogleAuthentication(
        clientId: String,
        apiKey: String,
        acceptLanguage: String?,
        googleAuthenticationRequestBody: GoogleAuthenticationRequestBody
    ): HttpResponse {
        return httpClient.post(Urls.getGoogleAuthUrlPath(origin, clientId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                acceptLanguage?.let{
                    append(HttpHeaders.AcceptLanguage, acceptLanguage)
                }
            }
            googleAuthenticationRequestBody?.let { setBody(it) }
        }
    }

    /**
     * Same shape as the Google method, posted to the Facebook URL from Urls with the Facebook
     * body.
     */
    override suspend fun getAccessTokenByFacebookAuthentication(
        clientId: String,
        apiKey: String,
        acceptLanguage: String?,
        facebookAuthenticationRequestBody: FacebookAuthenticationRequestBody
    ): HttpResponse {
        return httpClient.post(Urls.getFacebookAuthUrlPath(origin, clientId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                acceptLanguage?.let{
                    append(HttpHeaders.AcceptLanguage, acceptLanguage)
                }
            }
            facebookAuthenticationRequestBody?.let { setBody(it) }
        }
    }

    /**
     * Fetches an ID token for userId. The URL depends only on origin, userId and protocol, and
     * clientId travels in a header instead. Unlike most calls here, no Content-Type header is
     * sent.
     */
    override suspend fun getIdToken(
        apiKey: String,
        clientId: String,
        userId: String,
        accessToken: String
    ): HttpResponse {
        return httpClient.get(urlString =  Urls.getIdTokenUrlPath(origin, userId, clientProtocol)) {
            headers {
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                // The access token becomes the whole Authorization value with no scheme prefix
                // added, so any prefix the server expects must already be part of accessToken.
                // Every Authorization header in this class is written the same way.
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }
    }

    /**
     * Asks whether a username is taken. Urls.checkIfUserNameExistPath places the username in the
     * URL, and no access token is sent.
     */
    override suspend fun checkIfUserNameExists(
        username: String,
        clientId: String,
        apiKey: String
    ): HttpResponse {
        return httpClient.get(urlString = Urls.checkIfUserNameExistPath(origin, username, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
            }
        }
    }


    /**
     * Reads the user record at the user path from Urls.getUserPath. updateUser sends PATCH and
     * deleteAccount sends DELETE to this same path.
     */
    override suspend fun getUser(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String
    ): HttpResponse {
        return httpClient.get(urlString = Urls.getUserPath(origin, ssoUserId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }

        }
    }

    /**
     * Issues a GET to tokenId itself: the argument is the full URL, not a query value, and none of
     * the usual headers are added. A null tokenId is replaced by an empty string before the call.
     */
    override suspend fun getGoogleAuthToken(
        tokenId: String?
    ): HttpResponse {
        return httpClient.get(tokenId ?: "")

    }
    /**
     * Looks up by username, first name and last name, which Urls.getBigMemberUrlPath puts into the
     * URL. The key, client id and token headers are each added when non-empty.
     */
    override suspend fun getBigMember(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        username: String,
        firstName: String,
        lastName: String
    ): HttpResponse {
        return httpClient.get(urlString = Urls.getBigMemberUrlPath(origin, username, firstName, lastName, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }

        }
    }



    /**
     * Lists the user's shipping addresses. addShippingAddress posts to this same path, while the
     * edit and delete calls use the id path from Urls.getAddressWithIdUrlPath.
     */
    override suspend fun getAddresses(apiKey: String, client_id: String, ssoUserId: String, accessToken: String): HttpResponse {
        return httpClient.get(urlString = Urls.getAddressUrlPath(origin, ssoUserId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }
    }

    /**
     * Adds a shipping address by posting the ShippingAddress as the body to the list path.
     */
    override suspend fun addShippingAddress(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        shippingAddress: ShippingAddress
    ): HttpResponse {
        return httpClient.post(urlString = Urls.getAddressUrlPath(origin, ssoUserId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
            shippingAddress?.let { setBody(it) }
        }
    }


    /**
     * Updates one address with PATCH at the id path, sending the whole ShippingAddress object as
     * the body.
     */
    override suspend fun editShippingAddressWithId(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        shippingAddressID: String,
        shippingAddress: ShippingAddress
    ): HttpResponse {
        return httpClient.patch(urlString = Urls.getAddressWithIdUrlPath(origin, ssoUserId, shippingAddressID, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
            shippingAddress?.let { setBody(it) }
        }
    }

    /**
     * Deletes one address by id. No body is sent, though the JSON Content-Type header is still
     * added.
     */
    override suspend fun deleteShippingAddressWithId(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        shippingAddressID: String
    ): HttpResponse {
        return httpClient.delete(urlString = Urls.getAddressWithIdUrlPath(origin, ssoUserId, shippingAddressID, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }
    }

    /**
     * Favourite members follow the address pattern: GET and POST on the list path, and PATCH and
     * DELETE on the id path from Urls.getFavouriteMembersWithIdUrlPath.
     */
    override suspend fun getFavouriteMembers(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String
    ): HttpResponse {
        return httpClient.get(urlString = Urls.getFavouriteMembersUrlPath(origin, ssoUserId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }

        }
    }

    /**
     * Posts a new FavouriteMember as the body to the favourite members list path for ssoUserId.
     */
    override suspend fun addFavouriteMember(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        favouriteMember: FavouriteMember
    ): HttpResponse {
        return httpClient.post(urlString = Urls.getFavouriteMembersUrlPath(origin, ssoUserId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
            favouriteMember?.let { setBody(it) }
        }
    }


    /**
     * PATCHes the member at memberId, sending the whole FavouriteMember object as the body.
     */
    override suspend fun editFavouriteMemberWithId(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        memberId: String,
        favouriteMember: FavouriteMember
    ): HttpResponse {
        return httpClient.patch(urlString = Urls.getFavouriteMembersWithIdUrlPath(origin, ssoUserId, memberId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
            favouriteMember?.let { setBody(it) }
        }

    }

    /**
     * Deletes the member at memberId with no body.
     */
    override suspend fun deleteFavouriteMemberWithId(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        memberId: String
    ): HttpResponse {
        return httpClient.delete(urlString = Urls.getFavouriteMembersWithIdUrlPath(origin, ssoUserId, memberId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }
    }

    /**
     * Reads the SolleBex record from the path built by Urls.getPassportUrlPath. updateSolleBex
     * PATCHes this same path.
     */
    override suspend fun getSolleBex(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String
    ): HttpResponse {
        return httpClient.get(urlString = Urls.getPassportUrlPath(origin, ssoUserId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }
    }

    /**
     * Sends UpdateSolleBexRequest as a PATCH body to the path getSolleBex reads.
     */
    override suspend fun updateSolleBex(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        updateSolleBexRequest: UpdateSolleBexRequest
    ): HttpResponse {
        return httpClient.patch(urlString = Urls.getPassportUrlPath(origin, ssoUserId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
            updateSolleBexRequest?.let { setBody(it) }
        }
    }

    /**
     * Updates the user with PATCH at the user path, sending UserUpdateRequestBody as the body.
     */
    override suspend fun updateUser(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        userUpdateRequestBody: UserUpdateRequestBody
    ): HttpResponse {
        return httpClient.patch(urlString = Urls.getUserPath(origin, ssoUserId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
            userUpdateRequestBody?.let { setBody(it) }
        }
    }

    /**
     * Posts a username change for userId. Along with the session token, it sends the mobile OTP
     * token as x-aa-mobile-otp-token, but only when that token is non-empty.
     */
    override suspend fun changeUserName(
        userId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        mobileOtpAuthToken: String,
        changeUserNameRequest: ChangeUserNameRequest
    ): HttpResponse {
        return httpClient.post(urlString = Urls.getChangeUserNameUrlPath(origin, userId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }

                if (mobileOtpAuthToken.isEmpty().not()) {
                    append("x-aa-mobile-otp-token", mobileOtpAuthToken)
                }
            }
            changeUserNameRequest?.let { setBody(it) }
        }
    }

    /**
     * Checks a phone-number OTP without any access token. The URL from Urls takes no user id, so
     * only the headers and the body carry the request's details.
     */
    override suspend fun verifyPhoneNumberOtp(
        clientId: String,
        apiKey: String,
        otpPurpose: String,
        verifyOtpRequestBody: VerifyOtpRequestBody
    ): HttpResponse {
        return httpClient.post(urlString = Urls.getVerifyOtpUrlPath(origin, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                // The OTP purpose header is skipped for an empty purpose, like the key and client
                // id.
                if (otpPurpose.isEmpty().not()) {
                    append("x-aa-otp-purpose", otpPurpose)
                }
            }
            verifyOtpRequestBody?.let { setBody(it) }
        }
    }
    /**
     * Verifies an email OTP during a phone-number change. This call carries the access token but
     * no OTP purpose header.
     */
    override suspend fun verifyEmailOtpForPhoneNumberUpdate(
        clientId: String,
        apiKey: String,
        accessToken: String,
        verifyOtpRequestBody: VerifyOtpRequestBody
    ): HttpResponse {
        return httpClient.post(urlString = Urls.getVerifyEmailOtpForPhoneNumberUpdatePath(origin, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }

            }
            verifyOtpRequestBody?.let { setBody(it) }
        }
    }

    /**
     * Asks whether verification is required for userId.
     */
    override suspend fun checkIfVerificationRequired(
        userId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        verificationRequiredRequestBody: VerificationRequiredRequestBody?
    ): HttpResponse {
        return httpClient.post(urlString = Urls.checkIfVerificationRequired(origin, userId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }

            }
            // The body is optional: with null, setBody is never called and the POST goes out with
            // no body.
            verificationRequiredRequestBody?.let {
                setBody(it)
            }
        }
    }

    /**
     * Requests an OTP for userId. It combines the session token, the x-aa-otp-purpose header when
     * the purpose is non-empty, and the reCAPTCHA pair when a token is given.
     */
    override suspend fun requestPhoneNumberOtp(
        userId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        otpPurpose: String,
        recaptchaToken: String?,
        requestOtpBody: RequestOtpBody
    ): HttpResponse {
        return httpClient.post(urlString = Urls.getRequestOtpUrlPath(origin, userId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
                if (otpPurpose.isEmpty().not()) {
                    append("x-aa-otp-purpose", otpPurpose)
                }
                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
            }
            requestOtpBody?.let { setBody(it) }
        }
    }

    /**
     * Requests an email OTP for the phone-number change. The URL from Urls takes no user id, and
     * the request sends the access token, the optional reCAPTCHA pair and the body.
     */
    override suspend fun requestEmailOtpForPhoneNumberUpdate(
        clientId: String,
        apiKey: String,
        accessToken: String,
        recaptchaToken: String?,
        otpGeneratePhoneUpdateRequestBody: OTPGenerateByEmailRequestBody
    ): HttpResponse {
        return httpClient.post(urlString = Urls.getRequestEmailOtpForPhoneNumberUpdateUrlPath(origin, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
            }
            otpGeneratePhoneUpdateRequestBody?.let { setBody(it) }
        }
    }

    /**
     * Sends PATCH to the phone-number path for userId. The email OTP token goes in
     * x-aa-email-otp-token when non-empty, and the OTP check is the body.
     */
    override suspend fun verifyOtpAndUpdatePhoneNumber(
        userId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        emailOtpAuthToken: String,
        otpVerifyByEmailRequestBody: OTPVerifyByEmailRequestBody
    ): HttpResponse {
        return httpClient.patch(urlString = Urls.getVerifyOtpAndUpdatePhoneNumberUrlPath(origin, userId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
                if (emailOtpAuthToken.isEmpty().not()) {
                    append("x-aa-email-otp-token", emailOtpAuthToken)
                }
            }
            otpVerifyByEmailRequestBody?.let { setBody(it) }
        }
    }

    /**
     * Logs out. The parameter order here is apiKey, accessToken, client_id, which differs from
     * most methods, so named arguments help at call sites.
     */
    override suspend fun logout(
        apiKey: String,
        accessToken: String,
        client_id: String,
        logoutRequestBody: LogoutRequestBody?
    ): HttpResponse {
        return httpClient.post(urlString = Urls.getLogoutUrlPath(origin, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
            // With a null body the POST is sent with no body.
            logoutRequestBody?.let {
                setBody(it)
            }
        }
    }

    /**
     * Searches flight bookings at a path built inline from protocol and origin rather than through
     * Urls.
     */
    override suspend fun getFlightBooking(
        flightSearchRequest: FlightBookingSearchRequest,
        clientApiKey: String,
        clientId: String
    ): HttpResponse {
        return httpClient.post("$clientProtocol://$origin/at/api/flight/v2/book/search") {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                // Both headers are appended without the empty check, so an empty key or client id
                // is still sent as an empty value.
                append("X-Api-Key", clientApiKey)
                append("X-AA-Client-Id", clientId)
            }
            flightSearchRequest?.let { setBody(it) }

        }
    }

    /**
     * Reads merge eligibility for ssoUserId, building the URL first and then sending the usual
     * key, client id and token headers.
     */
    override suspend fun mergeEligibility(
        ssoUserId: String,
        clientId: String,
        accessToken: String,
        apiKey: String
    ): HttpResponse {
        val url = Urls.getMergeEligibilityUrlPath(origin, ssoUserId, clientProtocol)
        return httpClient.get(urlString = url) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }

        }
    }

    /**
     * Posts a sign-up request with the client id, the API key, an optional reCAPTCHA pair and an
     * optional Google Analytics client id.
     */
    override suspend fun signUp(
        apiKey: String,
        client_id: String,
        recaptchaToken: String?,
        xGaClientId: String?,
        signUpRequestBody: SignUpRequestBody
    ): HttpResponse {


        return httpClient.post(Urls.getSignUpUrl(origin, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())

                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
                // x-ga-clientid comes from the xGaClientId argument, not from the gaClientId
                // property, and is sent whenever that argument is non-null, including an empty
                // string.
                xGaClientId?.let {
                    append("x-ga-clientid", xGaClientId)
                }
            }
            signUpRequestBody?.let { setBody(it) }
        }
    }

    /**
     * Requests an OTP without a session token; only the client id and API key headers are added to
     * the JSON Content-Type.
     */
    override suspend fun generateOTP(
        clientId: String,
        apiKey: String,
        otpGenerateRequestBody: OTPGenerateRequestBody
    ): HttpResponse {
        return httpClient.post(Urls.getGenereOTPUrlPath(origin, clientProtocol)) {
            // An error answer comes back to the repository, which reads its body (the secondsLeft of a limited request).
            expectSuccess = false
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
            }
            otpGenerateRequestBody?.let { body -> setBody(body) }

        }

    }

    /**
     * Requests an OTP for a logged-in user. The user id goes in the path, the access token in
     * Authorization, and the reCAPTCHA pair is added when given.
     */
    override suspend fun generateOTPLoggedIn(
        ssoUserId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        recaptchaToken: String?,
        otpGenerateRequestBody: OTPGenerateRequestBody
    ): HttpResponse {
        return httpClient.post(Urls.getGenerateOTPLoggedInUrlPath(origin, ssoUserId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
            }
            otpGenerateRequestBody?.let { setBody(it) }
        }

    }

    /**
     * Verifies an OTP with only the client id and API key. Named arguments feed Urls.verifyOTP the
     * host and protocol.
     */
    override suspend fun verifyOTP(
        clientId: String,
        apiKey: String,
        otpVerifyRequestBody: OTPVerifyRequestBody
    ): HttpResponse {
        return httpClient.post(
            urlString = Urls.verifyOTP(
                host = origin,
                clientProtocol = clientProtocol
            )
        ) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())

                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
            }
            otpVerifyRequestBody?.let {
                setBody(it)
            }
        }

    }

    /**
     * Verifies an OTP for a logged-in user with PATCH rather than POST, at the path from
     * Urls.verifyOTPByLoggedInUser.
     */
    override suspend fun verifyOTPByLoggedInUser(
        ssoUserId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        requestBody: OTPVerifyByLoggedInUserRequestBody

    ): HttpResponse {
        return httpClient.patch(
            urlString = Urls.verifyOTPByLoggedInUser(
                host = origin,
                clientProtocol = clientProtocol,
                ssoUserId = ssoUserId
            )
        ) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId)
                }
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
            requestBody?.let {
                setBody(it)
            }
        }
    }

    /**
     * Verifies an OTP for a social login; the provider name goes into the URL. No API key, client
     * id or access token is sent.
     */
    override suspend fun verifyOTPBySocial(
        socialProvider: String,
        cultureCode: String?,
        otpVerifyBySocialRequestBody: OTPVerifyBySocialRequestBody
    ): HttpResponse {
        return httpClient.post(
            urlString = Urls.verifyOTPBySocial(
                host = origin,
                clientProtocol = clientProtocol,
                socialProvider = socialProvider,
            )
        ) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())

                // The check holds only for a non-null, non-empty code. Null yields null and ""
                // yields false, and neither equals true.
                if (cultureCode?.isEmpty()?.not() == true) {
                    append(HttpHeaders.AcceptLanguage, cultureCode.toString())
                }
            }
            otpVerifyBySocialRequestBody?.let {
                setBody(it)
            }
        }
    }

    

    /**
     * Asks for a reset-password email, with ActivationKeyRequest as the body. The headers carry
     * only the key and client id, with no Authorization.
     */
    override suspend fun generateResetPasswordEmail(
        apiKey: String,
        accessToken: String,
        client_id: String,
        activationKeyRequest: ActivationKeyRequest
    ): HttpResponse {
        return httpClient.post(Urls.getGResetPasswordEmailPath(origin, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
            }
            activationKeyRequest?.let { setBody(it) }
        }

    }


    /**
     * Posts a forgot-password request with the key, the client id and, when xGaClientId is
     * non-null, x-ga-clientid. No Authorization is sent.
     */
    override suspend fun forgotPassword(
        apiKey: String,
        accessToken: String,
        client_id: String,
        xGaClientId: String?,
        forgotPasswordRequestBody: ForgotPasswordRequestBody
    ): HttpResponse {

        return httpClient.post(Urls.getForgotPasswordUrl(origin, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                xGaClientId?.let {
                    append("x-ga-clientid", xGaClientId)
                }
            }

            forgotPasswordRequestBody?.let { setBody(it) }
        }


    }

  

    /**
     * Asks for an activation email, with the same headers and body type as
     * generateResetPasswordEmail but a different URL from Urls.
     */
    override suspend fun generateActivationEmail(
        apiKey: String,
        accessToken: String,
        client_id: String,
        activationKeyRequest: ActivationKeyRequest
    ): HttpResponse {

        return httpClient.post(Urls.getGActivationEmailPath(origin, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
            }
            activationKeyRequest?.let { setBody(it) }
        }
    }


    /**
     * Deletes the account by sending DELETE to the user path for userId, the same path getUser
     * reads.
     */
    override suspend fun deleteAccount(
        userId: String,
        apiKey: String,
        accessToken: String,
        client_id: String
    ): HttpResponse {

        return httpClient.delete(urlString = Urls.getUserPath(origin, userId, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey)
                }
                if (client_id.isEmpty().not()) {
                    append("X-AA-Client-Id", client_id)
                }
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }

    }

    /**
     * Fetches passkey verification options. The key and client id are appended without the empty
     * check.
     */
    override suspend fun getAuthenticatorVerificationOptions(
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
        accessToken: String?
    ): HttpResponse {
        return httpClient.get(urlString = Urls.getAuthenticatorVerificationOptions(origin, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                append(HttpHeaders.Origin, origin)
                append("X-Api-Key", apiKey)
                append("X-AA-Client-Id", clientId)
                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
                // Authorization is added whenever accessToken is non-null, including an empty
                // string, unlike the empty checks used elsewhere.
                accessToken?.let {
                    append(HttpHeaders.Authorization, accessToken)
                }

            }
        }
    }

    /**
     * Fetches passkey registration options for username, which Urls places in the URL.
     * Authorization is added only for a non-empty token.
     */
    override suspend fun getAuthenticatorRegistrationOptions(
        username: String,
        clientId: String,
        apiKey: String,
        accessToken: String
    ): HttpResponse {
        return httpClient.get(urlString = Urls.getAuthenticatorRegistrationOptions(origin, username, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                append(HttpHeaders.Origin, origin)
                append("X-Api-Key", apiKey)
                append("X-AA-Client-Id", clientId)
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }
    }

    /**
     * Asks for authenticator options with POST, with its headers set by setAuthenticatorHeaders.
     */
    override suspend fun getAuthenticatorOptions(
        username: String?,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?
    ): HttpResponse =
        httpClient.post(Urls.getAuthenticatorOptionsUrl(origin, clientProtocol)) {
            setAuthenticatorHeaders(recaptchaToken, apiKey, clientId)
            // A null or empty username sends an empty map, so the body has no username field. Any
            // other value sends a single entry, so "alice" gives {"username": "alice"}.
            setBody(if (username.isNullOrEmpty()) emptyMap<String, String>() else mapOf("username" to username))
        }


    /**
     * Posts the result of a passkey authentication to the verification URL. Its inline headers
     * match the ones setAuthenticatorHeaders sets, and both overloads target the same URL and
     * differ only in body type.
     */
    override suspend fun authenticatorVerification(
        data: AuthenticatePasskeyResponse,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?
    ): HttpResponse {
        // Using request with method set to Post sends the same POST that httpClient.post would.
        return httpClient.request(Urls.getAuthenticatorVerificationUrl(origin, clientProtocol)) {
            method = HttpMethod.Post
            headers {
                append(HttpHeaders.Origin, origin)
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                append("X-Api-Key", apiKey)
                append("X-AA-Client-Id", clientId)

                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
            }

            setBody(data)
        }
    }

    /**
     * Overload of the verification call that takes AuthenticatorVerificationRequestBody and uses
     * the shared header helper.
     */
    override suspend fun authenticatorVerification(
        data: AuthenticatorVerificationRequestBody,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?
    ): HttpResponse {
        return httpClient.request(Urls.getAuthenticatorVerificationUrl(origin, clientProtocol)) {
            method = HttpMethod.Post
            setAuthenticatorHeaders(recaptchaToken, apiKey, clientId)
            setBody(data)
        }
    }

    /**
     * Posts a passkey registration result. The copy keeps every other field of data. If
     * data.response is null, a Response is still sent, with null client data and attestation and
     * the fixed transports list.
     */
    override suspend fun authenticatorRegistrationVerification(
        data: CreatePasskeyResponse,
        clientId: String,
        apiKey: String,
        accessToken: String
    ): HttpResponse {
        return httpClient.request(Urls.getAuthenticatorRegistrationVerification(origin, clientProtocol)) {
            method = HttpMethod.Post
            headers {
                append(HttpHeaders.Origin, origin)
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                append("X-Api-Key", apiKey)
                append("X-AA-Client-Id", clientId)
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }

            // Only the client data and attestation are sent back, with fixed transports and this device's id
            setBody(
                data.copy(
                    response = Response(
                        data.response?.clientDataJSON,
                        data.response?.attestationObject,
                        listOf("internal", "hybrid")
                    ),
                    deviceId = deviceId
                )
            )
        }
    }

    /**
     * Lists registered passkeys. accessToken has a non-null type, so the let always runs and
     * Authorization is always appended, even when empty.
     */
    override suspend fun getRegisteredPasskey(clientId: String, apiKey: String, accessToken: String): HttpResponse {
        return httpClient.get(Urls.getRegisterdPasskey(origin, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                append(HttpHeaders.Origin, origin)
                append("X-Api-Key", apiKey)
                append("X-AA-Client-Id", clientId)
                accessToken?.let {
                    append(HttpHeaders.Authorization, accessToken)

                }

            }
        }
    }

    /**
     * Deletes the passkey with passkeyId. Authorization is the only header here that is skipped
     * when empty.
     */
    override suspend fun deletePasskey(
        passkeyId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        authenticatorVerificationToken: String
    ): HttpResponse {
        return httpClient.delete(Urls.deletePasskeyUrlPath(origin, passkeyId, clientProtocol)) {
            headers {
                append(HttpHeaders.Origin, origin)
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                // The verification token is appended without the empty check, so an empty token is
                // still sent.
                append("X-Aa-Authenticator-Verification-Token", authenticatorVerificationToken)
                append("X-Api-Key", apiKey)
                append("X-AA-Client-Id", clientId)
                if (accessToken.isEmpty().not()) {
                    append(HttpHeaders.Authorization, accessToken)
                }
            }
        }
    }


    /**
     * Must run inside a request builder, since it adds to that request's headers. It appends
     * Origin, Content-Type, key and client id without empty checks, plus the reCAPTCHA pair when
     * the token is non-null.
     */
    private fun HttpRequestBuilder.setAuthenticatorHeaders(
        recaptchaToken: String?,
        apiKey: String,
        clientId: String
    ) {
        headers {
            append(HttpHeaders.Origin, origin)
            append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            append("X-Api-Key", apiKey)
            append("X-AA-Client-Id", clientId)
            recaptchaToken?.let {
                append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                append("x-recaptcha-token", recaptchaToken)
            }

        }
    }


    override suspend fun getClientKey(origin: String?): HttpResponse {
        return httpClient.get(Urls.getClientKeyPath(this@SsoApiServiceImpl.origin, clientProtocol)) {
            // With a null parameter no headers are added at all, not even Content-Type. With a
            // value, both Content-Type and Origin are sent.
            origin?.let { origin ->
                headers {
                    append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                    append(HttpHeaders.Origin, origin)
                }
            }
        }
    }

    /**
     * Refreshes tokens at the URL Urls builds for clientId. Only the API key header is added, with
     * no client id header or Authorization.
     */
    override suspend fun refreshToken(clientId: String, refreshTokenBody: RefreshTokenRequestBody, apiKey: String): HttpResponse {
        // runCatching wraps the whole post, so any exception from building or sending the request
        // reaches getOrElse.
        return runCatching {
            httpClient.post(Urls.refreshTokenPath(origin, clientId, clientProtocol)) {
                headers {
                    append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                    if (apiKey.isEmpty().not()) {
                        append("X-Api-Key", apiKey)
                    }
                }
                refreshTokenBody?.let { setBody(it) }
            }
        }.getOrElse {
            // Error responses still carry the server's reply; anything else becomes a client exception
            if (it is ResponseException) it.response else throw it.asClientException()
        }
    }

    /**
     * Verifies an OTP login. The verification token goes in x-aa-login-token, and key, client id
     * and that token are appended without empty checks.
     */
    override suspend fun verifyMobileLogin(
        clientApiKey: String,
        clientId: String,
        verificationToken: String,
        recaptchaToken: String?,
        verifyOTPLoginRequest: VerifyOTPLoginRequest
    ): HttpResponse {
        return httpClient.post(Urls.veriffyOTPLogin(origin, clientProtocol)) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                append("X-Api-Key", clientApiKey)
                append("X-AA-Client-Id", clientId)
                append("x-aa-login-token", verificationToken)
                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
            }
            verifyOTPLoginRequest?.let { setBody(it) }
        }
    }

    /**
     * Starts a mobile login at an inline path. The key and client id are appended without empty
     * checks, and the body is always set because mobileLoginRequest is non-null.
     */
    override suspend fun loginByMobile(
        clientApiKey: String,
        clientId: String,
        mobileLoginRequest: MobileLoginRequest,
        recaptchaToken: String?
    ): HttpResponse =
        httpClient.post("$clientProtocol://$origin/at/api/sso/v2/mobileotp") {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                append("X-Api-Key", clientApiKey)
                append("X-AA-Client-Id", clientId)
                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
            }
            mobileLoginRequest.let { setBody(it) }
        }

    /**
     * Verifies an OTP tied to the user's email, adding the client id and key when non-empty and
     * the reCAPTCHA pair when given. No access token is sent.
     */
    override suspend fun verifyOTPByUserEmail(
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
        requestBody: OTPVerifyByUserEmailRequestBody
    ): HttpResponse =
        httpClient.post(
            urlString = Urls.verifyOTPByUserEmail(
                host = origin,
                clientProtocol = clientProtocol
            )
        ) {
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                if (clientId.isEmpty().not()) {
                    append("X-AA-Client-Id", clientId.toString())
                }
                if (apiKey.isEmpty().not()) {
                    append("X-Api-Key", apiKey.toString())
                }
                recaptchaToken?.let {
                    append("x-recaptcha-platform", getPlatform().type.name.lowercase())
                    append("x-recaptcha-token", recaptchaToken)
                }
            }
            requestBody?.let {
                setBody(it)
            }
        }


    companion object {

        /**
         * A non-empty host is returned as is, and null or "" falls back to
         * SsoApiService.getHost(environment). So "h" gives "h", while "" and null both give the
         * environment's host from SsoApiService.
         */
        internal fun host(host: String?, environment: Environment?): String {
            return host?.ifEmpty { null } ?: SsoApiService.getHost(environment )
        }

        /**
         * Builds headers as a list of name and value pairs. Every argument defaults to null and is
         * skipped when null or empty, so getHeaders(apiKey = "k", accessToken = "") returns only
         * ("X-Api-Key", "k"). Content-Type comes first in the list, then the rest in parameter
         * order.
         */
        fun getHeaders(
            origin: String? = null,
            apiKey: String? = null,
            client_id: String? = null,
            accessToken: String? = null,
            contentType: ContentType? = null,
            recaptchaToken: String? = null,
            dataVisorToken: String? = null,
            otpPurpose: String? = null,
            emailOtpAuthToken: String? = null,
            mobileOtpAuthToken: String? = null
        ): List<Pair<String, String>> = buildList {
            // Content-Type is checked only for null, and its toString gives the full media type
            // text.
            if (contentType != null) {
                add(
                    Pair(
                        HttpHeaders.ContentType, contentType.toString()
                    )
                )
            }

            origin?.let {
                if (it.isNotEmpty()) {
                    add(Pair(HttpHeaders.Origin, it))
                }
            }

            apiKey?.let {
                if (it.isNotEmpty()) {
                    add(Pair("X-Api-Key", apiKey))
                }
            }

            // The name is written "X-Aa-Client-Id" here and "X-AA-Client-Id" in the request
            // methods. HTTP header names are case-insensitive, so both refer to the same header.
            client_id?.let {
                if (it.isNotEmpty()) {
                    add(Pair("X-Aa-Client-Id", it))
                }
            }

            accessToken?.let {
                if (it.isNotEmpty()) {
                    add(Pair(HttpHeaders.Authorization, it))
                }
            }

            // An empty reCAPTCHA token adds neither pair here, whereas the request methods check
            // only for null.
            recaptchaToken?.let {
                if (it.isNotEmpty()) {
                    add(Pair("x-recaptcha-platform", getPlatform().type.name.lowercase()))
                    add(Pair("x-recaptcha-token", recaptchaToken))
                }
            }

            dataVisorToken?.let {
                if (it.isNotEmpty()) {
                    add(Pair("x-dv-token", dataVisorToken))
                }
            }

            otpPurpose?.let {
                if (it.isNotEmpty()) {
                    add(Pair("x-aa-otp-purpose", otpPurpose))
                }
            }

            emailOtpAuthToken?.let {
                if (it.isNotEmpty()) {
                    add(Pair("x-aa-email-otp-token", emailOtpAuthToken))
                }
            }

            mobileOtpAuthToken?.let {
                if (it.isNotEmpty()) {
                    add(Pair("x-aa-mobile-otp-token", mobileOtpAuthToken))
                }
            }
        }


        /**
         * Creates the client used by this service. The user agent combines the platform, this
         * SDK's BuildKonfig name and version, and the host app's name and version. Timeouts,
         * protocol, host and environment go to HttpClientConfigurer's SSO kind (1); a missing
         * protocol means HTTPS and a missing environment staging, as the configurer reads them.
         */
        fun getHttpClient(
            shouldLogHttpRequests: Boolean,
            interceptors: List<Any>?,
            requestTimeout: Long?,
            connectionTimeout: Long?,
            environment: Environment?,
            clientProtocol: String?,
            clientHost: String?,
            appName: String?,
            appVersion: String?
        ): HttpClient {
            // The logging flag and interceptors go straight to the shared httpClient factory,
            // together with the user agent and the configurer described above.
            return httpClient(
                shouldLogHttpRequests,
                interceptors,
                Http.getUserAgent(
                    getPlatform(),
                    BuildKonfig.SDK_NAME,
                    BuildKonfig.SDK_VERSION,
                    appName,
                    appVersion
                ),
                HttpClientConfigurer(
                    requestTimeout,
                    connectionTimeout,
                    clientProtocol.orEmpty(),
                    clientHost,
                    environment ?: Environment.STAGING,
                    1
                )
            )
        }
    }
}
