/*
 * Runs the sign-in and account flows for the login screens and reports each outcome as a Resource
 * on its own LiveData. The flows cover credential, OTP, passkey, Google and Facebook login,
 * account activation, password reset, phone number and username changes, and logout. Most calls
 * use the SSO client manager's onSuccess/onFailure results or launch coroutines on the IO
 * dispatcher, and results are sent with postValue so any thread can write them. Credential and OTP
 * logins convert the token answer and pass it to handleLoginSuccessResponse, which either reports
 * a not-registered or not-verified account, or saves the session and loads member info.
 * Dependencies resolve lazily from Koin, and a static bridge shared by every instance receives the
 * logout reset.
 */
package com.lannotix.sso

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.webkit.CookieManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.analytics.MoengageManager
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.models.OTPVerifyByEmailRequestBody
import com.lannotix.sso.login.LoginErrorStateHelper
import com.lannotix.sso.login.LoginRepository
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.ActivationKeyRequest
import com.lannotix.sso.models.ChangeUserNameRequest
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.RequestOtpBody
import com.lannotix.sso.models.VerifyOtpRequestBody
import com.lannotix.sso.remote.login.model.LoginRequest
import com.lannotix.sso.remote.login.model.LoginResponse
import com.lannotix.sso.remote.session.SessionTokenManager
import com.lannotix.sso.remote.sociallogin.model.FacebookLoginRequest
import com.lannotix.sso.remote.sociallogin.model.GoogleLoginRequest
import com.lannotix.sso.userInfo.UserInfoApiRepository
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Implements KoinComponent so that each by inject() field below resolves from Koin on its first
 * access, not at construction.
 */
class SSOViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    val ssoClientManager: SsoClientManager by inject()

    val analyticsWrapper by inject<AnalyticsWrapper>()

    internal val preferenceHelper by inject<IPreferenceHelper>()

    /**
     * Each underscore field is the one this class writes to, and the getter beside it hands out
     * the same object typed as read-only LiveData.
     */
    val _logoutLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val logoutLiveData: LiveData<Resource<Boolean>> get() = _logoutLiveData

    /**
     * Email login outcomes land here: errors from handleApiError, not-registered and not-verified
     * answers, member info on success, and the refresh-token login in handleIntent. Google and
     * Facebook logins post to their own pairs below.
     */
    val _ssoLoginLiveData = MutableLiveData<Resource<Any>>()
    val ssoLoginLiveData: LiveData<Resource<Any>> get() = _ssoLoginLiveData
    val _googleLoginLiveData = MutableLiveData<Resource<Any>>()
    val googleLoginLiveData: LiveData<Resource<Any>> get() = _googleLoginLiveData
    val _facebookLoginLiveData = MutableLiveData<Resource<Any>>()
    val facebookLoginLiveData: LiveData<Resource<Any>> get() = _facebookLoginLiveData

    /**
     * Written only by getLoginFromSSO, and only with the OTP options list when more than one
     * option comes back.
     */
    internal val _loginLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()
    val loginLiveData: LiveData<Resource<Any>> get() = _loginLiveData
    val _passkeyLoginLiveData = MutableLiveData<Resource<Any>>()
    val passkeyLoginLiveData: LiveData<Resource<Any>> get() = _passkeyLoginLiveData
    /**
     * showDeactivatedLayout hands the email to toError on this LiveData for a terminated account,
     * and getActivation reads value?.data back as the address to activate.
     */
    val activationLiveData: MutableLiveData<Resource<String?>> = MutableLiveData()
    val activateAccountLiveData = MutableLiveData<Boolean>()

    val verificationStatusLiveData = MutableLiveData<Resource<Any>>()
    val phoneNumberUpdateStatusLiveData = MutableLiveData<Resource<Any>>()
    val requestOtpOnPhoneNumberStatusLiveData = MutableLiveData<Resource<Boolean>>()

    val changeUserNameLiveData = MutableLiveData<Resource<Boolean>>()

    /**
     * Works the same way as activationLiveData: showDeactivatedLayout's fallback branch writes the
     * email, and getResetPassword reads it back.
     */
    val resetPasswordLiveData: MutableLiveData<Resource<String?>> = MutableLiveData()

    val accountStatusLockedLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    /**
     * In this class only resetOtpLimitFragmentLiveData writes it, setting it to 0.
     */
    val switchToOtpRateLimitFragmentLiveData = MutableLiveData<Int>()

    internal val loginRepository by inject<LoginRepository>()
    val userInfoApiRepository by inject<UserInfoApiRepository>()
    val loginErrorStateHelper by inject<LoginErrorStateHelper>()

    /**
     * Set by updateLoginModel, including through the Username query parameter in handleIntent, and
     * cleared by clearLoginFromShared.
     */
    var loginModel: LoginModel? = null

    /**
     * The flag is read once, on first use, and cached for the life of this view model, so later
     * flag changes do not reach an existing instance.
     */
    private val ssoLogin2FAEnabled: Boolean by lazy {
        return@lazy CoreManager.isFlagEnabled("enable_sso_login_2fa", 1L)
    }

    internal val moengageManager by inject<MoengageManager>()

    fun logoutBySSOClientSDK() {

        // Loading is posted before the client is requested; with the client, the logout runs and
        // its outcome is posted (SsoViewModelCallback 13 and 14).
        _logoutLiveData.postValue(Resource.loading())

        ssoClientManager.getClient().onSuccess {
            app.sso.callbacks2.SsoViewModelCallback(this, 0)(it)
        }


    }


    /**
     * Passkey login posts its loading, success and error states only to _passkeyLoginLiveData,
     * separate from the other login LiveData.
     */
    fun loginByPasskey(activateAccount: Boolean) {

        // When offline it posts a NO_INTERNET error and returns before any loading state is
        // posted, so the client is never called.
        if (NetWorkManager.isDisconnected()) {

            _passkeyLoginLiveData.postValue(
                Resource.error(
                    ErrorDetails(
                        ErrorDetails.ErrorType.NO_INTERNET, getApplicationContext().getRemoteString(
                            R.string.error_no_internet_Connection
                        )
                    )
                )
            )
            return
        }

        _passkeyLoginLiveData.postValue(Resource.loading())
        // Reactivation is sent as the "cancel_deletion" action; a normal login sends a null
        // action. Every login entry point in this class uses this same rule.
        var action: String? = null
        if (activateAccount) {
            action = "cancel_deletion"
        }
        ssoClientManager.loginByPasskey(action).onSuccess {
            _passkeyLoginLiveData.postValue(Resource.success(it))
        }.onFailure {
            _passkeyLoginLiveData.postValue(Resource.error(it))
        }

    }


    /**
     * The request supplies the values sent to the client, while username and password go on to
     * handleLoginSuccessResponse. loginRequest and prefs must be non-null, because the !!
     * operators throw otherwise; getLoginFromSSO builds a null request when username or password
     * is null.
     */
    internal fun loginWithCredentials(
        prefs: SharedPreferences?,
        username: String?,
        password: String?,
        loginRequest: LoginRequest?
    ) {


        ssoClientManager.getAccessTokenByCredentials(
            userName = loginRequest?.username!!,
            password = loginRequest.password,
            optIn2FA = loginRequest.optIn2FA,
            status = loginRequest.status,
        )
            .onSuccess {
                // Routed as an "email" login, so every outcome lands on _ssoLoginLiveData.
                handleLoginSuccessResponse(it.toLoginResponse(), prefs!!, username, password, "email")

            }
            .onFailure {

                // A failure is expected to be a ClientException; the cast throws for any other
                // type.
                handleApiError(it as ClientException)

            }


    }


    /**
     * The client call takes only the otp. username and password are used only in
     * handleLoginSuccessResponse, which follows the same success and failure path as
     * loginWithCredentials.
     */
    fun loginBySSOClientSDKWithOtp(prefs: SharedPreferences?, username: String?, password: String?, otp: String) {
        ssoClientManager.verifyOtp(otp = otp).onSuccess {
            handleLoginSuccessResponse(it.toLoginResponse(), prefs!!, username, password, "email")

        }.onFailure {
            handleApiError(it as ClientException)
        }
    }

    /**
     * The empty handler catches any exception thrown by getGoogleToken inside this coroutine, and
     * nothing is posted for it here.
     */
    fun getGoogleAuthToken(tokenId: String?) {
        val handler = CoroutineExceptionHandler { _, _ ->
        }
        viewModelScope().launch(DispatchersProvider.IO + handler) {
            getGoogleToken(tokenId)

        }
    }

    /**
     * The request is built only when both tokens are present. If either one is null,
     * loginViaGoogle receives a null request.
     */
    internal fun getLoginViaGoogle(
        accessToken: String?,
        idToken: String?,
        prefs: SharedPreferences?,
        activateAccount: Boolean,
        isOtpEnabled: Boolean
    ) {
        var action: String? = null
        if (activateAccount) {
            action = "cancel_deletion"
        }
        val googleRequest = if (accessToken != null && idToken != null) GoogleLoginRequest(
            accessToken,
            idToken,
            isOtpEnabled,
            action,
            preferenceHelper.dataVisorToken
        ) else null

        val handler = CoroutineExceptionHandler { _, _ ->
        }
        viewModelScope().launch(DispatchersProvider.IO + handler) {
            loginViaGoogle(googleRequest, prefs)
        }
    }

    /**
     * Sends the activation email through the SSO client when the bridge reports the V3 flag, and
     * otherwise through the login repository. A bridge that is null counts as the flag being off.
     */
    fun callActivationEmailService(email: String?) {
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                val ssoBridge = ProfileInfoFragment.ssoBridge
                if (ssoBridge != null && ssoBridge.isSSOV3FlagEnabled()) {
                    ssoClientManager.generateActivationEmail(ActivationKeyRequest(email = email)).await()
                } else {
                    loginRepository.callActivationService(email)
                }
            } catch (e: Throwable) {

                Timber.d("ActivationViewModel callActivationService Throwable: %s", e.message)
                analyticsWrapper.trackUserEmailActivationError(e.message)
                // The analytics path is always built from the face URL, whichever of the two
                // branches threw.
                val path = ConstantHolder.getSSOFaceURL() + "um/v2/user-activation-keys"
                val errorDataProperties = CleverTapHolderHelper.getAPIErrorMap(
                    e, path, "Email Activation", true
                )
                analyticsWrapper.pushEvent(
                    "aa_all_app_errors", errorDataProperties
                )
            }

        }
    }


    /**
     * Entry point for the email login form. When 2FA is on it first fetches the OTP options;
     * otherwise it goes straight to loginWithCredentials.
     */
    fun getLoginFromSSO(
        prefs: SharedPreferences?,
        username: String?,
        password: String?,
        activateAccount: Boolean,
        isOtpEnabled: Boolean
    ) {
        var action: String? = null
        if (activateAccount) {
            action = "cancel_deletion"
        }

        val loginRequest = if (username != null && password != null) LoginRequest(
            username,
            password,
            isOtpEnabled,
            action,
            preferenceHelper.dataVisorToken
        ) else null

        if (isSSOLogin2FAEnabled()) {
            ssoClientManager.fetchOtpOptions(
                userName = loginRequest?.username!!,
                password = loginRequest.password,
                optIn2FA = loginRequest.optIn2FA,
                status = loginRequest.status,
            ).onSuccess {
                // For example, two options post the list to _loginLiveData so the screen can offer
                // a choice, while one option or none continues straight to the credentials login.
                if (it.size > 1) {
                    _loginLiveData.postValue(Resource.success(it))
                } else {
                    loginWithCredentials(prefs, username, password, loginRequest)
                }
            }.onFailure {
                handleApiError(it as ClientException)
            }
        } else {
            loginWithCredentials(prefs, username, password, loginRequest)
        }
    }


    /**
     * A null facebookToken gives a null request, which is still handed to loginViaFacebook.
     */
    fun getLoginViaFacebook(
        facebookToken: String?, prefs: SharedPreferences?, activateAccount: Boolean, isOtpEnabled: Boolean
    ) {
        var action: String? = null
        if (activateAccount) {
            action = "cancel_deletion"
        }
        val fbRequest = facebookToken?.let {
            FacebookLoginRequest(
                it, isOtpEnabled, action, preferenceHelper.dataVisorToken
            )
        }

        val handler = CoroutineExceptionHandler { _, _ ->
        }
        viewModelScope().launch(DispatchersProvider.IO + handler) {
            loginViaFacebook(fbRequest, prefs)
        }

    }

    /**
     * The email comes from the last value held in activationLiveData, not from the loginUsername
     * parameter.
     */
    fun getActivation(loginUsername: String) {
        val email = activationLiveData.value?.data
        // With no email it logs a Throwable, posts success with null data and returns, so no
        // activation request is made.
        if (email == null) {
            CrashlyticsHolder.logException(
                Throwable("email was null , probably from facebook login (sso does not return email)")
            )
            activationLiveData.toSuccess(null)
            return
        }
        // Loading is set before the coroutine starts, so observers see it before runActivation
        // runs.
        activationLiveData.toLoading()
        viewModelScope().launch(DispatchersProvider.IO) {

            runActivation(Ref.ObjectRef<String?>().apply { element = email }, loginUsername)
        }
    }

    /**
     * Mirrors getActivation, but reads the email from resetPasswordLiveData and then runs
     * resetPasswordFlow.
     */
    fun getResetPassword(loginUsername: String) {
        val email = resetPasswordLiveData.value?.data
        if (email == null) {
            CrashlyticsHolder.logException(
                Throwable("email was null , probably from facebook login (sso does not return email)")
            )
            resetPasswordLiveData.toSuccess(null)
            return
        }
        resetPasswordLiveData.toLoading()
        viewModelScope().launch(DispatchersProvider.IO) {

            resetPasswordFlow(
                email, loginUsername
            )
        }
    }


    /**
     * Fetches the user info and discards the result here; nothing is posted, and the empty handler
     * catches any failure.
     */
    fun getUserInfo() {
        val handler = CoroutineExceptionHandler { _, _ ->
        }
        viewModelScope().launch(DispatchersProvider.IO + handler) {

            userInfoApiRepository.getUserInfoPreset()

        }
    }


    /**
     * Clears the local login state: it resets two preference flags, logs the user out of MoEngage,
     * removes all WebView cookies, and then calls the shared bridge.
     */
    fun logoutReset() {
        preferenceHelper.facesIsVerified = false
        moengageManager.logoutUser(context = getApplicationContext())
        preferenceHelper.isCombineAccountsDialogDisplayed = false
        val cookieManager = CookieManager.getInstance()
        // Cookies are removed asynchronously with no callback, so this method does not wait for
        // the removal to finish.
        if (cookieManager.hasCookies()) {
            cookieManager.removeAllCookies(null)

        }
        // The bridge is static and set from outside; while it is null, this step is skipped.
        bridge?.logoutReset()

    }

    /**
     * Success with null data replaces any pending email login result that observers would
     * otherwise act on.
     */
    fun resetLoginDataIfOtpnotVerified() {
        _ssoLoginLiveData.postValue(Resource.success(data = null))
    }

    /**
     * Shared failure path for credential, OTP and OTP-options calls. It logs the exception, maps
     * it to a cause through loginErrorStateHelper, records analytics and posts the error to the
     * email login LiveData.
     */
    fun handleApiError(it: ClientException) {
        CrashlyticsHolder.logException(it)
        val cause = loginErrorStateHelper.convertToCause(it)

        // The endpoint in the event is always the credentials path, even when the failing call was
        // the OTP check or the options fetch.
        val endPoint = ConstantHolder.getSSOBaseURL() + "auth/v2/authorization/by-credentials"
        val errorDataProperties = CleverTapHolderHelper.getAPIError(
            cause.type.name,
            (getApplicationContext().getString(cause.type.errorCause)),
            endPoint,
            "Login"
        ) as HashMap<String, Any>
        analyticsWrapper.pushEvent(
            "aa_all_app_errors", errorDataProperties
        )
        analyticsWrapper.trackLoginErrorApiLogin(getApplicationContext().getString(cause.type.errorCause))


        // The error carries the cause as its data and the localized errorCause text as its
        // message.
        _ssoLoginLiveData.postValue(Resource.error(cause, message = getApplicationContext().getString(cause.type.errorCause)))
    }

    fun handleLoginSuccessResponse(
        response: LoginResponse?,
        prefs: SharedPreferences,
        username: String?,
        password: String?,
        loginType: String
    ) {
        // A null response posts nothing.
        response?.let { response ->
            Timber.d(" ->  connGetLoginFromSSO Response Success")
            // An answer without an access token means the login did not finish. The entered
            // password is copied onto the response that is posted as the error data.
            if (!response.accessToken.isSet()) {
                response.password = password
                // Names decide the reason. If both first and last name are unset the reason is
                // "reason_not_registered"; for example, firstName set with lastName unset gives
                // "reason_not_verified" instead.
                if (!response.firstName.isSet() && !response.lastName.isSet()) {

                    // A loginType other than google, email or facebook posts nothing in either
                    // branch.
                    when (loginType) {

                        "google" -> {
                            _googleLoginLiveData.postValue(
                                Resource.error(response, "reason_not_registered")
                            )
                        }

                        "email" -> {
                            _ssoLoginLiveData.postValue(
                                Resource.error(response, "reason_not_registered")

                            )

                        }

                        "facebook" -> {
                            _facebookLoginLiveData.postValue(
                                Resource.error(response, "reason_not_registered")

                            )

                        }

                    }


                } else {
                    when (loginType) {

                        "google" -> {
                            _googleLoginLiveData.postValue(Resource.error(response, "reason_not_verified"))
                        }

                        "email" -> {
                            _ssoLoginLiveData.postValue(Resource.error(response, "reason_not_verified"))


                        }

                        "facebook" -> {
                            _facebookLoginLiveData.postValue(Resource.error(response, "reason_not_verified"))


                        }

                    }


                }

            } else {
                // With a token, the session is saved through a Koin lookup first, and a non-null
                // username is stored as personalEmail before the user info is fetched.
                KoinJavaComponent.get<SessionTokenManager>(SessionTokenManager::class.java).saveLoginResponse(response)
                username?.let { preferenceHelper.personalEmail = it }
                // A failure while loading user info is posted as an error on the LiveData that
                // matches loginType, with any unknown type going to the email LiveData.
                val handler = CoroutineExceptionHandler { _, throwable ->
                    when (loginType) {
                        "facebook" -> _facebookLoginLiveData.postValue(Resource.error(throwable))
                        "google" -> _googleLoginLiveData.postValue(Resource.error(throwable))
                        else -> _ssoLoginLiveData.postValue(Resource.error(throwable))
                    }
                }
                viewModelScope().launch(DispatchersProvider.IO + handler) {
                    // The user info is turned into a member info model, and that model is posted
                    // as the login success.
                    val userInfo = userInfoApiRepository.getUserInfoPreset()
                    val memberInfoModel = userInfoApiRepository.setupMemberInfoModel(userInfo, "true", null)
                    when (loginType) {
                        "facebook" -> {
                            _facebookLoginLiveData.postValue(Resource.success(memberInfoModel))
                        }

                        "google" -> {
                            _googleLoginLiveData.postValue(Resource.success(memberInfoModel))
                        }

                        else -> {
                            _ssoLoginLiveData.postValue(Resource.success(memberInfoModel))
                        }
                    }
                }
            }
        }
    }

    /** The client's token answer in the form that the login handling takes. */
    private fun AccessTokenResponse.toLoginResponse() = LoginResponse(
        accessToken, refreshToken, userId,
        updateForm = updateForm ?: false,
        firstName = firstName, lastName = lastName, gender = gender,
        dialingCode = dialingCode, mobilePhone = mobilePhone, state = state,
    )

    /**
     * Returns the cached lazy flag, so getLoginFromSSO takes the same branch for the whole life of
     * this view model.
     */
    fun isSSOLogin2FAEnabled(): Boolean {
        return ssoLogin2FAEnabled
    }

    /**
     * Holds what the login form shows: the user name, the password, and whether the password is
     * hidden.
     */
    data class LoginModel(
        val userName: String, val password: String, val hidePassword: Boolean
    )

    /**
     * The OTP is checked against personalEmail, which a successful login stores in
     * handleLoginSuccessResponse.
     */
    fun verifyOtpAtPhoneNumberEmailUpdate(otp: String) {
        ssoClientManager.verifyPhoneNumberOtp(
            VerifyOtpRequestBody(
                email = preferenceHelper.personalEmail, otp = otp
            )
        ).onSuccess {
            verificationStatusLiveData.postValue(Resource.success(it))

        }.onFailure {
            verificationStatusLiveData.postValue(Resource.error(it))
        }
    }

    /**
     * The request uses the preferred language or its default as the culture code. Failure posts an
     * error whose data is false.
     */
    fun requestOtpForPhoneNumberUpdate(dialingCode: String, phoneNumber: String) {
        ssoClientManager.requestOtpForPhoneNumberUpdate(
            RequestOtpBody(
                dialingCode = dialingCode,
                phoneNumber = phoneNumber,
                cultureCode = preferenceHelper.languageOrDefault
            )
        ).onSuccess {
            requestOtpOnPhoneNumberStatusLiveData.postValue(Resource.success(true))
        }.onFailure {
            requestOtpOnPhoneNumberStatusLiveData.postValue(Resource.error(false))
        }
    }

    /**
     * Sends the purpose PHONE_CHANGE. It shares phoneNumberUpdateStatusLiveData with
     * verifyOtpAndUpdatePhoneNumber, so observers see both steps on one LiveData.
     */
    fun verifyEmailOtpForPhoneNumberUpdate(otp: String) {
        ssoClientManager.verifyEmailOtpForPhoneNumberUpdate(
            VerifyOtpRequestBody(
                email = preferenceHelper.personalEmail, otp = otp, purpose = Purpose.PHONE_CHANGE.purpose
            )
        ).onSuccess {
            phoneNumberUpdateStatusLiveData.postValue(Resource.success(it))

        }.onFailure {
            phoneNumberUpdateStatusLiveData.postValue(Resource.error(it))
        }
    }

    /**
     * Sends only the otp and reports success or failure on the same phone update LiveData.
     */
    fun verifyOtpAndUpdatePhoneNumber(otp: String) {
        ssoClientManager.verifyOtpAndUpdatePhoneNumber(
            OTPVerifyByEmailRequestBody(
                otp = otp
            )
        ).onSuccess {
            phoneNumberUpdateStatusLiveData.postValue(Resource.success(it))
        }.onFailure {
            phoneNumberUpdateStatusLiveData.postValue(Resource.error(it))
        }
    }

    /**
     * The email language code comes from the preferred language or its default. Outcomes are
     * reported as true on success and as an error with false data on failure.
     */
    fun changeUserName(newUsername: String) {
        val language = preferenceHelper.languageOrDefault

        ssoClientManager.changeUserName(
            ChangeUserNameRequest(
                newUsername = newUsername,
                emailLanguageCode = language
            )
        ).onSuccess {
            changeUserNameLiveData.postValue(Resource.success(true))
        }.onFailure {
            changeUserNameLiveData.postValue(Resource.error(false))
        }
    }

    /**
     * Implemented outside this class and installed through the companion's bridge; this class
     * calls only logoutReset on it.
     */
    interface Bridge {
        fun logoutReset()
        fun clearMenuTables()
    }

    /**
     * Sorts the deactivation reasons. USER_LOCKED goes to accountStatusLockedLiveData, and
     * USER_TERMINATED on a non-failed attempt goes to activationLiveData. Any other case goes to
     * resetPasswordLiveData with "Invalid_Password_FailedLoginAttempt".
     */
    fun showDeactivatedLayout(
        email: String?,
        error: String,
        failedLoginAttempt: Boolean = false,
        isAccountStatusLocked: Boolean = false,
        screenName: String? = "Login",
        functionality: String? = "SSO Login API"
    ) {
        analyticsWrapper.trackUserAccountDeactivated(error)
        // For example, "USER_TERMINATED" with failedLoginAttempt true skips the second branch and
        // ends in the reset-password error. Every branch notifies the SSO bridge through tryRun.
        if (error == "USER_LOCKED") {
            // The error carries isAccountStatusLocked as its data.
            accountStatusLockedLiveData.toError(isAccountStatusLocked)
            tryRun {
                SSOV3FeatureManager.ssoBridge?.handleException(
                    true,
                    screenName = screenName, error = error, functionality = functionality
                )
            }
        } else if (error == "USER_TERMINATED" && !failedLoginAttempt) {
            activationLiveData.toError(email)
            tryRun {
                SSOV3FeatureManager.ssoBridge?.handleException(
                    true,
                    screenName = screenName, error = error, functionality = functionality
                )

            }
        } else {
            tryRun {
                SSOV3FeatureManager.ssoBridge?.handleException(
                    true,
                    screenName = screenName, error = error, functionality = functionality
                )
            }
            // Unlike the other two branches, the LiveData here is written after the bridge call.
            resetPasswordLiveData.toError(email, "Invalid_Password_FailedLoginAttempt")
        }
    }

    /**
     * Uses setValue instead of postValue, so this must be called on the main thread.
     */
    fun resetOtpLimitFragmentLiveData() {
        switchToOtpRateLimitFragmentLiveData.value = 0
    }

    fun updateLoginModel(email: String, password: String, hidePassword: Boolean) {
        this.loginModel = LoginModel(email, password, hidePassword)
    }

    /** Forgets the login that this shared view model holds for the form. */
    fun clearLoginFromShared() {
        this.loginModel = null
    }

    /**
     * Reads login values from a deep link's query parameters, but never in production, where it
     * returns false at once. It returns true only when it starts a refresh-token login.
     */
    fun handleIntent(intent: Intent?): Boolean {
        intent?.data?.let { data ->
            if (CoreManager.isProduction()) {
                return false
            }

            val username = data.getQueryParameter("Username")
            val password = data.getQueryParameter("Password")
            val refreshToken = data.getQueryParameter("RefreshToken")
            // RefreshToken takes precedence: a link carrying both RefreshToken and Username takes
            // this path, ignores the username and returns true.
            if (!refreshToken.isNullOrEmpty()) {
                Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
                    // Inside the task it sets loading, refreshes the SSO client, waits 3000 ms,
                    // loads user info and posts member info as success, all on _ssoLoginLiveData.
                    _ssoLoginLiveData.toLoading()
                    SsoManager.refreshSsoClient(refreshToken)
                    delay(3000)
                    val response = userInfoApiRepository.getUserInfoPreset()
                    val memberInfoModel =
                        userInfoApiRepository.setupMemberInfoModel(response, "true", null)
                    _ssoLoginLiveData.toSuccess(memberInfoModel)
                }
                return true
            } else if (!username.isNullOrEmpty()) {
                updateLoginModel(
                    email = username, password ?: "", hidePassword = true
                )
            }
        }
        return false
    }

    companion object {
        /**
         * Static, so one bridge is shared by all instances and outlives each view model; it must
         * be set from outside before logoutReset can reach it.
         */
        var bridge: Bridge? = null
    }
}
