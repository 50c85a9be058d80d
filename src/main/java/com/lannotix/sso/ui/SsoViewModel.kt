/*
 * Holds the state of the single-sign-on screens (login by credentials, mobile code, Facebook,
 * Google and passkey, signup, one-time codes, profile and contact changes, SolleBex, the address
 * book and ValleLia members) as StateFlows fed by calls on SsoClientManager. The usual path is
 * that a public method writes a starting value to its underscore MutableStateFlow, launches a
 * coroutine in viewModelScope with an exception handler, calls the client and writes the outcome
 * back, while screens observe the read-only flows. Several actions share one flow: every login
 * method writes _loginPageState, and the OTP verify methods write _verifyOtpState. The nullable
 * flows start as null, so their update { it?.copy(...) } calls change nothing until a starting or
 * reset value is written. The init block mirrors the client's user flow into userState and starts
 * the country-settings and user-detail-configuration requests as soon as the view model is built.
 */
package com.lannotix.sso.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.lannotix.sso.ui.updateSolleBex as updateSolleBexAndUser
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.sso.SsoHelper
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.models.OTPVerifyByEmailRequestBody
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.VerificationByEmailResponse
import com.lannotix.sso.models.ActivationKeyRequest
import com.lannotix.sso.models.ChangeUserNameRequest
import com.lannotix.sso.models.CountriesInfo
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.models.ForgotPasswordRequestBody
import com.lannotix.sso.models.GenerateOtpResponse
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.OTPGenerateByEmailRequestBody
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.OTPVerifyBySocialRequestBody
import com.lannotix.sso.models.OTPVerifyByUserEmailRequestBody
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.RequestOtpBody
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.models.SignUpRequestBody
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.models.UpdateSolleBexRequest
import com.lannotix.sso.models.User
import com.lannotix.sso.models.UserDetailChangeConfigurationResponse
import com.lannotix.sso.models.UserUpdateRequestBody
import com.lannotix.sso.models.VerificationRequiredRequestBody
import com.lannotix.sso.models.VerifyOtpRequestBody
import com.lannotix.sso.models.fromJson
import com.lannotix.sso.ui.pages.AddressBookState
import com.lannotix.sso.ui.pages.AddressDetailState
import com.lannotix.sso.ui.pages.EmailActivationState
import com.lannotix.sso.ui.pages.ValleLiaDetailState
import com.lannotix.sso.ui.pages.ValleLiaState
import com.lannotix.sso.ui.pages.ForgetPasswordState
import com.lannotix.sso.ui.pages.LanguageItem
import com.lannotix.sso.ui.pages.LoginState
import com.lannotix.sso.ui.pages.MenuState
import com.lannotix.sso.ui.pages.PasskeyRegistrationState
import com.lannotix.sso.ui.pages.PersonalInfoState
import com.lannotix.sso.ui.pages.RequestOtpState
import com.lannotix.sso.ui.pages.SignupFormState
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.ui.pages.SolleBexState
import com.lannotix.sso.ui.pages.UpdateInfoState
import com.lannotix.sso.ui.pages.VerificationState
import com.lannotix.sso.ui.pages.VerifyOtpState
import com.lannotix.sso.ui.resources.Res
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/**
 * ViewModel for SSO functionality: login, signup, OTP, profile, address book,
 * favourite members, travel documents and passkeys.
 *
 * @param ssoClientManager SSO client manager for API operations (defaults to SsoClientManager.instance).
 * @param defaultMobileLoginScreen Passed to the client when fetching the country settings.
 */
class SsoViewModel(
    private val ssoClientManager: SsoClientManager = SsoClientManager.instance,
    defaultMobileLoginScreen: Boolean = true
) : ViewModel() {

    /** The client manager as the view model's tasks and collectors read it. */
    val clientManager: SsoClientManager get() = ssoClientManager

    /**
     * The task for checking username availability.
     * Cancelled when a new username check is started.
     */
    private var userNameCheckTask: Task<*>? = null

    /**
     * Created on first read. loginPageState, loginPasskeyPageState and loginMutableState all wrap
     * this one flow, so a write from any login method is seen through all three.
     */
    private val _loginPageState by lazy { MutableStateFlow(LoginState()) }

    val loginPageState: StateFlow<LoginState> by lazy { _loginPageState.asStateFlow() }

    /** The login flow itself, as the login tasks and their error handlers update it. */
    val loginMutableState: MutableStateFlow<LoginState> get() = _loginPageState

    /**
     * Exposes the same flow as loginPageState under a second name, so it carries no state of its
     * own for passkeys.
     */
    val loginPasskeyPageState: StateFlow<LoginState> by lazy { _loginPageState.asStateFlow() }

    /**
     * Public, unlike _loginPageState, so callers outside the class can also write it;
     * forgotPassword and resetForgotPasswordState are the writers shown here.
     */
    val _forgetPasswordPageState by lazy { MutableStateFlow(ForgetPasswordState()) }

    val forgetPasswordPageState: StateFlow<ForgetPasswordState> by lazy { _forgetPasswordPageState.asStateFlow() }

    val _signupFormPageState by lazy { MutableStateFlow(SignupFormState()) }

    val signupFormPageState: StateFlow<SignupFormState> by lazy { _signupFormPageState.asStateFlow() }

    /**
     * Holds null, 1 or 0 and is written only by checkIfUserNameExists, which gives the meaning of
     * each value.
     */
    val _userNameCheckState by lazy { MutableStateFlow<Int?>(null) }

    val userNameState: StateFlow<Int?> by lazy { _userNameCheckState.asStateFlow() }

    /**
     * Current logged in user, if any.
     */
    private val _userState by lazy { MutableStateFlow<User?>(null) }

    val userState: StateFlow<User?> by lazy { _userState.asStateFlow() }

    private val _languageList by lazy { MutableStateFlow<List<LanguageItem>>(emptyList()) }

    /**
     * Available languages, filled by [getLanguageList].
     */
    val languageList: StateFlow<List<LanguageItem>> by lazy { _languageList.asStateFlow() }

    /**
     * Unlike most flows here it is changed field by field with copy. Values set by loginByMobile
     * (dialing code, phone, isOtpSent) therefore survive the submitting and success changes made
     * by the verify methods, until clearVerifyOtpState or verifyOtpViewState replaces them.
     */
    private val _verifyOtpState by lazy { MutableStateFlow(VerifyOtpState()) }

    val verifyOtpState: StateFlow<VerifyOtpState> by lazy { _verifyOtpState.asStateFlow() }

    /** The OTP flow itself, as the OTP error handlers update it. */
    val verifyOtpMutableStateFlow: MutableStateFlow<VerifyOtpState> get() = _verifyOtpState

    /**
     * The constructor's defaultMobileLoginScreen goes to fetchCountrySettings, not here. This flow
     * starts true and changes only through setDefaultLoginScreen, or through
     * defaultMobileLoginScreenState, which exposes this same mutable flow.
     */
    val _defaultMobileLoginScreenState by lazy { MutableStateFlow(true) }

    val defaultMobileLoginScreenState: MutableStateFlow<Boolean> by lazy { _defaultMobileLoginScreenState }

    /**
     * Pair of popular countries and all countries, filled by [loadCountries].
     */
    val _countriesState by lazy {
        // The first list holds countriesInfo.popularCountries as read, and the second holds all
        // countries regrouped by loadCountries. Both stay empty until a load completes.
        MutableStateFlow<Pair<List<CountryInfo>, List<CountryInfo>>>(Pair(emptyList(), emptyList()))
    }

    val countriesState: StateFlow<Pair<List<CountryInfo>, List<CountryInfo>>> by lazy { _countriesState.asStateFlow() }

    init {
        MutableStateFlow(emptyList<Any>()).asStateFlow()
    }

    val _requestOtpState by lazy { MutableStateFlow(RequestOtpState()) }

    val requestOtpState: StateFlow<RequestOtpState> by lazy { _requestOtpState.asStateFlow() }

    val _emailActivationState by lazy { MutableStateFlow(EmailActivationState()) }

    val emailActivationState: StateFlow<EmailActivationState> by lazy { _emailActivationState.asStateFlow() }

    /**
     * Created eagerly. Null means no check has started. checkIfPhoneVerificationIsRequired writes
     * a non-null value before its coroutine runs, so its later it?.copy calls take effect.
     */
    private val _isVerificationRequiredState = MutableStateFlow<VerificationState?>(null)

    val isVerificationRequiredState: StateFlow<VerificationState?> = _isVerificationRequiredState.asStateFlow()

    /**
     * The nullable update flows from here on all start as null. Each starting call writes a fresh
     * non-null state before launching, so the update { it?.copy(...) } lines that follow change
     * something. While a flow is still null, those updates leave it null.
     */
    val _personalInfoState = MutableStateFlow<PersonalInfoState?>(null)

    val personalInfoState: StateFlow<PersonalInfoState?> = _personalInfoState

    val _requestPhoneOtpForEmailUpdateState = MutableStateFlow<RequestOtpState?>(null)

    val requestPhoneOtpForEmailUpdateState: StateFlow<RequestOtpState?> = _requestPhoneOtpForEmailUpdateState

    val _verifyOtpAtPhoneForEmailUpdateState = MutableStateFlow<VerifyOtpState?>(null)

    val verifyOtpAtPhoneForEmailUpdateState: StateFlow<VerifyOtpState?> = _verifyOtpAtPhoneForEmailUpdateState

    val _updateEmailState = MutableStateFlow<UpdateInfoState?>(null)

    val updateEmailState: StateFlow<UpdateInfoState?> = _updateEmailState

    val _requestEmailOtpForPhoneUpdateState = MutableStateFlow<RequestOtpState?>(null)

    val requestEmailOtpForPhoneUpdateState: StateFlow<RequestOtpState?> = _requestEmailOtpForPhoneUpdateState

    val _verifyEmailOtpForPhoneUpdateState = MutableStateFlow<VerifyOtpState?>(null)

    val verifyEmailOtpForPhoneUpdateState: StateFlow<VerifyOtpState?> = _verifyEmailOtpForPhoneUpdateState

    val _requestOtpForPhoneUpdateState = MutableStateFlow<RequestOtpState?>(null)

    val requestOtpForPhoneUpdateState: StateFlow<RequestOtpState?> = _requestOtpForPhoneUpdateState

    val _verifyOtpAndPhoneNumberUpdateState = MutableStateFlow<VerifyOtpState?>(null)

    val verifyOtpAndPhoneNumberUpdateState: StateFlow<VerifyOtpState?> = _verifyOtpAndPhoneNumberUpdateState

    /**
     * Built from isLoggedIn at its first read. Nothing shown here recomputes it after a login or
     * logout.
     */
    private val _menuPageState by lazy { MutableStateFlow(MenuState.default(ssoClientManager.isLoggedIn())) }

    val menuPageState: StateFlow<MenuState> by lazy { _menuPageState.asStateFlow() }

    /**
     * fetchSolleBex writes this flow and updateSolleBex writes _solleBexUpdateState, so a fetch
     * and an update are tracked apart.
     */
    val _solleBexState = MutableStateFlow<SolleBexState?>(null)

    val solleBexState: StateFlow<SolleBexState?> = _solleBexState

    val _solleBexUpdateState = MutableStateFlow<SolleBexState?>(null)

    val solleBexUpdateState: StateFlow<SolleBexState?> = _solleBexUpdateState

    /**
     * Holds the result of fetching the list. _addAddressState, below, is shared by add, edit and
     * delete, and its successState text tells which one finished.
     */
    val _addressBookState = MutableStateFlow<AddressBookState?>(null)

    val addressBookState: StateFlow<AddressBookState?> = _addressBookState

    val _addAddressState = MutableStateFlow<AddressDetailState?>(null)

    val addAddressState: StateFlow<AddressDetailState?> = _addAddressState

    /**
     * fetchFavMembers and bigMemberSearch both write this flow, so whichever finishes last decides
     * its value. Add, edit and delete write _addValleLiaState instead.
     */
    val _valleLiaState = MutableStateFlow<ValleLiaState?>(null)

    val valleLiaState: StateFlow<ValleLiaState?> = _valleLiaState

    val _addValleLiaState = MutableStateFlow<ValleLiaDetailState?>(null)

    val addValleLiaState: StateFlow<ValleLiaDetailState?> = _addValleLiaState

    val _passKeyManagementPageState by lazy { MutableStateFlow(PasskeyRegistrationState()) }

    /**
     * Starts from a default configuration. It is replaced when the request started in init
     * succeeds, and keeps the default if that request fails.
     */
    val _userDetailsChangeState = MutableStateFlow(UserDetailChangeConfigurationResponse())

    val userDetailsChangeState: StateFlow<UserDetailChangeConfigurationResponse> = _userDetailsChangeState.asStateFlow()

    val passKeyManagementPageState: StateFlow<PasskeyRegistrationState> by lazy { _passKeyManagementPageState.asStateFlow() }

    init {
        // collectLatest keeps this coroutine running for the view model's lifetime and copies each
        // value the client's user flow emits into _userState. The lazy _userState is created here
        // at the latest.
        viewModelScope.launch {
            ssoClientManager.getUserFlow().await().collectLatest { _userState.value = it }
        }

        ssoClientManager.fetchCountrySettings(defaultMobileLoginScreen)

        ssoClientManager.userDetailChangeConfiguration().onSuccess { _userDetailsChangeState.value = it }
    }

    // ============================================
    // Languages & Countries
    // ============================================

    /**
     * Builds the list of available languages from SsoHelper culture codes
     * and marks [currentLanguage] as selected.
     */
    fun getLanguageList(currentLanguage: String?, isCambodiaSupportEnabled: Boolean, isRussianSupportEnabled: Boolean) {
        try {
            // The helper takes the Russian flag first, the reverse of this method's parameter
            // order.
            val cultureCodeList = SsoHelper.getCultureCodeList(isRussianSupportEnabled, isCambodiaSupportEnabled)
            _languageList.update {
                // Sorted by title, not by locale. Each label is the locale's part before the first
                // hyphen, upper-cased, plus the title: ("en-US", "English") gives "EN - English".
                // Only an exact, case-sensitive match with currentLanguage is selected, so a null
                // currentLanguage selects nothing.
                cultureCodeList
                    .sortedBy { it.second }
                    .map { item ->
                        val (locale, title) = item
                        LanguageItem(
                            locale,
                            "${locale.split("-")[0].uppercase()} - $title"
                        ).copy(isLanguageSelected = locale == currentLanguage)
                    }
            }
        } catch (e: Exception) {
            // On any exception the list already in _languageList stays as it was.
            ClientException.listener(e)
        }
    }

    /**
     * Loads countryList.json from resources and groups the countries by the first letter of their name.
     */
    @OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
    fun loadCountries() {
        // Errors while reading or parsing the file go to CountriesErrorHandler, and the previous
        // pair stays in _countriesState.
        val handler = CountriesErrorHandler(CoroutineExceptionHandler, this)
        viewModelScope.launch(handler) {
            val countriesJson = Res.readBytes("files/countryList.json").decodeToString()
            val countriesInfo = CountriesInfo.fromJson(countriesJson)

            _countriesState.update {
                val popularCountries = countriesInfo.popularCountries

                // groupBy keeps each group's original order and sortedBy is stable, so only whole
                // groups move. Names "bhutan", "Albania" and a null name give the keys B, A and
                // Others, and the output order A, B, Others. "Others" sorts after any "O" group
                // and before "P".
                val countries = countriesInfo.countries
                    .groupBy { it.name?.firstOrNull()?.toString()?.uppercase() ?: "Others" }
                    .entries
                    .sortedBy { it.key }
                    .flatMap { it.value }

                Pair(popularCountries, countries)
            }
        }
    }

    /**
     * Returns the country code of the last country whose name matches [issuingCountry].
     */
    fun getCountryCode(issuingCountry: String?, countryList: List<CountryInfo>?): String? {
        if (issuingCountry == null || countryList == null) return null
        // The match ignores case, and findLast lets the later duplicate win. For entries ("Chad",
        // "TD") then ("chad", "XX"), the input "CHAD" returns "XX". No match gives null.
        return countryList.findLast { it.name?.equals(issuingCountry, ignoreCase = true) == true }?.countryCode
    }

    /**
     * Returns the name of the last country whose code equals [issuingCountryCode].
     */
    fun getCountryName(issuingCountryCode: String?, countryList: List<CountryInfo>?): String? {
        if (issuingCountryCode == null || countryList == null) return null
        // The code must match exactly, including case. The later duplicate wins, and no match or a
        // nameless match gives null.
        return countryList.findLast { it.countryCode == issuingCountryCode }?.name
    }

    // ============================================
    // Login Operations
    // ============================================

    fun isUserLoggedIn(): Boolean = ssoClientManager.isLoggedIn()

    fun setDefaultLoginScreen(isMobile: Boolean) {
        _defaultMobileLoginScreenState.value = isMobile
    }

    fun resetLoginState() {
        // Replaces the whole state with a fresh LoginState, which also drops the email and phone
        // saved by saveLoginInput.
        _loginPageState.value = LoginState()
    }

    fun login(userName: String, password: String, status: String) {
        // This coroutine only calls fetchOtpOptions. That method launches its own coroutine with
        // its own handler and returns at once, so this one ends straight away.
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            fetchOtpOptions(userName, password, status)
        }
    }

    fun fetchOtpOptions(userName: String, password: String, status: String) {
        // Replaces the login state rather than copying it, so earlier errors, user and saved input
        // are dropped before the request.
        _loginPageState.update { LoginState(LoginMethod.USER_NAME) }
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.fetchOtpOptions(userName, password, status = status).await()
        }
    }

    fun loginByEmail(userName: String, password: String, status: String) {
        _loginPageState.update { LoginState(LoginMethod.USER_NAME) }
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // Any exception thrown in this coroutine skips handleSuccessLogin and goes to the
            // listener.
            val response = ssoClientManager.getAccessTokenByCredentials(userName, password, status = status).await()
            handleSuccessLogin(response, LoginMethod.USER_NAME, status)
        }
    }

    fun loginByMobile(dialingCode: String, phoneNumber: String) {
        _loginPageState.update { LoginState(LoginMethod.MOBILE) }
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // The number goes to the client as one string: "+65" and "91234567" become
            // "+6591234567". The two parts are stored separately just below.
            ssoClientManager.loginByMobile(dialingCode + phoneNumber).await()
            // The login page opens the code page once the code is sent.
            _verifyOtpState.update { it.copy(dialingCode = dialingCode, mobilePhone = phoneNumber, isOtpSent = true) }
        }
    }

    /**
     * Performs login using a Facebook access token.
     */
    fun loginByFacebook(accessToken: String, status: String? = null, fromSignup: Boolean = false) {
        _loginPageState.update { LoginState(LoginMethod.FACEBOOK) }
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // Like login, this outer coroutine only starts getLoginViaFacebook's own coroutine and
            // ends.
            getLoginViaFacebook(accessToken, null, status)
        }
    }

    fun getLoginViaFacebook(accessToken: String, cultureCode: String?, status: String?) {
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // The response, with any error state or user it leads to, is handled by
            // handleSuccessLogin. A null response stops there.
            val response = ssoClientManager.getAccessTokenByFacebookAuthentication(accessToken, false, status).await()
            handleSuccessLogin(response, LoginMethod.FACEBOOK, status)
        }
    }

    /**
     * Performs login using Google Sign-In.
     *
     * @param onGoogleClick Returns the Google ID token and the account's email, as the host's
     * Google sign-in hands them over.
     */
    fun loginByGoogle(fromSignup: Boolean = false, status: String? = null, onGoogleClick: () -> Pair<String, String>) {
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // The callback runs inside the coroutine, so an exception it throws reaches the
            // handler. The login method is set to GOOGLE only after it returns.
            // The host's sign-in requests no server auth code, only the ID token.
            val idToken = onGoogleClick().first
            getGoogleAuthToken("", idToken, status)
        }
    }

    fun getGoogleAuthToken(serverAuthCode: String, idToken: String, status: String?) {
        _loginPageState.update { LoginState(LoginMethod.GOOGLE) }
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // Two steps: the ID token is verified for its client id (aud), then the ID token and
            // that client id are used to log in.
            val googleClientId = ssoClientManager.verifyGoogleIdToken(idToken).await().aud.orEmpty()
            loginViaGoogle(idToken, googleClientId, status, null)
        }
    }

    fun loginViaGoogle(googleAuthToken: String, googleClientId: String, status: String?, cultureCode: String?) {
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            val response = ssoClientManager.getAccessTokenByGoogleAuthentication(googleAuthToken, googleClientId, false, status).await()
            handleSuccessLogin(response, LoginMethod.GOOGLE, status)
        }
    }

    /**
     * Marks the user as not registered or not verified when no access token came back,
     * then continues the login flow.
     */
    fun handleSuccessLogin(response: AccessTokenResponse?, method: LoginMethod, status: String?) {
        // A response with no token is read as follows. If neither name is set, the user is not
        // registered; if either name is set, for example firstName "Ana" with no lastName, the
        // user is not verified.
        if (response == null) return
        if (!response.accessToken.isSet()) {
            if (!response.firstName.isSet() && !response.lastName.isSet()) {
                _loginPageState.update {
                    it.copy(loginMethod = method, loginErrorType = SsoErrors.USER_NOT_REGISTERED)
                }
            } else {
                _loginPageState.update {
                    it.copy(loginMethod = method, loginErrorType = SsoErrors.USER_NOT_VERIFIED)
                }
            }
        }
        // Runs for every non-null response, including one with a token. Because it copies, it
        // keeps any error set just above while clearing loading: the logged-in user arrives.
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            _loginPageState.update { it.copy(loginMethod = method) }
            // The user is fetched even when an error was set above. The state then carries both
            // the error and whatever fetchUser returns.
            val user = ssoClientManager.fetchUser().await()
            _loginPageState.update { it.copy(user = user) }
        }
    }

    /**
     * Whether the exception was caused by a missing or unreachable network.
     */
    fun isNetworkError(exception: ClientException): Boolean {
        // Matches on text in the exception's toString, so a message such as
        // "java.net.UnknownHostException: host" gives true. requestOtp uses this to fill
        // isNetworkError.
        val message = exception.toString()
        return message.contains("UnknownHostException") || message.contains("Failed to connect")
                || message.contains("SocketTimeoutException")
    }

    // ============================================
    // Passkey Operations
    // ============================================

    fun registerNewPassKey() {
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.registerNewPasskey().onComplete { _, _ -> }
        }
    }

    fun deletePassKey(id: String) {
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.deletePasskey(id).onComplete { _, _ -> }
        }
    }

    fun fetchRegisteredPasskeys() {
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.fetchRegisteredPasskeys().onFailure {}
        }
    }

    fun loginByPasskey(name: String? = null) {
        // Replaces the whole login state before the passkey call starts, clearing earlier errors
        // and any saved input.
        _loginPageState.update { LoginState(LoginMethod.PASSKEY) }
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // Success (the logged-in user) sets the login method as a token response does in
            // handleSuccessLogin; failures are reported to the listener.
            ssoClientManager.loginByPasskey(name)
                .onSuccess { _loginPageState.update { it.copy(loginMethod = LoginMethod.PASSKEY) } }
                .onFailure { ClientException.listener(it) }
        }
    }

    // ============================================
    // Email Activation & Password Reset
    // ============================================

    fun generateActivationEmail(userName: String) {
        // Reset before the call, so a true or false left from an earlier request does not show
        // while this one runs.
        _emailActivationState.value = EmailActivationState()
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.generateActivationEmail(ActivationKeyRequest(userName))
                .onSuccess { _emailActivationState.value = EmailActivationState(true) }
                .onFailure { _emailActivationState.value = EmailActivationState(false) }
        }
    }

    fun generateResetPassword(email: String?) {
        // A null email is reported to the listener and nothing is requested. No state flow
        // changes.
        if (email == null) {
            ClientException.listener(Throwable("email was null , probably from facebook login (sso does not return email)"))
            return
        }
        // This request has no state flow of its own. Success changes nothing here, and failures go
        // only to ResetPasswordErrorHandler.
        val handler = ResetPasswordErrorHandler(CoroutineExceptionHandler)
        viewModelScope.launch(handler) {
            ssoClientManager.generateResetPasswordEmail(ActivationKeyRequest(email)).await()
        }
    }

    // The deactivated-user dialog's link: a reset email is requested and the unlock page opens with the address.
    fun requestActivationLink(userName: String, controller: NavHostController) {
        // userName is non-null, so the null branch of generateResetPassword never applies. The
        // request runs in its own coroutine, and navigation happens at once without waiting for
        // it.
        generateResetPassword(userName)
        controller.navigate(SsoPages.UnlockAccount.withEmail(userName))
    }

    fun forgotPassword(email: String) {
        // Same pattern as the other form actions: a state with the fourth constructor argument
        // true while the call runs, then a state built from only the first argument, true on
        // success or false on failure.
        _forgetPasswordPageState.value = ForgetPasswordState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.forgotPassword(ForgotPasswordRequestBody(email))
                .onSuccess { _forgetPasswordPageState.value = ForgetPasswordState(true) }
                .onFailure { _forgetPasswordPageState.value = ForgetPasswordState(false) }
        }
    }

    fun resetForgotPasswordState() {
        _forgetPasswordPageState.value = ForgetPasswordState()
    }

    // ============================================
    // Signup Operations
    // ============================================

    fun resetSignupFormState() {
        _signupFormPageState.value = SignupFormState()
    }

    /**
     * Checks if a username exists; a pending check is cancelled first.
     */
    fun checkIfUserNameExists(userName: String) {
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // Null means pending or unknown, 1 means the name is taken (the server answers 200),
            // and 0 means it is free. A failed check leaves null.
            _userNameCheckState.value = null
            // The cancel and the replacement happen inside each new coroutine, so
            // userNameCheckTask ends up holding the task of the latest call to run.
            userNameCheckTask?.cancel("New Request")
            userNameCheckTask = ssoClientManager.checkIfUserNameExists(userName)
                .onSuccess { code -> _userNameCheckState.value = if (code == 200) 1 else 0 }
                .onFailure { ClientException.listener(it) }
        }
    }

    fun signup(signUpRequestBody: SignUpRequestBody) {
        // Starts the state with the fourth argument true, then replaces it with
        // SignupFormState(true) or SignupFormState(false) when the call finishes.
        _signupFormPageState.value = SignupFormState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.signUp(signUpRequestBody)
                .onSuccess { _signupFormPageState.value = SignupFormState(true) }
                .onFailure { _signupFormPageState.value = SignupFormState(false) }
        }
    }

    // ============================================
    // OTP Operations
    // ============================================

    /**
     * Generates a new OTP; logged-out users get it without the last request field.
     */
    fun requestOtp(otpGenerateRequestBody: OTPGenerateRequestBody) {
        // A fresh state with the fourth argument true is written before the coroutine starts,
        // dropping any earlier success or createdAt.
        _requestOtpState.value = RequestOtpState(null, null, null, true)
        // This handler replaces the listener, so errors end only in this state. isNetworkError
        // comes from the message check, and an exception that is not a ClientException gives
        // false.
        val handler = CoroutineExceptionHandler { _, throwable ->
            _requestOtpState.update {
                it.copy(requestingOtp = false, isNetworkError = throwable is ClientException && isNetworkError(throwable))
            }
        }
        viewModelScope.launch(handler) {
            // When logged out, the body is copied with channel cleared to null and the caller's
            // object is left untouched. When logged in, the body is sent as given.
            val response: GenerateOtpResponse = if (!ssoClientManager.isLoggedIn())
                ssoClientManager.generateOTP(otpGenerateRequestBody.copy(channel = null)).await()
            else ssoClientManager.generateOTPLoggedIn(otpGenerateRequestBody).await()

            _requestOtpState.update {
                it.copy(
                    success = true,
                    createdAt = response.createdAt,
                    requestingOtp = false,
                    isNetworkError = false
                )
            }
        }
    }

    fun resendNewOtp() {
        _requestOtpState.value = RequestOtpState(null, null, null, true)
        // ResendNewOtpExceptionHandler is given this view model, so it can reach its state flows.
        val handler = ResendNewOtpExceptionHandler(this)
        viewModelScope.launch(handler) {
            // The stored success is the awaited value itself, so a false result is stored as false
            // rather than treated as an error.
            val success = ssoClientManager.requestOtp().await()
            _requestOtpState.update {
                it.copy(success = success, requestingOtp = false, isNetworkError = false)
            }
        }
    }

    fun resetRequestState() {
        _requestOtpState.value = RequestOtpState()
    }

    fun verifyOtp(otp: String) {
        // Only submitting changes. The dialing code, phone and other fields already in the state
        // stay.
        _verifyOtpState.update { it.copy(submitting = true) }
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.verifyOtp(otp)
                .onSuccess { _verifyOtpState.update { state -> state.copy(success = true, submitting = false) } }
                .onFailure { _verifyOtpState.update { state -> state.copy(submitting = false) } }
        }
    }

    fun verifyMobileLogin(otp: String) {
        _verifyOtpState.update { it.copy(submitting = true) }
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // Two success callbacks are chained. The first marks the code as accepted, and the
            // second hands the response to handleSuccessLogin as a mobile login with no status.
            ssoClientManager.verifyMobileLogin(otp)
                .onSuccess { _verifyOtpState.update { state -> state.copy(success = true, submitting = false) } }
                .onSuccess { handleSuccessLogin(it, LoginMethod.MOBILE, null) }
                .onFailure { _verifyOtpState.update { state -> state.copy(submitting = false) } }
        }
    }

    fun verifyOTPByEmail(verifyOtpState: VerifyOtpState, otp: String) {
        _verifyOtpState.update { it.copy(submitting = true) }
        // Delegates to the three-argument verifyOTPByEmail with the arguments in the order (otp,
        // state, scope). onSuccessVerifyOtpByEmail and onFailureVerifyOtpByEmail below are
        // internal, so code in this module can report the outcome.
        verifyOTPByEmail(otp, verifyOtpState, viewModelScope)
    }

    internal fun onSuccessVerifyOtpByEmail(response: AccessTokenResponse) {
        _verifyOtpState.update { it.copy(success = true, submitting = false) }
    }

    internal fun onFailureVerifyOtpByEmail(scope: CoroutineScope, error: Throwable) {
        // Builds a fresh handler and calls its handleException directly with the scope's context,
        // so a reported failure takes the same path as one thrown in a coroutine launched with
        // that handler.
        SsoViewModelVerifyOtpByEmailExceptionHandler(CoroutineExceptionHandler, this).handleException(scope.coroutineContext, error)
    }

    fun verifyOTPByLoggedInUser(dialingCode: String, mobilePhone: String, otp: String) {
        _verifyOtpState.update { it.copy(submitting = true) }
        val handler = SsoViewModelVerifyOtpByLoggedInUserExceptionHandler(CoroutineExceptionHandler, this)
        viewModelScope.launch(handler) {
            // Named arguments, so their order here need not match the client's parameter order.
            ssoClientManager.verifyOTPByLoggedInUser(
                mobilePhone = mobilePhone,
                dialingCode = dialingCode,
                otp = otp
            ).await()
            _verifyOtpState.update { it.copy(success = true, submitting = false) }
        }
    }

    fun verifyOTPBySocial(verifyOtpState: VerifyOtpState, otp: String, socialPlatform: SocialPlatform?) {
        _verifyOtpState.update { it.copy(submitting = true) }
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // A null platform is sent as an empty platform name, and each null field of the given
            // state as an empty string. A state with no gender sends gender "".
            ssoClientManager.verifyOTPBySocial(socialPlatform?.platformName ?: "", OTPVerifyBySocialRequestBody(verifyOtpState.dialingCode ?: "",
                verifyOtpState.mobilePhone ?: "", otp, verifyOtpState.firstName ?: "", verifyOtpState.lastName ?: "",
                verifyOtpState.gender ?: "", verifyOtpState.state ?: "")).await()
            _verifyOtpState.update { it.copy(success = true, submitting = false) }
        }
    }

    /**
     * Copies the given state into the OTP verification state.
     */
    fun verifyOtpViewState(verifyOtpState: VerifyOtpState) {
        // The arguments to copy are positional. They follow VerifyOtpState's constructor order, so
        // reordering that class's parameters would move values between fields without an error.
        // Fields past these seventeen keep the current values.
        _verifyOtpState.value = _verifyOtpState.value.copy(
            verifyOtpState.email,
            verifyOtpState.password,
            verifyOtpState.firstName,
            verifyOtpState.lastName,
            verifyOtpState.gender,
            verifyOtpState.dialingCode,
            verifyOtpState.mobilePhone,
            verifyOtpState.state,
            verifyOtpState.purpose,
            verifyOtpState.isTwoFaTokenAvailable,
            verifyOtpState.isOtpSent,
            verifyOtpState.success,
            verifyOtpState.errorMessage,
            verifyOtpState.errorType,
            verifyOtpState.submitting,
            verifyOtpState.isNetworkError,
            verifyOtpState.accessTokenResponse
        )
    }

    fun resetVerifyOtpErrorState() {
        // Only errorMessage is cleared; errorType and every other field stay.
        _verifyOtpState.update { it.copy(errorMessage = null) }
    }

    fun clearVerifyOtpState() {
        _verifyOtpState.value = VerifyOtpState()
    }

    /**
     * Clears errors from all phone-related OTP states.
     */
    fun resetPhoneOtpErrorState() {
        // Each flow that is still null stays null; only the non-null ones lose their message.
        _verifyEmailOtpForPhoneUpdateState.update { it?.copy(errorMessage = null) }
        _verifyOtpAtPhoneForEmailUpdateState.update { it?.copy(errorMessage = null) }
        _verifyOtpAndPhoneNumberUpdateState.update { it?.copy(errorMessage = null) }
        _requestOtpForPhoneUpdateState.update { it?.copy(errorMessage = null) }
        _requestEmailOtpForPhoneUpdateState.update { it?.copy(errorMessage = null) }
    }

    // ============================================
    // Phone Verification
    // ============================================

    /**
     * Checks, for a logged in user, whether phone verification is required.
     */
    fun checkIfPhoneVerificationIsRequired(verificationCheckRequest: VerificationRequiredRequestBody?) {
        // A fresh state with the fourth argument true is written before the coroutine, so the
        // it?.copy calls below find a non-null value.
        _isVerificationRequiredState.value = VerificationState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // A logged-out user ends with submitting false while success and the required flag
            // stay unset, so the page can tell this apart from a finished check.
            if (!ssoClientManager.isLoggedIn()) {
                _isVerificationRequiredState.update { it?.copy(submitting = false) }
                return@launch
            }
            val verificationRequired = ssoClientManager.checkIfVerificationRequired(verificationCheckRequest).await()

            _isVerificationRequiredState.update {
                it?.copy(success = true, submitting = false, isVerificationRequiredState = verificationRequired)
            }
        }
    }

    fun resetPhoneVerificationState() {
        _isVerificationRequiredState.value = VerificationState()
    }

    // ============================================
    // User Profile Operations
    // ============================================

    fun updateUserInfo(userUpdateRequestBody: UserUpdateRequestBody) {
        // Starts the state with the fourth argument true, then replaces it with
        // PersonalInfoState(true) or PersonalInfoState(false) when the call finishes.
        _personalInfoState.value = PersonalInfoState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.updateUser(userUpdateRequestBody)
                .onSuccess { _personalInfoState.value = PersonalInfoState(true) }
                .onFailure { _personalInfoState.value = PersonalInfoState(false) }
        }
    }

    /**
     * Updates the logged in user's culture code on the server.
     */
    fun updateUserCultureCode(code: String) {
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // When logged out, nothing is sent and no state changes. The body sets only
            // cultureCode, and the result is not written to any flow.
            if (ssoClientManager.isLoggedIn()) {
                ssoClientManager.updateUser(
                    UserUpdateRequestBody(
                        cultureCode = code
                    )
                )
            }
        }
    }

    fun updateEmail(cultureCode: String, newUsername: String) {
        _updateEmailState.value = UpdateInfoState(null, null, null, true)
        // UpdateEmailExceptionHandler is given this view model. onFailureUpdateEmail below builds
        // the same handler class for failures reported from outside a coroutine.
        val handler = UpdateEmailExceptionHandler(this)
        viewModelScope.launch(handler) {
            ssoClientManager.changeUserName(ChangeUserNameRequest(newUsername, cultureCode)).await()
            _updateEmailState.value = UpdateInfoState(true)
        }
    }

    internal fun onSuccessUpdateEmail(response: NoContentResponse) {
        _updateEmailState.value = UpdateInfoState(true)
    }

    internal fun onFailureUpdateEmail(error: Throwable) {
        // EmptyCoroutineContext is passed as the context because this call happens outside any
        // coroutine.
        UpdateEmailExceptionHandler(this).handleException(EmptyCoroutineContext, error)
    }

    // ============================================
    // Email / Phone Update OTP
    // ============================================

    fun requestEmailOtpForPhoneNumberUpdate(email: String, cultureCode: String) {
        _requestEmailOtpForPhoneUpdateState.value = RequestOtpState(null, null, null, true)
        val handler = RequestEmailOtpForPhoneNumberUpdateExceptionHandler(this)
        viewModelScope.launch(handler) {
            // The request carries the purpose value of Purpose.PHONE_CHANGE along with the email
            // and culture code.
            ssoClientManager.requestEmailOtpForPhoneNumberUpdate(OTPGenerateByEmailRequestBody(email, cultureCode, Purpose.PHONE_CHANGE.purpose)).await()
            // Copies instead of replacing, so any other fields stay. The flow is non-null here
            // because it was written before the launch.
            _requestEmailOtpForPhoneUpdateState.update { it?.copy(success = true, requestingOtp = false) }
        }
    }

    fun requestOtpForPhoneNumberUpdate(dialingCode: String, phoneNumber: String, cultureCode: String) {
        _requestOtpForPhoneUpdateState.value = RequestOtpState(null, null, null, true)
        val handler = RequestOtpForPhoneNumberUpdateExceptionHandler(this)
        viewModelScope.launch(handler) {
            // The dialing code and number go to the client as separate fields, unlike
            // loginByMobile, which joins them.
            ssoClientManager.requestOtpForPhoneNumberUpdate(RequestOtpBody(dialingCode, phoneNumber, cultureCode)).await()
            _requestOtpForPhoneUpdateState.update { it?.copy(success = true, requestingOtp = false) }
        }
    }

    fun requestPhoneOtpForEmailUpdate(dialingCode: String, phoneNumber: String, cultureCode: String) {
        _requestPhoneOtpForEmailUpdateState.value = RequestOtpState(null, null, null, true)
        val handler = RequestPhoneOtpForEmailUpdateExceptionHandler(this)
        viewModelScope.launch(handler) {
            // Takes the same body type as requestOtpForPhoneNumberUpdate but writes its own flow,
            // so the two flows do not overwrite each other.
            ssoClientManager.requestPhoneOtpForEmailUpdate(RequestOtpBody(dialingCode, phoneNumber, cultureCode)).await()
            _requestPhoneOtpForEmailUpdateState.update { it?.copy(success = true, requestingOtp = false) }
        }
    }

    fun verifyEmailOtpForPhoneNumberUpdate(otp: String, email: String) {
        // Starts from a fresh VerifyOtpState with only submitting set, then delegates to the
        // three-argument overload, which takes email before otp.
        _verifyEmailOtpForPhoneUpdateState.value = VerifyOtpState(submitting = true)
        verifyEmailOtpForPhoneNumberUpdate(email, otp, viewModelScope)
    }

    internal fun onSuccessVerifyEmailOtpForPhoneUpdate(response: VerificationByEmailResponse) {
        _verifyEmailOtpForPhoneUpdateState.update { it?.copy(success = true, submitting = false) }
    }

    internal fun onFailureVerifyEmailOtpForPhoneUpdate(scope: CoroutineScope, error: Throwable) {
        // Runs the handler directly with the given scope's context, as onFailureVerifyOtpByEmail
        // does for the login code.
        SsoViewModelVerifyEmailOtpForPhoneNumberUpdateExceptionHandler(CoroutineExceptionHandler, this).handleException(scope.coroutineContext, error)
    }

    fun verifyOtpAtPhoneNumberEmailUpdate(otp: String, email: String) {
        _verifyOtpAtPhoneForEmailUpdateState.value = VerifyOtpState(submitting = true)
        val handler = VerifyOtpAtPhoneNumberEmailExceptionHandler(CoroutineExceptionHandler, this)
        viewModelScope.launch(handler) {
            // The email and the code are sent together in VerifyOtpRequestBody, in that order.
            ssoClientManager.verifyPhoneNumberOtp(VerifyOtpRequestBody(email, otp)).await()
            _verifyOtpAtPhoneForEmailUpdateState.update { it?.copy(success = true, submitting = false) }
        }
    }

    fun verifyOtpAndUpdatePhoneNumber(otp: String) {
        _verifyOtpAndPhoneNumberUpdateState.value = VerifyOtpState(submitting = true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            // Only the code goes into the request body. The outcome updates this flow and does not
            // go to the listener.
            ssoClientManager.verifyOtpAndUpdatePhoneNumber(OTPVerifyByEmailRequestBody(otp))
                .onSuccess { _verifyOtpAndPhoneNumberUpdateState.update { state -> state?.copy(success = true, submitting = false) } }
                .onFailure { _verifyOtpAndPhoneNumberUpdateState.update { state -> state?.copy(submitting = false) } }
        }
    }

    fun resetEmailOtpForPhoneUpdateState() {
        // These reset methods write a fresh default, not null, so later it?.copy updates apply to
        // the flow again.
        _requestEmailOtpForPhoneUpdateState.value = RequestOtpState()
    }

    fun resetPhoneOtpForEmailUpdateState() {
        _requestPhoneOtpForEmailUpdateState.value = RequestOtpState()
    }

    fun resetRequestOtpForPhoneUpdateState() {
        _requestOtpForPhoneUpdateState.value = RequestOtpState()
    }

    fun resetVerifyEmailOtpForPhoneUpdateState() {
        _verifyEmailOtpForPhoneUpdateState.value = VerifyOtpState()
    }

    fun resetVerifyOtpAtPhoneForEmailUpdateState() {
        _verifyOtpAtPhoneForEmailUpdateState.value = VerifyOtpState()
    }

    fun resetVerifyPhoneOtpUpdateState() {
        _verifyOtpAndPhoneNumberUpdateState.value = VerifyOtpState()
    }

    // ============================================
    // Travel Doc
    // ============================================

    fun fetchSolleBex() {
        // Starts with the fourth argument true. The outcome is only true or false, since no
        // SolleBex data is placed in this state.
        _solleBexState.value = SolleBexState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.getSolleBex()
                .onSuccess { _solleBexState.value = SolleBexState(true) }
                .onFailure { _solleBexState.value = SolleBexState(false) }
        }
    }

    fun updateSolleBex(updateSolleBexRequest: UpdateSolleBexRequest, userUpdateRequestBody: UserUpdateRequestBody) {
        _solleBexUpdateState.value = SolleBexState(null, null, null, true)
        val handler = SsoViewModelUpdateSolleBexExceptionHandler(CoroutineExceptionHandler, this)
        viewModelScope.launch(handler) {
            // The call goes through the import alias updateSolleBexAndUser, which keeps it from
            // resolving to this member, since both share the name updateSolleBex. Both request
            // bodies are passed on, and failures go to the handler built above.
            updateSolleBexAndUser(updateSolleBexRequest, userUpdateRequestBody)
        }
    }

    // ============================================
    // Address Book
    // ============================================

    fun fetchAddressList() {
        // Starts with the fourth argument true. On success the fetched list travels in
        // shippingAddressList, while a failure leaves a state with no list.
        _addressBookState.value = AddressBookState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.fetchAddresses()
                .onSuccess { _addressBookState.value = AddressBookState(true, shippingAddressList = it) }
                .onFailure { _addressBookState.value = AddressBookState(false) }
        }
    }

    fun saveAddress(shippingAddress: ShippingAddress) {
        _addAddressState.value = AddressDetailState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.addShippingAddress(shippingAddress)
                .onSuccess { _addAddressState.value = AddressDetailState(true, successState = "added") }
                .onFailure { _addAddressState.value = AddressDetailState(false) }
        }
    }

    fun editAddress(shippingAddressId: String, shippingAddress: ShippingAddress) {
        _addAddressState.value = AddressDetailState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.updateShippingAddressWithId(shippingAddressId, shippingAddress)
                .onSuccess { _addAddressState.value = AddressDetailState(true, successState = "edited") }
                .onFailure { _addAddressState.value = AddressDetailState(false) }
        }
    }

    fun deleteAddress(shippingAddressId: String) {
        _addAddressState.value = AddressDetailState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.deleteShippingAddressWithId(shippingAddressId)
                .onSuccess { _addAddressState.value = AddressDetailState(true, successState = "deleted") }
                .onFailure { _addAddressState.value = AddressDetailState(false) }
        }
    }

    // ============================================
    // Favourite Members
    // ============================================

    fun fetchFavMembers() {
        // Starts with the fourth argument true, and replaces the state with ValleLiaState(true) or
        // ValleLiaState(false) when the call ends.
        _valleLiaState.value = ValleLiaState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.fetchFavouriteMembers()
                .onSuccess { _valleLiaState.value = ValleLiaState(true) }
                .onFailure { _valleLiaState.value = ValleLiaState(false) }
        }
    }

    fun bigMemberSearch(username: String, firstname: String, lastName: String) {
        _valleLiaState.value = ValleLiaState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.searchBigMember(username, firstname, lastName)
                .onSuccess { _valleLiaState.value = ValleLiaState(true, bigMemberSearchMessage = "success_search") }
                .onFailure { _valleLiaState.value = ValleLiaState(false) }
        }
    }

    fun saveFavMembers(favouriteMember: FavouriteMember) {
        _addValleLiaState.value = ValleLiaDetailState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.addFavouriteMember(favouriteMember)
                .onSuccess { _addValleLiaState.value = ValleLiaDetailState(true) }
                .onFailure { _addValleLiaState.value = ValleLiaDetailState(false) }
        }
    }

    fun editFavMembers(favouriteMemberId: String, favouriteMember: FavouriteMember) {
        _addValleLiaState.value = ValleLiaDetailState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.updateFavouriteMemberWithId(favouriteMemberId, favouriteMember)
                .onSuccess { _addValleLiaState.value = ValleLiaDetailState(true) }
                .onFailure { _addValleLiaState.value = ValleLiaDetailState(false) }
        }
    }

    fun deleteFavMembers(favouriteMemberId: String) {
        _addValleLiaState.value = ValleLiaDetailState(null, null, null, true)
        val handler = CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }
        viewModelScope.launch(handler) {
            ssoClientManager.deleteFavouriteMemberWithId(favouriteMemberId)
                .onSuccess { _addValleLiaState.value = ValleLiaDetailState(true) }
                .onFailure { _addValleLiaState.value = ValleLiaDetailState(false) }
        }
    }

    /**
     * Saves the detail page's fields: a member with an id is edited in place, any other is added
     * as a new favourite member.
     */
    fun saveValleLia(
        member: FavouriteMember?,
        gender: String,
        firstName: String,
        lastName: String,
        dateOfBirth: String,
        docNo: String,
        issuingCountry: String,
        expirationDate: String
    ) {
        // The id is carried over from member, so an edit keeps the same id. A new member is built
        // with a null id.
        val favouriteMember = FavouriteMember(
            dateOfBirth = dateOfBirth,
            docNo = docNo,
            expirationDate = expirationDate,
            firstName = firstName,
            gender = gender,
            id = member?.id,
            issuingCountry = issuingCountry,
            lastName = lastName
        )
        val id = member?.id
        // A member with id "42" leads to editFavMembers("42", ...). A null member, or one with a
        // null id, leads to saveFavMembers.
        if (id != null) editFavMembers(id, favouriteMember) else saveFavMembers(favouriteMember)
    }

    /** Deletes the member shown on the detail page; a member without an id was never saved. */
    fun deleteValleLia(member: FavouriteMember) {
        member.id?.let { deleteFavMembers(it) }
    }

    /**
     * Marks the favourite member state as successful and clears its error.
     */
    fun resetToSuccess() {
        // When the state is still null, nothing changes.
        _valleLiaState.update { it?.copy(success = true, errorType = null) }
    }

    /**
     * isUserCancelled needs an exact, case-sensitive match with one of the four messages. A null
     * message, or the same text with different case or punctuation, gives false. Because it is an
     * extension inside the companion, callers need the companion in scope or an import of the
     * function.
     */
    companion object {
        /**
         * Whether the exception comes from the user cancelling the flow.
         */
        fun ClientException.isUserCancelled(): Boolean =
            setOf(
                "activity is cancelled by the user.",
                "[16] Cancelled by user.",
                "User canceled the request",
                "User cancelled the selector"
            ).contains(message)
    }

    /** Keeps the typed email and phone in the login state, so the OTP flow can reuse them. */
    fun saveLoginInput(email: String, phoneNumber: String) {
        // Copies into the current state, so the login method and any error stay. The start of any
        // login method, and resetLoginState, replace the whole state and drop these values.
        _loginPageState.update { it.copy(email = email, phoneNumber = phoneNumber) }
    }
}
