/*
 * Describes the navigation action from the game list to the consent page by pairing an action id
 * with a Bundle of its arguments. The companion factory builds the data class and returns it typed
 * as NavDirections, which is what findNavController().navigate takes.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.chat.R

abstract class GameListFragmentDirections {

    data class ActionGameListToGameConsentPageFragment(
        val title: String?,
        val categoryName: String?,
        val biggieGame: Boolean,
        val gameId: String?,
        val orientation: Int,
    ) : NavDirections {
        /**
         * NavController looks this id up in its graph when navigating.
         */
        override val actionId: Int = R.id.action_game_list_to_gameConsentPageFragment

        /**
         * Each read builds a fresh Bundle. A null title, category name or game id is stored as a
         * null value under its key.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
            putString("title", title)
            putString("category_name", categoryName)
            putBoolean("biggie_game", biggieGame)
            putString("game_id", gameId)
            putInt("orientation", orientation)
        }
    }

    companion object {
        fun actionGameListToGameConsentPageFragment(
            title: String?,
            categoryName: String?,
            biggieGame: Boolean,
            gameId: String?,
            orientation: Int,
        ): NavDirections = ActionGameListToGameConsentPageFragment(
            title, categoryName, biggieGame, gameId, orientation
        )
    }
}
