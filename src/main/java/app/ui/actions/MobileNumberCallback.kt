/*
 * Handles string callbacks from the mobile number screen. Code 0 treats the string as the entered
 * number: it stores the number, requests an OTP and logs a send-code event. Any other code treats
 * the string as the target of a web view destination titled with the privacy policy text.
 */
package app.ui.actions

import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.ui.fragment.MobileNumberFragment
import com.brirazo.libs.ui.fragment.MobileNumberFragmentDirections
import androidx.navigation.fragment.findNavController

internal class MobileNumberCallback(
    private val fragment: MobileNumberFragment,
    private val action: Int
) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (action) {
            0 -> {
                fragment.brirazoViewModel.phoneNumberStateFlow.value = p1
                // The state flow keeps the bare input, while the OTP request gets it with "60"
                // prepended.
                fragment.otpViewModel.requestOtp("60$p1")
                BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
                    "aa_bp_signup_sendcode",
                    "BriraZo|sendcode",
                    "signup|sendcode|lite",
                    "Handphone number screen"
                )
            }
            else -> {
                // The title argument is null when the fragment has no context.
                fragment.findNavController().navigate(
                    MobileNumberFragmentDirections.actionMobileFragmentToWebViewFragment(
                        p1,
                        false,
                        fragment.context?.getString(R.string.brirazo_move_privacy_policy)
                    )
                )
            }
        }
    }
}
