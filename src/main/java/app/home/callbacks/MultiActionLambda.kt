package app.home.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.cash.sqldelight.db.SqlPreparedStatement
import app.dispatch8.ApiErrorTracker
import app.dispatch8.LoginActionRunner
import app.fragment.actions.SignUpApiErrorTracker
import app.sso.callbacks.SsoStateCallback
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.avalon.client.cache.AvalonClientDatabaseQueries
import com.lannotix.avalon.models.Trip
import com.lannotix.chat.ui.ChatNavigation
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.chat.ui.compose.CommunityItemsContent
import com.lannotix.chat.ui.pages.ChatCommunityItemsContent
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.getStringForLocale
import com.lannotix.core.utils.show
import com.lannotix.core.utils.tryRun
import com.lannotix.core.utils.SsoManager
import com.lannotix.fragment.SignUpFragment
import com.lannotix.fragment.SignUpFragmentDirections
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.HomePageViewModel
import com.lannotix.homepage.v3.model.BriraZoLinkState
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.R
import com.lannotix.phoenix.AnalyticsHandler
import com.lannotix.phoenix.Event
import com.lannotix.phoenix.ui.AnalyticsContext
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.extensions.camelCaseToSpaced
import com.lannotix.phoenix.ui.logViewEvent
import com.lannotix.postbooking.MyOrdersAnalyticsManager
import com.lannotix.postbooking.PostBookingBridge
import com.lannotix.postbooking.mmb.data.flightota.JourneySegments
import com.lannotix.postbooking.myorders.OrdersViewModel
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.login.LoginResultViewState
import com.lannotix.sso.models.OtpOptions
import com.lannotix.sso.models.TravelInfoStrings
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.remote.login.model.LoginResponse
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.userInfo.model.MemberInfoModel
import com.lannotix.ui.sso.LoginFragment
import com.lannotix.ui.sso.LoginFragmentDirections
import com.lannotix.util.GlobalApplicationHelper
import com.brirazo.libs.ui.components.CheckboxCornerRadius
import com.brirazo.libs.ui.components.CheckboxStrokeWidth
import com.brirazo.libs.ui.components.TextFieldView
import io.ktor.client.engine.okhttp.mapExceptions
import io.ktor.client.request.HttpRequestData
import okio.BufferedSource
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.max
import kotlinx.coroutines.job

class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val widget = p1 as WalletSummaryItem
                val fragment = first as HomeFragmentV3
                val analytics = second as AnalyticsWrapper?
                // Widget type ordinal: 0 is the rewards widget, 1 the BriraZo widget
                when (widget.type.ordinal) {
                    0 -> {
                        HomeFragmentV3.homePageBridge?.openDeeplink(
                            fragment,
                            widget.deepLink,
                            ""
                        )
                        // Tracked after the deeplink is handed off. This also runs when there is
                        // no bridge.
                        analytics?.trackRewardsSpotlightClicked("ACTION_WIDGET_REWARDS")
                    }
                    1 -> {
                        // The maintenance flag is checked before the rooted-device check. In
                        // maintenance mode neither the token nor the linking flow is reached.
                        if (CoreManager.isFlagEnabled("brirazo_maintenance_mode")) {
                            fragment.showMaintenanceDialog()
                        } else {
                            val briraZoData = widget.briraZoData
                            // Rooted devices never reach any wallet action. They only get the view
                            // event and the dialog.
                            if (!CoreManager.isDeviceRooted()) {
                                // The lite path takes precedence over the link state. A linked
                                // account still goes through the token request when lite is
                                // enabled.
                                if (HomePageViewModel.shouldEnableBriraZoLite(fragment.iPreferenceHelper.personalEmail)) {
                                    val isGMSAvailable =
                                        CoreManager.isGPSAvailable()
                                    // Without Play services there is no token request, only the
                                    // device dialog.
                                    if (!isGMSAvailable) {
                                        fragment.showHuaweiDeviceDialog()
                                    } else {
                                        HomeFragmentV3.homePageBridge?.getBrirazoToken()
                                    }
                                } else if (briraZoData?.linkState == BriraZoLinkState.LINKED) {
                                    HomeFragmentV3.homePageBridge?.trackBriraZoClick(
                                        "ACTION_WIDGET_BRIRAZO|linked"
                                    )
                                    HomeFragmentV3.homePageBridge?.let { bridge ->
                                        val uri = Uri.parse(briraZoData?.walletRedirectURL)
                                        bridge.redirectToWallet(
                                            fourth as Context,
                                            uri
                                        )
                                    }
                                } else if (widget.briraZoData?.hasBalanceData == false) {
                                    HomeFragmentV3.homePageBridge?.navigateToBriraZoLinkingFlow(fragment)
                                }
                            } else {
                                val analytics1 = third as AnalyticsWrapper?
                                analytics1?.trackBriraZoRootedDeviceView()
                                fragment.showRootedDeviceDialog()
                            }
                        }
                        // Runs for every wallet-widget outcome above, including maintenance and
                        // rooted devices. A null tier is appended as the text "null".
                        analytics?.trackBrirazoSpotlightClicked("ACTION_WIDGET_BRIRAZO|" + widget.briraZoData?.accountTierString)
                    }
                }
            }
            1 -> {
                val item = p1 as ListView.Model
                val textState = first as MutableState<TextFieldValue>
                // The chosen item's text replaces the field, and the cursor resets, because a new
                // TextFieldValue is built.
                textState.value = TextFieldValue(item.primaryText ?: "")
                // An entry is matched only while the entered text is not empty once spaced
                val match = (second as List<String>).firstOrNull {
                    textState.value.text.camelCaseToSpaced().length > 0
                }
                val selected = if (match != null) textState.value.text else null
                (third as MutableState<String?>).value = selected ?: (fourth as TravelInfoStrings).other
            }
            2 -> {
                val invoke = p1 as Boolean
                val label = second as String
                val value = third as String
                val hasLogged = fourth as MutableState<Boolean>
                logViewEvent(
                    first as AnalyticsContext,
                    label,
                    value,
                    hasLogged,
                    invoke,
                )
            }
            3 -> {
                val statement = p1 as SqlPreparedStatement
                val `object` = first as String?
                val trip = second as Trip?
                val database = fourth as AvalonClientDatabaseQueries
                // Indices 0, 1 and 2 must follow the parameter order of the prepared statement. A
                // null value binds SQL NULL.
                statement.bindString(0, `object`)
                // The trip is stored as the adapter's encoded string. A null trip binds NULL
                // rather than an encoded empty value.
                statement.bindString(1, trip?.let { database.tripsAdapter._tripAdapter.encode(it) })
                statement.bindString(2, third as String?)
            }
            4 -> {
                // A null list is treated as empty, so no rows are emitted.
                val items1 = first as List<Any?>? ?: listOf()
                val onUpvoteToggleTapped = second as (Any?) -> Unit
                val onFlagToggleTapped = third as (Any?) -> Unit
                val context = fourth as Context
                (p1 as LazyListScope).items(items1) { item ->
                    CommunityItemsContent(
                        item,
                        onUpvoteToggleTapped,
                        onFlagToggleTapped,
                        context
                    )
                }
            }
            5 -> {
                val bookingId = p1 as String?
                (first as OrdersViewModel.HandleMMBActionsListener).onHideLoading()
                if (bookingId != null) {
                    (second as PostBookingBridge?)?.navigateToItineraryPage(
                        third as Activity,
                        fourth as JourneySegments,
                        false,
                        bookingId
                    )
                }
            }
            6 -> {
                val actionlinkChat = p1 as String?
                val listener = first as OrdersViewModel.HandleMMBActionsListener
                // Hidden first, so the spinner is cleared whether the link is missing, invalid or
                // opened.
                listener.onHideLoading()
                if (actionlinkChat != null) {
                    val context = fourth as Context
                    // Only well-formed URLs open the web view. Anything else is tracked and
                    // reported with the generic toast.
                    if (URLUtil.isValidUrl(actionlinkChat)) {
                        (second as OrdersViewModel).navigateToWebViewFragment(
                            actionlinkChat,
                            true,
                            third as String,
                            context)
                    } else {
                        MyOrdersAnalyticsManager.trackAvalonInvalidAddOnLink()
                        listener.onShowToast(
                            context.getRemoteString(com.lannotix.postbooking.R.string.postbooking_toast_dialog_something_went_wrong)
                        )
                    }
                }
            }
            7 -> {
                val float = fourth as ToggleableState
                val center = p1 as DrawScope
                // This is the box stroke width in whole pixels. The border, the inner fill inset
                // and the check mark all use it.
                val checkboxSize = floor(center.run { CheckboxStrokeWidth.toPx() })
                // The check mark is drawn inside a 14dp square centred in the box. Flooring keeps
                // it on whole pixels.
                val checkSize = floor(center.run { 14.dp.toPx() })
                val boxColor = first as State<Color>
                val borderColor = second as State<Color>
                val checkColor = third as State<Color>
                val cornerRadius = center.run { CheckboxCornerRadius.toPx() }
                val stroke = checkboxSize / 2f
                val borderStroke = Stroke(checkboxSize)
                val noBorderSize = center.size.width
                // With equal fill and border colours, one filled square covering the whole width
                // is enough.
                if (boxColor.value == borderColor.value) {
                    center.drawRoundRect(
                        color = boxColor.value,
                        size = Size(noBorderSize, noBorderSize),
                        cornerRadius = CornerRadius(cornerRadius),
                        style = Fill
                    )
                } else {
                    // The fill is inset by one stroke width on each side. For a 20px box with a
                    // 2px stroke, it starts at 2,2 and is 16x16. Its radius shrinks by the stroke
                    // and is clamped at 0 so it never goes negative.
                    center.drawRoundRect(
                        color = boxColor.value,
                        topLeft = Offset(checkboxSize, checkboxSize),
                        size = Size(
                            noBorderSize - checkboxSize * 2,
                            noBorderSize - checkboxSize * 2
                        ),
                        cornerRadius = CornerRadius(
                            x = max(0f, cornerRadius - checkboxSize),
                        ),
                        style = Fill,
                    )
                    // A Stroke is centred on its path, so it is inset by half its width. With a
                    // 2px stroke and a 20px box, the path runs at 1..19 and the ink covers 0..2
                    // and 18..20, staying inside the box.
                    center.drawRoundRect(
                        color = borderColor.value,
                        topLeft = Offset(stroke, stroke),
                        size = Size(
                            noBorderSize - checkboxSize,
                            noBorderSize - checkboxSize
                        ),
                        cornerRadius = CornerRadius(x = cornerRadius - stroke),
                        style = borderStroke
                    )
                }
                val w = center.size.width / 2f
                val h = center.size.height / 2f
                val sp = checkSize / 2f
                // This top-left corner centres the check square. For a 20px box and a 14px check
                // it is 3,3.
                val translate = Offset(x = w - sp, y = h - sp)
                val checkPath = Path()
                // The indeterminate state draws a single horizontal dash from 75% to 25% of the
                // width, at 55% height.
                if (float == ToggleableState.Indeterminate) {
                    checkPath.moveTo(
                        translate.x + checkSize * 0.75f,
                        translate.y + checkSize * 0.55f
                    )
                    checkPath.lineTo(
                        translate.x + checkSize * 0.25f,
                        translate.y + checkSize * 0.55f
                    )
                } else {
                    // The tick runs from (0.2, 0.55) down to (0.4, 0.75), then up to (0.9, 0.2),
                    // in fractions of the check square.
                    checkPath.moveTo(
                        x = translate.x + checkSize * 0.2f,
                        y = translate.y + checkSize * 0.55f,
                    )
                    checkPath.lineTo(
                        x = translate.x + checkSize * 0.4f,
                        y = translate.y + checkSize * 0.75f,
                    )
                    checkPath.lineTo(
                        x = translate.x + checkSize * 0.9f,
                        y = translate.y + checkSize * 0.2f,
                    )
                }
                // The same stroke width as the border is used, with round caps and joins, so the
                // ends of the mark are rounded.
                center.drawPath(
                    path = checkPath,
                    color = checkColor.value,
                    style = Stroke(
                        width = checkboxSize,
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round
                    )
                )
            }
            8 -> {
                val newValue = p1 as String
                val textState = fourth as MutableState<TextFieldValue>
                // Only the REGULAR style stores the typed text. Other styles leave the state
                // unchanged but still report it.
                if (first == TextFieldView.Style.REGULAR) {
                    val maxLength = second as Int?
                    if (maxLength != null) {
                        // Over-long input is dropped, not truncated. With a limit of 5, "abcdef"
                        // keeps the previous text, while "abcde" is accepted.
                        if (newValue.length <= maxLength) {
                            textState.value = textState.value.copy(text = newValue)
                        }
                    } else {
                        textState.value = textState.value.copy(text = newValue)
                    }
                }
                (third as (TextFieldValue) -> Unit).invoke(textState.value)
            }
            9 -> {
                val items1 = first as List<Any?>
                val upvoteState = second as MutableState<Boolean>
                val viewModel = third as CommunityListingViewModel
                val navigation = fourth as ChatNavigation
                (p1 as LazyListScope).items(items1) { item ->
                    ChatCommunityItemsContent(
                        item,
                        upvoteState,
                        viewModel,
                        navigation
                    )
                }
            }
            10 -> {
                val visible = p1 as Boolean
                if (visible) {
                    val hasLogged = fourth as MutableState<Boolean>
                    // The flag is set before logging, so the view event fires at most once per
                    // state while it stays true. Hidden states do nothing.
                    if (!hasLogged.value) {
                        hasLogged.value = true
                        val event = Event(
                            name = second as String,
                            screen = third as String,
                            action = Event.Action.view
                        )
                        AnalyticsHandler.logEvent(first as com.lannotix.phoenix.AnalyticsContext, event)
                    }
                }
            }
            11 -> {
                val resource = p1 as Resource<*>
                val loginFragment = first as LoginFragment
                // Resource status ordinal: 0 success, 1 error, 3 loading
                when (resource.status.ordinal) {
                    0 -> {
                        // The handled flag makes this block run once per resource, even if the
                        // same resource is delivered again.
                        if (resource.isNotHandled()) {
                            loginFragment.travelInfoViewModel.fetchTravelInfo()
                            loginFragment.userInfoViewModel.fetchLifeProfileInfo()
                            loginFragment.accountViewModel.fetchAccountData()
                            val bigID = (resource.data as MemberInfoModel).bigID
                            if (bigID != null) {
                                loginFragment.authWrapper.trackLoginSuccessfully(
                                    SsoManager.userId,
                                    bigID,
                                    "facebook"
                                )
                            }
                            (resource.data as MemberInfoModel).cultureCode?.let {
                                loginFragment.displaySsoPreferredLanguageDialog(
                                    it
                                )
                            }
                            resource.setHandled(true)
                        }
                        // Outside the handled guard, so the customer id is set on every success
                        // emission.
                        if (GlobalApplicationHelper.microsoftClarityEnabled) {
                            loginFragment.authWrapper.setClarityCustomerId(SsoManager.userId)
                        }
                    }
                    1 -> {
                        // The dialog is hidden before the handled check, so a repeated error still
                        // clears it.
                        loginFragment.hideLoadingDialog()
                        if (resource.isNotHandled()) {
                            val loginEmail = second as String?
                            when ((resource.data as? LoginResultViewState.Error)?.type.toString()) {
                                "USER_TERMINATED" -> {
                                    val failedLoginAttempt = (resource.data as? LoginResultViewState.Error)?.failedLoginAttempt
                                    // Only exactly 10 failed attempts passes the extra `true`
                                    // argument. Any other count, or null, uses the shorter call.
                                    if (failedLoginAttempt != null && failedLoginAttempt == 10)
                                        loginFragment.ssoViewModel.showDeactivatedLayout(
                                            loginEmail,
                                            "USER_TERMINATED",
                                            true,
                                            viewName = loginFragment.visibleViewName,
                                            screenName = "Facebook Login API"
                                        ) else loginFragment.ssoViewModel.showDeactivatedLayout(
                                        loginEmail,
                                        "USER_TERMINATED",
                                        viewName = loginFragment.visibleViewName,
                                        screenName = "Facebook Login API"
                                    )
                                }
                                "USER_LOCKED" -> loginFragment.ssoViewModel.showDeactivatedLayout(
                                    loginEmail,
                                    "USER_LOCKED",
                                    isInactiveUser = true,
                                    viewName = loginFragment.visibleViewName,
                                    screenName = "Facebook Login API"
                                )
                                "USER_SCHEDULED_FOR_DELETION" -> {
                                    loginFragment.showCancelAccountDeletionDialog(
                                        SocialPlatform.FACEBOOK,
                                        (resource.data as? LoginResultViewState.Error)?.deleteScheduledAt
                                    )
                                    // The dialog and the activation flag are set together, so the
                                    // flag is raised whether or not the dialog is acted on.
                                    loginFragment.ssoViewModel.activateAccountLiveData.value = true
                                }
                                "FACEBOOK_ACCOUNT_WITH_NO_EMAIL" -> {
                                    tryRun(block = LoginActionRunner(loginFragment, 3))
                                    loginFragment.binding?.facebookLoginWarningLayout?.show()
                                }
                                else -> if (resource.message != "reason_not_registered" && resource.message != "reason_not_verified") {
                                    loginFragment.showErrorMessage(
                                        loginFragment.getRemoteString(R.string.sso_login_text_google_signin_issue),
                                        "Facebook Login API",
                                        "google_signin_issue",
                                        loginFragment.context?.getStringForLocale(R.string.sso_login_text_google_signin_issue, Locale.ENGLISH)
                                    )
                                } else {
                                    // In this branch the payload is read as a LoginResponse.
                                    // Missing first or last names fall back to the values passed
                                    // in `third` and `fourth`.
                                    val response = resource.data as LoginResponse
                                    val firstName =
                                        if (response.firstName != null) response.firstName else third as String?
                                    val lastName =
                                        if (response.lastName != null) response.lastName else fourth as String?
                                    val otpModel = OtpModel(
                                        loginEmail, firstName, lastName,
                                        response.gender, response.dialingCode, response.mobilePhone, response.state
                                    )
                                    tryRun(block = ApiErrorTracker(loginFragment, resource, 2))
                                    // An empty or null email cannot request an OTP, so the user
                                    // gets a toast instead of navigation.
                                    if (!TextUtils.isEmpty(loginEmail)) {
                                        if (resource.message == "reason_not_registered" || resource.message == "reason_not_verified")
                                            loginFragment.findNavController().navigate(
                                                LoginFragmentDirections.actionLoginFragmentToRequestOtpFragment(otpModel, SocialPlatform.FACEBOOK)
                                            )
                                    } else {
                                        loginFragment.showToast(loginFragment.getRemoteString(R.string.sso_login_text_email_cannot_be_empty))
                                    }
                                }
                            }
                            resource.setHandled(true)
                        }
                    }
                    // Any other status ordinal, including 2, is ignored.
                    3 -> loginFragment.showLoadingDialog()
                }
            }
            12 -> {
                val resource = p1 as Resource<*>
                val signUpFragment = first as SignUpFragment
                // Resource status ordinal: 0 success, 1 error, 3 loading
                when (resource.status.ordinal) {
                    0 -> {
                        if (resource.isNotHandled()) {
                            val intent = Intent(signUpFragment.context, MainActivity2::class.java)
                            // Starting with a cleared task replaces the whole back stack with the
                            // main activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            val fragmentActivity = signUpFragment.activity
                            val extras = fragmentActivity?.intent?.extras
                            // Deep-link data is attached only when the current activity was
                            // started with extras.
                            if (extras != null) {
                                val appsFlyerLink = signUpFragment.iPreferenceHelper.appsFlyerLink
                                // A stored link takes precedence over the redirect extra. It is
                                // cleared right after use, so it is applied only once.
                                if (appsFlyerLink != null) {
                                    intent.data = Uri.parse(
                                        appsFlyerLink
                                    )
                                    signUpFragment.iPreferenceHelper.appsFlyerLink = null
                                } else {
                                    intent.data = Uri.parse(extras.getString("login_redirect", ""))
                                }
                            }
                            // When coming from splash, the intent built above is never started.
                            // The flow stays in-app and hides the dialog instead.
                            if (signUpFragment.navArgsLazy.value.fromSplash) {
                                if (GlobalApplicationHelper.onboardingEnabled) {
                                    val action = NavGraphDirections.actionGlobalSsoToOnboardingFragment()
                                    signUpFragment.findNavController().navigate(action)
                                } else {
                                    val context = signUpFragment.context
                                    if (context != null) {
                                        val bridge = ProfileInfoFragment.ssoBridge
                                        bridge?.navigateToMainFragment(context)
                                    }
                                }
                                signUpFragment.hideLoadingDialog()
                            } else {
                                // The fragment's activity is finished after the new task is
                                // started, so back does not return to sign-up.
                                signUpFragment.startActivity(intent)
                                signUpFragment.activity?.finish()
                            }
                            val bigID = (resource.data as MemberInfoModel).bigID
                            if (bigID != null) {
                                signUpFragment.analytics.trackLoginSuccessfully(
                                    SsoManager.userId,
                                    bigID,
                                    "facebook", true
                                )
                            }
                            // Marked handled only after navigation and tracking, so a repeat
                            // emission does nothing.
                            resource.setHandled(true)
                        }
                        // As on the login path, this runs on every success emission, outside the
                        // handled guard.
                        if (GlobalApplicationHelper.microsoftClarityEnabled) {
                            signUpFragment.analytics.setClarityCustomerId(SsoManager.userId)
                        }
                    }
                    1 -> {
                        // The dialog is hidden before the handled check, so a repeated error still
                        // clears it.
                        signUpFragment.hideLoadingDialog()
                        if (resource.isNotHandled()) {
                            // A missing payload gives "null" here, which matches neither named
                            // type.
                            val errorType = (resource.data as? LoginResultViewState.Error)?.type.toString()
                            if (errorType == "FACEBOOK_ACCOUNT_WITH_NO_EMAIL") {
                                signUpFragment.binding?.rootLayout?.show()
                            } else if (errorType == "USER_SCHEDULED_FOR_DELETION") {
                                signUpFragment.showCancelAccountDeletionDialog(
                                    SocialPlatform.FACEBOOK, (resource.data as? LoginResultViewState.Error)?.deleteScheduledAt
                                )
                                signUpFragment.ssoViewModel.activateAccountLiveData.value = true
                            } else if (resource.message != "reason_not_registered" && resource.message != "reason_not_verified") {
                                signUpFragment.showErrorMessage(
                                    signUpFragment.getRemoteString(R.string.sso_signup_text_google_signin_issue),
                                    "FaceBook API",
                                    "google_signin_issue",
                                    signUpFragment.context?.getStringForLocale(R.string.sso_signup_text_google_signin_issue, Locale.ENGLISH)
                                )
                            } else {
                                val response = resource.data as LoginResponse
                                val firstName = if (response.firstName != null) response.firstName else third as String?
                                val lastName = if (response.lastName != null) response.lastName else fourth as String?
                                val tempEmail = second as String?
                                val otpModel = OtpModel(
                                    tempEmail, firstName, lastName, response.gender, response.dialingCode, response.mobilePhone, response.state
                                )
                                tryRun(block = SignUpApiErrorTracker(signUpFragment, resource, 1))
                                // Sign-up details are saved before navigating, so the OTP screen
                                // can continue with this email and state.
                                signUpFragment.saveSignupDetails(
                                    tempEmail, response.state
                                )
                                if (resource.message != "reason_not_verified" && resource.message != "reason_not_registered") {
                                    signUpFragment.showErrorMessage(
                                        resource.message,
                                        "FaceBook Sign up API"
                                    )
                                } else {
                                    signUpFragment.findNavController().navigate(
                                        SignUpFragmentDirections.actionSignUpFragmentToRequestOtpFragment(otpModel, SocialPlatform.FACEBOOK)
                                    )
                                }
                            }
                            resource.setHandled(true)
                        }
                    }
                    3 -> {
                        signUpFragment.showLoadingDialog()
                    }
                }
            }
            13 -> {
                val src = second as BufferedSource
                val callContext = fourth as CoroutineContext
                val dst = p1 as ByteBuffer

                // A read of -1 is stored as-is. Under the ReadableByteChannel contract it means
                // the source is exhausted.
                val read = try {
                    src.read(dst)
                } catch (cause: Throwable) {
                    var error = cause
                    // Prefer the job's cancellation cause; a failure while reading it replaces the error
                    val cancellation = try {
                        // If the job was cancelled, its cancellation exception is rethrown instead
                        // of the read failure. Then a cancelled call surfaces as a cancellation,
                        // not as an I/O error.
                        callContext.job.getCancellationException()
                    } catch (jobError: Throwable) {
                        error = jobError
                        null
                    }
                    // The chosen cause is mapped using the request data before rethrowing. The
                    // byte count is never written when the read fails.
                    throw mapExceptions(cancellation ?: error, third as HttpRequestData)
                }
                (first as Ref.IntRef).element = read
            }
            else -> {
                // EMAIL is preferred over SMS. When the list offers neither, the email login below
                // runs instead of an OTP request.
                val loginOptionSSOList = p1 as Array<OtpOptions>
                var otpMethod: OtpOptions? = OtpOptions.EMAIL
                if (!loginOptionSSOList.contains(otpMethod)) {
                    otpMethod = OtpOptions.SMS
                    if (!loginOptionSSOList.contains(otpMethod)) {
                        otpMethod = null
                    }
                }
                val viewModel = first as SsoViewModel
                if (otpMethod != null) {
                    viewModel.clientManager.requestOtp(otpMethod)
                        .onSuccess(SsoStateCallback(viewModel, 19))
                        .onFailure(SsoStateCallback(viewModel, 20))
                } else {
                    // Only reached when no OTP option is offered. The three strings are passed in
                    // the order received.
                    viewModel.loginByEmail(second as String, third as String, fourth as String)
                }
            }
        }
    }
}
