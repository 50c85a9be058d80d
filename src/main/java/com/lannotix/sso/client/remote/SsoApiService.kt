/*
 * Declares the contract for a client of a remote single sign-on service. It covers passkey login
 * and registration, password, social, mobile and one-time-code logins, token refresh, user
 * profile, addresses and favourite members, and phone number changes. Every operation is a suspend
 * function that returns the raw Ktor HttpResponse, so the caller checks the status and decodes the
 * body. Credentials such as the client id, API key, access token and recaptcha token are passed on
 * each call rather than kept as state. A companion object picks the host for an environment and
 * builds relative resource paths that contain a user id.
 */
package com.lannotix.sso.client.remote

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
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.models.SignUpRequestBody
import com.lannotix.sso.models.UpdateSolleBexRequest
import com.lannotix.sso.models.UserUpdateRequestBody
import com.lannotix.sso.models.VerificationRequiredRequestBody
import com.lannotix.sso.models.VerifyOTPLoginRequest
import com.lannotix.sso.models.VerifyOtpRequestBody

import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Environment

/**
 * Implementations take their default argument values from here, because Kotlin forbids an override
 * from declaring its own defaults. Parameter order and spelling differ between methods (clientId
 * versus client_id, and apiKey sometimes before clientId), so named arguments are the safer way to
 * call these methods.
 */
interface SsoApiService {

    /**
     * Overloaded with the next method, so the compiler picks one by the static type of data.
     * Passing an AuthenticatorVerificationRequestBody selects this version.
     */
    suspend fun authenticatorVerification(
        data: AuthenticatorVerificationRequestBody,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
    ): HttpResponse

    /**
     * Same name and trailing parameters as the overload above. Only the passkey-response type of
     * data tells the two apart at compile time.
     */
    suspend fun authenticatorVerification(
        data: AuthenticatePasskeyResponse,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
    ): HttpResponse

    /**
     * The username is nullable, so this call can be made before the user has given a name.
     */
    suspend fun getAuthenticatorOptions(
        username: String?,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
    ): HttpResponse

    /**
     * Takes an optional access token, unlike registration options, which require one. Verification
     * options can therefore be requested with or without a session.
     */
    suspend fun getAuthenticatorVerificationOptions(
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
        accessToken: String?,
    ): HttpResponse

    /**
     * Requires a non-null access token, so passkey registration can only be made from a session
     * the caller already has.
     */
    suspend fun getAuthenticatorRegistrationOptions(
        username: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
    ): HttpResponse

    /**
     * Sends the created passkey along with the same client, key and token trio as the
     * registration-options call.
     */
    suspend fun authenticatorRegistrationVerification(
        data: CreatePasskeyResponse,
        clientId: String,
        apiKey: String,
        accessToken: String,
    ): HttpResponse

    suspend fun getRegisteredPasskey(
        clientId: String,
        apiKey: String,
        accessToken: String,
    ): HttpResponse

    /**
     * Needs an extra authenticatorVerificationToken besides the access token, so a delete call
     * needs a token the caller obtained earlier.
     */
    suspend fun deletePasskey(
        passkeyId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        authenticatorVerificationToken: String,
    ): HttpResponse

    /**
     * acceptLanguage is the last parameter and defaults to null, so it can be left out of a
     * positional call.
     */
    suspend fun getAccessTokenByCredentials(
        accessTokenRequestBody: AccessTokenRequestBody,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
        acceptLanguage: String? = null,
    ): HttpResponse

    /**
     * acceptLanguage has a default but is followed by auth, which has none. A caller who skips
     * acceptLanguage must therefore pass auth by name.
     */
    suspend fun getAccessToken2FA(
        accessTokenRequestBody: TwoFaMethodRequestBody,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
        acceptLanguage: String? = null,
        auth: String?,
    ): HttpResponse

    /**
     * Like the method above, but without a recaptcha token. It has the same rule: auth must be
     * named when acceptLanguage is left out.
     */
    suspend fun getAccessToken2FASecondAuth(
        accessTokenRequestBody: OTPVerifyByEmailRequestBody,
        clientId: String,
        apiKey: String,
        acceptLanguage: String? = null,
        auth: String?,
    ): HttpResponse

    suspend fun fetchOtpOptions(
        accessTokenRequestBody: AccessTokenRequestBody,
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
        acceptLanguage: String? = null,
    ): HttpResponse

    suspend fun getAccessTokenByFacebookAuthentication(
        clientId: String,
        apiKey: String,
        acceptLanguage: String?,
        facebookAuthenticationRequestBody: FacebookAuthenticationRequestBody,
    ): HttpResponse

    suspend fun getAccessTokenByGoogleAuthentication(
        clientId: String,
        apiKey: String,
        acceptLanguage: String?,
        googleAuthenticationRequestBody: GoogleAuthenticationRequestBody,
    ): HttpResponse

    /**
     * xGaClientId and recaptchaToken are nullable, while the sign-up body is required.
     */
    suspend fun signUp(
        apiKey: String,
        client_id: String,
        recaptchaToken: String?,
        xGaClientId: String?,
        signUpRequestBody: SignUpRequestBody,
    ): HttpResponse

    /**
     * Every per-user call below takes the ssoUserId together with an access token. The id picks
     * which user the request concerns.
     */
    suspend fun getUser(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
    ): HttpResponse

    suspend fun updateUser(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        userUpdateRequestBody: UserUpdateRequestBody,
    ): HttpResponse

    suspend fun getSolleBex(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
    ): HttpResponse

    suspend fun updateSolleBex(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        updateSolleBexRequest: UpdateSolleBexRequest,
    ): HttpResponse

    suspend fun getBigMember(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        username: String,
        firstName: String,
        lastName: String,
    ): HttpResponse

    suspend fun getAddresses(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
    ): HttpResponse

    suspend fun addShippingAddress(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        shippingAddress: ShippingAddress,
    ): HttpResponse

    suspend fun editShippingAddressWithId(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        shippingAddressID: String,
        shippingAddress: ShippingAddress,
    ): HttpResponse

    suspend fun deleteShippingAddressWithId(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        shippingAddressID: String,
    ): HttpResponse

    suspend fun getFavouriteMembers(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
    ): HttpResponse

    suspend fun addFavouriteMember(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        favouriteMember: FavouriteMember,
    ): HttpResponse

    suspend fun editFavouriteMemberWithId(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        memberId: String,
        favouriteMember: FavouriteMember,
    ): HttpResponse

    suspend fun deleteFavouriteMemberWithId(
        apiKey: String,
        client_id: String,
        ssoUserId: String,
        accessToken: String,
        memberId: String,
    ): HttpResponse

    /**
     * logoutRequestBody is nullable, so a logout can be sent without a body.
     */
    suspend fun logout(
        apiKey: String,
        accessToken: String,
        client_id: String,
        logoutRequestBody: LogoutRequestBody?,
    ): HttpResponse

    suspend fun forgotPassword(
        apiKey: String,
        accessToken: String,
        client_id: String,
        xGaClientId: String?,
        forgotPasswordRequestBody: ForgotPasswordRequestBody,
    ): HttpResponse

    /**
     * Takes no access token, only the refresh body, client id and key. It can therefore be called
     * after the access token is no longer usable.
     */
    suspend fun refreshToken(
        clientId: String,
        refreshTokenBody: RefreshTokenRequestBody,
        apiKey: String,
    ): HttpResponse

    /**
     * The only argument is an optional origin, and it defaults to null. No client id or API key is
     * taken.
     */
    suspend fun getClientKey(origin: String? = null): HttpResponse

    suspend fun generateOTP(
        clientId: String,
        apiKey: String,
        otpGenerateRequestBody: OTPGenerateRequestBody,
    ): HttpResponse

    suspend fun verifyOTP(
        clientId: String,
        apiKey: String,
        otpVerifyRequestBody: OTPVerifyRequestBody,
    ): HttpResponse

    suspend fun checkIfUserNameExists(
        username: String,
        clientId: String,
        apiKey: String,
    ): HttpResponse

    /**
     * The request body is nullable, so the check can be made with the path id and token alone.
     */
    suspend fun checkIfVerificationRequired(
        userId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        verificationRequiredRequestBody: VerificationRequiredRequestBody?,
    ): HttpResponse

    suspend fun getIdToken(
        apiKey: String,
        clientId: String,
        userId: String,
        accessToken: String,
    ): HttpResponse

    /**
     * Needs a mobileOtpAuthToken as well as the access token, so the caller must first hold a
     * token from a one-time-code step.
     */
    suspend fun changeUserName(
        userId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        mobileOtpAuthToken: String,
        changeUserNameRequest: ChangeUserNameRequest,
    ): HttpResponse

    suspend fun deleteAccount(
        userId: String,
        apiKey: String,
        accessToken: String,
        client_id: String,
    ): HttpResponse

    /**
     * Takes just a nullable tokenId, with no client id, API key or access token.
     */
    suspend fun getGoogleAuthToken(tokenId: String?): HttpResponse

    suspend fun generateResetPasswordEmail(
        apiKey: String,
        accessToken: String,
        client_id: String,
        activationKeyRequest: ActivationKeyRequest,
    ): HttpResponse

    suspend fun generateActivationEmail(
        apiKey: String,
        accessToken: String,
        client_id: String,
        activationKeyRequest: ActivationKeyRequest,
    ): HttpResponse

    /**
     * socialProvider is a free-form String, not a typed value, so the implementation decides which
     * values it accepts.
     */
    suspend fun verifyOTPBySocial(
        socialProvider: String,
        cultureCode: String?,
        otpVerifyBySocialRequestBody: OTPVerifyBySocialRequestBody,
    ): HttpResponse

    suspend fun fetchCountrySettings(
        clientApiKey: String,
        clientId: String,
        countryCode: String?,
    ): HttpResponse

    suspend fun getFlightBooking(
        flightSearchRequest: FlightBookingSearchRequest,
        clientApiKey: String,
        clientId: String,
    ): HttpResponse

    suspend fun generateOTPLoggedIn(
        ssoUserId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        recaptchaToken: String?,
        otpGenerateRequestBody: OTPGenerateRequestBody,
    ): HttpResponse

    suspend fun verifyOTPByLoggedInUser(
        ssoUserId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        requestBody: OTPVerifyByLoggedInUserRequestBody,
    ): HttpResponse

    /**
     * ids is an Array, so several configuration ids are requested in one call.
     */
    suspend fun fetchOTPConfiguration(
        apiKey: String,
        clientId: String,
        ids: Array<String>,
    ): HttpResponse

    /**
     * Takes no arguments at all, not even client credentials.
     */
    suspend fun userDetailChangeConfiguration(
    ): HttpResponse


    suspend fun verifyOTPByUserEmail(
        clientId: String,
        apiKey: String,
        recaptchaToken: String?,
        requestBody: OTPVerifyByUserEmailRequestBody,
    ): HttpResponse

    suspend fun mergeEligibility(
        ssoUserId: String,
        clientId: String,
        accessToken: String,
        apiKey: String,
    ): HttpResponse


    suspend fun requestEmailOtpForPhoneNumberUpdate(
        clientId: String,
        apiKey: String,
        accessToken: String,
        recaptchaToken: String?,
        otpGeneratePhoneUpdateRequestBody: OTPGenerateByEmailRequestBody,
    ): HttpResponse

    suspend fun verifyEmailOtpForPhoneNumberUpdate(
        clientId: String,
        apiKey: String,
        accessToken: String,
        verifyOtpRequestBody: VerifyOtpRequestBody,
    ): HttpResponse

    /**
     * Besides the access token, this needs an emailOtpAuthToken. The caller has to hold that token
     * before the phone number can be changed.
     */
    suspend fun verifyOtpAndUpdatePhoneNumber(
        userId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        emailOtpAuthToken: String,
        otpVerifyByEmailRequestBody: OTPVerifyByEmailRequestBody,
    ): HttpResponse

    /**
     * otpPurpose is a plain String passed through as given. The same value is expected again by
     * verifyPhoneNumberOtp.
     */
    suspend fun requestPhoneNumberOtp(
        userId: String,
        clientId: String,
        apiKey: String,
        accessToken: String,
        otpPurpose: String,
        recaptchaToken: String?,
        requestOtpBody: RequestOtpBody,
    ): HttpResponse

    /**
     * Takes no access token or user id, only the client credentials, the purpose string and the
     * code body.
     */
    suspend fun verifyPhoneNumberOtp(
        clientId: String,
        apiKey: String,
        otpPurpose: String,
        verifyOtpRequestBody: VerifyOtpRequestBody,
    ): HttpResponse

    /**
     * The recaptcha token comes after the request body here, which is a different order from most
     * other methods.
     */
    suspend fun loginByMobile(
        clientApiKey: String,
        clientId: String,
        mobileLoginRequest: MobileLoginRequest,
        recaptchaToken: String?,
    ): HttpResponse

    /**
     * verificationToken is a required String, alongside the one-time-code body and an optional
     * recaptcha token.
     */
    suspend fun verifyMobileLogin(
        clientApiKey: String,
        clientId: String,
        verificationToken: String,
        recaptchaToken: String?,
        verifyOTPLoginRequest: VerifyOTPLoginRequest,
    ): HttpResponse

    /**
     * Holds shared, stateless helpers: a host chooser and lambdas that build paths. Each PATH_
     * value is a function-typed val, so it is called like a function, for example
     * PATH_SHIPPING_ADDRESS(userId).
     */
    companion object {
        /**
         * Returns a bare host name with no scheme or path. The caller adds the protocol and one of
         * the relative paths below.
         */
        fun getHost(environment: Environment?): String {
            // A missing environment falls back to staging
            return when (environment) {
                // Example: getHost(Environment.STAGING) and getHost(null) both give the staging
                // host, and any other enum value gives the non-staging host.
                null, Environment.STAGING -> "auth-staging.example"
                else -> "auth.example"
            }
        }

        /**
         * Each path starts with users/ and has no leading slash or host. For example, "u1" gives
         * users/u1/authenticators/registrations/options.
         */
        val PATH_AUTHENTICATOR_REGISTRATION_OPTIONS = { userId: String ->
            "users/$userId/authenticators/registrations/options"
        }
        /**
         * Builds only the authenticators collection path for the user. The passkeyId given to
         * deletePasskey is not part of this lambda's result.
         */
        val PATH_DELETE_PASSKEY = { userId: String ->
            "users/$userId/authenticators"
        }
        val PATH_FAVOURITE_MEMBERS = { userId: String ->
            "users/$userId/favouriteMembers"
        }
        /**
         * Example: ("u1", "m9") gives users/u1/favouriteMembers/m9, the item form of the
         * PATH_FAVOURITE_MEMBERS collection path.
         */
        val PATH_FAVOURITE_MEMBER_WITH_ID = { userId: String, memberId: String ->
            "users/$userId/favouriteMembers/$memberId"
        }
        val PATH_SHIPPING_ADDRESS = { userId: String ->
            "users/$userId/shippingAddresses"
        }
        /**
         * Example: ("u1", "a2") gives users/u1/shippingAddresses/a2. The edit and delete address
         * methods take this id as shippingAddressID.
         */
        val PATH_SHIPPING_ADDRESS_WITH_ID = { userId: String, shippingAddressID: String ->
            "users/$userId/shippingAddresses/$shippingAddressID"
        }


    }
}
