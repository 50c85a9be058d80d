/*
 * Builds the navigation actions that leave the UpdateDetail destination: each companion factory
 * returns a NavDirections value pairing a fixed action resource id with the arguments to send. A
 * caller hands the result to a NavController, which uses actionId to pick the action and arguments
 * to fill the destination's Bundle. Each action class keeps its arguments as immutable vals,
 * builds a new Bundle on every read of arguments, and compares and hashes by value over all of its
 * fields. The keys written for the OTP action are the same keys VerifyOtpFragmentArgs.fromBundle
 * reads back.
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
 * Being abstract with no members of its own, it cannot be instantiated; callers use only the
 * companion factories, e.g.
 * UpdateDetailFragmentDirections.actionUpdateDetailToOtpRateLimitFragment(30).
 */
abstract class UpdateDetailFragmentDirections {

    companion object {
        /**
         * A null email is accepted and is written to the Bundle as a null String under the
         * newUserEmail key.
         */
        fun actionUpdateDetailFragmentToEmailActivationFragment(newUserEmail: String?): NavDirections =
            ActionUpdateDetailFragmentToEmailActivationFragment(newUserEmail)

        fun actionUpdateDetailToOtpRateLimitFragment(secondsLeft: Int): NavDirections =
            ActionUpdateDetailToOtpRateLimitFragment(secondsLeft)

        /**
         * Every parameter has a default, so callers name only what their flow needs:
         * actionUpdateDetailToVerifyOtp(otpModel = m, updatePhoneNumber = true) leaves the other
         * flags false and the strings empty. These defaults match what
         * VerifyOtpFragmentArgs.fromBundle substitutes for a missing key, so an omitted argument
         * reads back the same either way.
         */
        fun actionUpdateDetailToVerifyOtp(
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
            phoneOtpToEmailUpdate: Boolean = false,
        ): NavDirections = ActionUpdateDetailToVerifyOtp(
            socialPlatform = socialPlatform,
            otpModel = otpModel,
            fromSignUp = fromSignUp,
            isOldOtp = isOldOtp,
            startForResult = startForResult,
            email2FA = email2FA,
            username = username,
            password = password,
            emailOtpToPhoneNumber = emailOtpToPhoneNumber,
            updatePhoneNumber = updatePhoneNumber,
            dialingCode = dialingCode,
            phoneNumber = phoneNumber,
            phoneOtpToEmailUpdate = phoneOtpToEmailUpdate,
        )
    }


    /**
     * Equality and hashing depend only on newUserEmail, since actionId is fixed for the class.
     */
    class ActionUpdateDetailFragmentToEmailActivationFragment(
          val newUserEmail: String?

    ) : NavDirections {
        /**
         * NavController.navigate resolves this id against the navigation graph to find the action
         * and its destination.
         */
        override val actionId = R.id.action_updateDetailFragment_to_emailActivationFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each access, so changes a caller makes to one returned
                // Bundle do not show up in the next read.
                val result = Bundle()
                result.putString("newUserEmail", this.newUserEmail)
                return result
            }
    
        /**
         * Null hashes to 0 and any other value to the email's own hash, so instances equal under
         * equals below also share a hash.
         */
        override fun hashCode(): Int {
            var result = newUserEmail?.hashCode() ?: 0
            return result
        }
    
        override fun toString(): String {
            return "ActionUpdateDetailFragmentToEmailActivationFragment(newUserEmail=$newUserEmail)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionUpdateDetailFragmentToEmailActivationFragment) return false
        
            // Comparing String? with != checks the text and treats two nulls as equal.
            if (newUserEmail != other.newUserEmail) return false
            return true
        }

    }


    class ActionUpdateDetailToOtpRateLimitFragment(
          val secondsLeft: Int

    ) : NavDirections {
        override val actionId = R.id.action_updateDetail_to_OtpRateLimitFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The count goes into the Bundle unchanged with no range check, so 0 or a negative
                // value is passed on as given.
                result.putInt("secondsLeft", this.secondsLeft)
                return result
            }
    
        override fun hashCode(): Int {
            // The hash is the count itself, e.g. secondsLeft = 45 hashes to 45.
            var result = secondsLeft
            return result
        }
    
        override fun toString(): String {
            return "ActionUpdateDetailToOtpRateLimitFragment(secondsLeft=$secondsLeft)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionUpdateDetailToOtpRateLimitFragment) return false
        
            if (secondsLeft != other.secondsLeft) return false
            return true
        }

    }


    /**
     * Carries all thirteen arguments of the OTP verification action: the two object fields may be
     * null, the four Strings may not, and equality, hashing and the Bundle all cover every field.
     */
    class ActionUpdateDetailToVerifyOtp(
          val socialPlatform: SocialPlatform?,

          val otpModel: OtpModel?,

          val fromSignUp: Boolean,

          val isOldOtp: Boolean,

          val startForResult: Boolean,

          val email2FA: Boolean,

          val username: String,

          val password: String,

          val emailOtpToPhoneNumber: Boolean,

          val updatePhoneNumber: Boolean,

          val dialingCode: String,

          val phoneNumber: String,

          val phoneOtpToEmailUpdate: Boolean

    ) : NavDirections {
        override val actionId = R.id.action_updateDetail_to_VerifyOtp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The put method depends on SocialPlatform's class: Parcelable is tried first,
                // then Serializable, and a class that is neither gets no entry, which fromBundle
                // then reads back as null. Casting a null value yields null, so a null
                // socialPlatform is still written under the key.
                if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
                    result.putParcelable("socialPlatform", this.socialPlatform as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
                    result.putSerializable("socialPlatform", this.socialPlatform as Serializable?)
                }
                // Same choice for OtpModel, again writing no key when the class is neither
                // Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java)) {
                    result.putParcelable("otpModel", this.otpModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
                    result.putSerializable("otpModel", this.otpModel as Serializable?)
                }
                // These key strings must stay identical to those read in
                // VerifyOtpFragmentArgs.fromBundle; a renamed key would make the receiver fall
                // back to false or an empty string without any error.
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
         * Each step multiplies the running value by 31 and adds the next field's hash in
         * declaration order, with Int overflow wrapping. With both objects null and fromSignUp =
         * true the value goes 0, 0, 1231 (the hash of true); isOldOtp = false then gives 31 * 1231
         * + 1237 = 39398. Because of the multiplication, swapping the values of two flags changes
         * the result.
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
            return "ActionUpdateDetailToVerifyOtp(socialPlatform=$socialPlatform, " +
                "otpModel=$otpModel, fromSignUp=$fromSignUp, isOldOtp=$isOldOtp, " +
                "startForResult=$startForResult, email2FA=$email2FA, username=$username, " +
                "password=$password, emailOtpToPhoneNumber=$emailOtpToPhoneNumber, " +
                "updatePhoneNumber=$updatePhoneNumber, dialingCode=$dialingCode, " +
                "phoneNumber=$phoneNumber, phoneOtpToEmailUpdate=$phoneOtpToEmailUpdate)"
        }

        /**
         * Fields are checked in declaration order and the first mismatch returns false; the
         * nullable objects compare through their own equals, with two nulls counting as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionUpdateDetailToVerifyOtp) return false
        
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

    }
}
