/*
 * Renders the first sign-up screen. It shows a back header, the logo, an optional error notice and
 * an onboarding pager with a page indicator, then a sign-up button, a log-in link, social sign-in
 * buttons, terms text, and the change-language and help rows. Login state flows in from the view
 * model's loginPageState. Effects keyed on that state raise MutableState flags, which decide when
 * the deactivated-user, cancel-delete, preferred-language and no-internet dialogs appear. Social
 * taps call optional host callbacks from LocalSsoNavigation and pass any returned credentials to
 * the view model. When isHuawei is true, a checkbox must be ticked before the sign-up button or
 * any social button does anything.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.CheckboxColors
import com.lannotix.phoenix.ui.components.CheckboxView
import com.lannotix.phoenix.ui.components.DividerView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageIndicatorView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.HorizontalSpacer
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.resources.Res
import com.lannotix.sso.ui.resources.apple_icon
import com.lannotix.sso.ui.resources.facebook_icon
import com.lannotix.sso.ui.resources.google_icon
import com.lannotix.sso.ui.resources.secondary_logo_dark
import com.lannotix.sso.ui.resources.signup_onboarding_01
import com.lannotix.sso.ui.resources.signup_onboarding_02
import com.lannotix.sso.ui.resources.signup_onboarding_03
import kotlinx.coroutines.launch

/**
 * framework is compared with the signed-in user's culture code and handed to the language sheet.
 * customOnboardingSlides replaces the three built-in slides entirely. isHuawei swaps the plain
 * terms text for the checkbox version and makes ticking it a precondition of every sign-up action.
 * The defaults create their own nav controller, snackbar host and view model, so a caller that
 * needs to share these must pass them in.
 */
@Composable
fun SignupPage(
    navController: NavHostController = rememberNavController(),
    snackBarHostState: SnackbarHostState = remember { SnackbarHostState() },
    viewModel: SsoViewModel = viewModel { SsoViewModel() },
    framework: String? = "en-GB",
    showTnc: Boolean = true,
    isOnboardingFirstLaunch: Boolean = true,
    customOnboardingSlides: List<Pair<ImageView.Model, String>>? = null,
    isHuawei: Boolean = true
) {
    // Every visible label on this page, including the terms text and its link phrases, comes from
    // this signupPage strings object.
    val strings = LocalSsoStrings.current.signupPage
    // Host-supplied callbacks; each nullable callback that is null hides its social button or
    // turns its tap into a no-op.
    val navigation = LocalSsoNavigation.current
    // Tied to this composition, so any social sign-in launched here is cancelled if the page is
    // removed.
    val scope = rememberCoroutineScope()

    // Each new loginPageState emission recomposes the page; the effects, overlay and dialogs below
    // all read from this value.
    val loginState by viewModel.loginPageState.collectAsState()

    // Held as MutableState objects, not plain values, so the dialog composables receive the flag
    // itself and can change it. Unlike the cancel-delete flag, this one and the language flag
    // reset to false after a configuration change.
    val isDeactivatedUserDialogShown = remember { mutableStateOf(false) }
    // Survives configuration changes such as screen rotation.
    val isCancelDeleteAccountDialogShown = rememberSaveable { mutableStateOf(false) }
    val isChangePreferredLanguageDialogShown = remember { mutableStateOf(false) }
    // Starts empty and is overwritten by each Facebook or Google sign-in before the view model
    // call, so DeactivatedUserDialog gets the email from the latest attempt.
    var socialLoginEmail by remember { mutableStateOf("") }

    // Keyed only on loginErrorType, so the deleteScheduledAt check runs on first composition and
    // when the error type changes. A schedule that arrives while the error type stays the same
    // does not reopen the dialog. Both flags are only ever set to true here.
    LaunchedEffect(loginState.loginErrorType) {
        if (loginState.loginErrorType == SsoErrors.USER_TERMINATED) {
            isDeactivatedUserDialogShown.value = true
        }
        if (loginState.deleteScheduledAt != null) {
            isCancelDeleteAccountDialogShown.value = true
        }
    }

    // onDispose runs when this page leaves composition or when a different navController instance
    // is supplied; either way the view model's login state is reset.
    DisposableEffect(navController) {
        onDispose {
            viewModel.resetLoginState()
        }
    }

    // Example: a user with culture code "de-DE" and framework "en-GB" raises the language dialog,
    // while a null user or a matching code does nothing. If framework is null, any non-null
    // culture code counts as different.
    LaunchedEffect(loginState.user) {
        val cultureCode = loginState.user?.cultureCode
        if (cultureCode != null && cultureCode != framework) {
            isChangePreferredLanguageDialogShown.value = true
        }
    }

    // The Unit key makes this run once each time the page enters composition, not on every
    // recomposition; it records the view under the name "signup-home".
    LaunchedEffect(Unit) {
        SsoAnalytics.trackSingUpView()
        navigation.onScreenViewed("signup-home")
    }

    // Onboarding images take at most 35% of the screen height.
    val imageMaxHeight = with(LocalDensity.current) { pd.screenHeight().toDp() } * 0.35f

    // Example for the height cap: if pd.screenHeight() reports 2400 px at density 3, that is 800
    // dp, so each image is capped at 280 dp. Custom slides are used exactly as given and do not
    // get this cap or the test tag. The list is rebuilt on every composition.
    val onboardingSlides = customOnboardingSlides ?: listOf(
        ImageView.Model(
            modifier = Modifier
                .heightIn(max = imageMaxHeight)
                .testTag("signup_viewpager_onboarding_imageview"),
            drawableRes = Res.drawable.signup_onboarding_01
        ) to strings.onboarding1,

        ImageView.Model(
            modifier = Modifier
                .heightIn(max = imageMaxHeight)
                .testTag("signup_viewpager_onboarding_imageview"),
            drawableRes = Res.drawable.signup_onboarding_02
        ) to strings.onboarding2,

        ImageView.Model(
            modifier = Modifier
                .heightIn(max = imageMaxHeight)
                .testTag("signup_viewpager_onboarding_imageview"),
            drawableRes = Res.drawable.signup_onboarding_03
        ) to strings.onboarding3
    )

    // The Boolean returned by popBackStack is ignored, so nothing else happens when there is no
    // entry to pop.
    fun onBackClicked() {

        navController.popBackStack()
    }

    // Pushes the "login" route on top of this page, so going back from login returns here.
    fun onLoginInsteadClicked() {

        navController.navigate("login")
    }

    // When the host supplies no help callback, both the help icon and the help text do nothing.
    fun onGetHelpClicked() {
        navigation.onGetHelpClicked?.invoke()
    }

    // The Scaffold supplies the padding for the header and system bars; the Box below applies it
    // and consumes those insets so nested content does not pad for them again.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("signup_screen_view"),
        topBar = {
            HeaderView(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("signup_header_view"),
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        icon = pd.icon.main.navigation.arrow_back,
                        modifier = Modifier
                            .testTag("signup_header_back_button")
                    ),
                    onClick = {
                        onBackClicked()
                    }
                )
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState) { data ->
                Snackbar(snackbarData = data)
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
        ) {
            // Everything except the overlay and the dialogs scrolls. The padding is applied
            // outside verticalScroll, so it stays fixed around the scrolling area.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Only the content in this column is centred; the language and help rows after it
                // sit start-aligned in the outer column.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The logo has a fixed 120 by 28 dp size, independent of screen height.
                    ImageView(
                        modifier = Modifier.size(width = 120.dp, height = 28.dp),
                        drawableRes = Res.drawable.secondary_logo_dark
                    )
                    // When a notice is shown, a null message falls back to empty text, with 16 dp
                    // above and below (32 dp in all). Otherwise a single 24 dp gap is used.
                    if (shouldShowNotification(loginState)) {

                        16.VerticalSpacer()

                        NotificationView(
                            modifier = Modifier.fillMaxWidth(),
                            style = NotificationView.Style.ERROR,
                            text = loginState.loginErrorMessage ?: "",
                            maxLines = 10,
                            icon = Icon("error_outline")
                        )

                        16.VerticalSpacer()
                    } else {

                        24.VerticalSpacer()
                    }

                    // The page count is read from the lambda, so a different number of custom
                    // slides on a later composition changes the page count.
                    val pagerState = rememberPagerState { onboardingSlides.size }
                    // Each page destructures its slide pair into the image model and the caption
                    // shown under it.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.testTag("signup_viewpager")
                    ) { page ->
                        val (imageModel, description) = onboardingSlides[page]
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            ImageView(model = imageModel)
                            16.VerticalSpacer()
                            TextView(
                                text = description,
                                style = textStyle(pd.sys.typescale.heading_4)
                            )
                        }
                    }

                    // This gap separates the pager from its indicator.
                    16.VerticalSpacer()

                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Reading currentPage here makes the highlighted indicator recompose as
                        // the pager moves between slides.
                        ImageIndicatorView(
                            modifier = Modifier,
                            count = onboardingSlides.size,
                            selectedImage = pagerState.currentPage
                        )
                    }

                    24.VerticalSpacer()

                    // These flags use plain remember, so the tick and the error highlight are lost
                    // on a configuration change. Gated actions set showTncError; only toggling the
                    // checkbox clears it.
                    var isTncChecked by remember { mutableStateOf(false) }
                    var showTncError by remember { mutableStateOf(false) }

                    // Example: with isHuawei true and the box unticked, a tap only sets
                    // showTncError and stays on this page. If the box is ticked, or isHuawei is
                    // false, the tap navigates to the "signup" route.
                    ButtonView(
                        text = strings.signup,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("signup_continue_button"),
                        onClick = {
                            // On Huawei the terms have to be accepted first.
                            if (isHuawei && !isTncChecked) {
                                showTncError = true
                            } else {
                                navController.navigate("signup")
                            }
                        }
                    )

                    16.VerticalSpacer()

                    // Tapping the log-in text pushes the login route via onLoginInsteadClicked.
                    TextView(
                        text = strings.loginInstead,
                        modifier = Modifier
                            .clickable { onLoginInsteadClicked() }
                            .testTag("signup_login_instead_field"),
                        color = color(pd.sys.colour.interactive_link),
                        style = textStyle(pd.sys.typescale.heading_4)
                    )

                    24.VerticalSpacer()

                    // DIVIDER
                    if (navigation.onGoogleClicked != null || navigation.onFacebookClicked != null || navigation.onAppleClicked != null) {

                        // The divider appears only when at least one social callback is supplied.
                        // The social Row below is still laid out, with its 24 dp vertical padding,
                        // even when it is empty.
                        DividerView {
                            TextView(text = strings.orSignUpWith)
                        }
                    }

                    // SOCIAL BUTTONS
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(48.dp, Alignment.CenterHorizontally)
                    ) {
                        // Unlike the Facebook and Google branches, this callback is invoked
                        // directly rather than inside scope, and nothing it returns reaches the
                        // view model.
                        if (navigation.onAppleClicked != null) {

                            Column(
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                // The click handler sits on the 48 dp image, so the whole icon is
                                // the tap target.
                                ImageView(
                                    modifier = Modifier
                                        .size(48.dp)
                                        .clickable {
                                            if (isHuawei && !isTncChecked) {
                                                showTncError = true
                                            } else {
                                                navigation.onAppleClicked?.invoke()
                                            }
                                        },
                                    drawableRes = Res.drawable.apple_icon
                                )
                                // This label has no click handler; only the icon above it starts
                                // the Apple flow.
                                TextView(
                                    text = strings.apple,
                                    color = color(pd.sys.colour.content_primary),
                                    style = textStyle(pd.sys.typescale.sub_body_text)
                                )
                            }
                        }

                        // The Facebook button shows only when the host supplies its callback.
                        if (navigation.onFacebookClicked != null) {

                            Column(
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                // The Huawei terms gate here matches the sign-up button: an
                                // unticked box only raises the error highlight.
                                ImageView(
                                    modifier = Modifier
                                        .size(48.dp)
                                        .testTag("signup_facebook_image_button")
                                        .clickable {
                                            if (isHuawei && !isTncChecked) {
                                                showTncError = true
                                            } else {
                                                // The host returns the token and email. The view model
                                                // call runs in the page's coroutine scope, which is
                                                // cancelled when the page leaves composition. The
                                                // email is later passed to
                                                // DeactivatedUserDialog.
                                                scope.launch {
                                                    // If the callback returns null, the let block is
                                                    // skipped and neither the email nor the view model
                                                    // is touched. Otherwise the pair is destructured
                                                    // into the token and the email.
                                                    navigation.onFacebookClicked?.invoke()?.let { (token, email) ->
                                                        socialLoginEmail = email
                                                        // fromSignup = true tells the view model this login
                                                        // started from the sign-up page rather than the
                                                        // login page.
                                                        viewModel.loginByFacebook(token, fromSignup = true)
                                                    }
                                                }
                                            }
                                        },
                                    drawableRes = Res.drawable.facebook_icon
                                )
                                // This label is aligned to End, overriding the column's centre
                                // alignment for this one item.
                                TextView(
                                    text = strings.facebook,
                                    modifier = Modifier
                                        .align(Alignment.End)
                                        .testTag("signup_facebook_text"),
                                    color = color(pd.sys.colour.content_primary),
                                    style = textStyle(pd.sys.typescale.sub_body_text)
                                )
                            }
                        }

                        // The Google button shows only when the host supplies its callback.
                        if (navigation.onGoogleClicked != null) {

                            Column(
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                ImageView(
                                    modifier = Modifier
                                        .size(48.dp)
                                        .testTag("signup_google_image_button")
                                        .clickable {
                                            // Same gate as the other sign-up actions: an unticked
                                            // box on Huawei blocks the Google flow and shows the
                                            // highlight.
                                            if (isHuawei && !isTncChecked) {
                                                showTncError = true
                                            } else {
                                                scope.launch {
                                                    // The whole credentials pair is kept; a null result
                                                    // skips the block, as in the Facebook branch.
                                                    navigation.onGoogleClicked?.invoke()?.let { credentials ->
                                                        // Same flow as Facebook: the returned email
                                                        // replaces any earlier social sign-in email.
                                                        socialLoginEmail = credentials.second
                                                        // The lambda just returns the credentials already
                                                        // fetched above, so the view model receives them
                                                        // without a second call to the host.
                                                        viewModel.loginByGoogle(fromSignup = true) { credentials }
                                                    }
                                                }
                                            }
                                        },
                                    drawableRes = Res.drawable.google_icon
                                )
                                TextView(
                                    text = strings.google,
                                    modifier = Modifier
                                        .testTag("signup_google_text"),
                                    color = color(pd.sys.colour.content_primary),
                                    style = textStyle(pd.sys.typescale.sub_body_text)
                                )
                            }
                        }
                    }

                    // Both branches build the same clickable links, but from different source
                    // strings; only the Huawei branch adds the checkbox and the error colouring.
                    if (!isHuawei) {
                        // TERMS AND CONDITIONS
                        val tnc = strings.tnc
                        // indexOf finds only the first occurrence and returns -1 when the phrase
                        // is absent, in which case that phrase stays plain text. Example: in "By
                        // continuing you agree to the Terms of Use", the phrase "Terms of Use"
                        // starts at 31, so its span is 31 to 43.
                        val termsOfUseIndex = tnc.indexOf(strings.termsOfUse)
                        val privacyPolicyIndex = tnc.indexOf(strings.privacyPolicy)
                        // The phrase is used both as the annotation tag and as its item, so the
                        // click handler below can match the tag directly against the strings.
                        val annotatedString = buildAnnotatedString {
                            append(tnc)

                            if (termsOfUseIndex >= 0) {
                                val end = termsOfUseIndex + strings.termsOfUse.length
                                // The end index is exclusive, so the annotation covers exactly the
                                // phrase's characters.
                                addStringAnnotation(strings.termsOfUse, strings.termsOfUse, termsOfUseIndex, end)
                                addStyle(
                                    SpanStyle(color = color(pd.sys.colour.interactive_link)),
                                    termsOfUseIndex,
                                    end
                                )
                            }

                            // The privacy phrase is located independently, so either link can be
                            // present without the other.
                            if (privacyPolicyIndex >= 0) {
                                val end = privacyPolicyIndex + strings.privacyPolicy.length
                                addStringAnnotation(strings.privacyPolicy, strings.privacyPolicy, privacyPolicyIndex, end)
                                addStyle(
                                    SpanStyle(color = color(pd.sys.colour.interactive_link)),
                                    privacyPolicyIndex,
                                    end
                                )
                            }
                        }
                        // text is null because the annotated string carries the content. onClick
                        // receives the tag of the tapped annotation, and taps outside either link
                        // match no branch and are ignored.
                        TextView(
                            text = null,
                            annotatedString = annotatedString,
                            modifier = Modifier
                                .testTag("signup_tnc_text"),
                            color = color(pd.sys.colour.content_secondary),
                            style = textStyle(pd.sys.typescale.sub_body_text),
                            onClick = { tag, _ ->
                                when (tag) {
                                    // A host that supplies no link callback gets no response when
                                    // that link is tapped.
                                    strings.termsOfUse -> navigation.onTermsOfUseClicked?.invoke()
                                    strings.privacyPolicy -> navigation.onPrivacyPolicyClicked?.invoke()
                                }
                            }
                        )
                    } else {
                        // TERMS AND CONDITIONS WITH CHECKBOX FOR HUAWEI
                        val huaweiTnc = strings.huaweiTnc
                        // Same search as the plain branch, applied to the Huawei wording instead.
                        val termsOfUseIndex = huaweiTnc.indexOf(strings.termsOfUse)
                        val privacyPolicyIndex = huaweiTnc.indexOf(strings.privacyPolicy)
                        val annotatedString = buildAnnotatedString {
                            append(huaweiTnc)

                            if (termsOfUseIndex >= 0) {
                                val end = termsOfUseIndex + strings.termsOfUse.length
                                addStringAnnotation(strings.termsOfUse, strings.termsOfUse, termsOfUseIndex, end)
                                addStyle(
                                    SpanStyle(color = color(pd.sys.colour.interactive_link)),
                                    termsOfUseIndex,
                                    end
                                )
                            }

                            if (privacyPolicyIndex >= 0) {
                                val end = privacyPolicyIndex + strings.privacyPolicy.length
                                addStringAnnotation(strings.privacyPolicy, strings.privacyPolicy, privacyPolicyIndex, end)
                                addStyle(
                                    SpanStyle(color = color(pd.sys.colour.interactive_link)),
                                    privacyPolicyIndex,
                                    end
                                )
                            }
                        }

                        // The checkbox and the terms text sit side by side in this Row, so the
                        // checkbox stays next to the wording it accepts.
                        Row {

                            // While the error flag is set, the unticked border switches to the
                            // link colour. Any toggle, ticking or unticking, stores the new value
                            // and clears the error.
                            CheckboxView(
                                checked = isTncChecked,
                                colors = CheckboxColors(
                                    uncheckedBorderColor = if (showTncError) {
                                        color(pd.sys.colour.interactive_link)
                                    } else {
                                        color(pd.comp.checkbox.outline.colour)
                                    }
                                ),
                                onCheckedChange = {
                                    isTncChecked = it
                                    showTncError = false
                                }
                            )

                            // This 12 dp gap sits between the checkbox and the terms text.
                            12.HorizontalSpacer()

                            // The whole terms text also takes the link colour while the error flag
                            // is set, so the required checkbox stands out.
                            TextView(
                                text = null,
                                annotatedString = annotatedString,
                                modifier = Modifier.testTag("signup_huawei_tnc_text"),
                                color = if (showTncError) {
                                    color(pd.sys.colour.interactive_link)
                                } else {
                                    color(pd.sys.colour.content_primary)
                                },
                                style = textStyle(pd.sys.typescale.sub_body_text),
                                onClick = { tag, _ ->
                                    when (tag) {
                                        strings.termsOfUse -> navigation.onTermsOfUseClicked?.invoke()
                                        strings.privacyPolicy -> navigation.onPrivacyPolicyClicked?.invoke()
                                    }
                                }
                            )
                        }
                    }

                    // This gap ends the centred block before the language and help rows.
                    24.VerticalSpacer()
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The sheet is composed only while this flag is true. It is passed the
                    // MutableState itself, so the sheet can change the flag.
                    val isLanguageSheetShown = remember { mutableStateOf(false) }

                    // The icon and the text beside it both set the same flag, so either one opens
                    // the sheet.
                    IconView(
                        icon = pd.icon.main.actions.language,
                        modifier = Modifier
                            .size(pd.ref.space.spacing50.px.dp)
                            .clickable { isLanguageSheetShown.value = true }
                            .testTag("signup_change_language_icon"),
                        colorFilter = ColorFilter.tint(color(pd.sys.colour.interactive_link))
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Box {
                        TextView(
                            text = strings.changeLanguage,
                            modifier = Modifier
                                .clickable { isLanguageSheetShown.value = true }
                                .testTag("signup_change_language_text"),
                            color = color(pd.sys.colour.interactive_link),
                            style = textStyle(pd.sys.typescale.sub_body_text)
                        )

                        // Change language
                        if (isLanguageSheetShown.value) {
                            // An explicit null framework falls back to "en-GB" here, matching the
                            // parameter's default.
                            LanguageBottomSheet(
                                isLanguageSheetShown,
                                framework ?: "en-GB",
                                showTnc,
                                isOnboardingFirstLaunch
                            )
                        }
                    }
                }

                // This gap separates the language row from the help row.
                16.VerticalSpacer()

                // Both the icon and the text call onGetHelpClicked, so they do the same thing.
                Row(verticalAlignment = Alignment.CenterVertically) {

                    IconView(
                        icon = pd.icon.main.actions.help,
                        modifier = Modifier
                            .size(pd.ref.space.spacing50.px.dp)
                            .testTag("signup_get_help_icon")
                            .clickable { onGetHelpClicked() },
                        colorFilter = ColorFilter.tint(color(pd.sys.colour.interactive_link))
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    TextView(
                        text = strings.getHelp,
                        modifier = Modifier
                            .clickable { onGetHelpClicked() }
                            .testTag("signup_get_help_text"),
                        color = color(pd.sys.colour.interactive_link),
                        style = textStyle(pd.sys.typescale.sub_body_text)
                    )
                }
            }

            // Loading overlay, hidden while an error message is shown
            if (loginState.loading && loginState.loginErrorMessage.isNullOrEmpty()) {
                // matchParentSize sizes the overlay to the Box, which the Scaffold content fills.
                // Because it is declared after the column, it is drawn on top and catches taps
                // while loading.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(color(pd.sys.colour.inline_overlay_white)),
                    contentAlignment = Alignment.Center
                ) {
                    // The large spinner is centred within the overlay.
                    SpinnerLoaderView(
                        style = SpinnerLoaderView.Style.Spinner,
                        size = SpinnerLoaderView.Size.LARGE
                    )
                }
            }

            // The account is locked after 10 failed login attempts.
            val isLocked = loginState.failedLoginAttempt?.let { it >= 10 } ?: false
            // Example: failedLoginAttempt 10 or more gives isLocked true; 9 or null gives false.
            // The dialog also receives whether the current error is USER_TERMINATED and the latest
            // social email.
            DeactivatedUserDialog(
                navController,
                isDeactivatedUserDialogShown,
                socialLoginEmail,
                loginState.loginErrorType == SsoErrors.USER_TERMINATED,
                isLocked
            )

            // Composed on every pass. A missing deleteScheduledAt becomes an empty string, and a
            // missing login method defaults to USER_NAME.
            CancelDeleteAccountDialog(
                isCancelDeleteAccountDialogShown,
                loginState.deleteScheduledAt ?: "",
                loginState.loginMethod ?: LoginMethod.USER_NAME,
                model = viewModel,
                isSignup = true
            )

            // The language dialog is composed only when the signed-in user has a culture code to
            // offer.
            val cultureCode = loginState.user?.cultureCode
            if (cultureCode != null) {
                ChangePreferredLanguageDialog(
                    viewModel,
                    isChangePreferredLanguageDialogShown,
                    cultureCode
                )
            }

            // Keyed on isNetworkError, so a fresh state is created only when that flag changes.
            // Any change made to it, such as closing the dialog, lasts until the view model's flag
            // itself flips.
            val isNetworkErrorShown = remember(loginState.isNetworkError) {
                mutableStateOf(loginState.isNetworkError)
            }
            // The dialog receives the MutableState itself, not just its value.
            NoInternetConnectionDialog(isNetworkErrorShown)
        }
    }
}
