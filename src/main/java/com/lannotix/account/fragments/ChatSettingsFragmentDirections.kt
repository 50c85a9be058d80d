/*
 * Builds the navigation directions that lead from the chat settings screen to the social profile
 * editor and to font settings. Neither direction carries arguments.
 */
package com.lannotix.account.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.account.R

abstract class ChatSettingsFragmentDirections private constructor() {
    companion object {
        fun actionToEditSocialProfileFragmentV2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_editSocialProfileFragmentV2)

        fun actionToFontSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_fontSettings)
    }
}
