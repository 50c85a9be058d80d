/*
 * Builds directions to the more-action sheet by delegating to the graph-level action, with
 * fromFontSheet defaulting to false.
 */
package com.lannotix.core.ui.fregments

import androidx.navigation.NavDirections
import com.lannotix.core.NavGraphDirections

internal class MoreActionBottomSheetDirections private constructor() {
  companion object {
    fun actionToMoreActionBottomSheet(
      model: MoreActionModel,
      fromFontSheet: Boolean = false
    ): NavDirections =
      NavGraphDirections.actionToMoreActionBottomSheet(model, fromFontSheet)
  }
}
