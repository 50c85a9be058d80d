/*
 * Handles two-argument callbacks for the sign-up screen. When caseIndex is 0, it forwards pager
 * scroll progress to the indicator. Any other value reads an OTP model from a result Bundle and
 * opens the request-OTP screen for Facebook. Both branches return Unit.
 */
package app.fragment.actions

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.lannotix.fragment.SignUpFragment
import com.lannotix.fragment.SignUpFragmentDirections
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform

class SignUpResultHandler(
    val fragment: SignUpFragment,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(caseInput0: Any?, caseInput1: Any?): Any? {

        when (caseIndex) {
            // If binding or indicator is null, the scroll update is dropped.
            0 -> ((caseInput0 as Int) to (caseInput1 as Float)).let { (position, positionOffSet) ->
                fragment.binding?.indicator?.onPageScrolled(
                    position,
                    positionOffSet
                )
            }

            else -> caseInput1.let { it as Bundle }.let { bundle ->
                val otpModel = bundle.getParcelable<OtpModel>("otp_model")
                // The first argument is ignored here, and when the Bundle has no otp_model
                // parcelable nothing happens.
                otpModel?.let {
                    val direction = SignUpFragmentDirections.actionSignUpFragmentToRequestOtpFragment(
                        it,
                        SocialPlatform.FACEBOOK
                    )
                    fragment.findNavController().navigate(direction)
                }
            }
        }
        return Unit
    }
}
