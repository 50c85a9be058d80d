package com.lannotix.core.ui.fregments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args object for the [MoreInfoBottomSheet].
 * @property title heading of the sheet; null or empty hides it and its divider
 * @property desc body text of the sheet; null or empty hides it
 */
data class MoreInfoBottomSheetArgs(
  val title: String? = null,
  val desc: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MoreInfoBottomSheetArgs {
      bundle.classLoader = MoreInfoBottomSheetArgs::class.java.classLoader
      return MoreInfoBottomSheetArgs(bundle.getString("title"), bundle.getString("desc"))
    }
  }
}
