/*
 * Rebuilds the account holder screen's arguments from a Bundle. Each absent key falls back to its
 * default: false, "startingTab" or 0.
 */
package com.lannotix.ui.mmb

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingsHolderFragmentAccountArgs(
  val fromAccount: Boolean,
  val `index`: String? = "startingTab",
  val tabPosition: Int = 0
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookingsHolderFragmentAccountArgs {
      // The class loader is set before any read so the Bundle can unpack its stored values.
      bundle.setClassLoader(BookingsHolderFragmentAccountArgs::class.java.classLoader)
      val __fromAccount : Boolean
      if (bundle.containsKey("fromAccount")) {
        __fromAccount = bundle.getBoolean("fromAccount")
      } else {
        __fromAccount = false
      }
      val __index : String?
      if (bundle.containsKey("index")) {
        __index = bundle.getString("index")
      } else {
        __index = "startingTab"
      }
      val __tabPosition : Int
      if (bundle.containsKey("tabPosition")) {
        __tabPosition = bundle.getInt("tabPosition")
      } else {
        __tabPosition = 0
      }
      return BookingsHolderFragmentAccountArgs(__fromAccount, __index, __tabPosition)
    }
  }
}
