/*
 * Handles a fragment result Bundle delivered to the login screen. Type 0 reads the "message"
 * string and passes it, with the visible view name, to the view model's deactivated layout. Every
 * other type extracts an OtpModel from the Bundle. It navigates to the OTP request screen only
 * when a model is found, and always tags the platform as FACEBOOK.
 */
package app.dispatch8

import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.ui.sso.LoginFragment
import com.lannotix.ui.sso.LoginFragmentDirections
import app.camera.compat.TextLayoutCompat

/**
 * Type 0 shows the deactivated layout; any other type opens the OTP request screen. The key
 * argument requestKey is not read by either.
 */
class LoginOtpCallback(
    private val fragment: LoginFragment,
    private val type: Int
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        when (type) {
            0 -> notifyDeactivation(requestKey, result)
            else -> showOtpDialogue(requestKey, result)
        }
    }

    private fun notifyDeactivation(requestKey: String, result: Bundle) {
        // The default is returned both for a missing key and for an explicit null, so the !! below
        // cannot throw.
        val reason = result.getString("message", "")
        with(fragment.ssoViewModel) {
            this.showDeactivatedLayout(
                null,
                error = reason!!,
                screenName = fragment.visibleViewName
            )
        }
    }


    private fun showOtpDialogue(requestKey: String, result: Bundle) {
        // On API 33 and above the model is read through TextLayoutCompat; older versions use the
        // one-argument getParcelable with the "otp_model" key.
        val otpModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TextLayoutCompat.getOtpModel(result) as OtpModel?
        } else result.getParcelable<OtpModel>("otp_model")

        // When no model is found, no navigation happens and the result is dropped without any
        // error shown.
        otpModel?.let {
            fragment.findNavController().navigate(
                LoginFragmentDirections.actionLoginFragmentToRequestOtpFragment(
                    otpModel = it,
                    socialPlatform = SocialPlatform.FACEBOOK
                )
            )
        }
    }

}
