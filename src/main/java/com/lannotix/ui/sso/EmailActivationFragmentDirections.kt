/*
 * Builds the navigation directions for the action that leads from the email activation screen to
 * the login screen. Callers use only the companion factory. It takes nine arguments, each with a
 * default, and wraps them in a private data class that implements NavDirections. The navigation
 * component reads actionId and arguments from that object. The arguments getter builds a new
 * Bundle on each access. Its keys match the parameter names, and the receiving destination must
 * read the same keys.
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
 * The class is abstract and its constructor is private, so it can never be instantiated and works
 * only as a namespace for the companion factory.
 */
abstract class EmailActivationFragmentDirections private constructor() {
    private data class ActionEmailActivationFragmentToLoginFragment(
        val startDestinationSignUp: Boolean = false,
        val isAfterSignUp: Boolean = false,
        val otpModel: OtpModel? = null,
        val socialPlatform: SocialPlatform? = null,
        val startForResult: Boolean = false,
        val fromSplash: Boolean = false,
        val fromAccount: Boolean = false,
        val otpRateLimit: Int = 0,
        val isInvalidNewUserEmail: Boolean = false
    ) : NavDirections {
        /**
         * This resource id must match the action declared in the navigation graph, or navigating
         * with these directions fails.
         */
        override val actionId: Int = R.id.action_emailActivationFragment_to_loginFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putBoolean("startDestinationSignUp", this.startDestinationSignUp)
                result.putBoolean("isAfterSignUp", this.isAfterSignUp)
                // The type check runs at runtime, and Parcelable is tested first, so a type that
                // implements both interfaces is stored as Parcelable. A null otpModel still writes
                // the key with a null value. If OtpModel implements neither interface, no key is
                // written and the receiver falls back to its own default.
                if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java)) {
                    result.putParcelable("otpModel", this.otpModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
                    result.putSerializable("otpModel", this.otpModel as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
                    result.putParcelable("socialPlatform", this.socialPlatform as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
                    result.putSerializable("socialPlatform", this.socialPlatform as Serializable?)
                }
                result.putBoolean("startForResult", this.startForResult)
                result.putBoolean("fromSplash", this.fromSplash)
                result.putBoolean("fromAccount", this.fromAccount)
                // otpRateLimit is the only Int argument, and it is written as 0 unless the caller
                // passes a value.
                result.putInt("otpRateLimit", this.otpRateLimit)
                result.putBoolean("isInvalidNewUserEmail", this.isInvalidNewUserEmail)
                return result
            }
    }

    companion object {
        /**
         * The return type is NavDirections, which hides the data class from callers. Because it is
         * a data class, two directions built with equal arguments compare equal.
         */
        public fun actionEmailActivationFragmentToLoginFragment(
            startDestinationSignUp: Boolean = false,
            isAfterSignUp: Boolean = false,
            otpModel: OtpModel? = null,
            socialPlatform: SocialPlatform? = null,
            startForResult: Boolean = false,
            fromSplash: Boolean = false,
            fromAccount: Boolean = false,
            otpRateLimit: Int = 0,
            isInvalidNewUserEmail: Boolean = false
        ): NavDirections =
                ActionEmailActivationFragmentToLoginFragment(startDestinationSignUp, isAfterSignUp,
                        otpModel, socialPlatform, startForResult, fromSplash, fromAccount,
                        otpRateLimit, isInvalidNewUserEmail)
    }
}
