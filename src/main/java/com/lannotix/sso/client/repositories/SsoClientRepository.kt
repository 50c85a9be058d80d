/*
 * Declares the contract for a single sign-on client repository: obtaining tokens by credentials,
 * Google, Facebook, passkey or mobile OTP, then reading and updating the user, favourite members,
 * shipping addresses, OTP verification and SolleBex data. Most members are suspend functions and
 * must be called from a coroutine. A few are plain synchronous calls: getUserId, initLoginStatus,
 * isLoggedIn, isDefaultMobileLogin and handleLoginStatus. Several sign-in methods return
 * AccessTokenResponse, the same type handleLoginStatus accepts. login and loginByPasskey return a
 * User instead.
 */
package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.models.FlightBookingSearchRequest
import com.lannotix.sso.client.models.FlightBookingSearchResponse
import com.lannotix.sso.client.models.OTPVerifyByEmailRequestBody
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.AccountDeletionResponse
import com.lannotix.sso.models.ActivationKeyRequest
import com.lannotix.sso.models.ActivationKeyResponse
import com.lannotix.sso.models.AddFavouriteMemberResponse
import com.lannotix.sso.models.AddShippingAddressResponse
import com.lannotix.sso.models.BigMemberSearchResponse
import com.lannotix.sso.models.ChangeUserNameRequest
import com.lannotix.sso.models.ClientKeyResponse
import com.lannotix.sso.models.CountrySettingsResponse
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.models.FavouriteMemberResponse
import com.lannotix.sso.models.ForgotPasswordRequestBody
import com.lannotix.sso.models.GenerateOtpResponse
import com.lannotix.sso.models.GoogleAuthToken
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.LogoutMethod
import com.lannotix.sso.models.MergeEligibilityResponse
import com.lannotix.sso.models.MobileLoginResponse
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.OTPConfigurationResponse
import com.lannotix.sso.models.OTPGenerateByEmailRequestBody
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.OTPVerifyBySocialRequestBody
import com.lannotix.sso.models.OTPVerifyByUserEmailRequestBody
import com.lannotix.sso.models.OTPVerifyRequestBody
import com.lannotix.sso.models.OtpOptions
import com.lannotix.sso.models.RegisteredPasskey
import com.lannotix.sso.models.RequestOtpBody
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.models.ShippingAddressList
import com.lannotix.sso.models.SignUpRequestBody
import com.lannotix.sso.models.SignUpResponse
import com.lannotix.sso.models.SolleBexResponse
import com.lannotix.sso.models.UpdateFavouriteMemberResponse
import com.lannotix.sso.models.UpdateShippingAddressResponse
import com.lannotix.sso.models.UpdateSolleBexRequest
import com.lannotix.sso.models.User
import com.lannotix.sso.models.UserDetailChangeConfigurationResponse
import com.lannotix.sso.models.UserUpdateRequestBody
import com.lannotix.sso.models.VerificationByEmailResponse
import com.lannotix.sso.models.VerificationByPhoneResponse
import com.lannotix.sso.models.VerificationRequiredRequestBody
import com.lannotix.sso.models.VerifyOtpRequestBody

import io.quateza.kmp.core.CommonFlow

import kotlinx.coroutines.flow.Flow

/**
 * Implementations must supply every member, because none has a body here.
 */
interface SsoClientRepository {

    /**
     * Getting the flow itself suspends, and it emits a nullable User, so collectors must handle a
     * null emission as well as a user.
     */
    suspend fun getUserFlow(): CommonFlow<User?>
    /**
     * Synchronous and nullable, so callers must handle a null id rather than assume one exists.
     */
    fun getUserId(): String?
    fun initLoginStatus()
    /**
     * These token and key getters all suspend and return a non-null String, so a missing value
     * cannot be signalled with null.
     */
    suspend fun getIdToken(): String
    suspend fun getRefreshToken(): String
    suspend fun getAccessToken(): String
    suspend fun getClientAPIKey(): String
    fun isLoggedIn(): Boolean
    fun isDefaultMobileLogin(): Boolean

    suspend fun getUser(): User
    suspend fun registerNewPasskey()
    /**
     * Returns a one-off list, while the next member returns a Flow of the same list type for
     * callers that want to observe it.
     */
    suspend fun getRegisteredPasskeys(): List<RegisteredPasskey>
    suspend fun getRegisteredPasskeysFlow(): Flow<List<RegisteredPasskey>>
    /**
     * The annotation lists NullPointerException so that, when compiled for Kotlin/Native, that
     * exception reaches Objective-C or Swift callers as an error. loginMethod defaults to null,
     * and overriding implementations cannot declare a different default.
     */
    @Throws(NullPointerException::class)
    fun handleLoginStatus(
        accessTokenResponse: AccessTokenResponse,
        loginMethod: LoginMethod? = null
    )

    /**
     * Reports the outcome as a Boolean.
     */
    suspend fun deletePasskey(passkeyId: String): Boolean

    suspend fun getClient(): ClientKeyResponse

    suspend fun initDatabase()

    /**
     * Takes the same parameters, in the same order, as fetchOtpOptions, so a change to one list
     * likely needs the same change to the other.
     */
    suspend fun getAccessTokenByCredentials(
        userName: String,
        userPassword: String,
        optIn2FA: Boolean,
        dialingCode: String?,
        phoneNumber: String?,
        otp: String?,
        status: String?,
        deviceId: String?
    ): AccessTokenResponse

    /**
     * Unlike the Facebook variant below, this method needs the client ID alongside the provider
     * token.
     */
    suspend fun getAccessTokenByGoogleAuthentication(
        googleAuthToken: String,
        googleClientId: String,
        optIn2FA: Boolean,
        status: String?
    ): AccessTokenResponse

    suspend fun getAccessTokenByFacebookAuthentication(
        facebookAuthToken: String,
        optIn2FA: Boolean,
        status: String?
    ): AccessTokenResponse

    /**
     * Accepts a null tokenId, so implementations must decide what a missing token yields.
     */
    suspend fun verifyGoogleIdToken(tokenId: String?): GoogleAuthToken

    /**
     * admin is a nullable Boolean, so there are three possible inputs: true, false and null.
     */
    suspend fun logout(admin: Boolean?): NoContentResponse
    /**
     * Takes the mobile-login flag as an argument, even though isDefaultMobileLogin() exposes one,
     * and countryCode may be null.
     */
    suspend fun fetchCountrySettings(
        countryCode: String?,
        isDefaultMobileLogin: Boolean
    ): CountrySettingsResponse

    suspend fun signUp(signUpRequestBody: SignUpRequestBody): SignUpResponse

    suspend fun userDetailChangeConfiguration(): UserDetailChangeConfigurationResponse

    /**
     * Returns an AccessTokenResponse, so its result can be passed straight to handleLoginStatus.
     */
    suspend fun verifyOtp(otp: String): AccessTokenResponse

    suspend fun updateUser(userUpdateRequestBody: UserUpdateRequestBody): User

    suspend fun changeUserName(changeUserNameRequest: ChangeUserNameRequest): NoContentResponse

    suspend fun forgotPassword(forgotPasswordRequestBody: ForgotPasswordRequestBody): NoContentResponse

    suspend fun generateActivationEmail(activationKeyRequest: ActivationKeyRequest): ActivationKeyResponse

    suspend fun generateResetPasswordEmail(activationKeyRequest: ActivationKeyRequest): NoContentResponse

    /**
     * The types of these two members fit together: loginByMobile takes a phone number, and
     * verifyMobileLogin takes an OTP and yields tokens.
     */
    suspend fun verifyMobileLogin(otp: String): AccessTokenResponse

    suspend fun loginByMobile(mobilePhone: String): MobileLoginResponse

    /**
     * Both arguments are optional, so a passkey sign-in can be requested without a user name.
     */
    suspend fun loginByPasskey(userName: String?, status: String?): User

    /**
     * Takes the same eight parameters as getAccessTokenByCredentials but returns a User instead of
     * tokens.
     */
    suspend fun login(
        userName: String,
        userPassword: String,
        optIn2FA: Boolean,
        dialingCode: String?,
        phoneNumber: String?,
        otp: String?,
        status: String?,
        deviceId: String?
    ): User

    suspend fun isTrustedOrigin(origin: String): Boolean

    /**
     * Returns an Int rather than a Boolean, so callers must interpret the number.
     */
    suspend fun checkIfUserNameExists(username: String): Int

    suspend fun getFlightBooking(flightSearchRequest: FlightBookingSearchRequest): FlightBookingSearchResponse

    suspend fun verifyOTPByLoggedInUser(otp: String, dialingCode: String, mobilePhone: String): AccessTokenResponse

    suspend fun verifyOTPByUserEmail(requestBody: OTPVerifyByUserEmailRequestBody): AccessTokenResponse

    suspend fun deleteAccount(): AccountDeletionResponse

    /**
     * Takes the ids as an Array, so several configurations can be requested in one call.
     */
    suspend fun fetchOTPConfiguration(ids: Array<String>): OTPConfigurationResponse

    suspend fun fetchUser(): User

    suspend fun fetchFavouriteMembers(): FavouriteMemberResponse

    suspend fun addFavouriteMember(favouriteMember: FavouriteMember): AddFavouriteMemberResponse

    /**
     * Favourite member and shipping address operations identify the record by a separate id string
     * rather than by a field of the body.
     */
    suspend fun deleteFavouriteMemberWithId(memberId: String): NoContentResponse

    suspend fun updateFavouriteMemberWithId(
        memberId: String,
        favouriteMember: FavouriteMember
    ): UpdateFavouriteMemberResponse

    suspend fun addShippingAddress(shippingAddress: ShippingAddress): AddShippingAddressResponse

    suspend fun deleteShippingAddressWithId(shippingAddressID: String): NoContentResponse

    suspend fun updateShippingAddressWithId(
        shippingAddressID: String,
        shippingAddress: ShippingAddress
    ): UpdateShippingAddressResponse

    suspend fun fetchAddresses(): ShippingAddressList

    suspend fun generateOTP(otpGenerateRequestBody: OTPGenerateRequestBody): GenerateOtpResponse

    suspend fun verifyOTP(otpVerifyRequestBody: OTPVerifyRequestBody): NoContentResponse

    suspend fun verifyOTPBySocial(
        socialProvider: String,
        otpVerifyBySocialRequestBody: OTPVerifyBySocialRequestBody
    ): AccessTokenResponse

    suspend fun generateOTPLoggedIn(otpGenerateRequestBody: OTPGenerateRequestBody): GenerateOtpResponse

    /**
     * Returns the same list type as getRegisteredPasskeys.
     */
    suspend fun fetchRegisteredPasskeys(): List<RegisteredPasskey>

    /**
     * logoutMethod may be null.
     */
    suspend fun clearData(logoutMethod: LogoutMethod?)
    suspend fun getSolleBex(): SolleBexResponse

    suspend fun updateSolleBex(updateSolleBexRequest: UpdateSolleBexRequest): SolleBexResponse

    /**
     * Accepts a null request body and still returns a Boolean.
     */
    suspend fun checkIfVerificationRequired(verificationRequiredRequestBody: VerificationRequiredRequestBody?): Boolean

    /**
     * Returns a list of OtpOptions, and requestOtp below takes a single element of that type.
     */
    suspend fun fetchOtpOptions(
        userName: String,
        userPassword: String,
        optIn2FA: Boolean,
        dialingCode: String?,
        phoneNumber: String?,
        otp: String?,
        status: String?,
        deviceId: String?
    ): List<OtpOptions>

    /**
     * Declares an explicit Unit return, so success is signalled only by returning normally.
     */
    suspend fun requestOtp(otpOption: OtpOptions): Unit

    /**
     * This member and requestOtpForPhoneNumberUpdate take the same RequestOtpBody and return
     * GenerateOtpResponse.
     */
    suspend fun requestPhoneOtpForEmailUpdate(
        requestOtpBody: RequestOtpBody
    ): GenerateOtpResponse

    suspend fun requestEmailOtpForPhoneNumberUpdate(
        otpGenerateForPhoneUpdateRequestBody: OTPGenerateByEmailRequestBody
    ): GenerateOtpResponse

    /**
     * This member and verifyPhoneNumberOtp take the same VerifyOtpRequestBody but return different
     * response types.
     */
    suspend fun verifyEmailOtpForPhoneNumberUpdate(
        verifyOtpRequestBody: VerifyOtpRequestBody
    ): VerificationByEmailResponse

    suspend fun verifyPhoneNumberOtp(verifyOtpRequestBody: VerifyOtpRequestBody): VerificationByPhoneResponse

    /**
     * Returns the updated User rather than a token response.
     */
    suspend fun verifyOtpAndUpdatePhoneNumber(otpVerifyByEmailRequestBody: OTPVerifyByEmailRequestBody): User

    suspend fun requestOtpForPhoneNumberUpdate(
        requestOtpBody: RequestOtpBody
    ): GenerateOtpResponse

    /**
     * All three search terms are non-null Strings, so every argument must be supplied, even if
     * empty.
     */
    suspend fun searchBigMember(username: String, firstName: String, lastName: String): BigMemberSearchResponse

    suspend fun mergeEligibility(): MergeEligibilityResponse
}
