// Recomposition callbacks use the runtime's internal changed-flags helper.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.sso.callbacks

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.lannotix.chat.ui.compose.CommunitiesListPageView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.account.models.SolleBexScreenInfo
import com.lannotix.sso.solleBex.ui.PassportInfoView
import com.lannotix.sso.ui.SsoViewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * caseIndex picks the behaviour. Case 0 ignores both arguments and handles an OTP request tap, and
 * every other case re-invokes a composable with arg1 as the Composer. changedBits is written into
 * a state in case 0 and becomes the changed flags in the other cases.
 */
class ScreenAction2 private constructor(
    val caseIndex: Int,
    val receiver: Any?,
    val state: Any?,
    val changedBits: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
) : Function2<Any?, Any?, Any?> {
    constructor(
        receiver: SsoViewModel,
        state: MutableState<Int>,
        changedBits: Int,
        primary: String?,
        secondary: String?,
        tertiary: String?,
        quaternary: String?,
    ) : this(
        caseIndex = 0,
        receiver = receiver,
        state = state,
        changedBits = changedBits,
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        quaternary = quaternary,
    )

    /**
     * The caller chooses caseIndex here. Any value other than 0 or 1 reaches the PassportInfoView
     * branch, so the argument order must match the casts in that branch.
     */
    constructor(
        receiver: Any?,
        state: Any?,
        primary: List<*>?,
        secondary: Function<*>?,
        tertiary: Function<*>?,
        quaternary: Function1<*, *>?,
        changedBits: Int,
        caseIndex: Int,
    ) : this(
        caseIndex,
        receiver,
        state,
        changedBits,
        primary,
        secondary,
        tertiary,
        quaternary,
    )

    override fun invoke(
        arg1: Any?,
        arg2: Any?,
    ): Any? {
        when (caseIndex) {
            0 -> {
                // The tap is tracked and the counter state is written even when neither an email
                // nor a phone number is available.
                SsoAnalytics.instance.trackOtpScreenRequestTap()
                val viewModel = receiver as SsoViewModel
                // The previous phone OTP error is cleared before a new request is made.
                viewModel.resetPhoneOtpErrorState()
                (state as MutableState<Int>).value = changedBits
                // An email takes precedence, and the phone number is used only when the email is
                // null; if both are null, nothing is requested.
                val email = primary as String?
                val otpScreenType = secondary as String?
                if (email != null) {
                    viewModel.requestEmailOtpForPhoneNumberUpdate(email, otpScreenType)
                } else {
                    val phoneNumber = tertiary as String?
                    if (phoneNumber != null) {
                        // A null dial code becomes "", and a "+" is removed, for example "+44"
                        // becomes "44".
                        val dialCode = (quaternary as String?)?.replace("+", "") ?: ""
                        viewModel.requestOtpForPhoneNumberUpdate(dialCode, phoneNumber, otpScreenType)
                    }
                }
                return Unit
            }
            1 -> {
                // arg2 is unused. ORing 1 into changedBits sets the lowest changed flag, which the
                // Compose runtime treats as a forced call when the composable is recomposed.
                val composer = arg1 as Composer
                (receiver as CommunitiesListPageView).ShowCommunityListing(
                    state as Context,
                    primary as List<Nothing>,
                    secondary as () -> Unit,
                    tertiary as (Any?) -> Unit,
                    quaternary as (Any?) -> Unit,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
                return Unit
            }
            else -> {
                // Same call pattern as case 1, with state and primary as the two immutable lists.
                val composer = arg1 as Composer
                (receiver as SolleBexScreenInfo).PassportInfoView(
                    state as ImmutableList<Nothing>,
                    primary as ImmutableList<Nothing>,
                    secondary as (Any?, Any?) -> Unit,
                    tertiary as (Any?, Any?) -> Unit,
                    quaternary as (Any?) -> Unit,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
                return Unit
            }
        }
    }
}
