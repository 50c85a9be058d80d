/*
 * Builds the navigation action that leads from the signup activation screen to the login screen
 * and carries eight arguments. Callers get an action object from the companion factory. The
 * navigation component then reads actionId to pick the destination and reads arguments, which
 * builds a new Bundle on every access. equals and hashCode cover all eight values, so two actions
 * with the same arguments compare equal.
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
 * The private constructor means this holder can't be created; it exists only to hold the companion
 * factory.
 */
abstract class SignupActivationFragmentDirections private constructor() {
  companion object {
    /**
     * The factory returns the NavDirections interface, so callers only see actionId and arguments,
     * not the individual argument properties.
     */
    public fun actionSignupActivationFragmentToLoginFragment(
      startDestinationSignUp: Boolean,
      isAfterSignUp: Boolean,
      otpModel: OtpModel?,
      socialPlatform: SocialPlatform?,
      startForResult: Boolean,
      fromSplash: Boolean,
      fromAccount: Boolean,
      otpRateLimit: Int
    ): NavDirections = ActionSignupActivationFragmentToLoginFragment(
      startDestinationSignUp,
      isAfterSignUp,
      otpModel,
      socialPlatform,
      startForResult,
      fromSplash,
      fromAccount,
      otpRateLimit
    )
  }

  public class ActionSignupActivationFragmentToLoginFragment(
    public val startDestinationSignUp: Boolean,
    public val isAfterSignUp: Boolean,
    public val otpModel: OtpModel?,
    public val socialPlatform: SocialPlatform?,
    public val startForResult: Boolean,
    public val fromSplash: Boolean,
    public val fromAccount: Boolean,
    public val otpRateLimit: Int
  ) : NavDirections {
    /**
     * The navigation graph uses this resource id to find the login destination.
     */
    public override val actionId: Int = R.id.action_signupActivationFragment_to_loginFragment

    /**
     * The warning is suppressed because the casts below run only after a runtime check shows that
     * the type is Parcelable or Serializable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("startDestinationSignUp", this.startDestinationSignUp)
        result.putBoolean("isAfterSignUp", this.isAfterSignUp)
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable. If the type implements neither, the key is left out of the Bundle. A null
        // otpModel is still written under the key, as a null value.
        if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putParcelable("otpModel", this.otpModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putSerializable("otpModel", this.otpModel as Serializable?)
        }
        // This follows the same Parcelable-then-Serializable order as otpModel, and the value is
        // stored under the "socialPlatform" key.
        if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          result.putParcelable("socialPlatform", this.socialPlatform as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          result.putSerializable("socialPlatform", this.socialPlatform as Serializable?)
        }
        result.putBoolean("startForResult", this.startForResult)
        result.putBoolean("fromSplash", this.fromSplash)
        result.putBoolean("fromAccount", this.fromAccount)
        // The value is written as it is, with no range check, so zero or negative values reach the
        // destination unchanged.
        result.putInt("otpRateLimit", this.otpRateLimit)
        return result
      }

    public override fun toString(): String =
        "ActionSignupActivationFragmentToLoginFragment(startDestinationSignUp=${this.startDestinationSignUp}, isAfterSignUp=${this.isAfterSignUp}, otpModel=${this.otpModel}, socialPlatform=${this.socialPlatform}, startForResult=${this.startForResult}, fromSplash=${this.fromSplash}, fromAccount=${this.fromAccount}, otpRateLimit=${this.otpRateLimit})" // ktlint-disable max-line-length

    /**
     * Each boolean adds 1 or 0, and each null object adds 0, before the running total is
     * multiplied by 31. For example, with every flag false, both objects null and otpRateLimit 5,
     * every step stays 0 until the last one, so the result is 5.
     */
    public override fun hashCode(): Int {
      var result = if (startDestinationSignUp) 1 else 0
      result = 31 * result + (if (isAfterSignUp) 1 else 0)
      result = 31 * result + (otpModel?.hashCode() ?: 0)
      result = 31 * result + (socialPlatform?.hashCode() ?: 0)
      result = 31 * result + (if (startForResult) 1 else 0)
      result = 31 * result + (if (fromSplash) 1 else 0)
      result = 31 * result + (if (fromAccount) 1 else 0)
      result = 31 * result + otpRateLimit
      return result
    }

    /**
     * The other object must be this same class; the two nullable objects are compared with their
     * own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSignupActivationFragmentToLoginFragment) return false

      if (startDestinationSignUp != other.startDestinationSignUp) return false
      if (isAfterSignUp != other.isAfterSignUp) return false
      if (otpModel != other.otpModel) return false
      if (socialPlatform != other.socialPlatform) return false
      if (startForResult != other.startForResult) return false
      if (fromSplash != other.fromSplash) return false
      if (fromAccount != other.fromAccount) return false
      if (otpRateLimit != other.otpRateLimit) return false

      return true
    }
  }
}
