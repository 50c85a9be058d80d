/*
 * Builds typed navigation requests that leave the sign-up screen for five destinations: login, OTP
 * request, sign-up details, a child menu and a web view. Each companion factory only wraps its
 * parameters in the matching data class. That class reports a fixed action resource id. Each time
 * its arguments are read, it packs its fields into a new Bundle under string keys, and the
 * receiving screen must read them back under exactly those names. Instances share no state.
 */
package com.lannotix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.core.holder.ConstantHolder.MENU_ITEM_TYPE
import com.lannotix.mobile.R
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import java.io.Serializable

/**
 * The private constructor means this type is never created; only its companion factories and
 * nested classes are used.
 */
abstract class SignUpFragmentDirections private constructor() {
  public companion object {
    /**
     * The defaults match the data class defaults, so a call with no arguments gives all-false
     * flags, null models and an otpRateLimit of 0.
     */
    public fun actionSignUpFragmentFragmentToLoginFragment(
      startDestinationSignUp: Boolean = false,
      isAfterSignUp: Boolean = false,
      otpModel: OtpModel? = null,
      socialPlatform: SocialPlatform? = null,
      startForResult: Boolean = false,
      fromSplash: Boolean = false,
      fromAccount: Boolean = false,
      otpRateLimit: Int = 0,
    ): NavDirections = ActionSignUpFragmentFragmentToLoginFragment(startDestinationSignUp,
        isAfterSignUp, otpModel, socialPlatform, startForResult, fromSplash, fromAccount,
        otpRateLimit)

    public fun actionSignUpFragmentToRequestOtpFragment(
      otpModel: OtpModel? = null,
      socialPlatform: SocialPlatform? = null,
      startDestinationRequestOtp: Boolean = false,
      isOldOtp: Boolean = false,
      startForResult: Boolean = false,
    ): NavDirections = ActionSignUpFragmentToRequestOtpFragment(otpModel, socialPlatform,
        startDestinationRequestOtp, isOldOtp, startForResult)

    public fun actionSignUpFragmentFragmentToSignupDetailFragment(
      firstName: String? = null,
      lastName: String? = null,
      email: String? = null,
      state: String? = null,
      socialPlatform: SocialPlatform? = null,
    ): NavDirections = ActionSignUpFragmentFragmentToSignupDetailFragment(firstName, lastName, email,
        state, socialPlatform)

    /**
     * Neither parameter has a default, so every caller must supply both the title and the menu
     * item type.
     */
    public fun actionSignUpFragmentToChildMenuFragment(title: String,
        type: MENU_ITEM_TYPE): NavDirections = ActionSignUpFragmentToChildMenuFragment(title, type)

    public fun actionSignUpFragmentFragmentToWebViewFragment(
      extraUrl: String,
      extraTitle: String,
      extraIsPwaBooking: Boolean = false,
      isLogin: Boolean = false,
    ): NavDirections = ActionSignUpFragmentFragmentToWebViewFragment(extraUrl, extraTitle,
        extraIsPwaBooking, isLogin)
  }

  /**
   * As a data class it has value equality, so two instances built with the same field values
   * compare equal.
   */
  public data class ActionSignUpFragmentFragmentToLoginFragment(
    public val startDestinationSignUp: Boolean = false,
    public val isAfterSignUp: Boolean = false,
    public val otpModel: OtpModel? = null,
    public val socialPlatform: SocialPlatform? = null,
    public val startForResult: Boolean = false,
    public val fromSplash: Boolean = false,
    public val fromAccount: Boolean = false,
    public val otpRateLimit: Int = 0,
  ) : NavDirections {
    /**
     * The action id is fixed per class and stored on each instance when it is constructed.
     */
    public override val actionId: Int = R.id.action_signUpFragmentFragment_to_loginFragment

    public override val arguments: Bundle
      /**
       * The getter runs on every read, so each access returns a newly filled Bundle and changes to
       * one returned Bundle do not carry into later reads.
       */
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("startDestinationSignUp", this.startDestinationSignUp)
        result.putBoolean("isAfterSignUp", this.isAfterSignUp)
        // The check tests the declared class by reflection, not the value, so a null otpModel is
        // still written as a null entry. If OtpModel implemented neither interface, the "otpModel"
        // key would simply be left out.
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
        // The default of 0 matches what Bundle.getInt returns for a missing key, so a reader
        // cannot tell an explicit 0 from an absent entry.
        result.putInt("otpRateLimit", this.otpRateLimit)
        return result
      }
  }

  public data class ActionSignUpFragmentToRequestOtpFragment(
    public val otpModel: OtpModel? = null,
    public val socialPlatform: SocialPlatform? = null,
    public val startDestinationRequestOtp: Boolean = false,
    public val isOldOtp: Boolean = false,
    public val startForResult: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signUpFragment_to_requestOtpFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The two model entries follow the same rule as in the login action: the class decides
        // between Parcelable and Serializable, and null values are stored as null entries.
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
        result.putBoolean("startDestinationRequestOtp", this.startDestinationRequestOtp)
        result.putBoolean("isOldOtp", this.isOldOtp)
        result.putBoolean("startForResult", this.startForResult)
        return result
      }
  }

  public data class ActionSignUpFragmentFragmentToSignupDetailFragment(
    public val FirstName: String? = null,
    public val LastName: String? = null,
    public val Email: String? = null,
    public val State: String? = null,
    public val socialPlatform: SocialPlatform? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signUpFragmentFragment_to_signupDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The keys use the capitalised property names. putString accepts null, so an omitted name
        // is stored as a null entry rather than being left out.
        result.putString("FirstName", this.FirstName)
        result.putString("LastName", this.LastName)
        result.putString("Email", this.Email)
        result.putString("State", this.State)
        if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          // This action uses the key "social_platform" instead of the "socialPlatform" key used by
          // the other actions. SignupDetailFragmentArgs.fromBundle reads this same key.
          result.putParcelable("social_platform", this.socialPlatform as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          result.putSerializable("social_platform", this.socialPlatform as Serializable?)
        }
        return result
      }
  }

  public data class ActionSignUpFragmentToChildMenuFragment(
    public val title: String,
    public val type: MENU_ITEM_TYPE,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signUpFragment_to_childMenuFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The type is non-null, so the casts are non-null. If MENU_ITEM_TYPE implemented neither
        // interface, the getter would throw instead of leaving the key out. The throw would happen
        // when arguments is read, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(MENU_ITEM_TYPE::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MENU_ITEM_TYPE::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(MENU_ITEM_TYPE::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionSignUpFragmentFragmentToWebViewFragment(
    public val extraUrl: String,
    public val extraTitle: String,
    public val extraIsPwaBooking: Boolean = false,
    public val isLogin: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_signUpFragmentFragment_to_webViewFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // These keys mix snake_case ("extra_url", "extra_title", "extra_is_pwa_booking") with
        // camelCase ("isLogin"), and the receiving screen must use these exact strings.
        result.putString("extra_url", this.extraUrl)
        result.putString("extra_title", this.extraTitle)
        result.putBoolean("extra_is_pwa_booking", this.extraIsPwaBooking)
        result.putBoolean("isLogin", this.isLogin)
        return result
      }
  }
}
