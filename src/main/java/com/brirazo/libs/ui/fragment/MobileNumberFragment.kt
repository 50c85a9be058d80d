/*
 * Hosts a phone-number entry step in Compose, where MobileNumberScreen reports done, dismiss and
 * country-code actions back to this fragment. A number that passes isValidPattern goes to
 * otpViewModel.requestOtp. The resulting request state drives the loading dialog and, on success,
 * navigation to the OTP screen with that number. Country-code selection instead clears the number
 * held in the activity-scoped brirazoViewModel and opens a web view. Dialog events from
 * otpViewModel appear as an alert whose button dismisses them.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.brirazo.libs.BriraZoOTPViewModel
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.RequestOtpData
import com.brirazo.libs.models.State
import com.brirazo.libs.ui.screens.DialogView
import com.brirazo.libs.ui.screens.MobileNumberScreen
import com.brirazo.libs.ui.viewmodel.BrirazoViewModel
import com.brirazo.libs.utils.isValidPattern
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MobileNumberFragment : BaseFragment() {
    val otpViewModel: BriraZoOTPViewModel by viewModel()
    /**
     * Activity-scoped, so the phone number held here outlives this fragment and is shared with
     * other fragments of the same activity.
     */
    val brirazoViewModel: BrirazoViewModel by activityViewModels()

    @Composable
    override fun FragmentContent() {
        val displayAlertDialog = otpViewModel.displayDialogEventFlow.collectAsStateWithLifecycle()
        val requestOTPData = otpViewModel.requestOtpUIState.collectAsStateWithLifecycle()
        HandleOtpUiState(requestOTPData.value)
        // phone number
        val phoneNumber = brirazoViewModel.phoneNumberStateFlow.value.orEmpty()
        MobileNumberScreen(::onDoneAction, ::onDismiss, phoneNumber, ::onCountryCodeSelection)
        HandleAlertDialog(displayAlertDialog.value)
    }

    private fun onCountryCodeSelection(phoneNumber: String) {
        // The stored number is cleared before leaving, so a later return starts from an empty
        // value.
        brirazoViewModel.phoneNumberStateFlow.value = null
        val navOptions = NavOptions.Builder()
            .setEnterAnim(android.R.anim.fade_in) // Animation when the new fragment enters
            .setExitAnim(android.R.anim.fade_out) // Animation when the old fragment exits
            .setPopEnterAnim(android.R.anim.slide_in_left) // Animation when popping back
            .setPopExitAnim(android.R.anim.slide_out_right) // Animation when popping back
            .build()
        findNavController().navigate(MobileNumberFragmentDirections.actionMobileFragmentToWebViewFragment(phoneNumber, false, null), navOptions)

    }

    @Composable
    private fun HandleAlertDialog(dialogViewData: DialogViewUiState?) {
        // A null state shows no dialog, and so does a fragment that is detached and has no
        // context.
        dialogViewData?.let { data ->
            val context = context ?: return@let
            // Title, subtitle and button text are string resource ids, and each null id stays null
            // in DialogView.
            val title = data.title?.let { context.getString(it) }
            val subTitle = data.subTitle?.let { context.getString(it) }
            val btnOneText = data.btnOneText?.let { context.getString(it) }
            DialogView(title, subTitle, buttonText = btnOneText, onButtonClicked = ::onDismiss)
        }
    }

    @Composable
    private fun HandleOtpUiState(requestOTPData: RequestOtpData) {
        when (requestOTPData.responseData?.state) {
            State.SUCCESS -> {
                // The constant key starts the effect once while the SUCCESS branch stays in
                // composition.
                LaunchedEffect(null) {
                    // The number is captured before the reset so navigation still has it after the
                    // request state is cleared.
                    val phoneNumber = requestOTPData.mobileNumber
                    otpViewModel.resetRequestOtp()
                    phoneNumber?.let { it ->
                        val action = MobileNumberFragmentDirections.actionMobileFragmentToOtpFragment(it)
                        findNavController().navigate(action)
                    }
                    // Runs even when mobileNumber is null and no navigation happens.
                    hideLoadingDialog()
                }
            }

            State.LOADING -> {
                showLoadingDialog()
            }

            else -> {
                hideLoadingDialog()
            }
        }
    }

    private fun onDoneAction(phoneNumber: String) {
        // An invalid number is ignored silently, with no request and no feedback.
        if (phoneNumber.isValidPattern()) {
            otpViewModel.requestOtp(phoneNumber)
        }
    }

    private fun onDismiss() {
        otpViewModel.onDismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the bridge is null, no analytics event is sent.
        BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent("screen_view", "BriraZo|phoneNumber", "signup|lite", "Handphone number screen")
    }
}
