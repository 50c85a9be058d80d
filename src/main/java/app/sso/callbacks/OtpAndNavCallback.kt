/*
 * A single no-argument function object whose behaviour is chosen by createdAt, with five untyped
 * slots that each branch casts to its own types. Depending on the branch, it submits an OTP
 * through the SSO view model, handles a Home tab click, forwards to an Expo
 * AsyncFunctionComponent, steps backward through chat search results, or reports SSO API errors to
 * analytics. The secondary constructor fills the slots only for the Home tab case. For every other
 * value the caller must place each slot in the order its branch casts it, and a slot of the wrong
 * type throws ClassCastException only when invoke runs.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.models.SearchedMessageItem
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.ui.pages.VerifyOtpScreen
import com.lannotix.sso.ui.pages.VerifyOtpState
import com.lannotix.ui.Route
import com.lannotix.ui.navigateToDestination
import com.lannotix.ui.sso.LoginFragment
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.functions.AsyncFunctionComponent
import expo.modules.kotlin.jni.PromiseImpl
import io.quateza.kmp.core.extensions.isTrue
import util.StringBuilderHelper

/**
 * Shared callback; [createdAt] selects the action that runs.
 */
class OtpAndNavCallback(
    private val param1: Any?,
    private val param2: Any?,
    private val param3: Any?,
    private val param4: Any?,
    private val param5: Any?,
    private val createdAt: Int
) : () -> Any? {

    // Home tab click in the bottom navigation bar
    constructor(
        onHomeClick: () -> Unit,
        currentRoute: String,
        navController: NavController,
        bottomBarState: MutableState<Boolean>,
        selectedIndex: MutableIntState
    ) : this(
        createdAt = 1,
        param1 = onHomeClick,
        param2 = currentRoute,
        param3 = bottomBarState,
        param4 = navController,
        param5 = selectedIndex
    )

    /**
     * Returns the result of AsyncFunctionComponent.a for createdAt 2 and Unit for every other
     * value.
     */
    override fun invoke(): Any? {

        when (createdAt) {
            0 -> {
                val screen = param1 as VerifyOtpScreen
                // Tracked first, for every screen, with true only for the SignUp screen.
                SsoAnalytics.trackOtpSubmitOtp(screen == VerifyOtpScreen.SignUp)
                val ordinal = screen.ordinal
                val model = param2 as SsoViewModel
                val otpState = param3 as MutableState<String>
                val uiState = param5 as State<VerifyOtpState>
                // ordinal 1: OTP check with 2FA tracking, ordinal 2: mobile login
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // For any other ordinal, a logged-in user verifies against the phone in
                        // uiState, and a null dialing code or mobile phone is sent as an empty
                        // string. param4 is read only when no user is logged in.
                        if (model.isUserLoggedIn()) {
                            model.verifyOTPByLoggedInUser(
                                uiState.value.dialingCode ?: "",
                                uiState.value.mobilePhone ?: "",
                                otpState.value
                            )
                        } else {
                            val socialPlatform = param4 as SocialPlatform
                            // Every platform other than EMAIL goes through social verification.
                            if (socialPlatform != SocialPlatform.EMAIL) {
                                model.verifyOTPBySocial(uiState.value, otpState.value, socialPlatform)
                            } else {
                                model.verifyOTPByEmail(uiState.value, otpState.value)
                            }
                        }
                    } else {
                        model.verifyMobileLogin(otpState.value)
                        SsoAnalytics.trackMobileOTPClick()
                    }
                } else {
                    model.verifyOtp(otpState.value)
                    if (uiState.value.isTwoFaTokenAvailable.isTrue()) {
                        SsoAnalytics.track2FAOTPClick()
                    } else {
                        SsoAnalytics.trackEmailLogin2FAClick()
                    }
                }
            }

            1 -> {
                // If the bottom bar flag is false, onHomeClick runs first; the route check below
                // runs whatever this flag holds.
                if (!(param3 as MutableState<Boolean>).value) {
                    (param1 as () -> Unit).invoke()
                }
                val homeRoute = Route.HOME
                // When the current route is already home, nothing else happens. Otherwise the
                // selected index moves to home's position before navigating, so the bar shows the
                // new tab.
                if (param2 as String != homeRoute.route) {
                    (param5 as MutableIntState).intValue = homeRoute.position
                    navigateToDestination(param4 as NavController, homeRoute.route)
                }
            }

            2 -> {
                return AsyncFunctionComponent.a(
                    param1 as PromiseImpl,
                    param2 as AsyncFunctionComponent,
                    param3 as String,
                    param4 as Array<Any?>,
                    param5 as AppContext
                )
            }

            3 -> {
                val count = param1 as MutableIntState
                // count is a 1-based position in the search results, and each call steps backward.
                // With count 3, the item at index 2 is shown and count becomes 2; once count
                // reaches 0, the next call runs param5 instead.
                if (count.intValue > 0) {
                    val message =
                        (this.param2 as List<SearchedMessageItem>)[count.intValue - 1]
                    // Finds the loaded message with the same id; -1 is passed on when none
                    // matches.
                    val findIndex =
                        (this.param3 as List<AbstractMessage>).indexOfFirst { abstractMessage -> abstractMessage.baseMessage?.messageId == message.id }
                    // rightText becomes createdAt through toLong, so a null text gives a null
                    // timestamp and a non-numeric one throws NumberFormatException.
                    val firstWidget = message.rightText
                    val newMessage = Message(
                        messageId = message.id,
                        createdAt = firstWidget?.toLong()
                    )

                    (param4 as (Int, Message) -> Any?).invoke(findIndex, newMessage)

                    // Decremented only after the callback, so the callback runs while count still
                    // holds the old value.
                    count.intValue = count.intValue - 1
                } else {
                    (param5 as () -> Any?).invoke()
                }
            }

            4 -> {
                val fragment = param1 as LoginFragment
                val wrapper: AnalyticsWrapper = fragment.analyticsWrapper
                val screenName = fragment.screenName
                // A null error code is sent as an empty string, and a null message falls back to
                // apiName, then to an empty string. apiName fills the first two arguments.
                val errorCode = param2 as String?
                val errorMessage = param3 as String?
                val apiName = param4 as String?
                wrapper.trackApiErrors(
                    apiName,
                    apiName,
                    null,
                    screenName,
                    errorCode ?: "",
                    errorMessage ?: (apiName ?: ""),
                    param5 as String?,
                    "SSO"
                )
            }

            else -> {
                val wrapper: AnalyticsWrapper = (param1 as SSOViewModel).analyticsWrapper
                // A null screen name is reported as Login. param3 is passed to concat between the
                // fixed locked-account text and the closing period.
                val screenName = (param2 as String?) ?: "Login"
                val lockedMessage = StringBuilderHelper.concat(
                    StringBuilder("We\u2019ve temporarily locked your account as a security precaution. To regain access,reset your password. A password reset email will be sent to "),
                    param3 as String?,
                    "."
                )
                val apiName = param4 as String?
                wrapper.trackApiErrors(
                    apiName,
                    "Invalid_Password_FailedLoginAttempt",
                    apiName,
                    screenName,
                    "invalid_attempt_reset_password",
                    lockedMessage,
                    param5 as String?,
                    "SSO"
                )
            }
        }
        // Reached by every branch except createdAt 2, which returns early.
        return Unit
    }
}
