/*
 * Defines Navigation component directions from the signup-detail screen to four destinations:
 * login, OTP verification, signup activation and OTP rate limit. The companion's factory functions
 * fill in defaults and return NavDirections objects. Each action class holds its arguments as
 * immutable values and reports its destination through actionId. Each time arguments is read, it
 * packs those values into a new Bundle under keys that match the property names. Value-based
 * equals and hashCode over every argument make two directions with the same arguments compare
 * equal.
 */
package com.lannotix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.mobile.R
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import java.io.Serializable

/**
 * The private constructor and the abstract modifier keep this class from being instantiated, so
 * callers use only the companion factories and the nested action classes.
 */
abstract class SignupDetailFragmentDirections private constructor() {
  companion object {
    /**
     * Every argument is optional; with no arguments this yields a login action whose flags are all
     * false, whose model and platform are null and whose otpRateLimit is 0.
     */
    public fun actionSignupDetailFragmentToLoginFragment(
      startDestinationSignUp: Boolean = false,
      isAfterSignUp: Boolean = false,
      otpModel: OtpModel? = null,
      socialPlatform: SocialPlatform? = null,
      startForResult: Boolean = false,
      fromSplash: Boolean = false,
      fromAccount: Boolean = false,
      otpRateLimit: Int = 0,
    ): NavDirections = ActionSignupDetailFragmentToLoginFragment(startDestinationSignUp,
        isAfterSignUp, otpModel, socialPlatform, startForResult, fromSplash, fromAccount,
        otpRateLimit)

    /**
     * The four string arguments default to empty strings rather than null, so the resulting bundle
     * always holds a non-null value under those keys.
     */
    public fun actionSignupDetailFragmentToVerifyOtpFragment(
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
    ): NavDirections = ActionSignupDetailFragmentToVerifyOtpFragment(socialPlatform, otpModel,
        fromSignUp, isOldOtp, startForResult, email2FA, username, password, emailOtpToPhoneNumber,
        updatePhoneNumber, dialingCode, phoneNumber, phoneOtpToEmailUpdate)

    /**
     * The email may be null, and it then reaches the destination as a null string entry.
     */
    public fun actionSignupDetailFragmentToSignupActivationFragment(newUserEmail: String? = null): NavDirections =
        ActionSignupDetailFragmentToSignupActivationFragment(newUserEmail)

    /**
     * Unlike the other factories, this one gives secondsLeft no default, so the caller must supply
     * it.
     */
    public fun actionSignupDetailFragmentToOtpRateLimitFragment(secondsLeft: Int): NavDirections =
        ActionSignupDetailFragmentToOtpRateLimitFragment(secondsLeft)
  }

  /**
   * Direction to the login screen with eight arguments; the property order here sets the order
   * used by equals, hashCode and toString.
   */
  class ActionSignupDetailFragmentToLoginFragment(
    public val startDestinationSignUp: Boolean,
    public val isAfterSignUp: Boolean,
    public val otpModel: OtpModel?,
    public val socialPlatform: SocialPlatform?,
    public val startForResult: Boolean,
    public val fromSplash: Boolean,
    public val fromAccount: Boolean,
    public val otpRateLimit: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signupDetailFragment_to_loginFragment

    /**
     * A new Bundle is built on every read, so changes made to a returned bundle never reach later
     * reads or the stored properties.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("startDestinationSignUp", this.startDestinationSignUp)
        result.putBoolean("isAfterSignUp", this.isAfterSignUp)
        // The interface check runs at runtime: Parcelable is used when OtpModel implements it and
        // Serializable is the fallback; if OtpModel implements neither, the otpModel key is left
        // out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putParcelable("otpModel", this.otpModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putSerializable("otpModel", this.otpModel as Serializable?)
        }
        // SocialPlatform goes through the same check, and a null platform is still written under
        // its key whenever one of the two branches applies.
        if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          result.putParcelable("socialPlatform", this.socialPlatform as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          result.putSerializable("socialPlatform", this.socialPlatform as Serializable?)
        }
        result.putBoolean("startForResult", this.startForResult)
        result.putBoolean("fromSplash", this.fromSplash)
        result.putBoolean("fromAccount", this.fromAccount)
        result.putInt("otpRateLimit", this.otpRateLimit)
        return result
      }

    /**
     * Two actions are equal only when they are the same class and all eight properties match;
     * nullable models compare with ==, so two nulls count as equal.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionSignupDetailFragmentToLoginFragment

      if (this.startDestinationSignUp != other.startDestinationSignUp) return false
      if (this.isAfterSignUp != other.isAfterSignUp) return false
      if (this.otpModel != other.otpModel) return false
      if (this.socialPlatform != other.socialPlatform) return false
      if (this.startForResult != other.startForResult) return false
      if (this.fromSplash != other.fromSplash) return false
      if (this.fromAccount != other.fromAccount) return false
      if (this.otpRateLimit != other.otpRateLimit) return false

      return true
    }

    /**
     * The properties are combined with the multiply-by-31 scheme in Int arithmetic, which wraps
     * silently on overflow. On the JVM false hashes to 1237, so an all-false, all-null action
     * starts at 1237 and reaches 31 * 1237 + 1237 = 39584 after isAfterSignUp.
     */
    public override fun hashCode(): Int {
      var result = startDestinationSignUp.hashCode()
      result = 31 * result + isAfterSignUp.hashCode()
      result = 31 * result + (otpModel?.hashCode() ?: 0)
      result = 31 * result + (socialPlatform?.hashCode() ?: 0)
      result = 31 * result + startForResult.hashCode()
      result = 31 * result + fromSplash.hashCode()
      result = 31 * result + fromAccount.hashCode()
      // An Int is its own hash, so otpRateLimit is added directly without calling hashCode.
      result = 31 * result + otpRateLimit
      return result
    }

    public override fun toString(): String =
        "ActionSignupDetailFragmentToLoginFragment(startDestinationSignUp=$startDestinationSignUp" +
        ", isAfterSignUp=$isAfterSignUp, otpModel=$otpModel, socialPlatform=$socialPlatform" +
        ", startForResult=$startForResult, fromSplash=$fromSplash, fromAccount=$fromAccount" +
        ", otpRateLimit=$otpRateLimit)"
  }

  /**
   * Direction to the OTP verification screen with thirteen arguments: the nullable platform and
   * model come first, followed by flags and four non-null strings.
   */
  class ActionSignupDetailFragmentToVerifyOtpFragment(
    public val socialPlatform: SocialPlatform?,
    public val otpModel: OtpModel?,
    public val fromSignUp: Boolean,
    public val isOldOtp: Boolean,
    public val startForResult: Boolean,
    public val email2FA: Boolean,
    public val username: String,
    public val password: String,
    public val emailOtpToPhoneNumber: Boolean,
    public val updatePhoneNumber: Boolean,
    public val dialingCode: String,
    public val phoneNumber: String,
    public val phoneOtpToEmailUpdate: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signupDetailFragment_to_verifyOtpFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Platform and model use the same runtime Parcelable-then-Serializable check as the login
        // action, and the key is dropped when the type implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          result.putParcelable("socialPlatform", this.socialPlatform as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          result.putSerializable("socialPlatform", this.socialPlatform as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putParcelable("otpModel", this.otpModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putSerializable("otpModel", this.otpModel as Serializable?)
        }
        result.putBoolean("fromSignUp", this.fromSignUp)
        result.putBoolean("isOldOtp", this.isOldOtp)
        result.putBoolean("startForResult", this.startForResult)
        result.putBoolean("email2FA", this.email2FA)
        // Strings are non-null in this class, so each of these keys always holds a string, which
        // is empty when the factory default was used.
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
     * Equality requires the same class and all thirteen properties equal, with strings compared by
     * content.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionSignupDetailFragmentToVerifyOtpFragment

      if (this.socialPlatform != other.socialPlatform) return false
      if (this.otpModel != other.otpModel) return false
      if (this.fromSignUp != other.fromSignUp) return false
      if (this.isOldOtp != other.isOldOtp) return false
      if (this.startForResult != other.startForResult) return false
      if (this.email2FA != other.email2FA) return false
      if (this.username != other.username) return false
      if (this.password != other.password) return false
      if (this.emailOtpToPhoneNumber != other.emailOtpToPhoneNumber) return false
      if (this.updatePhoneNumber != other.updatePhoneNumber) return false
      if (this.dialingCode != other.dialingCode) return false
      if (this.phoneNumber != other.phoneNumber) return false
      if (this.phoneOtpToEmailUpdate != other.phoneOtpToEmailUpdate) return false

      return true
    }

    public override fun hashCode(): Int {
      // Hashing starts from the platform, using 0 for null, then folds in the other twelve
      // properties in constructor order.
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
     * Lists all thirteen properties in constructor order with their current values.
     */
    public override fun toString(): String =
        "ActionSignupDetailFragmentToVerifyOtpFragment(socialPlatform=$socialPlatform" +
        ", otpModel=$otpModel, fromSignUp=$fromSignUp, isOldOtp=$isOldOtp" +
        ", startForResult=$startForResult, email2FA=$email2FA, username=$username" +
        ", password=$password, emailOtpToPhoneNumber=$emailOtpToPhoneNumber" +
        ", updatePhoneNumber=$updatePhoneNumber, dialingCode=$dialingCode" +
        ", phoneNumber=$phoneNumber, phoneOtpToEmailUpdate=$phoneOtpToEmailUpdate)"
  }

  /**
   * Direction to the signup activation screen, whose only argument is newUserEmail, which may be
   * null.
   */
  class ActionSignupDetailFragmentToSignupActivationFragment(
    public val newUserEmail: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signupDetailFragment_to_signupActivationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so the key is present even when no email was given.
        result.putString("newUserEmail", this.newUserEmail)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionSignupDetailFragmentToSignupActivationFragment

      if (this.newUserEmail != other.newUserEmail) return false

      return true
    }

    /**
     * A null email hashes to 0, which agrees with equals treating two nulls as equal.
     */
    public override fun hashCode(): Int = newUserEmail?.hashCode() ?: 0

    public override fun toString(): String =
        "ActionSignupDetailFragmentToSignupActivationFragment(newUserEmail=$newUserEmail)"
  }

  /**
   * Direction to the OTP rate-limit screen, with secondsLeft as its only argument.
   */
  class ActionSignupDetailFragmentToOtpRateLimitFragment(
    public val secondsLeft: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signupDetailFragment_to_otpRateLimitFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("secondsLeft", this.secondsLeft)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionSignupDetailFragmentToOtpRateLimitFragment

      if (this.secondsLeft != other.secondsLeft) return false

      return true
    }

    /**
     * The hash is secondsLeft itself, so an action built with 30 hashes to 30.
     */
    public override fun hashCode(): Int = secondsLeft

    public override fun toString(): String =
        "ActionSignupDetailFragmentToOtpRateLimitFragment(secondsLeft=$secondsLeft)"
  }
}
