/*
 * Rebuilds the sign-up detail screen's arguments from a Bundle. It reads the same keys the sign-up
 * action writes, and each field falls back to null when its key is absent.
 */
package com.lannotix.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import java.io.Serializable

public data class SignupDetailFragmentArgs(
  public val FirstName: String? = null,
  public val LastName: String? = null,
  public val Email: String? = null,
  public val State: String? = null,
  public val socialPlatform: SocialPlatform? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SignupDetailFragmentArgs {
      // The class loader is set before any read so that a stored SocialPlatform can be
      // unmarshalled with the app's classes.
      bundle.setClassLoader(SignupDetailFragmentArgs::class.java.classLoader)
      val __firstName : String?
      if (bundle.containsKey("FirstName")) {
        __firstName = bundle.getString("FirstName")
      } else {
        __firstName = null
      }
      val __lastName : String?
      if (bundle.containsKey("LastName")) {
        __lastName = bundle.getString("LastName")
      } else {
        __lastName = null
      }
      val __email : String?
      if (bundle.containsKey("Email")) {
        __email = bundle.getString("Email")
      } else {
        __email = null
      }
      val __state : String?
      if (bundle.containsKey("State")) {
        __state = bundle.getString("State")
      } else {
        __state = null
      }
      val __socialPlatform : SocialPlatform?
      if (bundle.containsKey("social_platform")) {
        // The check is made on the class, not on the stored value. The cast below throws
        // ClassCastException if the "social_platform" entry holds some other type.
        if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java) ||
            Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
          __socialPlatform = bundle.get("social_platform") as SocialPlatform?
        } else {
          throw UnsupportedOperationException(SocialPlatform::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __socialPlatform = null
      }
      return SignupDetailFragmentArgs(__firstName, __lastName, __email, __state, __socialPlatform)
    }
  }
}
