/*
 * Rebuilds the interests screen argument from a Bundle. When the coming_from key is absent, the
 * value falls back to an empty string. When the key is present but holds null, fromBundle throws
 * IllegalArgumentException instead.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

public data class InterestsChipFragmentArgs(
  public val comingFrom: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InterestsChipFragmentArgs {
      bundle.setClassLoader(InterestsChipFragmentArgs::class.java.getClassLoader())
      val __comingFrom : String?
      if (bundle.containsKey("coming_from")) {
        __comingFrom = bundle.getString("coming_from")
        if (__comingFrom == null) {
          throw IllegalArgumentException("Argument \"coming_from\" is marked as non-null but was passed a null value.")
        }
      } else {
        __comingFrom = ""
      }
      return InterestsChipFragmentArgs(__comingFrom)
    }
  }
}
