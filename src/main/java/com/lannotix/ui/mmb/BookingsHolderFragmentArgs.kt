/*
 * Reads index and tabPosition for the holder screen from a Bundle, using "startingTab" and 0 for
 * absent keys; other keys, such as fromAccount, are ignored.
 */
package com.lannotix.ui.mmb

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingsHolderFragmentArgs(
  val `index`: String? = "startingTab",
  val tabPosition: Int = 0
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookingsHolderFragmentArgs {
      bundle.setClassLoader(BookingsHolderFragmentArgs::class.java.classLoader)
      val __index : String?
      if (bundle.containsKey("index")) {
        __index = bundle.getString("index")
      } else {
        __index = "startingTab"
      }
      val __tabPosition : Int
      // For example, a Bundle holding only tabPosition = 2 yields ("startingTab", 2).
      if (bundle.containsKey("tabPosition")) {
        __tabPosition = bundle.getInt("tabPosition")
      } else {
        __tabPosition = 0
      }
      return BookingsHolderFragmentArgs(__index, __tabPosition)
    }
  }
}
