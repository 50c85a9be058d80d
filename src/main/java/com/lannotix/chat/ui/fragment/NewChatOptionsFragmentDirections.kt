/*
 * Navigation directions from the new-chat screen. Its only action leads to the set-group-details
 * destination and takes no arguments.
 */
package com.lannotix.chat.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.chat.R

/**
 * Never instantiated; only its companion is used.
 */
class NewChatOptionsFragmentDirections private constructor() {
  public companion object {
    public fun actionToSetGroupDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_setGroupDetails)
  }
}
