/*
 * Provides a navigation action with no arguments that goes from the more-action sheet to the
 * destination named by action_moreActionBottomSheet_to_manageGuestFragment in the faces module.
 */
package com.lannotix.core.ui.fregments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.R

/**
 * Navigation direction related to [MoreActionBottomSheetFaces].
 */
internal class MoreActionBottomSheetFacesDirections private constructor() {
  companion object {
    fun actionMoreActionBottomSheetToManageGuestFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_moreActionBottomSheet_to_manageGuestFragment)
  }
}
