/*
 * Builds the navigation actions that lead away from the communities screen so a NavController can
 * follow them. Two routes carry arguments. Each is a data class whose actionId names the graph
 * action and whose arguments getter packs its fields into a Bundle under fixed keys. The third
 * route carries only an action id. Callers reach all three through the companion factories, since
 * the outer class can never be constructed. The Bundle keys must match the argument names the
 * destination reads, so renaming a key on one side alone breaks the hand-off.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.chat.R
import com.lannotix.chat.model.Game

abstract class CommunitiesFragmentDirections private constructor() {
  data class ActionToGameListFragment(
    val title: String?,
    val games: Array<Game>?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_gameListFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is made on each read, so changing one returned Bundle does not affect later
        // reads. A null title or games is stored as a null value under its key rather than left
        // out.
        val __result = Bundle()
        __result.putString("title", this.title)
        __result.putParcelableArray("games", this.games)
        return __result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToGameListFragment) return false
      if (this.title != other.title) return false
      if (this.games != other.games) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = title?.hashCode() ?: 0
      // The array is hashed by content, so two distinct arrays holding equal Game elements give
      // the same hash.
      result = 31 * result + (games?.contentHashCode() ?: 0)
      return result
    }

    /**
     * contentToString is called on the nullable array, so a null games prints as "null" instead of
     * throwing.
     */
    public override fun toString(): String =
        "ActionToGameListFragment(title=$title, games=${games.contentToString()})"
  }

  data class ActionCommunitiesToGameConsentPageFragment(
    val title: String?,
    val categoryName: String?,
    val biggieGame: Boolean,
    val gameId: String?,
    val orientation: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_communities_to_gameConsentPageFragment

    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putString("title", this.title)
        __result.putString("category_name", this.categoryName)
        __result.putBoolean("biggie_game", this.biggieGame)
        __result.putString("game_id", this.gameId)
        __result.putInt("orientation", this.orientation)
        return __result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionCommunitiesToGameConsentPageFragment) return false
      if (this.title != other.title) return false
      if (this.categoryName != other.categoryName) return false
      if (this.biggieGame != other.biggieGame) return false
      if (this.gameId != other.gameId) return false
      if (this.orientation != other.orientation) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = title?.hashCode() ?: 0
      result = 31 * result + (categoryName?.hashCode() ?: 0)
      // Worked example: with title, categoryName and gameId null, biggieGame false and orientation
      // 2, the result goes 0, then 0, then 1237 (false hashes to 1237), then 38347, then 31 *
      // 38347 + 2 = 1188759.
      result = 31 * result + biggieGame.hashCode()
      result = 31 * result + (gameId?.hashCode() ?: 0)
      result = 31 * result + orientation
      return result
    }

    public override fun toString(): String =
        "ActionCommunitiesToGameConsentPageFragment(title=$title, categoryName=$categoryName, biggieGame=$biggieGame, gameId=$gameId, orientation=$orientation)"
  }

  public companion object {
    public fun actionToObreLiaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_obreLiaFragment)

    /**
     * Both arguments default to null, so a call with no arguments yields a Bundle holding null for
     * both title and games.
     */
    public fun actionToGameListFragment(title: String? = null, games: Array<Game>? = null):
        NavDirections = ActionToGameListFragment(title, games)

    /**
     * There are no defaults here, so every argument must be given, and orientation is passed
     * through as a plain Int.
     */
    public fun actionCommunitiesToGameConsentPageFragment(
      title: String?,
      categoryName: String?,
      biggieGame: Boolean,
      gameId: String?,
      orientation: Int,
    ): NavDirections = ActionCommunitiesToGameConsentPageFragment(title, categoryName, biggieGame,
        gameId, orientation)
  }
}
