/*
 * Rebuilds the thirteen arguments of the VerifyOtp destination from a Bundle and holds them as
 * immutable values. fromBundle reads each key written by ActionUpdateDetailToVerifyOtp.arguments.
 * It substitutes null, false or an empty string when a key is absent, and throws when a String key
 * is present with a null value. The receiver calls fromBundle with its arguments Bundle and then
 * reads the properties; equals, hashCode and toString cover every field in constructor order.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import java.io.Serializable

/**
 * Constructing it directly requires every field, unlike fromBundle, which fills defaults for
 * missing keys.
 */
class VerifyOtpFragmentArgs(
    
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
    
    val phoneOtpToEmailUpdate: Boolean,
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyOtpFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal app-defined
            // classes such as SocialPlatform and OtpModel, which the default loader may not find;
            // this changes the caller's Bundle as a side effect.
            bundle.classLoader = VerifyOtpFragmentArgs::class.java.classLoader
            val __socialPlatform : SocialPlatform?
            if (bundle.containsKey("socialPlatform")) {
                if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java) ||
                        Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
                    __socialPlatform = bundle.get("socialPlatform") as SocialPlatform?
                } else {
                    throw UnsupportedOperationException(SocialPlatform::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __socialPlatform = null
            }
            val __otpModel : OtpModel?
            if (bundle.containsKey("otpModel")) {
                if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
                    __otpModel = bundle.get("otpModel") as OtpModel?
                } else {
                    throw UnsupportedOperationException(OtpModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __otpModel = null
            }
            val __fromSignUp : Boolean
            // Boolean keys fall back to false when absent, matching the factory defaults in
            // UpdateDetailFragmentDirections; a present key is read with getBoolean.
            if (bundle.containsKey("fromSignUp")) {
                __fromSignUp = bundle.getBoolean("fromSignUp")
            } else {
                __fromSignUp = false
            }
            val __isOldOtp : Boolean
            if (bundle.containsKey("isOldOtp")) {
                __isOldOtp = bundle.getBoolean("isOldOtp")
            } else {
                __isOldOtp = false
            }
            val __startForResult : Boolean
            if (bundle.containsKey("startForResult")) {
                __startForResult = bundle.getBoolean("startForResult")
            } else {
                __startForResult = false
            }
            val __email2FA : Boolean
            if (bundle.containsKey("email2FA")) {
                __email2FA = bundle.getBoolean("email2FA")
            } else {
                __email2FA = false
            }
            val __username : String
            // String keys have three cases: absent gives "", present with text gives that text,
            // and present but null throws IllegalArgumentException. So a Bundle holding username =
            // null fails here, while leaving username out entirely succeeds with an empty string.
            if (bundle.containsKey("username")) {
                __username = bundle.getString("username") ?:   throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
            } else {
                __username = ""
            }
            val __password : String
            if (bundle.containsKey("password")) {
                __password = bundle.getString("password") ?:   throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            } else {
                __password = ""
            }
            val __emailOtpToPhoneNumber : Boolean
            if (bundle.containsKey("emailOtpToPhoneNumber")) {
                __emailOtpToPhoneNumber = bundle.getBoolean("emailOtpToPhoneNumber")
            } else {
                __emailOtpToPhoneNumber = false
            }
            val __updatePhoneNumber : Boolean
            if (bundle.containsKey("updatePhoneNumber")) {
                __updatePhoneNumber = bundle.getBoolean("updatePhoneNumber")
            } else {
                __updatePhoneNumber = false
            }
            val __dialingCode : String
            if (bundle.containsKey("dialingCode")) {
                __dialingCode = bundle.getString("dialingCode") ?:   throw IllegalArgumentException("Argument \"dialingCode\" is marked as non-null but was passed a null value.")
            } else {
                __dialingCode = ""
            }
            val __phoneNumber : String
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber") ?:   throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            } else {
                __phoneNumber = ""
            }
            val __phoneOtpToEmailUpdate : Boolean
            if (bundle.containsKey("phoneOtpToEmailUpdate")) {
                __phoneOtpToEmailUpdate = bundle.getBoolean("phoneOtpToEmailUpdate")
            } else {
                __phoneOtpToEmailUpdate = false
            }
            // Values are passed by position, so their order must match the constructor; swapping
            // two of the same type, such as two Booleans or two Strings, would compile and
            // silently mix them up.
            return VerifyOtpFragmentArgs(__socialPlatform, __otpModel, __fromSignUp,
                    __isOldOtp, __startForResult, __email2FA, __username, __password,
                    __emailOtpToPhoneNumber, __updatePhoneNumber, __dialingCode,
                    __phoneNumber, __phoneOtpToEmailUpdate)
        }
    }

    /**
     * Compares every field in declaration order and stops at the first mismatch; nullable objects
     * compare by their own equals, with two nulls equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyOtpFragmentArgs) return false
        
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
     * Uses the same multiply-by-31 fold as ActionUpdateDetailToVerifyOtp, so equal argument sets
     * hash alike. For all defaults the value goes 0, 0, then 1237 for the first false flag, and
     * each empty String adds 0, so those steps only multiply by 31.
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

    /**
     * Prints every field by name in constructor order.
     */
    override fun toString(): String {
        return "VerifyOtpFragmentArgs(" +
                "socialPlatform=$socialPlatform, " +
                "otpModel=$otpModel, " +
                "fromSignUp=$fromSignUp, " +
                "isOldOtp=$isOldOtp, " +
                "startForResult=$startForResult, " +
                "email2FA=$email2FA, " +
                "username=$username, " +
                "password=$password, " +
                "emailOtpToPhoneNumber=$emailOtpToPhoneNumber, " +
                "updatePhoneNumber=$updatePhoneNumber, " +
                "dialingCode=$dialingCode, " +
                "phoneNumber=$phoneNumber, " +
                "phoneOtpToEmailUpdate=$phoneOtpToEmailUpdate" +
                ")"
    }
}
