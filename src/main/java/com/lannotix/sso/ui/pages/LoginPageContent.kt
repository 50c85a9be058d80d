/*
 * Builds the whole login page as one composable view object that reads and writes screen state
 * held outside it. The constructor receives mutable states for the input fields, focus and
 * validity flags, dialog visibility, and a read-only `LoginUiState` holder. `invoke` turns those
 * into a scrolling column of widgets and attaches callback objects to each control. The callbacks
 * are created inside `remember` blocks that capture the shared state objects, so user input flows
 * from the widgets through those objects into the same states this page reads on the next
 * recomposition. Dialogs and a loading overlay are stacked above the column in an outer `Box`,
 * each driven by its own flag or by `LoginUiState` fields.
 */
package com.lannotix.sso.ui.pages

import actions.ActionItemFactory
import callbacks.FieldActionCallback
import app.sso.callbacks.LinkClickHandler
import app.sso.callbacks.LoginActionHandler
import app.sso.callbacks.PhoneFieldCallback
import app.sso.callbacks.SsoNavigationAction
import app.sso.callbacks.SupportNavCallback
import helpers.ComposableContentHelpers
import listeners.FieldFocusCallback
import themes.getBodyTextStyle
import themes.getContentSecondaryColor
import themes.getInteractiveLinkColor
import unnamed.ComposeNodeHelper
import unnamed.FormFieldCallback
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.CheckboxColors
import com.lannotix.phoenix.ui.components.CheckboxView
import com.lannotix.phoenix.ui.components.DividerView
import com.lannotix.phoenix.components.EmailFieldView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.components.MobileFieldView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.components.PasswordFieldView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.phoenix.ui.extensions.HorizontalSpacer
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.pages.SearchableListPageView
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.LoginPageStrings
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.resources.Res
import com.lannotix.sso.ui.resources.apple_icon
import com.lannotix.sso.ui.resources.facebook_icon
import com.lannotix.sso.ui.resources.google_icon
import com.lannotix.sso.ui.resources.secondary_logo_dark
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own beyond constructor values, so every redraw is driven by changes to the
 * passed-in `State` objects; callers must keep those state instances stable across recompositions,
 * because callbacks remembered below capture the instances they first see.
 */
internal class LoginPageContent(
    private val emailState: MutableState<TextFieldValue>,
    private val navController: NavHostController,
    private val deactivatedDialogState: MutableState<Boolean>,
    private val cancelDeleteDialogState: MutableState<Boolean>,
    private val passwordState: MutableState<TextFieldValue>,
    private val viewModel: SsoViewModel,
    private val forceLogoutDialogState: MutableState<Boolean>,
    private val strings: LoginPageStrings,
    private val isMobileTab: Boolean,
    private val countryList: ArrayList<Any>,
    private val popularCountryList: ArrayList<Any>,
    private val mobileNumberState: MutableState<TextFieldValue>,
    private val showHuaweiTnc: Boolean,
    private val loginTabState: State<Boolean>,
    private val navigation: SsoNavigation,
    private val isPasskeyEnabled: Boolean,
    private val loginUiState: State<com.lannotix.sso.ui.LoginUiState>,
    private val emailFocusState: MutableState<Boolean?>,
    private val passwordFocusState: MutableState<Boolean?>,
    private val mobileValidState: MutableState<Boolean?>,
    private val mobileFocusState: MutableState<Boolean?>,
    private val scope: CoroutineScope,
    private val emailOverrideState: MutableState<String?>,
    private val languageCode: String,
    private val languageSelectable: Boolean,
    private val languageSheetEnabled: Boolean,
    private val preferredLanguageDialogState: MutableState<Boolean>,
) {
    /**
     * Lays out the page inside the scaffold's content padding; `consumeWindowInsets` marks that
     * padding as used so nested inset-aware children do not pad a second time.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Short local alias for the theme registry, passed to the style and colour helpers
        // throughout the page.
        val aSTheme = ThemeRegistry
        // The outer `Box` lets the loading overlay and the dialogs below the column draw on top of
        // the scrolling content.
        Box(modifier = Modifier
            .padding(paddingValues)
            .consumeWindowInsets(paddingValues), contentAlignment = Alignment.TopStart) {
            // All page content sits in one vertically scrolling column, so small screens and long
            // error messages stay reachable rather than being clipped.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Checked state of the terms checkbox shown when `showHuaweiTnc` is true; it is
                // remembered here and shared with the login, passkey and social sign-in callbacks.
                val billingAddressSaved = remember { mutableStateOf(false) }
                // Companion flag for the checkbox that switches its outline and the terms text to
                // the interactive link colour; the callbacks that receive it can set it, for
                // example when login is attempted with the box unticked.
                val billingAddressSavedEmpty = remember { mutableStateOf(false) }

                // The logo is centred even though the column aligns children to the start.
                ImageView(
                    modifier = Modifier
                        .size(width = 120.dp, 28.dp)
                        .align(Alignment.CenterHorizontally),
                    drawableResource = Res.drawable.secondary_logo_dark
                )

                // Chooses between a plain gap and the error banner. The banner shows if
                // `shouldShowNotification` says so, or for a mobile login scheduled for deletion,
                // or for a locked account that `isMerged`. For example, USER_LOCKED with `isMerged
                // == true` still shows the banner even if the helper returns false, while
                // USER_LOCKED with `isMerged` false or null falls to the 24dp gap.
                if (!shouldShowNotification(loginUiState.value) &&
                    !(loginUiState.value.loginErrorType == SsoErrors.USER_SCHEDULED_FOR_DELETION &&
                        loginUiState.value.loginMethod == LoginMethod.MOBILE) &&
                    !(loginUiState.value.loginErrorType == SsoErrors.USER_LOCKED &&
                        loginUiState.value.isMerged == true)
                ) {
                    // A 24dp gap keeps the spacing close to the 16dp + banner + 16dp layout used
                    // when a banner is shown.
                    24.VerticalSpacer()
                } else {
                    // Banner branch: 16dp above and below the notification.
                    16.VerticalSpacer()
                    // An OTP rate-limit text is built only when the state carries `secondsLeft`.
                    // `setRequestOtpErrorMessage` gets the raw error plus the localized hour and
                    // minute words; when `secondsLeft` is null this stays null and the generic
                    // message is used instead.
                    val requestOtpErrorMessageForOtp: String? =
                        if (loginUiState.value.secondsLeft != null) {
                            setRequestOtpErrorMessage(
                                RequestOtpState(
                                    errorMessage = loginUiState.value.loginErrorMessage,
                                    secondsLeft = loginUiState.value.secondsLeft
                                ),
                                strings.reachedMaximumOtpRequests,
                                strings.hours,
                                strings.minutes
                            )
                        } else null

                    // All banners on this page use the error style, whichever error produced them.
                    val notificationStyle = NotificationView.Style.ERROR
                    // Known error types map to fixed localized strings. Any other type falls back
                    // first to the OTP message, then to the server's `loginErrorMessage`, and
                    // finally to an empty string, so the banner never receives null.
                    val resolvedMessage = when (loginUiState.value.loginErrorType) {
                        SsoErrors.AUTHENTICATION_RESPONSE_VERIFICATION_FAILURE -> strings.passkeyAlreadyDeleted
                        SsoErrors.PASSKEY_LOGIN_ERROR -> strings.couldNotFindMatchingPasskey
                        SsoErrors.PHONE_NUMBER_HAS_MULTIPLE_ACCOUNTS -> strings.phoneNumberHasMultipleAccounts
                        SsoErrors.PHONE_NUMBER_REGION_NOT_ALLOWED_FOR_SMS -> strings.phoneNumberRegionNotAllowedForSms
                        SsoErrors.USER_SCHEDULED_FOR_DELETION -> strings.requestedToDeleteYourAccount
                        SsoErrors.USER_LOCKED -> strings.errorAccountMerged.replace(
                            "%s",
                            loginUiState.value.mergedAccountTo ?: ""
                        )

                        else -> requestOtpErrorMessageForOtp
                            ?: (loginUiState.value.loginErrorMessage ?: "")
                    }
                    // Up to ten lines are allowed so long server messages stay readable rather
                    // than truncated after one or two lines.
                    NotificationView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("login_notification_view"),
                        text = resolvedMessage,
                        maxLines = 10,
                        icon = ComposeNodeHelper.iconOf("error_outline"),
                        style = notificationStyle
                    )
                    16.VerticalSpacer()
                }

                TextView(
                    text = strings.welcomeBack,
                    modifier = Modifier.testTag("welcome_back_text_field"),
                    style = ComposableContentHelpers.heading3TextStyle(aSTheme),
                )

                // The "no account" prompt and the sign-up link sit on one row with an 8dp gap.
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    TextView(
                        text = strings.noAccount,
                        modifier = Modifier.testTag("login_no_account_field"),
                        color = aSTheme.getContentSecondaryColor(),
                        style = aSTheme.getBodyTextStyle(),
                    )
                    8.HorizontalSpacer()
                    TextView(
                        text = strings.signup,
                        modifier = Modifier
                            .testTag("login_sign_up_field")
                            .clickable(
                                onClick = remember(navController) {
                                    // The navigation action is keyed on `navController`, so the
                                    // same click object is reused across recompositions until the
                                    // controller changes; the number 13 is passed through to
                                    // `SsoNavigationAction` unchanged.
                                    SsoNavigationAction(
                                        navController,
                                        13
                                    )
                                }
                            ),
                        color = aSTheme.getInteractiveLinkColor(),
                        style = aSTheme.getBodyTextStyle(),
                    )
                }
                16.VerticalSpacer()
                // Only when both the tab state and `isMobileTab` are true is the mobile number
                // field shown; otherwise the email and password fields take its place.
                if (loginTabState.value && isMobileTab) {
                    // The country picker model is rebuilt on each recomposition from the passed
                    // lists, with search turned off and a header titled with the popular-regions
                    // string.
                    val defaultInitialState = SearchableListPageView.Model(
                        mobileList = countryList,
                        popularMobileList = popularCountryList,
                        hasHeader = true,
                        isSearchEnabled = false,
                        title = strings.popularCountriesRegions
                    )
                    // The mobile field is marked as an error exactly when `mobileValidState` is
                    // true. Its error text depends on input length: with an empty number and that
                    // flag set it shows the invalid-number string, and in every other case the
                    // length string. For example, "12" with the flag true shows the length
                    // message. Input is capped at 15 characters, and the dial-code picker takes
                    // 40% of the row width.
                    MobileFieldView(
                        modifier = Modifier.testTag("login_mobile_field"),
                        valueState = mobileNumberState,
                        dialCode = strings.dialCode,
                        dialingCode = strings.dialingCode,
                        mobileNumber = strings.mobileNumber,
                        errorState = mutableStateOf(
                            if (mobileNumberState.value.text.length == 0 && mobileValidState.value == true
                            ) strings.errorInvalidMobileNumber else strings.errorIncorrectMobileNumberLength
                        ),
                        onValueChange = remember {
                            // This single remembered callback receives the number, focus and
                            // validity states, so typing can update focus and validity flags as
                            // well as the text; 0 is a selector passed through as is.
                            PhoneFieldCallback(
                                mobileNumberState,
                                mobileFocusState,
                                mobileValidState,
                                0
                            )
                        },
                        onFocusChanged = remember { FormFieldCallback(mobileFocusState, mobileValidState, 19) },
                        isError = mobileValidState.value == true,
                        ellipsis = TextOverflow.Ellipsis,
                        model = defaultInitialState,
                        helperText = null,
                        readOnly = false,
                        maxLength = 15,
                        softWrap = false,
                        dialCodeWidthFraction = 0.4F,
                    )
                } else {
                    // Email path. Focus changes and value changes each go through their own
                    // remembered `FormFieldCallback`, with selectors 16 and 17, and both share
                    // `emailState` and `emailFocusState`.
                    EmailFieldView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("login_email_field")
                            .onFocusChanged(remember { FormFieldCallback(emailState, emailFocusState, 16) }),
                        emailFieldLabel = strings.email,
                        valueState = emailState,
                        isError = when (emailFocusState.value) {
                            // The focus state is inverted into the error flag: true means no
                            // error, false means error, and null (not yet validated) is passed as
                            // null so the field can show its neutral style.
                            true -> false
                            false -> true
                            null -> null
                        },
                        errorState = mutableStateOf(
                            if (emailState.value.text.length == 0) strings.fieldRequired else if (
                                !isValidEmail(
                                    emailState.value.text
                                )
                            ) strings.errorInvalidEmail else ""
                        ),
                        onValueChange = remember { FormFieldCallback(emailState, emailFocusState, 17) },
                    )
                    // Gap between the email and password fields.
                    16.VerticalSpacer()
                    // Password path. The field shows "field required" only when it is empty and
                    // `passwordFocusState` is false. A non-empty but rejected password therefore
                    // shows no text, yet `isError` still follows the focus flag.
                    PasswordFieldView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("login_password_field")
                            .onFocusChanged(
                                remember {
                                    // Focus changes for the password are handled by a separate
                                    // callback type that receives only the text state and selector
                                    // 10, unlike the email field, which also receives the focus
                                    // state.
                                    FieldFocusCallback(
                                        passwordState,
                                        10
                                    )
                                }
                            ),
                        label = strings.password,
                        valueState = passwordState,
                        onValueChange = remember { FormFieldCallback(passwordState, passwordFocusState, 18) },
                        onImeAction = remember { FieldActionCallback(20) },
                        errorState = mutableStateOf(
                            if (passwordState.value.text.length == 0 && passwordFocusState.value == false
                            ) strings.fieldRequired else ""
                        ),
                        visibleState = remember {
                            // The password starts hidden. This visibility state is local to the
                            // page and is not saved across process recreation.
                            mutableStateOf(
                                false
                            )
                        },
                        visualTransformation = PasswordVisualTransformation('*'),
                        visibilityIcon = ThemeRegistry.icon.main.actions.visibility_off,
                        isError = when (passwordFocusState.value) {
                            // Same inversion as the email field: a false focus flag marks the
                            // field as an error, and null keeps it neutral.
                            true -> false
                            false -> true
                            null -> null
                        }
                    )
                }
                // When `showHuaweiTnc` is set, the terms appear above the login button next to a
                // checkbox. The bottom terms text is then skipped, so only one terms block is ever
                // shown.
                if (showHuaweiTnc) {
                    16.VerticalSpacer()
                    val fullText = strings.huaweiTnc
                    // Styles the terms-of-use and privacy-policy phrases inside the full localized
                    // sentence. Each phrase text is used as both the annotation tag and its value,
                    // and `LinkClickHandler` receives the same `strings` object. Only the first
                    // occurrence of each phrase is marked.
                    val annotatedString = AnnotatedString.Builder(fullText).apply {
                        val start =
                            fullText.indexOf(string = strings.termsOfUse, ignoreCase = false)
                        val end =
                            fullText.indexOf(string = strings.privacyPolicy, ignoreCase = false)

                        // `indexOf` returns -1 when a translation does not contain the phrase, and
                        // the guard then leaves the text plain instead of adding an invalid range.
                        // For example, a phrase found at index 20 with length 12 is marked from 20
                        // to 32.
                        if (start >= 0) {
                            addStringAnnotation(
                                tag = strings.termsOfUse,
                                annotation = strings.termsOfUse,
                                start = start,
                                end = start + strings.termsOfUse.length
                            )
                            addStyle(
                                SpanStyle(
                                    color = aSTheme.getInteractiveLinkColor()
                                ),
                                start = start,
                                end = start + strings.termsOfUse.length
                            )
                        }

                        // Despite its name, `end` is the start index of the privacy-policy phrase,
                        // and it gets the same annotation and colour treatment as terms of use.
                        if (end >= 0) {
                            addStringAnnotation(
                                tag = strings.privacyPolicy,
                                annotation = strings.privacyPolicy,
                                start = end,
                                end = end + strings.privacyPolicy.length
                            )
                            addStyle(
                                SpanStyle(
                                    color = aSTheme.getInteractiveLinkColor()
                                ),
                                start = end,
                                end = end + strings.privacyPolicy.length
                            )
                        }
                    }.toAnnotatedString()
                    // Checkbox and terms text share a row aligned to the top, so a multi-line
                    // terms sentence starts level with the box.
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                        // The checked value is read through the companion helper from the shared
                        // `billingAddressSaved` state.
                        CheckboxView(
                            checked = isChecked(billingAddressSaved),
                            colors = CheckboxColors(
                                checkedColor = if (billingAddressSavedEmpty.value) {
                                    // When the highlight flag is set, the checkbox outline uses
                                    // the link colour; otherwise it uses the theme's normal
                                    // checkbox outline colour.
                                    aSTheme.getInteractiveLinkColor()
                                } else {
                                    color(ThemeRegistry.comp.checkbox.outline.colour)
                                }
                            ),
                            onCheckedChange = remember {
                                // The remembered setter receives both flags, so ticking the box
                                // can update the checked value and the highlight flag together.
                                BooleanStateSetter(
                                    billingAddressSaved,
                                    billingAddressSavedEmpty
                                )
                            },
                        )
                        12.HorizontalSpacer()
                        // Plain `text` is null so the annotated string, with its link spans, is
                        // what gets drawn.
                        TextView(
                            text = null,
                            annotatedString = annotatedString,
                            modifier = Modifier.testTag("login_huawei_tnc_text"),
                            color = if (billingAddressSavedEmpty.value) {
                                // The terms sentence turns link-coloured under the same condition
                                // as the checkbox outline, so both controls are highlighted
                                // together.
                                aSTheme.getInteractiveLinkColor()
                            } else {
                                aSTheme.getContentSecondaryColor()
                            },
                            onTextLayout = remember(strings, navigation, navController) {
                                // The handler is rebuilt only if the strings, navigation or
                                // controller change; selector 0 tells it apart from the bottom
                                // terms text, which passes 1.
                                LinkClickHandler(strings, navigation, navController, 0)
                            },
                            style = ComposableContentHelpers.captionTextStyle(aSTheme),
                        )
                    }
                }
                16.VerticalSpacer()
                // The login button is always enabled; checks for empty fields or an unticked
                // checkbox are left to the click action.
                ButtonView(
                    text = strings.login,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("login_button"),
                    enabled = true,
                    onClick = remember(loginTabState, isMobileTab, showHuaweiTnc, navigation, viewModel) {
                        // The submit action captures every input, focus and validity state plus
                        // both checkbox flags, so at click time it can read the current values and
                        // either mark fields as errors or hand the request to `viewModel`.
                        LoginSubmitAction(
                            isMobileTab,
                            emailState,
                            passwordState,
                            showHuaweiTnc,
                            navigation,
                            mobileNumberState,
                            viewModel,
                            mobileFocusState,
                            loginTabState,
                            emailFocusState,
                            passwordFocusState,
                            billingAddressSaved,
                            billingAddressSavedEmpty,
                            mobileValidState
                        )
                    }
                )
                16.VerticalSpacer()
                // This is the exact opposite of the mobile-field condition, so "forgot password"
                // appears only alongside the email and password fields.
                if (!loginTabState.value || !isMobileTab) {
                    TextView(
                        text = strings.forgetPassword,
                        modifier = Modifier
                            .testTag("login_forgot_password_text")
                            .clickable(
                                onClick = remember(navController) {
                                    // Same pattern as the sign-up link, but with selector 14.
                                    SsoNavigationAction(
                                        navController,
                                        14
                                    )
                                }
                            ),
                        color = aSTheme.getInteractiveLinkColor(),
                        style = textStyle(aSTheme.sys.typescale.heading_4),
                    )
                    // Gap below the forgot-password link, present only when the link itself is
                    // shown.
                    16.VerticalSpacer()
                }
                // The divider label is produced by a helper that takes the page strings.
                DividerView(
                    labelContent = dividerLabelContent(strings)
                )
                // Social sign-in icons are centred with 48dp between them; a provider whose
                // callback is missing from `navigation` leaves no gap behind.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(48.dp, Alignment.CenterHorizontally)
                ) {
                    // The Apple option is rendered only when the host supplies an Apple callback.
                    if (navigation.onAppleClicked != null) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            ImageView(
                                modifier = Modifier
                                    .size(48.dp)
                                    .clickable(
                                        onClick = remember(showHuaweiTnc, navigation) {
                                            // The Apple handler receives the checkbox flags but
                                            // not the view model or scope, so it can gate on the
                                            // terms checkbox before calling the navigation
                                            // callback.
                                            AppleSignInHandler(
                                                showHuaweiTnc,
                                                navigation,
                                                billingAddressSaved,
                                                billingAddressSavedEmpty
                                            )
                                        }
                                    ),
                                drawableResource = Res.drawable.apple_icon
                            )
                            TextView(
                                text = strings.apple,
                                color = aSTheme.getContentSecondaryColor(),
                                style = ComposableContentHelpers.captionTextStyle(aSTheme)
                            )
                        }
                    }
                    // The Facebook option appears only when its callback is provided.
                    if (navigation.onFacebookClicked != null) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            ImageView(
                                modifier = Modifier
                                    .size(48.dp)
                                    .testTag("login_facebook_button")
                                    .clickable(
                                        onClick = remember(
                                            showHuaweiTnc,
                                            scope,
                                            navigation,
                                            viewModel,
                                            isMobileTab,
                                            loginTabState
                                        ) {
                                            // Besides the checkbox flags, the Facebook action
                                            // receives the coroutine scope, the view model and
                                            // `emailOverrideState`, so it can run asynchronous
                                            // work and record an email obtained from the provider;
                                            // that email is later preferred over the typed one in
                                            // the deactivated-user dialog.
                                            FacebookLoginAction(
                                                showHuaweiTnc,
                                                billingAddressSaved,
                                                billingAddressSavedEmpty,
                                                scope,
                                                emailOverrideState,
                                                navigation,
                                                viewModel,
                                                isMobileTab,
                                                loginTabState
                                            )
                                        }
                                    ),
                                drawableResource = Res.drawable.facebook_icon
                            )
                            TextView(
                                text = strings.facebook,
                                modifier = Modifier.align(Alignment.End),
                                color = aSTheme.getContentSecondaryColor(),
                                style = ComposableContentHelpers.captionTextStyle(aSTheme)
                            )
                        }
                    }
                    // The Google option appears only when its callback is provided.
                    if (navigation.onGoogleClicked != null) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            ImageView(
                                modifier = Modifier
                                    .size(48.dp)
                                    .testTag("login_google_button")
                                    .clickable(
                                        onClick = remember(
                                            showHuaweiTnc,
                                            scope,
                                            navigation,
                                            viewModel,
                                            isMobileTab,
                                            loginTabState
                                        ) {
                                            // The Google action receives the same scope, view
                                            // model and email override state as Facebook, in a
                                            // different parameter order.
                                            GoogleLoginClick(
                                                showHuaweiTnc,
                                                scope,
                                                isMobileTab,
                                                billingAddressSaved,
                                                viewModel,
                                                navigation,
                                                emailOverrideState,
                                                loginTabState
                                            )
                                        }
                                    ),
                                drawableResource = Res.drawable.google_icon
                            )
                            TextView(
                                text = strings.google,
                                color = aSTheme.getContentSecondaryColor(),
                                style = ComposableContentHelpers.captionTextStyle(aSTheme)
                            )
                        }
                    }
                }
                // On screens that support both modes, a secondary button switches between them. It
                // offers the method that is not currently shown.
                if (isMobileTab) {
                    if (loginTabState.value) {
                        // Shown while the mobile field is active; selector 2 is passed to
                        // `LoginActionHandler` together with the email and password focus states.
                        ButtonView(
                            text = strings.loginWithEmail,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("login_with_email_button")
                                .padding(bottom = 16.dp),
                            colors = ButtonDefaults.buttonColors(
                                color(ThemeRegistry.comp.button_secondary.container.colour),
                                color(ThemeRegistry.comp.button_secondary.text.colour)
                            ),
                            onClick = remember(viewModel) {
                                // Remembered only on `viewModel`; the focus states it receives are
                                // stable instances, so they need not be keys.
                                LoginActionHandler(
                                    viewModel,
                                    emailFocusState,
                                    passwordFocusState,
                                    2
                                )
                            },
                            icon = ThemeRegistry.icon.main.communication.email
                        )
                    } else {
                        // Shown while the email form is active; it passes selector 1 to the same
                        // handler type.
                        ButtonView(
                            text = strings.loginWithMobileNumber,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("login_with_mobile_number_button")
                                .padding(bottom = 16.dp),
                            colors = ButtonDefaults.buttonColors(
                                color(ThemeRegistry.comp.button_secondary.container.colour),
                                color(ThemeRegistry.comp.button_secondary.text.colour)
                            ),
                            onClick = remember(viewModel) {
                                // Same handler type as the email switch, differing only in the
                                // selector.
                                LoginActionHandler(
                                    viewModel,
                                    emailFocusState,
                                    passwordFocusState,
                                    1
                                )
                            },
                            iconUrl = "https://static.example/mobile/phoenix/icons/v1/main/svg/hardware/phone_iphone.svg"
                        )
                    }
                }
                // The passkey button is controlled solely by the constructor flag and does not
                // depend on which login tab is active.
                if (isPasskeyEnabled) {
                    ButtonView(
                        text = strings.loginWithPasskey,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        colors = ButtonDefaults.buttonColors(
                            color(ThemeRegistry.comp.button_secondary.container.colour),
                            color(ThemeRegistry.comp.button_secondary.text.colour)
                        ),
                        onClick = remember(showHuaweiTnc, viewModel, loginTabState, isMobileTab) {
                            // The passkey click gets the checkbox flags and tab state, so it can
                            // apply the same terms gate and mode checks as the other login paths
                            // before calling `viewModel`.
                            PasskeyLoginClick(
                                showHuaweiTnc,
                                viewModel,
                                isMobileTab,
                                billingAddressSaved,
                                billingAddressSavedEmpty,
                                loginTabState
                            )
                        },
                        icon = ThemeRegistry.icon.main.communication.vpn_key
                    )
                }
                // Bottom terms text used when no checkbox is required. Its annotation logic
                // matches the checkbox-row version but starts from `strings.tnc`.
                if (!showHuaweiTnc) {
                    val fullText = strings.tnc
                    // Same first-occurrence, skip-if-missing marking as above: each phrase found
                    // is annotated with its own text and coloured as a link.
                    val annotatedString = AnnotatedString.Builder(fullText).apply {
                        val start =
                            fullText.indexOf(string = strings.termsOfUse, ignoreCase = false)
                        val end =
                            fullText.indexOf(string = strings.privacyPolicy, ignoreCase = false)

                        if (start >= 0) {
                            addStringAnnotation(
                                tag = strings.termsOfUse,
                                annotation = strings.termsOfUse,
                                start = start,
                                end = start + strings.termsOfUse.length
                            )
                            addStyle(
                                SpanStyle(
                                    color = aSTheme.getInteractiveLinkColor()
                                ),
                                start = start,
                                end = start + strings.termsOfUse.length
                            )
                        }

                        if (end >= 0) {
                            addStringAnnotation(
                                tag = strings.privacyPolicy,
                                annotation = strings.privacyPolicy,
                                start = end,
                                end = end + strings.privacyPolicy.length
                            )
                            addStyle(
                                SpanStyle(
                                    color = aSTheme.getInteractiveLinkColor()
                                ),
                                start = end,
                                end = end + strings.privacyPolicy.length
                            )
                        }
                    }.toAnnotatedString()
                    // Selector 1 lets `LinkClickHandler` tell this text apart from the
                    // checkbox-row terms text, which uses 0.
                    TextView(
                        text = null,
                        annotatedString = annotatedString,
                        modifier = Modifier.testTag("login_tnc_text"),
                        color = color(aSTheme.sys.colour.content_secondary),
                        onTextLayout = remember(strings, navigation, navController) {
                            LinkClickHandler(strings, navigation, navController, 1)
                        },
                        style = ComposableContentHelpers.captionTextStyle(aSTheme),
                    )
                    // Gap between the bottom terms text and the language row.
                    16.VerticalSpacer()
                }
                // Language row: the icon and the label both open the same language sheet.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Visibility of the language sheet is local to this composition; it starts
                    // closed and is not part of the passed-in screen state.
                    val languagePopupEnabled = remember {
                        mutableStateOf(
                            false
                        )
                    }
                    // The icon size comes from the theme spacing value converted to dp, so it
                    // scales with the design tokens rather than a fixed number.
                    IconView(
                        icon = ThemeRegistry.icon.main.actions.language,
                        modifier = Modifier
                            .testTag("login_change_language_icon")
                            .size(ComposableContentHelpers.spacing50Px(aSTheme).dp)
                            .clickable(onClick = remember { ActionItemFactory(languagePopupEnabled, 19) }),
                        colorFilter = ColorFilter.tint(
                            color(aSTheme.sys.colour.interactive_link)
                        ),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Box(contentAlignment = Alignment.TopStart) {
                        TextView(
                            text = strings.changeLanguage,
                            modifier = Modifier
                                .testTag("login_change_language_text")
                                .clickable(
                                    onClick = remember {
                                        // The label shares `languagePopupEnabled` with the icon
                                        // but passes selector 20 instead of 19.
                                        ActionItemFactory(
                                            languagePopupEnabled,
                                            20
                                        )
                                    }
                                ),
                            color = aSTheme.getInteractiveLinkColor(),
                            style = textStyle(aSTheme.sys.typescale.sub_body_text),
                        )
                        // The sheet is composed only while the flag is true; because it receives
                        // the flag itself, it can close itself by clearing it.
                        if (languagePopupEnabled.value) {
                            // The current language code and the two constructor switches decide
                            // whether choices can be made and whether the popup is actually shown.
                            LanguageBottomSheet(
                                languagePopupEnabled = languagePopupEnabled,
                                languageCode = languageCode,
                                isLanguageSelectable = languageSelectable,
                                isToShowPopup = languageSheetEnabled
                            )
                        }
                    }
                }
                16.VerticalSpacer()
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    IconView(
                        icon = ThemeRegistry.icon.main.actions.help,
                        modifier = Modifier
                            .size(aSTheme.ref.space.spacing50.px.dp)
                            .testTag("login_get_help_icon")
                            .clickable(onClick = remember(navigation, navController) {
                                SupportNavCallback(navigation, navController, 0)
                            }),
                        colorFilter = ColorFilter.tint(
                            color(aSTheme.sys.colour.interactive_link)
                        ),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    TextView(
                        text = strings.getHelp,
                        modifier = Modifier
                            .testTag("login_get_help_text")
                            .clickable(
                                onClick = remember(navigation, navController) {
                                    SupportNavCallback(
                                        navigation,
                                        navController,
                                        1
                                    )
                                }
                            ),
                        color = aSTheme.getInteractiveLinkColor(),
                        style = textStyle(aSTheme.sys.typescale.sub_body_text),
                    )
                }
            }
            // Loading overlay covering the whole page while no error message is shown
            if (loginUiState.value.loading && loginUiState.value.loginErrorMessage.isNullOrEmpty()
            ) {
                // `matchParentSize` makes the overlay exactly the size of the outer box, covering
                // the page and blocking visual focus on it while the spinner shows.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(color(aSTheme.sys.colour.inline_overlay_white)),
                    contentAlignment = Alignment.Center
                ) {
                    // A large centred spinner is the only content of the overlay.
                    SpinnerLoaderView(
                        style = SpinnerLoaderView.Style.Spinner,
                        size = SpinnerLoaderView.Size.LARGE
                    )
                }
            }
            // The network error flag is read once and used as the `remember` key.
            val networkError = loginUiState.value.isNetworkError
            // The dialog state is recreated whenever `isNetworkError` changes. The dialog can
            // therefore be dismissed locally by setting its state to false, and it reopens only on
            // the next change. For example, false then true opens it; after dismissal it stays
            // closed while the flag remains true.
            val noInternetConnectionDialogState = remember(networkError) {
                mutableStateOf(
                    loginUiState.value.isNetworkError
                )
            }
            // The dialog reads and clears only this local state, never the view model's flag.
            NoInternetConnectionDialog(showDialogState = noInternetConnectionDialogState)
            // A null attempt count means no limit has been reached. For example, 9 gives false and
            // 10 or more gives true, which shows the support card in the deactivated dialog.
            val isFailedLoginAttemptLimitExhausted =
                loginUiState.value.failedLoginAttempt?.let { failedAttempts ->
                    failedAttempts >= 10
                } ?: false
            // The email shown prefers the server's value, then an email captured from social
            // sign-in, then whatever was typed; the terminated flag comes from the error type.
            DeactivatedUserDialog(
                navController = navController,
                dialogState = deactivatedDialogState,
                shouldShowSupportCard = isFailedLoginAttemptLimitExhausted,
                email = loginUiState.value.email
                    ?: emailOverrideState.value ?: emailState.value.text,
                isUserTerminated = loginUiState.value.loginErrorType == SsoErrors.USER_TERMINATED
            )
            // Empty or missing server values are replaced with an empty schedule text and the
            // username login method. The typed credentials are passed along with `viewModel`, so
            // the dialog can retry login after cancelling the deletion.
            CancelDeleteAccountDialog(
                cancelDeleteDialogState = cancelDeleteDialogState,
                deleteScheduledAt = loginUiState.value.deleteScheduledAt ?: "",
                loginMethod = loginUiState.value.loginMethod
                    ?: LoginMethod.USER_NAME,
                email = emailState.value.text,
                password = passwordState.value.text,
                viewModel = viewModel
            )
            // The preferred-language dialog needs the user's culture code, so it is not composed
            // at all until a user with one is present in the state.
            val cultureCode = loginUiState.value.user?.cultureCode
            if (cultureCode != null) {
                // Its visibility still depends on `preferredLanguageDialogState`; the culture code
                // only decides whether the dialog exists.
                ChangePreferredLanguageDialog(
                    viewModel = viewModel,
                    dialogState = preferredLanguageDialogState,
                    languageCode = cultureCode
                )
            }
            // The force-logout dialog is composed last, so it draws above the other dialogs and
            // the overlay.
            ForceLogoutDialog(state = forceLogoutDialogState)
        }
    }

    /**
     * Small helpers for reading and writing a Boolean state.
     */
    companion object {
        /**
         * Returns the current value of the given state; the composable calls it for the checkbox's
         * checked value, which subscribes to that state during composition.
         */
        fun isChecked(
            state: MutableState<Boolean>
        ): Boolean {
            return state.value
        }

        /**
         * Overwrites the state, which triggers recomposition of any reader such as the checkbox
         * above.
         */
        fun setChecked(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
