/*
 * Reads the preview sheet's single state argument from a navigation Bundle, falling back to 1 when
 * the "state" key is missing.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SolleBexPreviewBottomSheetArgs(
  public val state: Int,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SolleBexPreviewBottomSheetArgs {
      bundle.classLoader = SolleBexPreviewBottomSheetArgs::class.java.classLoader
      val state: Int = if (bundle.containsKey("state")) {
        bundle.getInt("state")
      } else {
        1
      }
      return SolleBexPreviewBottomSheetArgs(state)
    }
  }
}
