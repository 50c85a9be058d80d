/*
 * Renders a screen where the user enters a six-digit one-time code, then reacts as the view model
 * reports the result. VerifyOtpPage collects three view-model state flows: verify, login and OTP
 * request. From them it builds the title, a description naming the masked phone or email, an error
 * banner, a resend line with tappable spans and a loading overlay. Submitting routes the entered
 * code through submitOTPIfAvailable, which picks a view-model call from navigatingFrom. Effects
 * keyed on the resulting state then hand off a token, move on to the Email2FA variant of this
 * page, or finish login. The helper functions build the attempts-left error text and mask the
 * phone number.
 */
package com.lannotix.sso.ui.pages

import androidx.navigation.NavGraph.Companion.findStartDestination
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.compontents.PinInputField
import com.lannotix.sso.ui.withVerifyOtp
import kotlinx.coroutines.delay

/**
 * navigatingFrom has no default and drives most branches: the title, the description, the
 * resend-line links, the analytics flags and which submit call runs. body is only needed to
 * request a new code; if it is null, tapping the resend link restarts the countdown without
 * sending a request.
 */
@Composable
fun VerifyOtpPage(
    ssoNavController: NavHostController = rememberNavController(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    ssoViewModel: SsoViewModel = viewModel(factory = viewModelFactory { initializer { SsoViewModel() } }),
    resendOtpTime: Int = 60,
    body: OTPGenerateRequestBody? = null,
    culture: String = "en-GB",
    navigatingFrom: VerifyOtpScreen,
    platform: SocialPlatform? = null,
) {
    val strings = LocalSsoStrings.current.verifyOtpPage
    val navigator = LocalSsoNavigation.current
    val verifyOtpState by ssoViewModel.verifyOtpState.collectAsState()
    val loginState by ssoViewModel.loginPageState.collectAsState()
    val otpState by ssoViewModel.requestOtpState.collectAsState()
    // The countdown starts at resendOtpTime (60 by default) on first composition. While it is
    // above zero, the resend line shows the seconds left instead of a tappable request link.
    val countDownTimer = remember { mutableStateOf(resendOtpTime) }
    val openLanguageDialog = remember { mutableStateOf(false) }
    // The phone wording is used only when a mobile number is set and the flow is not Email2FA. In
    // that case %d takes the masked number and %s the dialing code: "7912345678" with "+44" fills
    // in "xxxx345678" and "+44". Every other case fills %s in the email wording with the concealed
    // email.
    val description = if (verifyOtpState.mobilePhone.isSet() && navigatingFrom != VerifyOtpScreen.Email2FA) {
        strings.subTitle.replace(
            "%d",
            getConcealedPhoneNumberString(verifyOtpState.mobilePhone.orEmpty())
        ).replace("%s", verifyOtpState.dialingCode.orEmpty())
    } else {
        strings.subTitleEmail.replace(
            "%s",
            getConcealedEmailAddressString(verifyOtpState.email.orEmpty())
        )
    }
    // Only the SignUp flow gets the email-specific title; every other flow, including Email2FA,
    // uses the general title.
    val title = when (navigatingFrom) {
        VerifyOtpScreen.SignUp -> strings.titleEmail
        else -> strings.title
    }
    // Holds the code only once PinInputField reports it complete through onPinComplete. The submit
    // button stays disabled until this value is exactly six characters long.
    val otpValueSetter = remember { mutableStateOf("") }
    // Keyed on Unit, so the view is tracked once each time the page enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        SsoAnalytics.trackOtpView(navigatingFrom == VerifyOtpScreen.SignUp)
    }

    // Ticks the resend countdown down by one second per relaunch
    LaunchedEffect(countDownTimer.value) {
        // At zero the chain of relaunches stops. Writing resendOtpTime back into countDownTimer
        // changes the key and restarts the ticking, and leaving composition cancels a pending
        // delay.
        if (countDownTimer.value > 0) {
            delay(1000)
            countDownTimer.value--
        }
    }

    // Fires each time the access token response changes. A non-null token is passed to
    // onOtpVerified if that callback is set; otherwise nothing happens.
    LaunchedEffect(verifyOtpState.accessTokenResponse) {
        verifyOtpState.accessTokenResponse?.let {
            navigator.onOtpVerified?.invoke(it)
        }
    }

    // Any non-null value, true or false, counts as the signal to move on. The Email2FA instance of
    // this page skips navigation, so it never pushes itself again.
    LaunchedEffect(verifyOtpState.isTwoFaTokenAvailable) {
        if (verifyOtpState.isTwoFaTokenAvailable != null) {
            if (navigatingFrom != VerifyOtpScreen.Email2FA) {
                // Opens this same page in Email2FA mode. The back stack is popped to the graph's
                // start destination, which stays in place because inclusive is false, so Back from
                // the new page skips the pages in between.
                ssoNavController.navigate(
                    SsoPages.VerifyOtp.withVerifyOtp(navigatingFrom = VerifyOtpScreen.Email2FA)
                ) {
                    // If the start destination has no route, popUpTo is skipped and the new page
                    // simply lands on top of the current stack.
                    ssoNavController.graph.findStartDestination().route?.let {
                        popUpTo(it) {
                            inclusive = false
                        }
                    }
                }
            }
        }
    }

    // Runs when the view model reports a logged-in user. Success is reported only when the user's
    // culture code is empty or matches culture. For example, a user with "fr-FR" on a page opened
    // with "en-GB" gets the language dialog instead, and onLoginSuccess is not called here.
    LaunchedEffect(loginState.user) {
        loginState.user?.let {
            if (!it.cultureCode.isNullOrEmpty() && it.cultureCode != culture) {
                openLanguageDialog.value = true
            } else {
                SsoAnalytics.trackLoginSuccessfully(
                    SsoClientManager.instance.userId,
                    it.bigMemberId,
                    "USER_NAME",
                    navigatingFrom == VerifyOtpScreen.SignUp
                )
                SsoAnalytics.trackOtpScreenValidate("", "success")
                navigator.onLoginSuccess.invoke(it)
            }
        }
    }

    // Keyed on otpState.success, so this runs on first composition and again whenever that value
    // changes.
    LaunchedEffect(otpState.success) {
        SsoAnalytics.trackMultipleOTPRequest(navigatingFrom == VerifyOtpScreen.SignUp)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("verify_otp_page_view"),
        topBar = {
            HeaderView(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("verify_otp_header_view"),
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = ThemeRegistry.icon.main.navigation.arrow_back,
                        modifier = Modifier.testTag("verify_otp_header_back_button"),
                    ),
                    onClick = {
                        ssoNavController.popBackStack()
                    }
                ),
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                Snackbar(snackbarData = data)
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The banner appears when any of the three sources has a non-empty message, and it
                // is framed by 16 dp spacers above and below.
                if (!verifyOtpState.errorMessage.isNullOrEmpty() ||
                    !loginState.loginErrorMessage.isNullOrEmpty() ||
                    !otpState.errorMessage.isNullOrEmpty()
                ) {
                    VerticalSpacer(16)
                    // An UNAUTHORIZED or INVALID_2FA_TOKEN error type on the verify state replaces
                    // whatever message is present with the fixed not-authorized text, whichever
                    // source raised the message.
                    val errorMessage = if (verifyOtpState.errorType != SsoErrors.UNAUTHORIZED &&
                        verifyOtpState.errorType != SsoErrors.INVALID_2FA_TOKEN
                    ) {
                        // Sources are checked in order: verify errors first, then OTP-request
                        // errors, then login errors. Only the first non-empty one is shown.
                        when {
                            !verifyOtpState.errorMessage.isNullOrEmpty() -> {
                                // When the server reports remaining attempts, the raw message is
                                // replaced by the attempts-left wording from
                                // setVerifyOtpErrorMessage.
                                if (verifyOtpState.attemptsLeft != null) {
                                    verifyOtpState.setVerifyOtpErrorMessage(
                                        maxOtpAttemptsReached = strings.maxOtpAttemptsReached,
                                        oneOtpAttemptLeft = strings.oneOtpAttemptLeft,
                                        otpAttemptsLeft = strings.otpAttemptsLeft
                                    ) ?: verifyOtpState.errorMessage
                                } else {
                                    verifyOtpState.errorMessage
                                }
                            }

                            !otpState.errorMessage.isNullOrEmpty() -> {
                                // A secondsLeft value means a wait applies. The hours and minutes
                                // labels are passed along to build the message, and the raw
                                // request error is the fallback.
                                if (otpState.secondsLeft != null) {
                                    setRequestOtpErrorMessage(
                                        otpState, strings.reachedMaximumOtpRequests,
                                        strings.hours,
                                        strings.minutes
                                    ) ?: otpState.errorMessage
                                } else {
                                    otpState.errorMessage
                                }
                            }

                            !loginState.loginErrorMessage.isNullOrEmpty() -> {
                                if (loginState.secondsLeft != null) {
                                    // The login error and its secondsLeft are wrapped in a
                                    // RequestOtpState so that login limits are formatted by the
                                    // same helper as OTP-request limits.
                                    setRequestOtpErrorMessage(
                                        RequestOtpState(
                                            errorMessage = loginState.loginErrorMessage,
                                            secondsLeft = loginState.secondsLeft
                                        ), strings.reachedMaximumOtpRequests,
                                        strings.hours,
                                        strings.minutes
                                    ) ?: (loginState.loginErrorMessage)
                                } else {
                                    loginState.loginErrorMessage
                                }
                            }

                            else -> loginState.loginErrorMessage.orEmpty()
                        }
                    } else {
                        strings.userNotAuthorizedToRequestResource
                    }
                    NotificationView(
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = NotificationView.Style.ERROR,
                        text = errorMessage ?: "",
                        icon = ThemeRegistry.icon.main.alerts.error_outline,
                    )
                    VerticalSpacer(16)
                }
                TextView(
                    text = title,
                    style = textStyle(ThemeRegistry.sys.typescale.heading_1),
                    textAlign = TextAlign.Start,
                    color = color(ThemeRegistry.sys.colour.content_primary),
                    overflow = TextOverflow.Ellipsis,
                )
                VerticalSpacer(16)
                TextView(
                    text = description,
                    style = textStyle(ThemeRegistry.sys.typescale.body_text),
                    textAlign = TextAlign.Start,
                    color = color(ThemeRegistry.sys.colour.content_primary),
                    overflow = TextOverflow.Ellipsis,
                )
                // A 56 dp gap separates the description from the code field; the same gap follows
                // before the submit button.
                VerticalSpacer(56)
                PinInputField(
                    onPinComplete = { pin ->
                        otpValueSetter.value = pin
                    }
                )
                VerticalSpacer(56)
                ButtonView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("verify_otp_submit_button"),
                    text = strings.submit,
                    style = ButtonView.Style.PRIMARY,
                    enabled = otpValueSetter.value.length == 6,
                    backgroundColor = color(ThemeRegistry.sys.colour.primary),
                    border = BorderStroke(1.dp, color(ThemeRegistry.sys.colour.on_primary)),
                    onClick = {
                        submitOTPIfAvailable(
                            navigatingFrom,
                            ssoViewModel,
                            otpValueSetter,
                            platform,
                            verifyOtpState
                        )
                    }
                )
                VerticalSpacer(16)
                // Builds one of four texts, depending on whether the countdown is running and
                // whether this is the VerifyAccountDialog flow with a phone set. Each tappable
                // span's annotation tag equals its visible text, which the onClick below relies
                // on.
                val annotatedString = buildAnnotatedString {
                    if (countDownTimer.value > 0) {
                        // While counting down in the account-dialog phone flow, %d becomes the
                        // seconds left. Only the update-number span is made tappable, so a new
                        // code cannot be requested yet.
                        if (navigatingFrom == VerifyOtpScreen.VerifyAccountDialog &&
                            verifyOtpState.mobilePhone.isSet()
                        ) {
                            val text =
                                strings.getNewOtpOrUpdateMobileNumber.replace(
                                    "%d",
                                    countDownTimer.value.toString()
                                )
                            append(text)
                            // indexOf finds the first occurrence of the link text. If the
                            // localized template lacks it, no span is added and the text stays
                            // plain.
                            val index = text.indexOf(strings.updateMobileNumber)
                            if (index >= 0) {
                                addStringAnnotation(
                                    tag = strings.updateMobileNumber,
                                    annotation = strings.updateMobileNumber,
                                    start = index,
                                    end = index + strings.updateMobileNumber.length
                                )
                                addStyle(
                                    style = SpanStyle(
                                        color = color(ThemeRegistry.sys.colour.primary),
                                        fontWeight = FontWeight.SemiBold
                                    ),
                                    start = index,
                                    end = index + strings.updateMobileNumber.length
                                )
                            }
                        } else {
                            // Outside the account-dialog phone flow the countdown text has no
                            // tappable span at all.
                            append(strings.getNewOtp.replace("%d", countDownTimer.value.toString()))
                        }
                    } else {
                        if (verifyOtpState.mobilePhone.isSet() && navigatingFrom == VerifyOtpScreen.VerifyAccountDialog
                        ) {
                            // Once the countdown reaches zero, the seconds fragment is cut out of
                            // the template and both the request and update spans are looked up in
                            // what remains.
                            val text = strings.getNewOtpOrUpdateMobileNumber.replace(
                                strings.verifyOtpInSeconds, ""
                            )
                            append(text)
                            val requestIndex = text.indexOf(strings.requestNewOtpText)
                            if (requestIndex >= 0) {
                                addStringAnnotation(
                                    tag = strings.requestNewOtpText,
                                    annotation = strings.requestNewOtpText,
                                    start = requestIndex,
                                    end = requestIndex + strings.requestNewOtpText.length
                                )
                                addStyle(
                                    style = SpanStyle(
                                        color = color(ThemeRegistry.sys.colour.primary),
                                        fontWeight = FontWeight.SemiBold
                                    ),
                                    start = requestIndex,
                                    end = requestIndex + strings.requestNewOtpText.length
                                )
                            }
                            val updateIndex = text.indexOf(strings.updateMobileNumber)
                            if (updateIndex >= 0) {
                                addStringAnnotation(
                                    tag = strings.updateMobileNumber,
                                    annotation = strings.updateMobileNumber,
                                    start = updateIndex,
                                    end = updateIndex + strings.updateMobileNumber.length
                                )
                                addStyle(
                                    style = SpanStyle(
                                        color = color(ThemeRegistry.sys.colour.primary),
                                        fontWeight = FontWeight.SemiBold
                                    ),
                                    start = updateIndex,
                                    end = updateIndex + strings.updateMobileNumber.length
                                )
                            }
                        } else {
                            // For flows other than the account-dialog phone flow, only the
                            // request-new-code span becomes tappable after the countdown ends.
                            val text = strings.getNewOtp.replace(strings.verifyOtpInSeconds, "")
                            append(text)
                            val index = text.indexOf(strings.requestNewOtpText)
                            if (index >= 0) {
                                addStringAnnotation(
                                    tag = strings.requestNewOtpText,
                                    annotation = strings.requestNewOtpText,
                                    start = index,
                                    end = index + strings.requestNewOtpText.length
                                )
                                addStyle(
                                    style = SpanStyle(
                                        color = color(ThemeRegistry.sys.colour.primary),
                                        fontWeight = FontWeight.SemiBold
                                    ),
                                    start = index,
                                    end = index + strings.requestNewOtpText.length
                                )
                            }
                        }
                    }
                }
                // text is null so the annotated string is rendered instead. onClick receives the
                // annotation tag of the tapped span, which is compared with the localized link
                // texts.
                TextView(
                    text = null,
                    annotatedString = annotatedString,
                    style = textStyle(ThemeRegistry.sys.typescale.body_text),
                    textAlign = TextAlign.Start,
                    color = color(ThemeRegistry.sys.colour.content_primary),
                    overflow = TextOverflow.Ellipsis,
                    onClick = { tag, _ ->
                        if (tag == strings.requestNewOtpText) {
                                // The request goes out only when a request body was passed to the
                                // page. Either way, the countdown below restarts.
                                body?.let { requestBody ->
                                    ssoViewModel.requestOtp(requestBody)
                                }
                                // Resetting the counter changes the tick effect's key, which
                                // restarts the countdown. It also switches the resend line back to
                                // its counting form.
                                countDownTimer.value = resendOtpTime
                            }
                        if (tag == strings.updateMobileNumber) {
                            // Update mobile number just leaves this page, returning to the
                            // previous destination where the number was entered.
                            ssoNavController.popBackStack()
                        }
                    }
                )
                VerticalSpacer(16)
            }
            // The overlay shows only while a submit is in flight and no user, verify error or
            // login error type has arrived yet. It is drawn after the Column in the Box, so it
            // covers the form.
            if (verifyOtpState.submitting &&
                loginState.user == null &&
                verifyOtpState.errorMessage == null &&
                loginState.loginErrorType == null
            ) {
                // The overlay fills the whole Box, is tinted with the inline overlay colour and
                // centers a large spinner.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = color(ThemeRegistry.sys.colour.inline_overlay_white)),
                    contentAlignment = Alignment.Center,
                ) {
                    SpinnerLoaderView(
                        style = SpinnerLoaderView.Style.Spinner,
                        size = SpinnerLoaderView.Size.LARGE
                    )
                }
            }
            // The language dialog is composed only when the user has a culture code. Whether it
            // shows is controlled by openLanguageDialog, which the login effect sets.
            loginState.user?.cultureCode?.let { cultureCode ->
                ChangePreferredLanguageDialog(
                    ssoViewModel,
                    openLanguageDialog,
                    cultureCode,
                )
            }
            NoInternetConnectionDialog(
                remember(verifyOtpState.isNetworkError) {
                    mutableStateOf(
                        verifyOtpState.isNetworkError
                    )
                }
            )
        }
    }
}

/**
 * The receiver may be null. A null receiver has no attempts count and yields "" through the null
 * branch.
 */
fun VerifyOtpState?.setVerifyOtpErrorMessage(
    maxOtpAttemptsReached: String,
    oneOtpAttemptLeft: String,
    otpAttemptsLeft: String
): String {
    val attemptsLeft = this?.attemptsLeft
    // 0 gives the maximum-reached text, 1 the single-attempt text, and any other count is
    // substituted for %d: 3 fills in "3" in the attempts-left template. A null count falls back to
    // the state's own error message.
    return when {
        attemptsLeft == 0 -> maxOtpAttemptsReached
        attemptsLeft == null -> this?.errorMessage ?: ""
        this?.attemptsLeft == 1 -> oneOtpAttemptLeft
        else -> otpAttemptsLeft.replace("%d", this?.attemptsLeft.toString())
    }
}

fun getConcealedPhoneNumberString(phoneNumber: String): String {
    // Only strings longer than four characters are masked: "07123456" becomes "xxxx3456". A number
    // of four or fewer characters is returned unchanged.
    return if (phoneNumber.length > 4) {
        phoneNumber.replaceRange(0, 4, "xxxx")
    } else {
        phoneNumber
    }
}

/**
 * Sends the OTP to the call that matches the flow. Each branch needs a phone or email in state and
 * does nothing without it.
 */
private fun submitOTPIfAvailable(
    screen: VerifyOtpScreen,
    viewModel: SsoViewModel,
    otpValueSetter: MutableState<String>,
    platform: SocialPlatform?,
    verifyOtpState: VerifyOtpState
) {
    // Routes on the screen that opened this page. VerifyAccountDialog verifies a phone for a
    // logged-in user and Email2FA calls verifyOtp. Any other screen, SignUp among them, verifies
    // by email with the whole state.
    when (screen) {
        VerifyOtpScreen.VerifyAccountDialog -> {
            verifyOtpState.mobilePhone?.let {
                // A missing dialing code is sent as an empty string rather than blocking the call;
                // only the mobile number must be present.
                viewModel.verifyOTPByLoggedInUser(
                    dialingCode = verifyOtpState.dialingCode.orEmpty(),
                    mobilePhone = it,
                    otp = otpValueSetter.value
                )
            }
        }

        // The social platform's verification takes the phone, names and state from the OTP state.
        VerifyOtpScreen.RequestedOtp -> {
            verifyOtpState.mobilePhone?.let {
                viewModel.verifyOTPBySocial(verifyOtpState, otpValueSetter.value, platform)
            }
        }

        // A mobile-number login verifies with the token that the login request returned.
        VerifyOtpScreen.Mobile -> viewModel.verifyMobileLogin(otpValueSetter.value)

        VerifyOtpScreen.Email2FA -> {
            verifyOtpState.email?.let {
                // The email is only checked for presence, not passed: verifyOtp receives just the
                // code.
                viewModel.verifyOtp(otpValueSetter.value)
            }
        }

        else -> {
            verifyOtpState.email?.let {
                viewModel.verifyOTPByEmail(verifyOtpState, otpValueSetter.value)
            }
        }
    }
}
