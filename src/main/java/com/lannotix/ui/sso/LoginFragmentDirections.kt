/*
 * Builds the navigation requests that leave the login screen and the start destination, each
 * pairing an action id with a Bundle of named arguments. Callers go through the companion
 * factories, which fill in defaults and return a NavDirections. The navigation library then reads
 * actionId and arguments to pick the route and hand the values to the target screen. Each argument
 * class is an immutable holder whose equals and hashCode cover every field, so two requests with
 * the same values compare equal. The Bundle keys are string literals that must match the argument
 * names the receiving screens read.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.core.holder.ConstantHolder.MENU_ITEM_TYPE
import com.lannotix.mobile.R
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import java.io.Serializable

/**
 * The private constructor stops anyone from creating this class, so it serves only as a namespace
 * for the companion factories and the nested argument classes.
 */
abstract class LoginFragmentDirections private constructor() {
  /**
   * Each factory maps its parameters one-to-one, in order, onto the matching nested class. Actions
   * with no arguments reuse the library's ActionOnlyNavDirections instead.
   */
  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id, with an empty arguments Bundle, so the
     * target screen receives no values from this call.
     */
    public fun actionLoginFragmentToForgetPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgetPasswordFragment)

    /**
     * Both parameters are required because they have no defaults. type must be Parcelable or
     * Serializable at runtime, or reading arguments later throws.
     */
    public fun actionLoginFragmentToChildMenuFragment(
      title: String,
      type: MENU_ITEM_TYPE,
    ): NavDirections = ActionLoginFragmentToChildMenuFragment(title, type)

    /**
     * Every parameter has a default, so a bare call sends null models and three false flags. Those
     * nulls are still written to the Bundle under their keys.
     */
    public fun actionLoginFragmentToRequestOtpFragment(
      otpModel: OtpModel? = null,
      socialPlatform: SocialPlatform? = null,
      startDestinationRequestOtp: Boolean = false,
      isOldOtp: Boolean = false,
      startForResult: Boolean = false,
    ): NavDirections = ActionLoginFragmentToRequestOtpFragment(otpModel, socialPlatform,
        startDestinationRequestOtp, isOldOtp, startForResult)

    /**
     * The thirteen values reach the constructor in this exact positional order. Reordering
     * parameters here or in ActionLoginFragmentToVerifyOtpFragment would silently swap same-typed
     * Booleans or Strings. The String defaults are empty, never null.
     */
    public fun actionLoginFragmentToVerifyOtpFragment(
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
    ): NavDirections = ActionLoginFragmentToVerifyOtpFragment(socialPlatform, otpModel, fromSignUp,
        isOldOtp, startForResult, email2FA, username, password, emailOtpToPhoneNumber,
        updatePhoneNumber, dialingCode, phoneNumber, phoneOtpToEmailUpdate)

    /**
     * fromSplash comes first here, while actionStartDestinationSignUpFragment puts
     * startDestinationSignUp first. Positional callers must check which factory they use.
     */
    public fun actionLoginFragmentToSignUpFragment(fromSplash: Boolean = false,
        startDestinationSignUp: Boolean = false): NavDirections =
        ActionLoginFragmentToSignUpFragment(fromSplash, startDestinationSignUp)

    /**
     * extraUrl and extraTitle have no defaults and must always be supplied. The two flags default
     * to false.
     */
    public fun actionLoginFragmentToWebViewFragment(
      extraUrl: String,
      extraTitle: String,
      extraIsPwaBooking: Boolean = false,
      isLogin: Boolean = false,
    ): NavDirections = ActionLoginFragmentToWebViewFragment(extraUrl, extraTitle,
        extraIsPwaBooking, isLogin)

    /**
     * Unlike the login-to-sign-up factory, startDestinationSignUp defaults to true here, so a bare
     * call marks the sign-up screen as entered through the start-destination action.
     */
    public fun actionStartDestinationSignUpFragment(
      startDestinationSignUp: Boolean = true,
      fromSplash: Boolean = false,
    ): NavDirections = ActionStartDestinationSignUpFragment(startDestinationSignUp, fromSplash)

    /**
     * Takes the same five arguments with the same defaults and Bundle keys as
     * actionLoginFragmentToRequestOtpFragment. Only the action id differs, so the target reads
     * both in the same way.
     */
    public fun actionStartDestinationRequestOtp(
      otpModel: OtpModel? = null,
      socialPlatform: SocialPlatform? = null,
      startDestinationRequestOtp: Boolean = false,
      isOldOtp: Boolean = false,
      startForResult: Boolean = false,
    ): NavDirections = ActionStartDestinationRequestOtp(otpModel, socialPlatform,
        startDestinationRequestOtp, isOldOtp, startForResult)

    /**
     * Extends the login-to-verify argument set with fromLogin and fromAccountDelete, both false by
     * default. The other thirteen keys match the login variant.
     */
    public fun actionStartDestinationVerifyOtp(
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
      fromLogin: Boolean = false,
      fromAccountDelete: Boolean = false,
    ): NavDirections = ActionStartDestinationVerifyOtp(socialPlatform, otpModel, fromSignUp,
        isOldOtp, startForResult, email2FA, username, password, emailOtpToPhoneNumber,
        updatePhoneNumber, dialingCode, phoneNumber, phoneOtpToEmailUpdate, fromLogin,
        fromAccountDelete)

    /**
     * secondsLeft has no default. The value is passed through as-is, with no range check, so zero
     * or negative counts reach the target unchanged.
     */
    public fun actionStartDestinationToOtpRateLimitFragment(secondsLeft: Int): NavDirections =
        ActionStartDestinationToOtpRateLimitFragment(secondsLeft)

    /**
     * Also carries no arguments, like the help action below.
     */
    public fun actionStartDestinationChangeLanguage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_start_destination_ChangeLanguage)

    public fun actionStartDestinationHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_start_destination_HelpFragment)
  }

  /**
   * Holds the title and menu item type for the child menu screen. Both values are non-null and
   * cannot change after construction.
   */
  public class ActionLoginFragmentToChildMenuFragment(
    public val title: String,
    public val type: MENU_ITEM_TYPE,
  ) : NavDirections {
    /**
     * This is the id of the navigation action that the navigation library resolves to the child
     * menu destination.
     */
    override val actionId: Int = R.id.action_loginFragment_to_childMenuFragment

    /**
     * The getter builds a fresh Bundle on every read, so changes a caller makes to the returned
     * Bundle never feed back into this object or later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The check runs on the declared class at runtime, and Parcelable wins when both apply. An
        // enum type takes the Serializable branch, because every Java enum implements
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(MENU_ITEM_TYPE::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MENU_ITEM_TYPE::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // The exception fires when arguments is read, usually during navigation, not when the
          // object is built. A type that supports neither interface therefore fails late.
          throw UnsupportedOperationException(MENU_ITEM_TYPE::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Two instances are equal only when title and type are both equal, which lets the navigation
     * library compare repeated requests by value.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The exact-class check rejects any other directions type, even one with matching field
      // values.
      if (other == null || this::class != other::class) return false

      other as ActionLoginFragmentToChildMenuFragment

      if (this.title != other.title) return false
      if (this.type != other.type) return false

      return true
    }

    /**
     * Combines the field hashes with the multiplier 31 in field order, matching equals. Swapping
     * the order of these lines changes every hash value.
     */
    public override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + type.hashCode()
      return result
    }

    /**
     * Prints every field, which makes it useful when logging which route was requested.
     */
    public override fun toString(): String =
        "ActionLoginFragmentToChildMenuFragment(title=$title, type=$type)"
  }

  /**
   * Carries the optional OTP model and social platform, plus three flags, from the login screen to
   * the OTP request screen.
   */
  public class ActionLoginFragmentToRequestOtpFragment(
    public val otpModel: OtpModel?,
    public val socialPlatform: SocialPlatform?,
    public val startDestinationRequestOtp: Boolean,
    public val isOldOtp: Boolean,
    public val startForResult: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_requestOtpFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The nullable casts let a null model pass through and be stored as null under its key. If
        // OtpModel implemented neither interface, the key would simply be left out rather than
        // throwing as in the child-menu case.
        if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putParcelable("otpModel", this.otpModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
          result.putSerializable("otpModel", this.otpModel as Serializable?)
        }
        // Uses the same Parcelable-then-Serializable order as otpModel, so each value is written
        // with exactly one of the two put methods.
        if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          result.putParcelable("socialPlatform", this.socialPlatform as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          result.putSerializable("socialPlatform", this.socialPlatform as Serializable?)
        }
        // Booleans are always written, so the receiver gets false rather than a missing key when a
        // caller relies on the defaults.
        result.putBoolean("startDestinationRequestOtp", this.startDestinationRequestOtp)
        result.putBoolean("isOldOtp", this.isOldOtp)
        result.putBoolean("startForResult", this.startForResult)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionLoginFragmentToRequestOtpFragment

      // Nullable fields compare with Kotlin's ==, so two nulls count as equal and a null never
      // equals a non-null value.
      if (this.otpModel != other.otpModel) return false
      if (this.socialPlatform != other.socialPlatform) return false
      if (this.startDestinationRequestOtp != other.startDestinationRequestOtp) return false
      if (this.isOldOtp != other.isOldOtp) return false
      if (this.startForResult != other.startForResult) return false

      return true
    }

    public override fun hashCode(): Int {
      // A null field contributes 0. For example, with both models null and all flags false, the
      // result comes only from the Boolean hashes.
      var result = otpModel?.hashCode() ?: 0
      result = 31 * result + (socialPlatform?.hashCode() ?: 0)
      result = 31 * result + startDestinationRequestOtp.hashCode()
      result = 31 * result + isOldOtp.hashCode()
      result = 31 * result + startForResult.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionLoginFragmentToRequestOtpFragment(otpModel=$otpModel, socialPlatform=${socialPlatform}, startDestinationRequestOtp=$startDestinationRequestOtp, isOldOtp=$isOldOtp, startForResult=$startForResult)"
  }

  /**
   * Holds the full argument set for the OTP verification screen when reached from login. The
   * String fields default to empty values through the factory, never null.
   */
  public class ActionLoginFragmentToVerifyOtpFragment(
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
    override val actionId: Int = R.id.action_loginFragment_to_verifyOtpFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // socialPlatform goes into the Bundle before otpModel here, the reverse of the request-OTP
        // classes. Bundle keys are unordered, so only the key names matter to the receiver.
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
        // The key strings match the property names exactly. Renaming a property without also
        // renaming its key would break any screen that reads the old key.
        result.putBoolean("fromSignUp", this.fromSignUp)
        result.putBoolean("isOldOtp", this.isOldOtp)
        result.putBoolean("startForResult", this.startForResult)
        result.putBoolean("email2FA", this.email2FA)
        // These String values are written even when empty, so the receiver always finds the key
        // present and never null.
        result.putString("username", this.username)
        result.putString("password", this.password)
        result.putBoolean("emailOtpToPhoneNumber", this.emailOtpToPhoneNumber)
        result.putBoolean("updatePhoneNumber", this.updatePhoneNumber)
        result.putString("dialingCode", this.dialingCode)
        result.putString("phoneNumber", this.phoneNumber)
        result.putBoolean("phoneOtpToEmailUpdate", this.phoneOtpToEmailUpdate)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionLoginFragmentToVerifyOtpFragment

      // All thirteen fields take part, so a change in any one flag or String produces a request
      // that is not equal.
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
      // Uses the same null-to-0 rule for the two model fields as the request-OTP class. The
      // remaining fields chain on with the multiplier 31 in constructor order.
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

    public override fun toString(): String =
        "ActionLoginFragmentToVerifyOtpFragment(socialPlatform=$socialPlatform, otpModel=$otpModel, fromSignUp=$fromSignUp, isOldOtp=$isOldOtp, startForResult=$startForResult, email2FA=$email2FA, username=$username, password=$password, emailOtpToPhoneNumber=$emailOtpToPhoneNumber, updatePhoneNumber=$updatePhoneNumber, dialingCode=$dialingCode, phoneNumber=$phoneNumber, phoneOtpToEmailUpdate=$phoneOtpToEmailUpdate)"
  }

  /**
   * Carries two flags from login to the sign-up screen. The constructor takes fromSplash before
   * startDestinationSignUp.
   */
  public class ActionLoginFragmentToSignUpFragment(
    public val fromSplash: Boolean,
    public val startDestinationSignUp: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_signUpFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key names are the ones the sign-up screen reads. The start-destination sign-up class
        // below writes the same two keys, so the screen can read both routes the same way.
        result.putBoolean("fromSplash", this.fromSplash)
        result.putBoolean("startDestinationSignUp", this.startDestinationSignUp)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionLoginFragmentToSignUpFragment

      if (this.fromSplash != other.fromSplash) return false
      if (this.startDestinationSignUp != other.startDestinationSignUp) return false

      return true
    }

    public override fun hashCode(): Int {
      // Kotlin Booleans hash to 1231 for true and 1237 for false. With fromSplash false and
      // startDestinationSignUp true, the result is 1237 × 31 + 1231 = 39578.
      var result = fromSplash.hashCode()
      result = 31 * result + startDestinationSignUp.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionLoginFragmentToSignUpFragment(fromSplash=$fromSplash, startDestinationSignUp=$startDestinationSignUp)"
  }

  /**
   * Holds the URL, title and two flags for the web view screen. The URL and title are required,
   * non-null Strings.
   */
  public class ActionLoginFragmentToWebViewFragment(
    public val extraUrl: String,
    public val extraTitle: String,
    public val extraIsPwaBooking: Boolean,
    public val isLogin: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_webViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys use snake_case ("extra_url", "extra_title", "extra_is_pwa_booking") while
        // isLogin stays camelCase. The receiver must read these exact spellings.
        result.putString("extra_url", this.extraUrl)
        result.putString("extra_title", this.extraTitle)
        result.putBoolean("extra_is_pwa_booking", this.extraIsPwaBooking)
        result.putBoolean("isLogin", this.isLogin)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionLoginFragmentToWebViewFragment

      if (this.extraUrl != other.extraUrl) return false
      if (this.extraTitle != other.extraTitle) return false
      if (this.extraIsPwaBooking != other.extraIsPwaBooking) return false
      if (this.isLogin != other.isLogin) return false

      return true
    }

    /**
     * The URL and title hash first, followed by the two flags, in the same order that equals
     * compares them.
     */
    public override fun hashCode(): Int {
      var result = extraUrl.hashCode()
      result = 31 * result + extraTitle.hashCode()
      result = 31 * result + extraIsPwaBooking.hashCode()
      result = 31 * result + isLogin.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionLoginFragmentToWebViewFragment(extraUrl=$extraUrl, extraTitle=$extraTitle, extraIsPwaBooking=$extraIsPwaBooking, isLogin=$isLogin)"
  }

  /**
   * Has the same two fields as ActionLoginFragmentToSignUpFragment but declared in the reverse
   * order, and it uses a different action id.
   */
  public class ActionStartDestinationSignUpFragment(
    public val startDestinationSignUp: Boolean,
    public val fromSplash: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_start_destination_SignUpFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Writes the same keys as the login-to-sign-up class, so field order does not matter to
        // the receiving screen.
        result.putBoolean("startDestinationSignUp", this.startDestinationSignUp)
        result.putBoolean("fromSplash", this.fromSplash)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionStartDestinationSignUpFragment

      if (this.startDestinationSignUp != other.startDestinationSignUp) return false
      if (this.fromSplash != other.fromSplash) return false

      return true
    }

    public override fun hashCode(): Int {
      // The reversed field order changes the hash. With startDestinationSignUp true and fromSplash
      // false, the result is 1231 × 31 + 1237 = 39398, not the 39578 that the login variant gives
      // for the same values.
      var result = startDestinationSignUp.hashCode()
      result = 31 * result + fromSplash.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionStartDestinationSignUpFragment(startDestinationSignUp=$startDestinationSignUp, fromSplash=$fromSplash)"
  }

  /**
   * Holds the same five fields as ActionLoginFragmentToRequestOtpFragment. An instance of one
   * never equals an instance of the other, because equals compares the exact class.
   */
  public class ActionStartDestinationRequestOtp(
    public val otpModel: OtpModel?,
    public val socialPlatform: SocialPlatform?,
    public val startDestinationRequestOtp: Boolean,
    public val isOldOtp: Boolean,
    public val startForResult: Boolean,
  ) : NavDirections {
    /**
     * This is the only difference the target sees compared with the login route, since the
     * argument keys are identical.
     */
    override val actionId: Int = R.id.action_start_destination_RequestOtp

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same nullable Parcelable-then-Serializable handling applies here. A null model is
        // stored as null under "otpModel", and an unsupported type leaves the key out.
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

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionStartDestinationRequestOtp

      if (this.otpModel != other.otpModel) return false
      if (this.socialPlatform != other.socialPlatform) return false
      if (this.startDestinationRequestOtp != other.startDestinationRequestOtp) return false
      if (this.isOldOtp != other.isOldOtp) return false
      if (this.startForResult != other.startForResult) return false

      return true
    }

    public override fun hashCode(): Int {
      // The hash chain matches the login-to-request-OTP class field by field, so the two classes
      // hash identical values to the same number even though equals keeps them apart.
      var result = otpModel?.hashCode() ?: 0
      result = 31 * result + (socialPlatform?.hashCode() ?: 0)
      result = 31 * result + startDestinationRequestOtp.hashCode()
      result = 31 * result + isOldOtp.hashCode()
      result = 31 * result + startForResult.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionStartDestinationRequestOtp(otpModel=$otpModel, socialPlatform=${socialPlatform}, startDestinationRequestOtp=$startDestinationRequestOtp, isOldOtp=$isOldOtp, startForResult=$startForResult)"
  }

  /**
   * Extends the verification arguments with fromLogin and fromAccountDelete, giving fifteen
   * fields, all compared in equals and hashCode.
   */
  public class ActionStartDestinationVerifyOtp(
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
    public val fromLogin: Boolean,
    public val fromAccountDelete: Boolean,
  ) : NavDirections {
    /**
     * This is the action id for reaching the verification screen through the start-destination
     * action rather than from the login screen.
     */
    override val actionId: Int = R.id.action_start_destination_VerifyOtp

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same per-type check as the other OTP classes, so socialPlatform and otpModel
        // are each written with at most one put call.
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
        result.putString("username", this.username)
        result.putString("password", this.password)
        result.putBoolean("emailOtpToPhoneNumber", this.emailOtpToPhoneNumber)
        result.putBoolean("updatePhoneNumber", this.updatePhoneNumber)
        result.putString("dialingCode", this.dialingCode)
        result.putString("phoneNumber", this.phoneNumber)
        result.putBoolean("phoneOtpToEmailUpdate", this.phoneOtpToEmailUpdate)
        // These two keys are written only by this class. The login-to-verify route never sets
        // them, so a receiver reading them after that route finds them absent.
        result.putBoolean("fromLogin", this.fromLogin)
        result.putBoolean("fromAccountDelete", this.fromAccountDelete)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionStartDestinationVerifyOtp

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
      if (this.fromLogin != other.fromLogin) return false
      if (this.fromAccountDelete != other.fromAccountDelete) return false

      return true
    }

    /**
     * The multiplication by 31 can overflow Int on long chains like this one. Kotlin wraps
     * silently instead of throwing, and equal objects still get equal hashes.
     */
    public override fun hashCode(): Int {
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
      result = 31 * result + fromLogin.hashCode()
      result = 31 * result + fromAccountDelete.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionStartDestinationVerifyOtp(socialPlatform=$socialPlatform, otpModel=$otpModel, fromSignUp=$fromSignUp, isOldOtp=$isOldOtp, startForResult=$startForResult, email2FA=$email2FA, username=$username, password=$password, emailOtpToPhoneNumber=$emailOtpToPhoneNumber, updatePhoneNumber=$updatePhoneNumber, dialingCode=$dialingCode, phoneNumber=$phoneNumber, phoneOtpToEmailUpdate=$phoneOtpToEmailUpdate, fromLogin=$fromLogin, fromAccountDelete=$fromAccountDelete)"
  }

  /**
   * Carries a single Int count to the OTP rate-limit screen.
   */
  public class ActionStartDestinationToOtpRateLimitFragment(
    public val secondsLeft: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_start_destination_to_otpRateLimitFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is stored under "secondsLeft" as a primitive int, so the receiver reads it
        // with the matching int getter.
        result.putInt("secondsLeft", this.secondsLeft)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionStartDestinationToOtpRateLimitFragment

      if (this.secondsLeft != other.secondsLeft) return false

      return true
    }

    /**
     * The hash is the field value itself, so secondsLeft 30 hashes to 30, consistent with equals
     * comparing only that field.
     */
    public override fun hashCode(): Int = secondsLeft

    /**
     * Shows the remaining seconds, for example
     * "ActionStartDestinationToOtpRateLimitFragment(secondsLeft=30)".
     */
    public override fun toString(): String =
        "ActionStartDestinationToOtpRateLimitFragment(secondsLeft=$secondsLeft)"
  }
}
