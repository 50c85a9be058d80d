/*
 * Shows the screen where a user types a six-digit one-time code while changing their phone number.
 * A non-null emailAddress puts it in email mode, which verifies an emailed code and then moves to
 * the update page; otherwise it verifies a code sent to the phone and applies the new number. Four
 * request and verify states collected from SsoViewModel drive LaunchedEffects that navigate,
 * restart the resend countdown and reset model state. The same states feed the error banner, the
 * spinner overlay and the no-internet dialog. A countdown controls when the resend link replaces
 * the timer text.
 */
@file:JvmName("ChangePhoneOtpPageKt")

package com.lannotix.sso.ui.pages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarHost
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.ui.callbacks.filledIconByName
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.compontents.PinInputField
import com.lannotix.sso.ui.withNavigation
import kotlinx.coroutines.delay
import unnamed.ComposeNodeHelper.backIcon
import theme.bodyTextStyle
import theme.buttonColor
import theme.linkColor
import theme.primaryTextColor
import theme.secondaryTextColor
import typography.titleTextStyle

/**
 * Whether emailAddress is null decides the title, the subtitle, the submit call, the resend call
 * and the timer text. A null locale falls back to "en-GB" when a new code is requested.
 */
@Composable
fun ChangePhoneOtpPage(
    controller: NavHostController = rememberNavController(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    model: SsoViewModel = viewModel {
        // This initializer runs only when no SsoViewModel is already stored for this owner.
        SsoViewModel()
    },
    countdownSeconds: Int = 60,
    locale: String? = "en-GB",
    emailAddress: String? = null,
    dialCode: String? = null,
    phoneNumber: String? = null,
    screen: VerifyOtpScreen? = null
) {
    // Text and the navigation callbacks come from composition locals, so the hosting tree must
    // provide both.
    val strings = LocalSsoStrings.current.changePhoneOtpPage
    val nav = LocalSsoNavigation.current

    // collectAsState turns each model flow into Compose state; every new value recomposes the
    // screen and re-keys the effects below that use it.
    val verifyEmailOtp = model.verifyEmailOtpForPhoneUpdateState.collectAsState()
    val verifyPhoneOtp = model.verifyOtpAndPhoneNumberUpdateState.collectAsState()
    val requestEmailOtp = model.requestEmailOtpForPhoneUpdateState.collectAsState()
    val requestOtp = model.requestOtpForPhoneUpdateState.collectAsState()
    // Remembered without keys, so a later change to countdownSeconds does not restart a running
    // countdown; only the success effects and the resend click set it back.
    val countdown = remember { mutableStateOf(countdownSeconds) }
    // Stays "" until PinInputField reports a completed pin, which keeps the submit button
    // disabled.
    val otp = remember { mutableStateOf("") }

    val requestNewEmailOtp =
        buildAnnotatedString {
            append(strings.requestNewEmailOtp)
            // Finds the first occurrence of the link text inside the full sentence. If it is
            // absent, indexOf gives -1 and the sentence is shown with no link styling. Example: in
            // "Didn't get it? Resend" the text "Resend" gives start 15 and end 21.
            val startIndex = strings.requestNewEmailOtp.indexOf(strings.requestNewEmailOtpText)
            if (startIndex >= 0) {
                val endIndex = startIndex + strings.requestNewEmailOtpText.length
                // The tag and the annotation value are both the link text, and the link colour and
                // semi-bold weight cover the same range.
                addStringAnnotation(
                    tag = strings.requestNewEmailOtpText,
                    annotation = strings.requestNewEmailOtpText,
                    start = startIndex,
                    end = endIndex 
                )
                addStyle(
                    style = SpanStyle(
                        color = DesignTokens.linkColor(),
                        fontWeight = FontWeight.SemiBold
                    ), start = startIndex, end = endIndex
                )
            }
        }

    // Only the literal "%d" is replaced, not String.format. Because this is recomputed on every
    // recomposition, it follows the ticking countdown; with 42 left, "in %d seconds" becomes "in
    // 42 seconds".
    val getEmailNewOtp = strings.getEmailNewOtp.replace("%d", countdown.value.toString())

    // Builds the phone-mode link the same way as the email one, from the phone strings.
    val requestNewPhoneOtp =
        buildAnnotatedString {
            append(strings.requestNewPhoneOtp)
            val startIndex = strings.requestNewPhoneOtp.indexOf(strings.requestNewPhoneOtpText)
            if (startIndex >= 0) {
                val endIndex = startIndex + strings.requestNewPhoneOtpText.length
                addStringAnnotation(
                    tag = strings.requestNewPhoneOtpText,
                    annotation = strings.requestNewPhoneOtpText,
                    start = startIndex,
                    end = endIndex
                )
                addStyle(
                    style = SpanStyle(
                        color = DesignTokens.linkColor(),
                        fontWeight = FontWeight.SemiBold
                    ), start = startIndex, end = endIndex
                )
            }
        }

    val getPhoneNewOtp = strings.getPhoneNewOtp.replace("%d", countdown.value.toString())


    // Ticks the resend countdown down once per second
    LaunchedEffect(countdown.value) {
        // Each decrement changes the effect key, which cancels this run and starts a new one,
        // giving one tick per second. At 0 the effect does nothing, so the chain stops.
        if (countdown.value > 0) {
            delay(timeMillis = 1000)
            countdown.value--
        }
    }

    LaunchedEffect(verifyEmailOtp.value) {
        // On email code success, opens the update page and passes along screen. launchSingleTop
        // keeps a second copy of that page from being stacked on top. The reset comes after
        // navigate because it changes this effect's key and cancels the effect.
        if (verifyEmailOtp.value?.success == true) {
            controller.navigate(SsoPages.UpdatePhonePage.withNavigation(screen)) {
                launchSingleTop = true
            }
            model.resetVerifyEmailOtpForPhoneUpdateState()
        }
    }

    LaunchedEffect(verifyPhoneOtp.value) {
        if (verifyPhoneOtp.value?.success == true) {
            // When the flow started from the verify-account dialog, completion goes to the
            // navigation callback, with no snackbar and no navigateUp.
            if (screen == VerifyOtpScreen.VerifyAccountDialog) {
                nav.onMobileUpdated()
                model.resetVerifyPhoneOtpUpdateState()
            } else {
                // showSnackbar suspends until the snackbar is dismissed or times out, so
                // navigating up waits for the message to finish. The reset comes last: it changes
                // this effect's key, which cancels the effect.
                snackbarHostState.showSnackbar(strings.phoneNumberChangedMsg)
                controller.navigateUp()
                model.resetVerifyPhoneOtpUpdateState()
            }
        }
    }

    LaunchedEffect(requestEmailOtp.value) {
        // A successful email resend restarts the countdown. The click handler already set it, so
        // this sets it again once the request succeeds.
        if (requestEmailOtp.value?.success == true) {
            countdown.value = countdownSeconds
        }
    }

    LaunchedEffect(requestOtp.value) {
        // A successful phone resend restarts the countdown in the same way.
        if (requestOtp.value?.success == true) {
            countdown.value = countdownSeconds
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize().testTag("change_phone_page_view"),
        topBar = {
            HeaderView(
                modifier = Modifier.statusBarsPadding().testTag("change_phone_header_view"),
                startIcon = HeaderView.Action(
                    IconView.Model(
                        icon = backIcon(),
                        modifier = Modifier.testTag("change_phone_header_back_button")
                    ),
                    onClick = { controller.navigateUp() }
                )
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { Snackbar(snackbarData = it) }
            )
        }) { padding ->
        Box(
            modifier =
                Modifier
                    .padding(padding)
                    .consumeWindowInsets(padding), contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {

                // Takes the first state that has a non-empty error, checking email verification
                // before phone verification. For requests, the phone request is checked before the
                // email request.
                val verifyOtpState = listOf(verifyEmailOtp.value, verifyPhoneOtp.value)
                    .firstOrNull { !it?.errorMessage.isNullOrEmpty() }
                val requestOtpState = listOf(requestOtp.value, requestEmailOtp.value)
                    .firstOrNull { !it?.errorMessage.isNullOrEmpty() }

                // When attemptsLeft is present, the message is built from the attempt strings;
                // otherwise the raw error is used, with an empty one turned into null.
                val verifyErrorMessage = if (verifyOtpState?.attemptsLeft != null) {
                    verifyOtpState.setVerifyOtpErrorMessage(
                        maxOtpAttemptsReached = strings.maxOtpAttemptsReached,
                        oneOtpAttemptLeft = strings.oneOtpAttemptLeft,
                        otpAttemptsLeft = strings.otpAttemptsLeft
                    )
                } else {
                    verifyOtpState?.errorMessage?.takeUnless { it.isEmpty() }
                }

                // When secondsLeft is present, the request error is built from the limit, hours
                // and minutes strings; otherwise the raw error is used.
                val requestErrorMessage = if (requestOtpState?.secondsLeft != null) {
                    setRequestOtpErrorMessage(
                        state = requestOtpState,
                        reachedMaximumOtpRequests = strings.reachedMaximumOtpRequests,
                        hoursString = strings.hours,
                        minutesString = strings.minutes
                    )
                } else {
                    requestOtpState?.errorMessage?.takeUnless { it.isEmpty() }
                }

                // Only one banner is shown, and the verify message wins over the request message
                // whenever both exist.
                if (!verifyErrorMessage.isNullOrEmpty() || !requestErrorMessage.isNullOrEmpty()) {
                    VerticalSpacer(height = 16)
                    NotificationView(
                        modifier = Modifier.fillMaxWidth(), style = NotificationView.Style.ERROR,
                        text = verifyErrorMessage ?: requestErrorMessage.orEmpty(),
                        icon = filledIconByName("error_outline")
                    )
                    VerticalSpacer(height = 16)
                }
                TextView(
                    text = if (emailAddress != null) strings.emailOtpTitle else strings.phoneOtpTitle,
                    color = DesignTokens.primaryTextColor(),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = DesignTokens.titleTextStyle()
                )
                VerticalSpacer(height = 16)
                // In email mode "%s" becomes the concealed address. In phone mode "%d" becomes the
                // concealed number first, then "%s" becomes the dial code with "+" removed, so
                // "+44" shows as "44". A null number or dial code becomes an empty string.
                TextView(
                    text = if (emailAddress != null)
                        strings.emailOtpSubTitle.replace(
                            "%s",
                        getConcealedEmailAddressString(emailAddress)
                    ) else strings.phoneOtpSubTitle.replace(
                        "%d",
                        getConcealedPhoneNumberString(phoneNumber.orEmpty())
                    ).replace("%s", dialCode?.replace("+", "").orEmpty()),
                    color = DesignTokens.secondaryTextColor(),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = DesignTokens.bodyTextStyle()
                )
                VerticalSpacer(height = 56)
                // Stores the pin only when input is complete; partial input does not update otp.
                PinInputField(onPinComplete = { otp.value = it })
                VerticalSpacer(height = 30)
                // Enabled only when the stored code has exactly six characters.
                ButtonView(
                    text = strings.submit,
                    style = ButtonView.Style.PRIMARY,
                    enabled = otp.value.length == 6,
                    color = DesignTokens.buttonColor(),
                    border = BorderStroke(1.dp, color(DesignTokens.sys.colour.on_primary)),
                    modifier = Modifier.fillMaxWidth().testTag("change_phone_submit_button"),
                    onClick = {
                       if (emailAddress != null) {
                            // The verify results arrive through the states collected above, and
                            // the effects react to them rather than this handler.
                            model.verifyEmailOtpForPhoneNumberUpdate(otp.value, emailAddress)
                        } else {
                            // Phone mode sends only the code, with no number passed here.
                            model.verifyOtpAndUpdatePhoneNumber(
                                otp.value
                            )
                        }
                    }
                )

                VerticalSpacer(height = 16)

                // While time remains, the timer text is shown; at zero the clickable resend link
                // replaces it.
                if (countdown.value > 0) {
                    TextView(
                        text = if (emailAddress != null) getEmailNewOtp else getPhoneNewOtp,
                        color = DesignTokens.primaryTextColor(),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        style = DesignTokens.bodyTextStyle()
                    )
                } else {
                    // The click sets the countdown back at once, so the link disappears before the
                    // request result arrives. The handler ignores both of its arguments, so it
                    // does not check which annotated range was tapped.
                    TextView(
                        text = null,
                        annotatedString = if (emailAddress != null) requestNewEmailOtp else requestNewPhoneOtp,
                        color = color(DesignTokens.sys.colour.content_secondary),
                        style = DesignTokens.bodyTextStyle(),
                        onClick = { _, _ ->
                            countdown.value = countdownSeconds
                            if (emailAddress != null) {
                                // Asks for a new email code in the given locale, or in "en-GB"
                                // when the locale is null.
                                model.requestEmailOtpForPhoneNumberUpdate(emailAddress, locale ?: "en-GB")
                            } else {
                                // Null dial code or number values are sent as empty strings.
                                model.requestOtpForPhoneNumberUpdate(dialingCode = dialCode.orEmpty(), phoneNumber = phoneNumber.orEmpty(), cultureCode = locale ?: "en-GB")
                            }
                        }
                    )
                }

                VerticalSpacer(height = 16)
            }

            // matchParentSize makes the overlay cover the whole content box while either
            // verification is submitting; resend requests do not show it.
            if (verifyEmailOtp.value?.submitting == true || verifyPhoneOtp.value?.submitting == true) {
                Box(
                    modifier = Modifier.matchParentSize()
                        .background(color(DesignTokens.sys.colour.inline_overlay_white)),
                    contentAlignment = Alignment.Center
                ) {
                    SpinnerLoaderView(
                        style = SpinnerLoaderView.Style.Spinner,
                        size = SpinnerLoaderView.Size.LARGE
                    )
                }
            }

            // The state is created again from the four flags only when one of them changes. Any
            // value written to it in between holds until then.
            val showNoInternetDialog = remember(
                verifyEmailOtp.value?.isNetworkError,
                verifyPhoneOtp.value?.isNetworkError,
                requestEmailOtp.value?.isNetworkError,
                requestOtp.value?.isNetworkError
            ) {
                mutableStateOf(
                    verifyEmailOtp.value?.isNetworkError == true ||
                            verifyPhoneOtp.value?.isNetworkError == true ||
                            requestEmailOtp.value?.isNetworkError == true ||
                            requestOtp.value?.isNetworkError == true
                )
            }
            // The dialog receives the state object itself rather than a Boolean.
            NoInternetConnectionDialog(showNoInternetDialog)
        }
    }
}
