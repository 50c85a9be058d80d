/*
 * Holds the two boolean sign-up arguments and rebuilds them from a Bundle. Each flag defaults to
 * false, so an empty Bundle yields both flags false. Equality and hashing compare both flags.
 */
package com.lannotix.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

class SignUpFragmentArgs(
  public val startDestinationSignUp: Boolean = false,
  public val fromSplash: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
      // This sets the class loader on the caller's own Bundle, so the passed Bundle is changed.
      bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
      val __startDestinationSignUp : Boolean
      // An absent key gives false. A key holding a non-boolean value also reads as false, because
      // getBoolean falls back to its default.
      if (bundle.containsKey("startDestinationSignUp")) {
        __startDestinationSignUp = bundle.getBoolean("startDestinationSignUp")
      } else {
        __startDestinationSignUp = false
      }
      val __fromSplash : Boolean
      if (bundle.containsKey("fromSplash")) {
        __fromSplash = bundle.getBoolean("fromSplash")
      } else {
        __fromSplash = false
      }
      return SignUpFragmentArgs(__startDestinationSignUp, __fromSplash)
    }
  }

  override fun toString(): String = buildString {
    append("SignUpFragmentArgs(")
    append("startDestinationSignUp=")
    append(this@SignUpFragmentArgs.startDestinationSignUp)
    append(", ")
    append("fromSplash=")
    append(this@SignUpFragmentArgs.fromSplash)
    append(")")
  }

  /**
   * For example, startDestinationSignUp true and fromSplash false give 31 * 1231 + 1237 = 39398.
   */
  override fun hashCode(): Int {
    var result = startDestinationSignUp.hashCode()
    result = 31 * result + fromSplash.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only an object of exactly this class can be equal; a null other fails because its class is
    // null.
    if (javaClass != other?.javaClass) return false

    other as SignUpFragmentArgs

    if (startDestinationSignUp != other.startDestinationSignUp) return false
    if (fromSplash != other.fromSplash) return false

    return true
  }
}
