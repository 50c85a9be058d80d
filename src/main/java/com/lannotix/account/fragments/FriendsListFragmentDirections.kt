/*
 * Builds the argument-free navigation action from the friends list to the new chat option screen.
 */
package com.lannotix.account.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.account.R

abstract class FriendsListFragmentDirections private constructor() {
    companion object {
        fun actionFriendsListFragmentToNewChatOptionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_friendsListFragment_to_NewChatOptionFragment)
    }
}
