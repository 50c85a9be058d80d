/*
 * Renders a Compose screen where the user enters a name, surname, dialing code and phone number
 * and requests a one-time password through SsoViewModel. Pressing the button checks the fields and
 * calls requestOtp. When that succeeds, an email OTP request for the phone update is sent, and
 * when that succeeds the page navigates to VerifyOtp. The saveable flag emptyStateRequestOtp is
 * shared by the effects and a destination listener so that each step runs once per visit. Leaving
 * the composition resets the view model's request and verify states. setRequestOtpErrorMessage
 * turns a rate-limit wait in seconds into the warning text.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.MobileFieldView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.pages.SearchableListPageView
import androidx.compose.foundation.shape.CircleShape
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.withVerifyOtp
import com.lannotix.sso.ui.onTermsPage
import com.lannotix.sso.ui.onPrivacyPolicyPage
import app.ui.callbacks.filledIconByName
import app.ui.callbacks.removeRedEyeIcon
import app.phoenix.trace.ComposeHelpers.getArrowBackIcon
import app.phoenix.trace.ComposeHelpers.getBodyTextStyle
import app.phoenix.trace.ComposeHelpers.getContentPrimaryColor
import app.phoenix.trace.ComposeHelpers.getContentSecondaryColor
import app.phoenix.trace.ComposeHelpers.getInteractiveLinkColor
import app.phoenix.trace.ComposeHelpers.getOnPrimaryColor
import typography.heading3TextStyle
import kotlin.math.ceil
import kotlin.math.max

/**
 * Reads the view model's flows as Compose state and seeds the form from the given names, the
 * request body or the current user. It then renders the warning, the error, the form, the button
 * and the terms link inside a Scaffold. Null country lists fall back to the lists loaded in the
 * view model, and screen decides whether the number may still be updated.
 */
@Composable
fun RequestOtpPage(
    controller: NavHostController = rememberNavController(),
    snackbarState: SnackbarHostState = remember { SnackbarHostState() },
    model: SsoViewModel = viewModel(factory = viewModelFactory {
        initializer { SsoViewModel() }
    }),
    givenName: String = "",
    surname: String = "",
    body: OTPGenerateRequestBody? = null,
    countries: List<CountryInfo>? = null,
    popularCountries: List<CountryInfo>? = null,
    platform: SocialPlatform? = null,
    screen: VerifyOtpScreen = VerifyOtpScreen.VerifyAccountDialog
) {
    // String set for this page from the SSO composition local. Its terms, privacy and error
    // strings are also searched for and substituted into text below, so changing one affects link
    // detection and message formatting.
    val strings = LocalSsoStrings.current.requestOtpPage
    // Each collectAsState recomposes the page when its flow emits, and the LaunchedEffects below
    // are keyed on these values.
    val requestOtpState by model.requestOtpState.collectAsState()
    val countriesState by model.countriesState.collectAsState()
    val verifyOtpState by model.verifyOtpState.collectAsState()
    val requestEmailOtpForPhoneUpdateState by model.requestEmailOtpForPhoneUpdateState.collectAsState()
    val snackbar = snackbarState
    val userDetailChangeConfiguration by model.userDetailsChangeState.collectAsState()
    // Held as a State and read through value. Its snapshot at first composition seeds the phone
    // and dialing code fields.
    var userInfo = model.userState.collectAsState()
    val localNavigation = LocalSsoNavigation.current

    // Remembered without a key, so givenName seeds the field only on the first composition. Later
    // parameter changes do not replace what the user typed.
    val givenNameField = remember {
        mutableStateOf(
            TextFieldValue(
                text = givenName
            )
        )
    }

    val surnameField = remember {
        mutableStateOf(
            TextFieldValue(
                surname
            )
        )
    }

    // A value of true marks the field as invalid; these two are remembered across recompositions.
    var isValidGivenName by remember { mutableStateOf<Boolean?>(null) }

    var isValidSurname by remember { mutableStateOf<Boolean?>(null) }

    // Uses the body's number when it is non-empty, else the user's number, else an empty string.
    // The plain let also runs on a null body, where isNullOrEmpty is true, so a missing body falls
    // through to the user's number.
    val phoneNumberField = remember {
        mutableStateOf(
            TextFieldValue(
                text = body?.phoneNumber.let { if (it.isNullOrEmpty()) userInfo.value?.phoneNumber else it }
                    ?: ""
            )
        )
    }

    // Same fallback as the phone number, applied to the dialing code. The State object itself is
    // passed to MobileFieldView as countryCodeState, and the delegated var below reads and writes
    // the same value.
    val dialingCodeState = remember {
        mutableStateOf(body?.dialingCode.let {
            if (it.isNullOrEmpty()) userInfo.value?.dialingCode ?: ""
            else it
        })
    }
    var dialingCodeField by dialingCodeState

    var isValidPhone by remember {
        mutableStateOf<Boolean?>(null)
    }
    // Guard flag shared by the request handler, the verify handler and the navigation listener.
    // rememberSaveable keeps it across configuration changes, so a finished request is not sent
    // again after recreation.
    var emptyStateRequestOtp by rememberSaveable {
        mutableStateOf(false)
    }
    var isValidDialingCode by remember {
        mutableStateOf<Boolean?>(null)
    }

    // Only the VerifyAccountDialog screen can allow an update. With no count recorded and no
    // configured limit, 0 < 2 gives true. A user with a count of 2 against the default limit of 2
    // gets false and sees the warning below.
    val canUpdateMobile = when (screen) {
        VerifyOtpScreen.VerifyAccountDialog ->
            (userInfo.value?.updateMobilePhoneCount ?: 0) < (userDetailChangeConfiguration.mobilePhoneUpdateLimit ?: 2)

        else -> false
    }
    // Keyed on Unit, so the view is tracked once each time the page enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        SsoAnalytics.trackOtpRequestView()
    }
    /**
     * Navigates to the Verify OTP page once the email OTP for the phone update was sent
     */
    LaunchedEffect(key1 = requestEmailOtpForPhoneUpdateState?.success) {
        if (requestEmailOtpForPhoneUpdateState?.success == true) {
            model.clearVerifyOtpState()
            controller.navigate(SsoPages.VerifyOtp.withVerifyOtp(request = body))
        }
    }
    /**
     * Handling request OTP state
     */
    LaunchedEffect(key1 = requestOtpState.success) {
        // Runs whenever success changes. The flag check stops a success that is still true after
        // recreation or on return from sending the email OTP request again. Setting the flag to
        // true arms the verify handler below.
        if (requestOtpState.success == true && !emptyStateRequestOtp) {
            emptyStateRequestOtp = true
            model.requestEmailOtpForPhoneNumberUpdate(userInfo.value?.email.orEmpty(), userInfo.value?.cultureCode.orEmpty())
        }
    }
    /**
     * Handling verify OTP state
     */
    LaunchedEffect(key1 = verifyOtpState) {
        // Keyed on the whole state, so any change re-checks it. Clearing the flag and the state
        // before navigating keeps a repeated emission from navigating twice.
        if (verifyOtpState.success == true && emptyStateRequestOtp) {
            emptyStateRequestOtp = false
            model.clearVerifyOtpState()
            controller.navigate(SsoPages.VerifyOtp.withVerifyOtp(request = body, navigatingFrom = screen, socialPlatform = platform?.name))
        }
    }
    // Keyed on the controller, so the listener is registered again if a different controller is
    // passed.
    DisposableEffect(key1 = controller) {
        var registered = false
        // NavController calls a newly added listener at once for the current destination.
        // registered is still false during that call, so only later destination changes set the
        // guard flag.
        val listener = NavController.OnDestinationChangedListener { _, _, _ ->
            if (registered) emptyStateRequestOtp = true
        }
        controller.addOnDestinationChangedListener(listener)
        registered = true
        // Resetting the view model on leave means a stale success or error is not acted on or
        // shown when the page is composed again.
        onDispose {
            model.resetRequestState()
            model.clearVerifyOtpState()
            controller.removeOnDestinationChangedListener(listener)
        }
    }
    // --- UI ---
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .testTag("request_otp_screen_view"),
        topBar = {
            HeaderView(
                modifier = Modifier
                    .testTag("request_otp_header_view")
                    .statusBarsPadding(),
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = getArrowBackIcon(),
                        modifier = Modifier.testTag("request_otp_header_back_button")
                    ),
                    onClick = {
                        if (!controller.popBackStack()) localNavigation.onBackClicked?.invoke()
                    }
                )
            )
        }, snackbarHost = {
            SnackbarHost(hostState = snackbar, snackbar = { Snackbar(snackbarData = it) })
        }) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues), contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The warning with a customer-support link appears whenever the number may not be
                // updated. That includes every screen other than VerifyAccountDialog.
                if (!canUpdateMobile) {
                    24.VerticalSpacer()
                    NotificationView(
                        modifier = Modifier.fillMaxWidth(),
                        style = NotificationView.Style.WARNING,
                        text = strings.notificationText,
                        secondaryText = strings.notificationLinkText,
                        linkModifier = Modifier.clickable { localNavigation.onContactCustomerSupportClicked?.invoke() }
                    )
                    24.VerticalSpacer()
                }

                // True if any of the three states carries a non-empty message. A null or empty
                // message counts as no error.
                val errorMessage =
                    requestOtpState.errorMessage?.isEmpty() == false ||
                        verifyOtpState.errorMessage?.isEmpty() == false ||
                        requestEmailOtpForPhoneUpdateState?.errorMessage?.isEmpty() == false
                if (errorMessage) {
                    if (canUpdateMobile)
                        16.VerticalSpacer()

                    // A verify error uses the formatted attempts text when attemptsLeft is known.
                    // It falls back to the raw message when that formatting returns null.
                    val error = if (verifyOtpState.errorMessage.orEmpty().isNotEmpty()) {
                        if (verifyOtpState.attemptsLeft != null) {
                            verifyOtpState.setVerifyOtpErrorMessage(
                                strings.maxOtpAttemptsReached,
                                strings.oneOtpAttemptLeft,
                                strings.otpAttemptsLeft,
                            ) ?: verifyOtpState.errorMessage
                        } else {
                            verifyOtpState.errorMessage
                        }
                    } else {
                        null
                    }

                    // The request-OTP state wins when it has a message; otherwise the email-OTP
                    // state is used. If the chosen state has secondsLeft, the rate-limit text is
                    // built; otherwise its raw message is shown.
                    val requestError = if (requestOtpState.errorMessage.isNullOrEmpty() &&
                        requestEmailOtpForPhoneUpdateState?.errorMessage.isNullOrEmpty()
                    ) {
                        null
                    } else {
                        val errorState = requestOtpState.takeIf { !it.errorMessage.isNullOrEmpty() }
                            ?: requestEmailOtpForPhoneUpdateState
                        errorState?.takeIf { it.secondsLeft != null }?.let {
                            setRequestOtpErrorMessage(
                                it,
                                strings.reachedMaximumOtpRequests,
                                strings.hours,
                                strings.minutes
                            )
                        } ?: errorState?.errorMessage
                    }
                    // Only one message is shown: the verify error first, then the request error,
                    // then an empty string.
                    NotificationView(
                        icon = filledIconByName("error_outline"),
                        modifier = Modifier.fillMaxWidth(),
                        text = error ?: requestError ?: "",
                        style = NotificationView.Style.ERROR
                    )
                    16.VerticalSpacer()
                }

                TextView(
                    text = strings.title,
                    style = heading3TextStyle(ThemeRegistry),
                    color = getContentPrimaryColor(
                        ThemeRegistry
                    ),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                )
                16.VerticalSpacer()
                TextView(
                    text = strings.subTitle,
                    style = getBodyTextStyle(
                        ThemeRegistry
                    ),
                    color = getContentSecondaryColor(
                        ThemeRegistry
                    ),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                )
                16.VerticalSpacer()
                TextView(
                    text = strings.updateMobileNumberText,
                    style = getBodyTextStyle(
                        ThemeRegistry
                    ),
                    textAlign = TextAlign.Start,
                    color = getContentPrimaryColor(
                        ThemeRegistry
                    ),
                    overflow = TextOverflow.Ellipsis,
                )
                16.VerticalSpacer()

                // The required message appears only after validation has flagged the field empty.
                // The malformed message appears for any character that is neither a letter nor
                // whitespace, so "Ann2" shows it while typing. A null flag shows no trailing icon,
                // true shows the error icon and false shows the other icon.
                TextFieldView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { },
                    isError = isValidGivenName == true,
                    helperText = mutableStateOf(
                        if (givenNameField.value.text.isEmpty() && isValidGivenName == true) strings.fieldRequired
                        else if (!givenNameField.value.text.all { it.isLetter() || it.isWhitespace() }) strings.nameErrorMalformed
                        else ""
                    ),
                    state = givenNameField,
                    onValueChange = { value ->
                        givenNameField.value = value
                        isValidGivenName = value.text.isEmpty()
                    },
                    labelText = strings.givenName,
                    trailingIcon = if (isValidGivenName == true) filledIconByName("error_outline") else if (isValidGivenName == false) removeRedEyeIcon() else null
                )

                16.VerticalSpacer()
                // Mirrors the given-name field: each edit re-flags emptiness, and the helper text
                // follows the same required-then-malformed order.
                TextFieldView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { },
                    labelText = strings.surName,
                    state = surnameField,
                    onValueChange = { value ->
                        surnameField.value = value
                        isValidSurname = value.text.isEmpty()
                    },
                    isError = isValidSurname == true,
                    helperText = mutableStateOf(
                        if (surnameField.value.text.isEmpty() && isValidSurname == true) strings.fieldRequired
                        else if (!surnameField.value.text.all { it.isLetter() || it.isWhitespace() }) strings.nameErrorMalformed
                        else ""
                    ),
                    trailingIcon = if (isValidSurname == true) filledIconByName("error_outline") else if (isValidSurname == false) removeRedEyeIcon() else null,
                )
                16.VerticalSpacer()
                // A non-null parameter list overrides the loaded pair, whose second entry holds
                // all countries and whose first holds the popular ones. Each item keeps the
                // dialing code as primary text, shows "name (+code)" and carries the country as
                // its model. These local names shadow the parameters of the same name.
                val countries = (countries
                    ?: countriesState.second).map {
                    ListView.Model.Default(
                        it.dialingCode ?: "",
                        "${it.name} (+${it.dialingCode})"
                    ).copy(model = it)
                }
                val popularCountries = (popularCountries ?: countriesState.first).map {
                    ListView.Model.Default(
                        it.dialingCode ?: "",
                        "${it.name} (+${it.dialingCode})"
                    ).copy(model = it)
                }
                // Selection compares digits only. A field of "+44" becomes "44" and marks the item
                // whose primary text is "44". union yields a set, so an entry equal in both lists
                // is visited once. When the field is empty, no item's selection is changed.
                val valueWithInt = dialingCodeField.filter {
                    it.isDigit()
                }
                popularCountries.union(countries).forEach {
                    if (dialingCodeField.isNotEmpty())
                        it.isSelected.value = valueWithInt == it.primaryText?.filter {
                            it.isDigit()
                        }
                }

                // onMobileValueChange sets isValidPhone to true for a non-empty number, which is
                // the reverse polarity of the name flags. The error text reports a missing dialing
                // code before an empty number.
                MobileFieldView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {}, model = SearchableListPageView.Model(
                        categoryTitle = strings.popularCountries,
                        categoryList = popularCountries,
                        itemsList = countries,
                        isSearchFieldEnable = true
                    ),
                    mobileNumberTextState = phoneNumberField,
                    onMobileValueChange = { value ->
                        isValidPhone = value.text.isNotEmpty()
                    },
                    dialingCodeLabel = strings.dialingCode,
                    trailingIcon = if (!canUpdateMobile && body != null) removeRedEyeIcon() else null,
                    isError = isValidPhone == false || isValidDialingCode == true,
                    errorTextState = mutableStateOf(
                        if (isValidDialingCode == true) strings.fieldRequired
                        else if (phoneNumberField.value.text.isEmpty() && isValidPhone == false) strings.fieldRequired else ""
                    ),
                    maxLength = 15,
                    countryCodeState = dialingCodeState,
                    isMobileValid = { it.isNotEmpty() },
                    overflow = TextOverflow.Ellipsis
                )
                16.VerticalSpacer()
                // The button shows its loading state while requestingOtp in the view model is
                // true.
                ButtonView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("request_otp_button"),
                    text = strings.requestOtp,
                    shape = CircleShape,
                    style = ButtonView.Style.PRIMARY,
                    backgroundColor = getOnPrimaryColor(ThemeRegistry),
                    border = BorderStroke(width = 1.dp, color = color(ThemeRegistry.sys.colour.on_primary)),
                    isLoading = requestOtpState.requestingOtp
                ) {
                    // Every press re-evaluates all four flags, so untouched fields show their
                    // errors. The names and the dialing code are flagged by emptiness, and the
                    // phone flag is true when the number is filled. The gate below tests only
                    // these emptiness results.
                    isValidGivenName = givenNameField.value.text.isEmpty()
                    isValidSurname = surnameField.value.text.isEmpty()
                    isValidDialingCode = dialingCodeField.isEmpty()
                    isValidPhone = phoneNumberField.value.text.isNotEmpty()
                    if (isValidGivenName == false && isValidSurname == false &&
                        isValidDialingCode == false && isValidPhone == true
                    ) {
                        // The email, culture code and purpose come from the body passed in, with
                        // the email sent as an empty string when there is no body. The dialing
                        // code and number come from the form.
                        model.requestOtp(
                            OTPGenerateRequestBody(
                                email = body?.email.orEmpty(),
                                dialingCode = dialingCodeField,
                                phoneNumber = phoneNumberField.value.text,
                                cultureCode = body?.cultureCode,
                                purpose = body?.purpose
                            )
                        )
                    }
                }
                16.VerticalSpacer()
                // Each link is the first case-sensitive occurrence of its label inside tnc, and a
                // label that is not found gives -1 and no link. For tnc "Accept Terms of Use" and
                // the label "Terms of Use", the span covers 7 to 19.
                val annotatedString = buildAnnotatedString {
                    val tnc = strings.tnc
                    val tncIdx = tnc.indexOf(strings.termsOfUse, startIndex = 0, ignoreCase = false)
                    val policyIdx = tnc.indexOf(strings.privacyPolicy, 0, false)
                    append(tnc)
                    // The annotation tag and value are the label itself, and the click handler
                    // compares against that label to pick the page.
                    if (tncIdx >= 0) {
                        val end = strings.termsOfUse.length + tncIdx
                        addStringAnnotation(
                            tag = strings.termsOfUse,
                            annotation = strings.termsOfUse,
                            start = tncIdx,
                            end = end
                        )
                        addStyle(
                            style = SpanStyle(color = getInteractiveLinkColor(ThemeRegistry)),
                            start = tncIdx,
                            end = end
                        )
                    }
                    if (policyIdx >= 0) {
                        val end = strings.privacyPolicy.length + policyIdx
                        addStringAnnotation(
                            tag = strings.privacyPolicy,
                            annotation = strings.privacyPolicy,
                            start = policyIdx,
                            end = end
                        )
                        addStyle(
                            style = SpanStyle(color = getInteractiveLinkColor(ThemeRegistry)),
                            start = policyIdx,
                            end = end
                        )
                    }
                }
                val termsOfUseTextStyle = textStyle(ThemeRegistry.sys.typescale.sub_body_text)
                // text is null so that the annotated string is rendered. A click whose tag matches
                // neither label does nothing.
                TextView(
                    text = null,
                    annotatedString = annotatedString,
                    style = termsOfUseTextStyle,
                    color = color(ThemeRegistry.sys.colour.content_primary),
                    onClick = { tag, _ ->
                        if (tag == strings.termsOfUse) {
                            localNavigation.onTermsPage(controller)
                        }
                        if (tag == strings.privacyPolicy) {
                            localNavigation.onPrivacyPolicyPage(controller)
                        }
                    }
                )
            }

            // Keyed on isNetworkError, so a new state holding the latest flag is created whenever
            // that flag changes. Changes made to the state in between last until the next change
            // of the flag.
            val networkErrorDialog = remember(requestOtpState.isNetworkError) {
                mutableStateOf(requestOtpState.isNetworkError)
            }
            NoInternetConnectionDialog(networkErrorDialog)
        }
    }
}

/**
 * Builds the rate-limit text from the state's secondsLeft. It falls back to the state's
 * errorMessage, and then to an empty string when the state or both values are null.
 */
fun setRequestOtpErrorMessage(
    state: RequestOtpState?,
    reachedMaximumOtpRequests: String,
    hoursString: String,
    minutesString: String
): String {
    // Every "%d" in the template is replaced. For example, 90 seconds gives ceil(1.5) = 2 minutes,
    // and 0 seconds still shows 1 because of max.
    return state?.secondsLeft?.toInt()?.let { secondsLeft ->
        // Below one hour the wait is shown in minutes, so the hours word is swapped for the minutes word
        if (secondsLeft < 3600) {
            reachedMaximumOtpRequests
                .replace("%d", max(1, ceil(secondsLeft / 60.0).toInt()).toString())
                .replace(hoursString, minutesString)
        } else {
            // Hours round up: 3600 seconds gives 1 and 3601 gives 2. The hours word stays as
            // written in the template.
            reachedMaximumOtpRequests.replace("%d", ceil(secondsLeft / 3600.0).toInt().toString())
        }
    } ?: state?.errorMessage ?: ""
}
