/*
 * Keeps one shared SSO client per process and gives it one entry point for sign-in, tokens, OTP,
 * passkeys, profile, addresses and favourite members. Builder collects options, and build returns
 * the existing instance or constructs one. Construction registers the new object as that instance,
 * then wires an HTTP client, API service, local Dao and repository from the builder and Config. It
 * then starts a country-settings request, restores a session from a supplied token, initialises
 * login status and may start recaptcha observation. Nearly every public method logs a line and
 * wraps a single repository call in a Task, so the repository holds all session state.
 */
package com.lannotix.sso.client

import android.content.Context
import android.content.Intent
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.SharedDatabase
import com.lannotix.sso.client.models.FlightBookingSearchRequest
import com.lannotix.sso.client.models.FlightBookingSearchResponse
import com.lannotix.sso.client.models.OTPVerifyByEmailRequestBody
import com.lannotix.sso.client.remote.SsoApiServiceImpl
import com.lannotix.sso.client.repositories.SsoClientRepository
import com.lannotix.sso.client.repositories.SsoClientRepositoryImpl
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.AccountDeletionResponse
import com.lannotix.sso.models.ActivationKeyRequest
import com.lannotix.sso.models.ActivationKeyResponse
import com.lannotix.sso.models.AddFavouriteMemberResponse
import com.lannotix.sso.models.AddShippingAddressResponse
import com.lannotix.sso.models.BigMemberSearchResponse
import com.lannotix.sso.models.ChangeUserNameRequest
import com.lannotix.sso.models.ClientKeyResponse
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.models.FavouriteMemberResponse
import com.lannotix.sso.models.ForgotPasswordRequestBody
import com.lannotix.sso.models.GenerateOtpResponse
import com.lannotix.sso.models.GoogleAuthToken
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.LogoutMethod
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
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.ContextScope
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.asCommonFlow
import io.quateza.kmp.core.models.ClientException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from Builder.build. The init block runs its
 * steps in order: register as the shared instance, build the repository, start the settings
 * request, restore the session, initialise login status, then start recaptcha observation.
 */
class SsoClientManager private constructor(
    factory: SsoClientDatabaseDriverFactory?,
    private val builder: Builder,
    manager: RecaptchaManager?,
    val passkeyManager: PassKeyManager?,
    config: Config?,
    refreshToken: String?,
    origin: String,
) {

    /**
     * The lazy holder gives no deferral when init builds the default repository, because init
     * reads .value while constructing it.
     */
    private val settingsManager = lazy { SsoClientSettingsManager() }

    /**
     * Assigned once, in init. Every later init step and every public method goes through it, so it
     * must be set before the login-status and recaptcha steps run.
     */
    internal val repository: SsoClientRepository

    companion object {
        /**
         * Set only from init and never cleared in this class. Once set, build returns it and
         * ignores any newer builder's options.
         */
        private var sharedInstance: SsoClientManager? = null

        /** The built manager, for callers that read it as a property; throws like getInstance. */
        val instance: SsoClientManager @JvmName("instance") get() = getInstance()

        private val RECAPTCHA_TEST_TOKEN = BuildKonfig.RECAPTCHA_TEST_TOKEN

        /**
         * Throws until the first build has run the constructor. getInstanceOrNull does the same
         * lookup but returns null instead of throwing.
         */
        @Throws(NullPointerException::class)
        fun getInstance(): SsoClientManager {
            return sharedInstance ?: throw NullPointerException("SsoClientManager instance cannot be null!")
        }

        fun getInstanceOrNull() = sharedInstance

    }

    init {
        // Registered before the rest of init, so code that calls getInstance while construction is
        // still under way already gets this object.
        sharedInstance = this
        Log.logInfo(this, "init SsoClientManager ${BuildKonfig.SDK_VERSION}")
        // Each setting is read from config's builder. With no Config, logging is false and every
        // other argument is null. The result then goes through an empty config block.
        val httpClient = SsoApiServiceImpl.getHttpClient(
            shouldLogHttpRequests = config?.builder?.logHttpRequests ?: false,
            interceptors = config?.builder?.interceptors,
            requestTimeout = config?.builder?.requestTimeoutMillis,
            connectionTimeout = config?.builder?.connectTimeoutMillis,
            environment = config?.builder?.environment,
            clientProtocol = config?.builder?.protocol,
            clientHost = config?.builder?.host,
            appName = config?.builder?.appName,
            appVersion = config?.builder?.appVersion
        ).config {}
        // The builder's repository is used when it is non-null. Otherwise the default one is built
        // over the HTTP service, a Dao on a SharedDatabase, the settings manager and the recaptcha
        // and passkey managers. With no driver factory, SsoClientDatabaseDriverFactory.default()
        // supplies one. The service's origin prefers the config host over builder.origin. The same
        // deviceId goes to both the service and the repository.
        repository = builder.repository ?: SsoClientRepositoryImpl(
            apiService = SsoApiServiceImpl(
                httpClient = httpClient,
                // The service builds its URLs on the origin: the config's host, where one is set, serves them.
                origin = config?.builder?.host ?: builder.origin,
                environment = config?.builder?.environment,
                clientProtocol = config?.builder?.protocol,
                clientHost = config?.builder?.host,
                clientManagerHelper = builder.helper,
                gaClientId = builder.gaClientId,
                deviceId = builder.deviceId
            ),
            dao = Dao(SharedDatabase(factory ?: SsoClientDatabaseDriverFactory.default())),
            settingsManager = settingsManager.value,
            recaptchaManager = manager,
            ssoEvents = builder.ssoEvents,
            recaptchaToken = builder.recaptchaToken,
            passKeyManager = passkeyManager,
            deviceId = builder.deviceId
        )

        // Started from a coroutine on the Default dispatcher, so the constructor does not wait for
        // it. It passes false for forceRefresh. Exceptions that reach the catch are dropped, and
        // construction goes on.
        ContextScope.get(Dispatchers.Default).launch {
            // Load the country settings in the background.
            try {
                fetchCountrySettings(false)
            } catch (ex: Exception) {

            }
        }
        // if not provided with previously stored refresh token, just ignore
        if (refreshToken.isNullOrEmpty().not() || builder.accessTokenResponse?.refreshToken != null) {
            try {
                // refresh token has been provided
                repository.handleLoginStatus(builder.accessTokenResponse ?: AccessTokenResponse(refreshToken = refreshToken))
                Log.logDebug(this, "sdk's refresh token has been replaced with provided refresh token.")
            } catch (ex: Exception) {
                Log.logDebug(this, "Failed to accept old refresh token")
                // The failure goes to the shared ClientException listener instead of escaping the
                // constructor, so init still reaches initLoginStatus below.
                ClientException.listener.invoke(ex)
            }
        } else {
            Log.logDebug(this, "provided refresh token has been ignored.")
        }

        // Runs on both branches, after any restore attempt above.
        repository.initLoginStatus()

        // Deferred into a Task. The check is made when the task runs: observation starts only if a
        // recaptcha manager was given and the repository then reports a logged-in user. Without a
        // manager nothing is started.
        Task.execute {
            // Eligible to generate challenge only on supported platform
            if (manager != null && repository.isLoggedIn()) {
                observeRecaptchaConfiguration(repository, recaptchaManager = manager)
            }
        }
    }

    /**
     * Resolves to true whenever repository.clearData returns. No value from clearData itself
     * reaches the caller.
     */
    fun clearData(method: LogoutMethod?): Task<Boolean> = Task.execute {
        repository.clearData(method)
        true
    }

    fun forgotPassword(
        forgotPasswordRequestBody: ForgotPasswordRequestBody
    ): Task<NoContentResponse> {
        Log.logDebug(this, "forgotPassword")
        return Task.execute {
            repository.forgotPassword(forgotPasswordRequestBody)
        }
    }

    fun fetchUser(): Task<User> {
        Log.logDebug(this, "fetchUser")
        return Task.execute {
            repository.fetchUser()
        }
    }

    fun getUser(): Task<User> {
        Log.logDebug(this, "getUser")
        // Unlike fetchUser, which uses the plain Task.execute, this passes 3 and 400 to
        // Task.execute.
        return Task.execute(3, 400) {
            repository.getUser()
        }
    }

    /**
     * Uses the same Task.execute form as getUser but with 600 in place of 400. The flow it
     * resolves to can emit null.
     */
    fun getUserFlow(): Task<CommonFlow<User?>> = Task.execute(3, 600) {
        repository.getUserFlow()
    }

    /**
     * Synchronous, like isLoggedIn and isDefaultMobileLogin. It returns the repository's value on
     * the calling thread, with no Task around it.
     */
    fun getUserId() : String? {
        Log.logDebug(this, "getUserId")
        return repository.getUserId()
    }

    fun isLoggedIn(): Boolean {
        return repository.isLoggedIn()
    }

    fun getAccessToken(): Task<String> {
        Log.logDebug(this, "Get Access Token")
        return Task.execute {
            repository.getAccessToken()
        }
    }

    fun getRefreshToken(): Task<String> {
        Log.logDebug(this, "Get Refresh Token")
        return Task.execute {
            repository.getRefreshToken()
        }
    }

    /** The property forms that callers read; on the JVM they are named apart from the getters above. */
    val userId: String? @JvmName("userId") get() = getUserId()
    /**
     * Each read starts a fresh getAccessToken task; the property keeps nothing between reads.
     */
    val accessToken: Task<String> @JvmName("accessToken") get() = getAccessToken()
    /**
     * Likewise, each read of this property calls getRefreshToken and so creates a new task.
     */
    val refreshToken: Task<String> @JvmName("refreshToken") get() = getRefreshToken()

    fun getIdToken(): Task<String> {
        Log.logDebug(this, "GET ID Token")
        return Task.execute {
            repository.getIdToken()
        }
    }

    fun getClientAPIKey(): Task<String> {
        Log.logDebug(this, "Get Client API Key")
        return Task.execute {
            repository.getClientAPIKey()
        }
    }

    fun isTrustedOrigin(origin: String): Task<Boolean> {
        Log.logDebug(this, "Is Trusted Origin $origin")
        return Task.execute {
            repository.isTrustedOrigin(origin)
        }
    }

    /**
     * The repository always asks the service; forceRefresh changes nothing there. A failed call
     * keeps the mobile-login choice already stored.
     */
    fun fetchCountrySettings(
        forceRefresh: Boolean,
    ): Task<Boolean> {
        Log.logDebug(this, "fetchCountrySettings")
        // Sends the builder's countryCode together with the mobile-login flag currently stored in
        // the repository.
        return Task.execute {
            val response = repository.fetchCountrySettings(
                countryCode = builder.countryCode,
                isDefaultMobileLogin = repository.isDefaultMobileLogin()
            )
            (response.mobileLogin == true)
        }
    }

    /**
     * The request body may be null and is handed to the repository unchanged.
     */
    fun checkIfVerificationRequired(
        verificationRequiredRequestBody: VerificationRequiredRequestBody?,
    ): Task<Boolean> {
        Log.logDebug(this, "Check if verifcation is required.")
        return Task.execute {
            repository.checkIfVerificationRequired(verificationRequiredRequestBody)
        }
    }

    fun checkIfUserNameExists(userName: String): Task<Int> {
        Log.logDebug(this, "Check If Username already exist.")
        return Task.execute {
            repository.checkIfUserNameExists(userName)
        }
    }

    fun isDefaultMobileLogin(): Boolean {
        return repository.isDefaultMobileLogin()
    }

    fun fetchOTPConfiguration(
        vararg ids: String,
    ): Task<OTPConfigurationResponse> {
        // contentToString prints the ids in bracketed form for the log, so an empty call logs
        // "[]".
        Log.logDebug(this, "Fetching OTPConfigurations for: ${ids.contentToString()}")
        return Task.execute {
            // The spread copies the vararg into a new array for the repository. Calling with no
            // ids sends an empty array.
            repository.fetchOTPConfiguration(ids = arrayOf(*ids))
        }
    }

    fun mergeEligibility(): Task<Boolean> {
        Log.logDebug(this, "mergeEligibility")
        return Task.execute {
            (repository.mergeEligibility().isEligible == true)
        }
    }

    /**
     * Takes the same eight arguments, in the same order, as login and fetchOtpOptions. This one
     * resolves to the token response, while login resolves to the User.
     */
    fun getAccessTokenByCredentials(
        userName: String,
        password: String,
        optIn2FA: Boolean = false,
        dialingCode: String? = null,
        phoneNumber: String? = null,
        otp: String? = null,
        status: String? = null,
        deviceId: String? = null,
    ): Task<AccessTokenResponse> {
        Log.logDebug(this, "getAccessTokenByCredentials")
        return Task.execute {
            repository.getAccessTokenByCredentials(
                userName,
                password,
                optIn2FA,
                dialingCode,
                phoneNumber,
                otp,
                status,
                deviceId
            )
        }
    }

    fun login(
        userName: String,
        password: String,
        optIn2FA: Boolean = false,
        dialingCode: String? = null,
        phoneNumber: String? = null,
        otp: String? = null,
        status: String? = null,
        deviceId: String? = null,
    ): Task<User> {
        Log.logDebug(this, "login")
        return Task.execute {
            repository.login(
                userName,
                password,
                optIn2FA,
                dialingCode,
                phoneNumber,
                otp,
                status,
                deviceId
            )
        }
    }

    /**
     * A null forceLogout is passed through unchanged rather than being mapped to false.
     */
    fun logout(forceLogout: Boolean? = null): Task<NoContentResponse> {
        Log.logDebug(this, "logout")
        return Task.execute {
            repository.logout(forceLogout)
        }
    }

    fun deleteAccount(): Task<AccountDeletionResponse> {
        Log.logDebug(this, "Delete account")
        return Task.execute {
            repository.deleteAccount()
        }
    }

    /**
     * Returns an array rather than the repository's list: the list is copied with toTypedArray
     * before the Task resolves.
     */
    fun fetchOtpOptions(
        userName: String,
        password: String,
        optIn2FA: Boolean = false,
        dialingCode: String? = null,
        phoneNumber: String? = null,
        otp: String? = null,
        status: String? = null,
        deviceId: String? = null,
    ): Task<Array<OtpOptions>> {
        return Task.execute {
            repository.fetchOtpOptions(
                userName,
                password,
                optIn2FA,
                dialingCode,
                phoneNumber,
                otp,
                status,
                deviceId
            ).toTypedArray()
        }
    }

    /**
     * Defaults to the email option. The task resolves to true once the repository call returns.
     */
    fun requestOtp(otpOption: OtpOptions = OtpOptions.EMAIL): Task<Boolean> {
        return Task.execute {
            repository.requestOtp(otpOption)
            true
        }
    }

    fun verifyOtp(otp: String): Task<AccessTokenResponse> {
        return Task.execute {
            repository.verifyOtp(otp)
        }
    }

    fun registerNewPasskey(): Task<Boolean> {
        return Task.execute {
            // After registration returns, a separate Task reloads the registered passkeys. The
            // outer task then resolves to true, and the reloaded list is not part of its result.
            repository.registerNewPasskey()
            Task.execute {
                repository.fetchRegisteredPasskeys()
            }
            true
        }
    }

    fun fetchRegisteredPasskeys(): Task<Array<RegisteredPasskey>> {
        return Task.execute {
            repository.fetchRegisteredPasskeys().toTypedArray()
        }
    }

    fun getRegisteredPasskeysFlow(): Task<CommonFlow<List<RegisteredPasskey>>> = Task.execute {
        repository.getRegisteredPasskeysFlow().asCommonFlow()
    }

    /**
     * True when at least one registered passkey carries the builder's deviceId. With no deviceId
     * set, every comparison yields false, so the result is false. An empty passkey list also gives
     * false. Example: deviceId "A" with passkeys on "B" and "A" gives true.
     */
    fun userHasDevicePasskey(): Task<Boolean> = Task.execute {
        repository.getRegisteredPasskeys().any {
            builder.deviceId?.let { myDeviceId ->
                it.deviceId == myDeviceId
            } ?: false
        }
    }

    fun deletePasskey(passkeyId: String): Task<Boolean> = Task.execute {
        // The repository's deletion result is returned unchanged. The passkey reload is started in
        // also, whatever value that result has.
        repository.deletePasskey(passkeyId).also {
            Task.execute {
                repository.fetchRegisteredPasskeys()
            }
        }
    }

    /**
     * Delegates to the two-argument form with a null userName.
     */
    fun loginByPasskey(status: String?): Task<User> = loginByPasskey(null, status)

    /**
     * Both overloads end here, passing userName and status to the repository as given.
     */
    fun loginByPasskey(userName: String?, status: String?): Task<User> = Task.execute {
        repository.loginByPasskey(userName, status)
    }

    fun signUp(
        signUpRequestBody: SignUpRequestBody,
    ): Task<SignUpResponse> {
        Log.logDebug(this, "signup")
        return Task.execute {
            repository.signUp(signUpRequestBody)
        }
    }

    fun updateUser(
        userUpdateRequestBody: UserUpdateRequestBody,
    ): Task<User> {
        Log.logDebug(this, "updateUser")
        return Task.execute {
            repository.updateUser(userUpdateRequestBody)
        }
    }

    fun userDetailChangeConfiguration(): Task<UserDetailChangeConfigurationResponse> {
        Log.logDebug(this, "userDetailChangeConfiguration")
        return Task.execute {
            repository.userDetailChangeConfiguration()
        }
    }

    fun requestOtpForPhoneNumberUpdate(
        requestOtpBody: RequestOtpBody,
    ): Task<GenerateOtpResponse> {
        Log.logDebug(this, "Generate OTP on updated phone number")
        return Task.execute {
            repository.requestOtpForPhoneNumberUpdate(requestOtpBody)
        }
    }

    fun requestPhoneOtpForEmailUpdate(
        requestOtpBody: RequestOtpBody,
    ): Task<GenerateOtpResponse> {
        Log.logDebug(this, "Request OTP on phone number for updating username")
        return Task.execute {
            repository.requestPhoneOtpForEmailUpdate(requestOtpBody)
        }
    }

    fun verifyPhoneNumberOtp(
        verifyOtpRequestBody: VerifyOtpRequestBody,
    ): Task<VerificationByPhoneResponse> {
        Log.logDebug(this, "Verify  OTP received on phone number")
        return Task.execute {
            repository.verifyPhoneNumberOtp(verifyOtpRequestBody)
        }
    }

    fun verifyOtpAndUpdatePhoneNumber(
        otpVerifyByEmailRequestBody: OTPVerifyByEmailRequestBody,
    ): Task<User> {
        Log.logDebug(this, "Verify  OTP received on updated phone number")
        return Task.execute {
            repository.verifyOtpAndUpdatePhoneNumber(otpVerifyByEmailRequestBody)
        }
    }

    fun requestEmailOtpForPhoneNumberUpdate(
        otpGenerateByEmailRequestBody: OTPGenerateByEmailRequestBody,
    ): Task<GenerateOtpResponse> {
        Log.logDebug(this, "Request OTP on email")
        return Task.execute {
            repository.requestEmailOtpForPhoneNumberUpdate(otpGenerateByEmailRequestBody)
        }
    }

    fun verifyEmailOtpForPhoneNumberUpdate(
        verifyOtpRequestBody: VerifyOtpRequestBody,
    ): Task<VerificationByEmailResponse> {
        Log.logDebug(this, "Verify  OTP received on email")
        return Task.execute {
            repository.verifyEmailOtpForPhoneNumberUpdate(verifyOtpRequestBody)
        }
    }

    fun verifyOTPByLoggedInUser(
        otp: String,
        dialingCode: String,
        mobilePhone: String,
    ): Task<AccessTokenResponse> {
        Log.logDebug(this, "verifyOTPByLoggedInUser")
        return Task.execute {
            repository.verifyOTPByLoggedInUser(otp, dialingCode, mobilePhone)
        }
    }

    fun searchBigMember(
        username: String,
        firstName: String,
        lastName: String,
    ): Task<BigMemberSearchResponse> {
        Log.logDebug(this, "get BigMember List")
        return Task.execute {
            repository.searchBigMember(username, firstName, lastName)
        }
    }

    fun fetchFavouriteMembers(): Task<FavouriteMemberResponse> {
        Log.logDebug(this, "fetch Favourite Member")
        return Task.execute {
            repository.fetchFavouriteMembers()
        }
    }

    fun addFavouriteMember(
        favouriteMember: FavouriteMember,
    ): Task<AddFavouriteMemberResponse> {
        Log.logDebug(this, "Add FavouriteMember")
        return Task.execute {
            repository.addFavouriteMember(favouriteMember)
        }
    }

    fun updateFavouriteMemberWithId(
        memberId: String,
        favouriteMember: FavouriteMember,
    ): Task<UpdateFavouriteMemberResponse> {
        Log.logDebug(this, "edit Favourite Member With Id")
        return Task.execute {
            repository.updateFavouriteMemberWithId(memberId, favouriteMember)
        }
    }

    fun deleteFavouriteMemberWithId(memberId: String): Task<NoContentResponse> {
        Log.logDebug(this, "delete FavouriteMember With Id")
        return Task.execute {
            repository.deleteFavouriteMemberWithId(memberId)
        }
    }

    fun fetchAddresses(): Task<ShippingAddressList> {
        Log.logDebug(this, "fetch Address List")
        return Task.execute {
            repository.fetchAddresses()
        }
    }

    fun addShippingAddress(
        shippingAddress: ShippingAddress,
    ): Task<AddShippingAddressResponse> {
        Log.logDebug(this, "Add Shipping Address")
        return Task.execute {
            repository.addShippingAddress(shippingAddress)
        }
    }

    fun deleteShippingAddressWithId(shippingAddressID: String): Task<NoContentResponse> {
        Log.logDebug(this, "delete Shipping Address With Id")
        return Task.execute {
            repository.deleteShippingAddressWithId(shippingAddressID)
        }
    }

    fun updateShippingAddressWithId(
        shippingAddressID: String,
        shippingAddress: ShippingAddress,
    ): Task<UpdateShippingAddressResponse> {
        Log.logDebug(this, "delete Shipping Address With Id")
        return Task.execute {
            repository.updateShippingAddressWithId(shippingAddressID, shippingAddress)
        }
    }

    fun getSolleBex(): Task<SolleBexResponse> {
        Log.logDebug(this, "Get Travel Doc Info")
        return Task.execute {
            repository.getSolleBex()
        }
    }

    fun updateSolleBex(
        updateSolleBexRequest: UpdateSolleBexRequest,
    ): Task<SolleBexResponse> {
        Log.logDebug(this, "Update Travel Doc Info")
        return Task.execute {
            repository.updateSolleBex(updateSolleBexRequest)
        }
    }

    fun verifyGoogleIdToken(token: String?): Task<GoogleAuthToken> {
        Log.logDebug(this, "get Google AuthToken")
        return Task.execute {
            repository.verifyGoogleIdToken(token)
        }
    }

    /**
     * The Google form also sends the Google client id. The Facebook form below takes only the
     * provider token, the opt-in flag and status. Both resolve to the repository's token response.
     */
    fun getAccessTokenByGoogleAuthentication(
        googleAuthToken: String,
        googleClientId: String,
        optIn2FA: Boolean,
        status: String?,
    ): Task<AccessTokenResponse> {
        Log.logDebug(this, "get AccessToken By Google Authentication")
        return Task.execute {
            repository.getAccessTokenByGoogleAuthentication(googleAuthToken, googleClientId, optIn2FA, status)
        }
    }

    fun getAccessTokenByFacebookAuthentication(
        facebookAuthToken: String,
        optIn2FA: Boolean,
        status: String?,
    ): Task<AccessTokenResponse> {
        Log.logDebug(this, "validate Facebook Token")
        return Task.execute {
            repository.getAccessTokenByFacebookAuthentication(facebookAuthToken, optIn2FA, status)
        }
    }

    fun generateActivationEmail(
        activationKeyRequest: ActivationKeyRequest,
    ): Task<ActivationKeyResponse> {
        Log.logDebug(this, "getActivationEmail")
        return Task.execute {
            repository.generateActivationEmail(activationKeyRequest)
        }
    }

    fun generateResetPasswordEmail(
        activationKeyRequest: ActivationKeyRequest,
    ): Task<NoContentResponse> {
        Log.logDebug(this, "getResetPasswordEmail")
        return Task.execute {
            repository.generateResetPasswordEmail(activationKeyRequest)
        }
    }

    fun generateOTP(
        otpGenerateRequestBody: OTPGenerateRequestBody,
    ): Task<GenerateOtpResponse> {
        Log.logDebug(this, "generate OTP")
        return Task.execute {
            repository.generateOTP(otpGenerateRequestBody)
        }
    }

    fun generateOTPLoggedIn(
        otpGenerateRequestBody: OTPGenerateRequestBody,
    ): Task<GenerateOtpResponse> {
        Log.logDebug(this, "Generate OTP by UserID")
        return Task.execute {
            repository.generateOTPLoggedIn(otpGenerateRequestBody)
        }
    }

    fun getFlightBooking(
        flightSearchRequest: FlightBookingSearchRequest,
    ): Task<FlightBookingSearchResponse> {
        Log.logDebug(this, "getFlightBooking")
        return Task.execute {
            repository.getFlightBooking(flightSearchRequest = flightSearchRequest)
        }
    }

    fun changeUserName(changeUserNameRequest: ChangeUserNameRequest): Task<NoContentResponse> {
        Log.logDebug(this, "change username")
        return Task.execute {
            repository.changeUserName(changeUserNameRequest)
        }
    }

    fun verifyMobileLogin(
        otp: String,
    ): Task<AccessTokenResponse> {
        Log.logDebug(this, "verifyMobileLogin")
        return Task.execute {
            repository.verifyMobileLogin(otp)
        }
    }

    fun loginByMobile(
        mobilePhone: String,
    ): Task<MobileLoginResponse> {
        Log.logDebug(this, "loginByMobile")
        return Task.execute {
            repository.loginByMobile(mobilePhone)
        }
    }

    fun getClient(): Task<ClientKeyResponse> {
        Log.logDebug(this, "Get Client API Key and Client Id")
        return Task.execute {
            repository.getClient()
        }
    }

    fun verifyOTP(
        otpVerifyRequestBody: OTPVerifyRequestBody,
    ): Task<NoContentResponse> {
        Log.logDebug(this, "Verify OTP")
        return Task.execute {
            repository.verifyOTP(otpVerifyRequestBody)
        }
    }

    /**
     * socialProvider is passed as its own argument alongside the body, not inside it.
     */
    fun verifyOTPBySocial(
        socialProvider: String,
        otpVerifyBySocialRequestBody: OTPVerifyBySocialRequestBody,
    ): Task<AccessTokenResponse> {
        Log.logDebug(this, "Verify OTP by social")
        return Task.execute {
            repository.verifyOTPBySocial(
                socialProvider,
                otpVerifyBySocialRequestBody
            )
        }
    }

    fun verifyOTPByUserEmail(
        otpVerifyByUserEmailRequestBody: OTPVerifyByUserEmailRequestBody,
    ): Task<AccessTokenResponse> {
        Log.logDebug(this, "Verify OTP by user email")
        return Task.execute {
            repository.verifyOTPByUserEmail(otpVerifyByUserEmailRequestBody)
        }
    }

    /**
     * Applies the same restore rule as init but skips the empty-token check. The given response
     * wins; otherwise a response holding only refreshToken is built, even when that token is null
     * or empty. The Task is not returned, so the caller gets no handle on it.
     */
    fun reloadSession(
        refreshToken: String?,
        accessTokenResponse: AccessTokenResponse?,
    ) {
        Task.execute {
            repository.handleLoginStatus(accessTokenResponse ?: AccessTokenResponse(refreshToken = refreshToken))
        }
    }


    /**
     * Collects the options read by the constructor. Each with method sets one field and returns
     * the same builder for chaining. The matching setters are private, so only those methods
     * change the fields.
     */
    class Builder(
        val origin: String,
        private val databaseDriverFactory: SsoClientDatabaseDriverFactory?,
        private val recaptchaManager: RecaptchaManager?,
        private val passkeyManager: PassKeyManager?,
    ) {

        /**
         * Private and read only by build, which passes it to the constructor for the HTTP client
         * and service settings.
         */
        private var config: Config? = null
        internal val recaptchaToken: String? = null
        internal val accessTokenResponse: AccessTokenResponse? = null
        /**
         * Passed to the default repository as its event listener; this class never invokes it
         * directly.
         */
        internal var ssoEvents: SsoEvents? = null
            private set
        internal var gaClientId: String? = null
            private set
        internal val countryCode: String? = null
        internal val repository: SsoClientRepository? = null
        internal var helper: SsoClientManagerHelper? = null
            private set
        /**
         * Read in three places: the API service, the repository and the device match in
         * userHasDevicePasskey.
         */
        internal var deviceId: String? = null
            private set

        /**
         * Only the last call of a given with method counts, since each assignment replaces the
         * previous value.
         */
        fun withConfig(config: Config) = apply { this.config = config }
        fun withDeviceId(id: String) = apply { this.deviceId = id }
        fun withEventListener(value: SsoEvents) = apply { this.ssoEvents = value }
        fun withGaClientId(id: String) = apply { this.gaClientId = id }
        fun withHelper(helper: SsoClientManagerHelper) = apply { this.helper = helper }

        /**
         * Returns the shared instance when one exists, so a second builder's options have no
         * effect. Otherwise it constructs a new manager, which registers itself as the shared
         * instance during init.
         */
        fun build(): SsoClientManager {
            return sharedInstance ?: SsoClientManager(
                factory = databaseDriverFactory,
                builder = this,
                manager = recaptchaManager,
                passkeyManager = passkeyManager,
                config = config,
                refreshToken = null,
                origin = origin
            )
        }
    }

    /**
     * The listener that withEventListener stores and the default repository receives.
     * onForceLogout carries an error code and message, either of which may be null.
     */
    interface SsoEvents {
        fun onLogin(method: LoginMethod)
        fun onLogout()
        fun onForceLogout(errorCode: String?, errorMessage: String?)
    }

    /**
     * The activity of this app that dials the contact line: the one that declares ACTION_DIAL, or
     * null when the app declares none.
     */
    fun getContactDialerActivityEntryPoint(context: Context): Class<*>? =
        context.packageManager.queryIntentActivities(Intent(Intent.ACTION_DIAL).setPackage(context.packageName), 0)
            .firstOrNull()?.activityInfo?.name?.let { Class.forName(it) }
    /**
     * Whether merge eligibility runs in its 2.0 form: a switch kept in the SDK's settings, off until
     * set there.
     */
    fun isMergeEligibilityResponse2Enabled(): Boolean =
        settings.getBoolean("sso_merge_eligibility_response_2_enabled", false)
}
