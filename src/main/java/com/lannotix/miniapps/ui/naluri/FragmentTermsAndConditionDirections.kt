/*
 * Wraps the action id from the terms screen to NaluMiniAppFragment as a NavDirections object that
 * takes no arguments. It is reached through the companion factory, because the constructor is
 * private.
 */
package com.lannotix.miniapps.ui.naluri

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.miniapps.R

public class FragmentTermsAndConditionDirections private constructor() {
  public companion object {
    public fun actionFragmentTermsAndConditionToNaluMiniAppFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentTermsAndCondition_to_NaluMiniAppFragment)
  }
}
