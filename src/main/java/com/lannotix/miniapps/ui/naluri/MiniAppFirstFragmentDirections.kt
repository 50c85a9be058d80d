/*
 * Builds the one navigation action from the onboarding fragment to the terms screen; it carries no
 * arguments, only the action id.
 */
package com.lannotix.miniapps.ui.naluri

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.miniapps.R

class MiniAppFirstFragmentDirections private constructor() {
    companion object {
        fun actionNaluMiniAppFragmentToFragmentTermsAndCondition(
        ): NavDirections = ActionOnlyNavDirections(R.id.action_NaluMiniAppFragment_to_fragmentTermsAndCondition)
    }
}
