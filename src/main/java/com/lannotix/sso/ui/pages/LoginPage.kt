/*
 * Renders a mobile-number login screen with a country dialing-code picker, driven by the state
 * flows of SsoViewModel. Typed input and picker choices live in remembered Compose state, and the
 * login button sends them to the view model. Effects keyed on the resulting state then save the
 * input, open the OTP screen, track network errors and hand a logged-in user to the navigation
 * callback once. Leaving the page resets the model's login state unless the OTP page has been
 * opened. shouldShowNotification decides whether the error banner appears.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.MobileFieldView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.pages.SearchableListPageView
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle
import androidx.compose.foundation.layout.fillMaxWidth
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withVerifyOtp
import kotlinx.coroutines.CoroutineScope

/**
 * Non-null countries and featuredCountries replace the view model's lists, and countryCode picks
 * the starting dialing code.
 */
@Composable
fun LoginPage(
    navController: NavHostController = rememberNavController(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    model: SsoViewModel = viewModel { SsoViewModel() },
    languageCode: String = "en-GB",
    countries: List<CountryInfo>? = null,
    featuredCountries: List<CountryInfo>? = null,
    isPhoneLogin: Boolean = true,
    showSignup: Boolean = true,
    email: String = "",
    phoneNumber: String = "",
    isEmailVerified: Boolean = false,
    showPasskey: Boolean = false,
    showLogin: Boolean = true,
    showOtp: Boolean = true,
    countryCode: String = "MY",
    forceLogout: Boolean = false,
) {
    val strings = LocalSsoStrings.current.loginPage
    val navigation = LocalSsoNavigation.current
    // Cleared on each login tap so an earlier code never carries into a new request.
    val otpState = remember { mutableStateOf(TextFieldValue("")) }
    val scope: CoroutineScope = rememberCoroutineScope()

    val loginPageState by model.loginPageState.collectAsState()
    val countriesState by model.countriesState.collectAsState()
    val verifyOtpState by model.verifyOtpState.collectAsState()
    val mobileLoginScreenState by model.defaultMobileLoginScreenState.collectAsState()

    val emailState = remember { mutableStateOf(TextFieldValue(email)) }
    val phone = remember { mutableStateOf(TextFieldValue(phoneNumber)) }
    val loginErrorMessage = remember { mutableStateOf<String?>(null) }
    val isEmailValid = remember { mutableStateOf<Boolean?>(null) }
    val isPhoneValid = remember { mutableStateOf<Boolean?>(null) }
    val isOtpValid = remember { mutableStateOf<Boolean?>(null) }
    val isNetworkError = remember { mutableStateOf(false) }
    // Kept across configuration changes and set back to false whenever the login state reports an
    // error type.
    val isRequested = rememberSaveable { mutableStateOf(false) }
    // Guards navigation.onLoginSuccess so it runs only for the first user seen in this
    // composition.
    val isVerified = remember { mutableStateOf(false) }
    val isPasskey = rememberSaveable { mutableStateOf(showPasskey) }
    // Saveable, so the OTP screen opened through navigation still counts after the screen is
    // recreated; the dispose handler reads it.
    val isOtpPageOpened = rememberSaveable { mutableStateOf(false) }
    // A session ended by the server opens the login page with the force-logout notice.
    val forceLogoutDialogState = rememberSaveable { mutableStateOf(forceLogout) }

    // countriesState is a pair: first holds the featured countries, second the full list.
    val finalCountries = countries ?: countriesState.second
    val finalFeaturedCountries = featuredCountries ?: countriesState.first

    // Each row's id is the dialing code, or an empty string when it is missing. For example,
    // Malaysia with "60" becomes id "60" with the text "Malaysia (+60)", and the CountryInfo is
    // attached as its model.
    val countryModels = finalCountries.map { info ->
        ListView.Model.Default(
            info.dialingCode ?: "",
            "${info.name} (+${info.dialingCode})"
        ).copy(model = info)
    }

    // Matches case-insensitively, so "my" finds "MY". It falls back to "60" when no country
    // matches or the match has no dialing code.
    val dialCode =
        finalCountries.firstOrNull { it.countryCode.equals(countryCode, ignoreCase = true) }?.dialingCode ?: "60"
    // Remembered once, so later changes to countryCode or the country lists do not reset the
    // chosen code.
    val dialCodeState = remember { mutableStateOf("+$dialCode") }

    val featuredCountryModels = finalFeaturedCountries.map { info ->
        ListView.Model.Default(
            info.dialingCode ?: "",
            "${info.name} (+${info.dialingCode})"
        ).copy(model = info)
    }

    // Mark the country entries matching the current dialing code as selected
    for (countryModel in featuredCountryModels union countryModels) {
        // An empty field leaves every selection flag as it was.
        if (dialCodeState.value.isNotEmpty()) {
            val primaryText = countryModel.primaryText
            // The field holds "+60" at first and a picked entry's text, such as "Malaysia (+60)",
            // after a pick; either form selects only its own entries.
            countryModel.isSelected.value =
                primaryText == dialCodeState.value || countryModel.id == dialCodeState.value.removePrefix("+")
        }
    }

    // Keyed on Unit, so it runs once with the values from the first composition; later state
    // changes do not rerun it.
    LaunchedEffect(Unit) {
        loginScreenViewedEffect(
            navigation,
            showPasskey,
            isPhoneLogin,
            countries ?: countriesState.second,
            countryCode,
            mutableStateOf(mobileLoginScreenState),
            mutableStateOf(showOtp to countriesState.second)
        )
    }

    // Relaunches only when isOtpSent changes and navigates when it becomes true, which moves the
    // user to the OTP screen.
    LaunchedEffect(verifyOtpState.isOtpSent) {
        if (verifyOtpState.isOtpSent == true) {
            navController.navigate(
                SsoPages.VerifyOtp.withVerifyOtp(
                    navigatingFrom = VerifyOtpScreen.Mobile
                )
            )
        }
    }

    // Stores the current email and phone text in the model once an OTP request is reported.
    LaunchedEffect(loginPageState.requestedOtp) {
        if (loginPageState.requestedOtp == true) {
            model.saveLoginInput(emailState.value.text, phone.value.text)
        }
    }

    // Keyed on the whole OTP state, so every change checks again; the flag is only ever set, never
    // cleared here.
    LaunchedEffect(verifyOtpState) {
        if (verifyOtpState.isOtpSent == true && !isOtpPageOpened.value) {
            isOtpPageOpened.value = true
        }
    }

    // On leaving composition, the model's login state is wiped unless the OTP screen was reached,
    // so that screen can still read it.
    DisposableEffect(navController) {
        onDispose {
            if (!isOtpPageOpened.value) model.resetLoginState()
        }
    }

    // Any error type re-enables requesting, and the network flag is copied each time the error
    // type changes.
    LaunchedEffect(loginPageState.loginErrorType) {
        isNetworkError.value = loginPageState.isNetworkError
        if (loginPageState.loginErrorType != null) isRequested.value = false
    }
    // Reports at most once for each switch of the network flag to true.
    LaunchedEffect(loginPageState.isNetworkError) {
        if (loginPageState.isNetworkError == true) {
            SsoAnalytics.trackNoInternetError(loginPageState)
        }
    }
    // A null user ends the effect, and the isVerified check stops a repeated success callback.
    LaunchedEffect(loginPageState.user) {
        val user = loginPageState.user ?: return@LaunchedEffect
        if (!isVerified.value) {
            isVerified.value = true
            navigation.onLoginSuccess(user)
        }
    }

    // Uses the caller's snackbar host state, so code outside this page can show messages here.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("login_screen_view"),
        topBar = {},
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { data -> Snackbar(snackbarData = data) }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // The banner text is the state's error message, shown only when shouldShowNotification
            // allows it.
            if (shouldShowNotification(loginPageState)) NotificationView(
                modifier = Modifier.fillMaxWidth(),
                style = NotificationView.Style.ERROR,
                text = loginPageState.loginErrorMessage?.toString().orEmpty()
            )

            TextView(
                text = strings.welcomeBack,
                style = textStyle(ThemeRegistry.sys.typescale.heading_1),
            )

            // When showLogin is false, both the field and the button are hidden and only the
            // heading remains.
            if (showLogin) {
                // phone and dialCodeState are shared with the field, so typing and country picks
                // write straight into this page's state; any non-empty number counts as valid.
                MobileFieldView(
                    model = SearchableListPageView.Model(
                        categoryTitle = strings.popularCountriesRegions,
                        categoryList = featuredCountryModels,
                        itemsList = countryModels
                    ),
                    mobileNumberTextState = phone,
                    dialingCodeLabel = strings.dialingCode,
                    mobileNumberLabel = strings.mobileNumber,
                    isError = loginErrorMessage.value != null,
                    countryCodeState = dialCodeState,
                    errorTextState = mutableStateOf(loginErrorMessage.value.orEmpty()),
                    isMobileValid = { it.isNotEmpty() }
                )
                ButtonView(
                    text = strings.login,
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonView.Style.PRIMARY
                ) {
                    // The outcome returns through the view model's state flows, which trigger the
                    // effects above.
                    model.loginByMobile(dialCodeState.value, phone.value.text)
                    otpState.value = TextFieldValue("")
                }
            }
        }
        // Starts open when forceLogout was passed as true and keeps its open state across
        // recreation.
        ForceLogoutDialog(state = forceLogoutDialogState)
    }
}

/**
 * True only for a non-empty message whose error type is none of the three account-status errors.
 * For example, USER_LOCKED with a message gives false, while a null type with the message "Network
 * error" gives true.
 */
fun shouldShowNotification(state: LoginState): Boolean =
    !state.loginErrorMessage.isNullOrEmpty()
        && state.loginErrorType != SsoErrors.USER_TERMINATED
        && state.loginErrorType != SsoErrors.USER_SCHEDULED_FOR_DELETION
        && state.loginErrorType != SsoErrors.USER_LOCKED
