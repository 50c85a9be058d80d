/*
 * Runs one UI action per instance, picking it by the integer kind and casting the untyped target
 * and argument to the types that action expects. The action is deferred until invoke() is called.
 * Most kinds report SSO API errors to analytics, submit a profile or recovery form, or route OTP
 * failures. The rest handle back presses, navigation, confirmation dialogs, retries and story
 * paging. If the target or argument has the wrong type for the kind, the cast throws a
 * ClassCastException, and any kind with no branch of its own falls through to the else branch.
 */
package profileinfo.callbacks

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import app.vallelia.DialogClickListener
import app.util.CommonHelpers
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.ui.AvalonNavigation
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.avalon.ui.compontents.PastOrderCardView
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.chat.ui.fragment.ProfileQrCodeV2Fragment
import com.lannotix.chat.ui.pullrefresh.PullToRefreshLayoutState
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.closeKeyboard
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.getStringForLocale
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepSolleBexConfirmBinding
import com.lannotix.faces.ui.steps.MatchStepFragment
import com.lannotix.faces.ui.steps.PassportStepFragment
import com.lannotix.faces.ui.steps.SolleBexConfirmStepFragment
import com.lannotix.faces.ui.stepsGuest.SolleBexConfirmStepGuestFragment
import com.lannotix.phoenix.pages.FacesErrorPageView
import com.lannotix.phoenix.pages.StoriesPageView
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpErrorModel
import com.lannotix.sso.otp.request.STATUS
import com.lannotix.sso.remote.otp.generateOtp.GenerateOTPStateHelper
import com.lannotix.sso.account.models.UserScreenInfo
import com.lannotix.sso.userInfo.model.UserInfoData
import com.lannotix.ui.sso.LoginFragment
import com.lannotix.ui.sso.RequestOtpFragment
import com.lannotix.ui.sso.VerifyOtpFragment
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.RecoveryCodeError
import com.brirazo.libs.ui.fragment.OtpFragment
import com.brirazo.libs.ui.fragment.RecoveryCodeFragment
import com.tallevel.litecore.models.OtpValidationError
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.quateza.kmp.core.models.ClientException
import java.util.Locale
import com.lannotix.core.ui.fregments.CoreWebViewFragment as CoreWebView
import com.lannotix.sso.account.models.LifeProfile

// Runs one of several UI callbacks, selected by [kind], on [target] with [argument].
class ActionInvoker(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) :
    () -> Any? {
    /**
     * The result is whatever the chosen branch yields, and several branches end with an explicit
     * Unit so that the value is Unit and not the last call's return value.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> with(target as ProfileInfoFragment) {
            // If the fragment argument is missing or empty, "others" is used as the source screen
            // name.
            val sourceScreen = this.arguments?.getString("ARG_VISIBLE_VIEW").takeIf { it.isNullOrEmpty().not() } ?: "others"
            val info = argument as UserInfoData
            // This throws if info.state is not a State.Error. The message fields get the remote
            // string for messageId, or null when messageId is null, and the final message slot
            // falls back to "".
            this.getAnalyticsWrapper().trackApiErrors((info.state as State.Error).error.messageId?.let { this.getRemoteString(it) }, (info.state as State.Error).error.messageId?.let { this.getRemoteString(it) }, (info.state as State.Error).error.details.toString(), sourceScreen, "", ((info.state as State.Error).error.messageId?.let { this.getRemoteString(it) } ?: ""), "Update User Info API", "SSO")
        }

        1 -> with(target as ProfileInfoFragment) {
            val sourceScreen = this.arguments?.getString("ARG_VISIBLE_VIEW").takeIf { it.isNullOrEmpty().not() } ?: "others"
            // Only the first element of the pair is read, and it must be a State.Error.
            val result = argument as Pair<*, *>
            // Each message slot prefers error.message and falls back to the remote string for
            // messageId. Only the final slot falls back further to "".
            this.getAnalyticsWrapper().trackApiErrors((result.first as State.Error).error.message ?: (result.first as State.Error).error.messageId?.let { this.getRemoteString(it) }, (result.first as State.Error).error.message ?: (result.first as State.Error).error.messageId?.let { this.getRemoteString(it) }, (result.first as State.Error).error.details.toString(), sourceScreen, "", (result.first as State.Error).error.message ?: (result.first as State.Error).error.messageId?.let { this.getRemoteString(it) } ?: "", "Check Verification required API", "SSO")
        }

        2 -> with(target as ProfileInfoFragment) {
            // submitChanges returns before firstName, lastName and dateOfBirth are overwritten
            // from the form state below.
            this.submitChanges()
            val formState = argument as androidx.compose.runtime.State<UserScreenInfo>
            // toString() on a null value gives the text "null", so an empty form field is stored
            // as that text and not as null.
            this.firstName = formState.value.firstName.toString()
            this.lastName = formState.value.lastName.toString()
            this.dateOfBirth = formState.value.dob.toString()
        }

        3 -> with(target as ProfileInfoFragment) {
            // The web view opens only while the fragment is attached to an activity. The Context
            // passed in comes from the argument, not from the fragment.
            if (this.activity != null) {
                CoreWebView.webViewModulesBridge?.open(argument as Context, CoreManager.getString("update_name_error_askbo_url"), this.getRemoteString(com.lannotix.sso.R.string.account_profile_info_text_askbo))
            }
        }

        4 -> with(argument as OtpFragment) {
            // An expired OTP closes the whole activity. Any other validation error only dismisses
            // the dialog.
            if ((target as DialogViewUiState).otpValidationError == OtpValidationError.OTP_EXPIRED) {
                this.requireActivity().finish()
            } else {
                otpViewModel.onDismissDialog()
            }
        }

        5 -> with(target as RecoveryCodeFragment) {
            val codeState = argument as androidx.compose.runtime.State<RecoveryCodeError>
            // The code is stored exactly as typed but submitted in uppercase, so "ab12" is sent as
            // "AB12". A null code is sent as the text "null".
            this.recoveryCode = codeState.value.recoverCode.toString()
            loginViewModel.submitRecoveryCode(args.mobileNumber, codeState.value.recoverCode?.uppercase().toString())
        }

        // The search query is the current value of the state argument, and it must be a String.
        7 -> with(target as ChatFragmentV6) { chatViewModel.searchMessagesByAPI(requireContext(), (argument as androidx.compose.runtime.State<*>).value as String) }
        8 -> with(target as ProfileQrCodeV2Fragment) {
            chatAnalytics.trackShareSocialProfileQrCode()
            // Analytics is recorded before the profile URL is shared.
            share((argument as LifeProfile).url)
        }

        // A null target callback means nothing runs.
        10 -> {
            (target as ((PastOrderCardView.Model) -> Unit)?)?.invoke(argument as PastOrderCardView.Model)
            Unit
        }

        11 -> {
            (target as AvalonViewModel).fetchOrders(fulfillmentTime = argument as Order.FulfillmentTime, shouldRefresh = true)
            Unit
        }

        12 -> {
            (target as AvalonNavigation).openInAppFeedback?.invoke((argument as Order.FulfillmentTime).name)
            Unit
        }

        13 -> with(target as NavHostController) {
            // Navigation up happens before the booking search state is cleared.
            this.navigateUp()
            (argument as AvalonViewModel).clearBookingSearchState()
        }

        14 -> with(target as OnBackPressedCallback) {
            // The callback is disabled first so that the back dispatcher skips it and hands the
            // press to the next handler. Otherwise the press would come straight back to this
            // callback.
            this.isEnabled = false
            (argument as MatchStepFragment).requireActivity().onBackPressed()
        }

        15 -> with(target as OnBackPressedCallback) {
            this.isEnabled = false
            val fragment = argument as PassportStepFragment
            fragment.requireActivity().onBackPressed()
            // After the back press, the back stack is popped up to and including
            // passportStepFragment.
            fragment.findNavController().popBackStack(R.id.passportStepFragment, true)
            Unit
        }

        16 -> with(target as SolleBexConfirmStepFragment) {
            // The keyboard is hidden and form focus is cleared before the dialog appears.
            this.closeKeyboard()
            (argument as FragmentStepSolleBexConfirmBinding).solleBexForm.clearCurrentFocusedView()
            // No dialog is shown when the fragment has no activity.
            this.activity?.let { context ->
                MaterialAlertDialogBuilder(context, R.style.FacesAlertDialogTheme).apply {
                    this.setTitle(context.getString(R.string.faces_no_more_edits_allowed))
                    this.setMessage(context.getString(R.string.faces_edit_limits))
                    // The only button is the negative "Undo Changes" button, and its listener
                    // receives this fragment.
                    this.setNegativeButton("Undo Changes", DialogClickListener(this@with, 5))
                    this.show()
                }
            }
            Unit
        }

        17 -> with(target as OnBackPressedCallback) {
            this.isEnabled = false
            (argument as SolleBexConfirmStepFragment).requireActivity().onBackPressed()
        }

        19 -> with(target as LoginFragment) {
            // Every identifier slot gets the fixed deletion code. The message is always resolved
            // in English and is empty when there is no context. The API label is the platform name
            // joined with "Login".
            this.getAnalyticsWrapper().trackApiErrors("USER_SCHEDULED_FOR_DELETION", "USER_SCHEDULED_FOR_DELETION", "USER_SCHEDULED_FOR_DELETION", this.visibleViewName, "sc_message_deleting_account", this.context?.let { it.getStringForLocale(com.lannotix.mobile.R.string.sc_message_deleting_account, Locale.ENGLISH) }.orEmpty(), CommonHelpers.concatPair((argument as SocialPlatform).platformName, "Login"), "SSO")
        }

        20 -> with(target as RequestOtpFragment) {
            val resolvedScreen = this.arguments?.getString("ARG_VISIBLE_VIEW").takeIf { it.isNullOrEmpty().not() } ?: "others"
            val status = argument as STATUS
            // A blank status message is replaced by a generic fallback only in the final message
            // slot.
            this.getAnalyticsWrapper().trackApiErrors(status.msg, status.msg, null, resolvedScreen, "", status.msg.ifBlank { "Oops, something went wrong." }, "Request OTP API", "SSO")
        }

        21 -> with(target as VerifyOtpFragment) {
            // The error model may be null, in which case the message and code are null and the
            // final slot is "".
            this.getAnalyticsWrapper().trackApiErrors((argument as VerifyOtpErrorModel?)?.message, (argument as VerifyOtpErrorModel?)?.message, (argument as VerifyOtpErrorModel?)?.code, this.visibleViewName, "", ((argument as VerifyOtpErrorModel?)?.message ?: ""), "Validate Otp API", "SSO")
        }

        22 -> with(target as () -> Unit) {
            // The caller's callback runs before the pull-to-refresh state starts refreshing.
            this.invoke()
            (argument as PullToRefreshLayoutState).refresh()
        }

        24 -> with(target as SolleBexConfirmStepGuestFragment) {
            this.closeKeyboard()
            (argument as FragmentStepSolleBexConfirmBinding).solleBexForm.clearCurrentFocusedView()
            this.activity?.let { context ->
                MaterialAlertDialogBuilder(context, R.style.FacesAlertDialogTheme).apply {
                    this.setTitle(context.getString(R.string.faces_no_more_edits_allowed))
                    this.setMessage(context.getString(R.string.faces_edit_limits))
                    // This does the same as the confirm-step branch, but for the guest fragment.
                    this.setNegativeButton("Undo Changes", DialogClickListener(this@with, 8))
                    this.show()
                }
            }
            Unit
        }

        27 -> with(target as FacesErrorPageView) {
            // SELFIE retries the selfie, while FACE_MATCH and DOCUMENT_SCAN both retry SolleBex. A
            // null or any other type does nothing, and so does a null listener.
            when ((argument as MutableState<FacesErrorPageView.ErrorType?>).value) {
                FacesErrorPageView.ErrorType.SELFIE -> this.listener?.onSelfieRetry()
                FacesErrorPageView.ErrorType.FACE_MATCH, FacesErrorPageView.ErrorType.DOCUMENT_SCAN -> this.listener?.onSolleBexRetry()
                else -> {}
            }
            Unit
        }

        28 -> with(argument as MutableIntState) {
            // The page index is clamped at zero, so 3 becomes 2 and 0 stays 0. The callback then
            // gets the new index together with PREVIOUS.
            this.intValue = maxOf(0, this.intValue - 1)
            (target as (Int, StoriesPageView.NAVIGATION) -> Unit).invoke(this.intValue, StoriesPageView.NAVIGATION.PREVIOUS)
        }

        else -> with(argument as SSOViewModel) {
            // Every kind without its own branch above arrives here, and the target must be a
            // ClientException.
            val status = GenerateOTPStateHelper.convertToCause(target as ClientException)
            // A null or negative secondsLeft is outside the range. For example, 30 switches to the
            // rate-limit screen with 30, while null posts an error resource with the model's
            // message or "".
            if (status.errorModel?.secondsLeft in 0..Int.MAX_VALUE) {
                // postValue can be called from any thread, and the observers receive the value on
                // the main thread.
                this.switchToOtpRateLimitFragmentLiveData.postValue(status.errorModel?.secondsLeft)
            } else {
                this.requestOtpOnPhoneNumberStatusLiveData.postValue(Resource.error(message = status.errorModel?.message ?: ""))
            }
        }
    }
}
