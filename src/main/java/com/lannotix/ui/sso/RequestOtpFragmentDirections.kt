/*
 * Builds the three navigation actions that leave the request-OTP screen: to a web view, to a
 * rate-limit screen and to OTP verification. Each action class pairs a fixed action id with an
 * argument Bundle that is built fresh on every read of arguments. Each also has value-based
 * equals, hashCode and toString over its own fields. Callers go through the companion factory
 * functions, which fill in defaults and return the action typed only as NavDirections.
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
 * The private constructor plus the abstract modifier mean this class is never instantiated. It
 * only groups the nested action classes and the companion factories.
 */
abstract class RequestOtpFragmentDirections private constructor() {

    class ActionRequestOtpFragmentToWebViewFragment(
        @JvmField val extraUrl: String,
        @JvmField val extraTitle: String,
        @JvmField val extraIsPwaBooking: Boolean,
        @JvmField val isLogin: Boolean
    ) : NavDirections {

        /**
         * This resource id names the action in the navigation graph. Navigation with it succeeds
         * only when the action is reachable from the current destination.
         */
        override val actionId: Int = R.id.action_requestOtpFragment_to_webViewFragment

        override val arguments: Bundle
            get() {
                // Three keys use snake_case (extra_url, extra_title, extra_is_pwa_booking), while
                // isLogin uses camelCase. Whatever reads this Bundle must use these exact strings,
                // so renaming a key here silently drops that value on the reading side.
                val result = Bundle()
                result.putString("extra_url", this.extraUrl)
                result.putString("extra_title", this.extraTitle)
                result.putBoolean("extra_is_pwa_booking", this.extraIsPwaBooking)
                result.putBoolean("isLogin", this.isLogin)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionRequestOtpFragmentToWebViewFragment) return false
            if (extraUrl != other.extraUrl) return false
            if (extraTitle != other.extraTitle) return false
            if (extraIsPwaBooking != other.extraIsPwaBooking) return false
            if (isLogin != other.isLogin) return false
            return true
        }

        /**
         * Combines the two strings and then the two flags with the multiplier 31, in the same
         * order that equals compares them. Both strings are non-null, so no null fallback is
         * needed.
         */
        override fun hashCode(): Int {
            var result = extraUrl.hashCode()
            result = 31 * result + extraTitle.hashCode()
            result = 31 * result + extraIsPwaBooking.hashCode()
            result = 31 * result + isLogin.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionRequestOtpFragmentToWebViewFragment(extraUrl=$extraUrl," +
                    " extraTitle=$extraTitle, extraIsPwaBooking=$extraIsPwaBooking, isLogin=$isLogin)"
        }
    }

    /**
     * Carries only the remaining wait in seconds. The value is not range-checked, so zero or
     * negative counts pass through unchanged.
     */
    class ActionRequestOtpFragmentToOtpRateLimitFragment(@JvmField val secondsLeft: Int) :
        NavDirections {

        override val actionId: Int = R.id.action_requestOtpFragment_to_otpRateLimitFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("secondsLeft", this.secondsLeft)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionRequestOtpFragmentToOtpRateLimitFragment) return false
            if (secondsLeft != other.secondsLeft) return false
            return true
        }

        /**
         * The hash is simply secondsLeft, so an action built with 45 hashes to 45.
         */
        override fun hashCode(): Int {
            val result = secondsLeft
            return result
        }

        override fun toString(): String {
            return "ActionRequestOtpFragmentToOtpRateLimitFragment(secondsLeft=$secondsLeft)"
        }
    }

    /**
     * Carries the OTP context for the verification screen, together with credentials, phone
     * details and several flags. socialPlatform and otpModel are the only nullable fields; every
     * String here is non-null and defaults to empty in the factory.
     */
    class ActionRequestOtpFragmentToVerifyOtpFragment(
        @JvmField val socialPlatform: SocialPlatform?,
        @JvmField val otpModel: OtpModel?,
        @JvmField val fromSignUp: Boolean,
        @JvmField val isOldOtp: Boolean,
        @JvmField val startForResult: Boolean,
        @JvmField val email2FA: Boolean,
        @JvmField val username: String,
        @JvmField val password: String,
        @JvmField val emailOtpToPhoneNumber: Boolean,
        @JvmField val updatePhoneNumber: Boolean,
        @JvmField val dialingCode: String,
        @JvmField val phoneNumber: String,
        @JvmField val phoneOtpToEmailUpdate: Boolean
    ) : NavDirections {

        override val actionId: Int = R.id.action_requestOtpFragment_to_verifyOtpFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Picks the Bundle writer from the declared type, trying Parcelable first and then
                // Serializable. If SocialPlatform is neither, the key is left out rather than
                // causing a throw, unlike RequestOtpFragmentArgs.fromBundle, which throws. A null
                // value is still written under the key.
                if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
                    result.putParcelable("socialPlatform", this.socialPlatform as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
                    result.putSerializable("socialPlatform", this.socialPlatform as Serializable?)
                }
                // otpModel follows the same rule: Parcelable wins over Serializable, and it is
                // skipped only when it is neither.
                if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java)) {
                    result.putParcelable("otpModel", this.otpModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
                    result.putSerializable("otpModel", this.otpModel as Serializable?)
                }
                // Flags and strings are always written. A reader therefore finds false or an empty
                // string, never a missing key, when the factory defaults were used.
                result.putBoolean("fromSignUp", this.fromSignUp)
                result.putBoolean("isOldOtp", this.isOldOtp)
                result.putBoolean("startForResult", this.startForResult)
                result.putBoolean("email2FA", this.email2FA)
                result.putString("username", this.username)
                result.putString("password", this.password)
                result.putBoolean("emailOtpToPhoneNumber", this.emailOtpToPhoneNumber)
                result.putBoolean("updatePhoneNumber", this.updatePhoneNumber)
                result.putString("dialingCode", this.dialingCode)
                result.putString("phoneNumber", this.phoneNumber)
                result.putBoolean("phoneOtpToEmailUpdate", this.phoneOtpToEmailUpdate)
                return result
            }

        /**
         * Compares all thirteen fields, including username and password. Two actions that differ
         * only in a credential or a single flag are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionRequestOtpFragmentToVerifyOtpFragment) return false
            if (socialPlatform != other.socialPlatform) return false
            if (otpModel != other.otpModel) return false
            if (fromSignUp != other.fromSignUp) return false
            if (isOldOtp != other.isOldOtp) return false
            if (startForResult != other.startForResult) return false
            if (email2FA != other.email2FA) return false
            if (username != other.username) return false
            if (password != other.password) return false
            if (emailOtpToPhoneNumber != other.emailOtpToPhoneNumber) return false
            if (updatePhoneNumber != other.updatePhoneNumber) return false
            if (dialingCode != other.dialingCode) return false
            if (phoneNumber != other.phoneNumber) return false
            if (phoneOtpToEmailUpdate != other.phoneOtpToEmailUpdate) return false
            return true
        }

        /**
         * Folds the thirteen fields in constructor order, and each null model counts as 0.
         * Reordering these lines changes the hash value but not equality, because equals does not
         * depend on order.
         */
        override fun hashCode(): Int {
            var result = socialPlatform?.hashCode() ?: 0
            result = 31 * result + (otpModel?.hashCode() ?: 0)
            result = 31 * result + fromSignUp.hashCode()
            result = 31 * result + isOldOtp.hashCode()
            result = 31 * result + startForResult.hashCode()
            result = 31 * result + email2FA.hashCode()
            result = 31 * result + username.hashCode()
            result = 31 * result + password.hashCode()
            result = 31 * result + emailOtpToPhoneNumber.hashCode()
            result = 31 * result + updatePhoneNumber.hashCode()
            result = 31 * result + dialingCode.hashCode()
            result = 31 * result + phoneNumber.hashCode()
            result = 31 * result + phoneOtpToEmailUpdate.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionRequestOtpFragmentToVerifyOtpFragment(socialPlatform=$socialPlatform," +
                    " otpModel=$otpModel," +
                    " fromSignUp=$fromSignUp," +
                    " isOldOtp=$isOldOtp," +
                    " startForResult=$startForResult," +
                    " email2FA=$email2FA, username=$username, password=$password," +
                    " emailOtpToPhoneNumber=$emailOtpToPhoneNumber," +
                    " updatePhoneNumber=$updatePhoneNumber," +
                    " dialingCode=$dialingCode, phoneNumber=$phoneNumber, " +
                    "phoneOtpToEmailUpdate=$phoneOtpToEmailUpdate" +
                    ")"
        }
    }

    /**
     * Each factory returns the NavDirections interface rather than the concrete class. Code that
     * needs the stored fields must cast to the nested type.
     */
    companion object {

        /**
         * URL and title must be given. Both flags default to false, so a call with just two
         * strings builds an ordinary web view action with isLogin false.
         */
        fun actionRequestOtpFragmentToWebViewFragment(
            extraUrl: String,
            extraTitle: String,
            extraIsPwaBooking: Boolean = false,
            isLogin: Boolean = false
        ): NavDirections =
            ActionRequestOtpFragmentToWebViewFragment(extraUrl, extraTitle, extraIsPwaBooking, isLogin)

        /**
         * Every parameter has a default, so a bare call yields null models, all flags false and
         * empty strings. Named arguments matter at call sites because the constructor call below
         * is positional. Swapping two same-typed values, such as dialingCode and phoneNumber,
         * would compile and go unnoticed.
         */
        fun actionRequestOtpFragmentToVerifyOtpFragment(
            socialPlatform: SocialPlatform? = null,
            otpModel: OtpModel? = null,
            fromSignUp: Boolean = false,
            isOldOtp: Boolean = false,
            startForResult: Boolean = false,
            email2FA: Boolean = false,
            username: String = "",
            password: String = "",
            emailOtpToPhoneNumber: Boolean = false,
            updatePhoneNumber: Boolean = false,
            dialingCode: String = "",
            phoneNumber: String = "",
            phoneOtpToEmailUpdate: Boolean = false
        ): NavDirections =
            ActionRequestOtpFragmentToVerifyOtpFragment(
                socialPlatform,
                otpModel,
                fromSignUp,
                isOldOtp,
                startForResult,
                email2FA,
                username,
                password,
                emailOtpToPhoneNumber,
                updatePhoneNumber,
                dialingCode,
                phoneNumber,
                phoneOtpToEmailUpdate
            )

        /**
         * This factory has no default, so callers must supply the wait. The value is stored as an
         * Int and written under the key secondsLeft.
         */
        fun actionRequestOtpFragmentToOtpRateLimitFragment(secondsLeft: Int): NavDirections =
            ActionRequestOtpFragmentToOtpRateLimitFragment(secondsLeft)
    }
}
