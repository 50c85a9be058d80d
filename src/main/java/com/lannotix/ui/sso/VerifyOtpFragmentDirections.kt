/*
 * Builds the navigation actions that leave the verify-OTP screen. Each nested data class pairs one
 * fixed action id with a Bundle made from its properties, and the Bundle keys match the property
 * names. The companion factory methods give every optional argument a default and return the
 * action typed as NavDirections. Callers pass that result to the navigation controller.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.mobile.R
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import java.io.Serializable

/**
 * The private constructor and abstract modifier stop instances from being made, so only the nested
 * classes and the companion factories are used.
 */
abstract class VerifyOtpFragmentDirections private constructor() {
    data class ActionVerifyOtpFragmentToSignupActivationFragment(
        val newUserEmail: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_verifyOtpFragment_to_signupActivationFragment

        /**
         * Each read of arguments builds a new Bundle, and a null email is stored under its key as
         * null.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("newUserEmail", this.newUserEmail)
                return result
            }
    }

    data class ActionVerifyOtpFragmentToOtpRateLimitFragment(
        public val secondsLeft: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_verifyOtpFragment_to_otpRateLimitFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The value is stored as an int without checks, so zero or a negative count passes
                // through unchanged.
                result.putInt("secondsLeft", this.secondsLeft)
                return result
            }
    }

    data class ActionVerifyOtpFragmentToUpdateDetailFragment(
        val updateEmail: Boolean,
        val updatePhone: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_verifyOtpFragment_to_UpdateDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both flags are always written, so the destination gets an explicit false for
                // each one not set.
                result.putBoolean("updateEmail", this.updateEmail)
                result.putBoolean("updatePhone", this.updatePhone)
                return result
            }
    }

    data class ActionVerifyOtpFragmentToLoginFragment(
        val startDestinationSignUp: Boolean,
        val isAfterSignUp: Boolean,
        val otpModel: OtpModel?,
        val socialPlatform: SocialPlatform?,
        val startForResult: Boolean,
        val fromSplash: Boolean,
        val fromAccount: Boolean,
        val otpRateLimit: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_verifyOtpFragment_to_loginFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("startDestinationSignUp", this.startDestinationSignUp)
                result.putBoolean("isAfterSignUp", this.isAfterSignUp)
                // Whether OtpModel is Parcelable or Serializable is checked at run time on the
                // class, with Parcelable tried first. If it is neither, the otpModel key is left
                // out of the Bundle. A null otpModel is stored as null under the key.
                if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java)) {
                    result.putParcelable("otpModel", this.otpModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
                    result.putSerializable("otpModel", this.otpModel as Serializable?)
                }
                // SocialPlatform follows the same Parcelable-first check, and the key is left out
                // when neither interface applies.
                if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
                    result.putParcelable("socialPlatform", this.socialPlatform as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
                    result.putSerializable("socialPlatform", this.socialPlatform as Serializable?)
                }
                result.putBoolean("startForResult", this.startForResult)
                result.putBoolean("fromSplash", this.fromSplash)
                result.putBoolean("fromAccount", this.fromAccount)
                // The rate limit is written even at its default of 0.
                result.putInt("otpRateLimit", this.otpRateLimit)
                return result
            }
    }

    companion object {
        /**
         * Calling this with no argument sends a null email.
         */
        fun actionVerifyOtpFragmentToSignupActivationFragment(newUserEmail: String? = null):
                NavDirections = ActionVerifyOtpFragmentToSignupActivationFragment(newUserEmail)

        fun actionVerifyOtpFragmentToOtpRateLimitFragment(secondsLeft: Int): NavDirections =
            ActionVerifyOtpFragmentToOtpRateLimitFragment(secondsLeft)

        fun actionVerifyOtpFragmentToUpdateDetailFragment(
            updateEmail: Boolean = false,
            updatePhone: Boolean = false,
        ): NavDirections = ActionVerifyOtpFragmentToUpdateDetailFragment(updateEmail, updatePhone)

        /**
         * Called with no arguments, every flag is false, both models are null and otpRateLimit is
         * 0.
         */
        fun actionVerifyOtpFragmentToLoginFragment(
            startDestinationSignUp: Boolean = false,
            isAfterSignUp: Boolean = false,
            otpModel: OtpModel? = null,
            socialPlatform: SocialPlatform? = null,
            startForResult: Boolean = false,
            fromSplash: Boolean = false,
            fromAccount: Boolean = false,
            otpRateLimit: Int = 0,
        ): NavDirections = ActionVerifyOtpFragmentToLoginFragment(
            startDestinationSignUp, isAfterSignUp,
            otpModel, socialPlatform, startForResult, fromSplash, fromAccount,
            otpRateLimit
        )
    }
}
