/*
 * Builds the navigation requests that leave the ObreLia screen: each companion function wraps its
 * parameters in an immutable NavDirections object that carries a fixed action id. When a request
 * is navigated, its arguments property writes those values into a fresh Bundle under snake_case
 * keys, which the destination reads back. The equals, hashCode and toString overrides give these
 * request objects value-style comparison and readable logging.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.chat.R
import com.lannotix.chat.model.Game
import java.util.Arrays

abstract class ObreLiaFragmentDirections {
  companion object {
    /**
     * Takes the five consent-page arguments in the same order as the class constructor and passes
     * them straight through, so callers never construct the class directly.
     */
    public fun actionObreLiaToGameConsentPageFragment(
      title: String?,
      categoryName: String?,
      biggieGame: Boolean,
      gameId: String?,
      orientation: Int
    ): NavDirections = ActionObreLiaToGameConsentPageFragment(title, categoryName, biggieGame,
        gameId, orientation)

    public fun actionToGameListScreen(title: String?, games: Array<Game>?): NavDirections =
        ActionToGameListScreen(title, games)
  }

  public class ActionObreLiaToGameConsentPageFragment(
    public val title: String?,
    public val categoryName: String?,
    public val biggieGame: Boolean,
    public val gameId: String?,
    public val orientation: Int
  ) : NavDirections {
    /**
     * The action id is R.id.action_red_games_to_gameConsentPageFragment, whose name does not match
     * the class name.
     */
    public override val actionId: Int = R.id.action_red_games_to_gameConsentPageFragment

    override fun equals(other: Any?): Boolean {
      if (this === other)
        return true
      if (other !is ActionObreLiaToGameConsentPageFragment)
        return false
      if (this.title != other.title)
        return false
      if (this.categoryName != other.categoryName)
        return false
      if (this.biggieGame != other.biggieGame)
        return false
      if (this.gameId != other.gameId)
        return false
      if (this.orientation != other.orientation)
        return false
      return true
    }

    /**
     * Builds a new Bundle on every read, so changing the returned Bundle has no effect on this
     * object; null strings are stored as null values under their keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("category_name", this.categoryName)
        result.putBoolean("biggie_game", this.biggieGame)
        result.putString("game_id", this.gameId)
        result.putInt("orientation", this.orientation)
        return result
      }

    /**
     * Standard 31-multiplier combination in field order, with null strings counted as 0; for
     * example, all strings null, biggieGame false and orientation 0 yield
     * 31*(31*(31*(31*0+0)+false.hashCode())+0)+0.
     */
    override fun hashCode(): Int {
      var result = this.title?.hashCode() ?: 0
      result = 31 * result + (this.categoryName?.hashCode() ?: 0)
      result = 31 * result + this.biggieGame.hashCode()
      result = 31 * result + (this.gameId?.hashCode() ?: 0)
      result = 31 * result + this.orientation.hashCode()
      return result
    }

    override fun toString(): String = "ActionObreLiaToGameConsentPageFragment(title=${this.title}, categoryName=${this.categoryName}, biggieGame=${this.biggieGame}, gameId=${this.gameId}, orientation=${this.orientation})"
  }

  public class ActionToGameListScreen(
    public val title: String?,
    public val games: Array<Game>?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_gameListScreen

    override fun equals(other: Any?): Boolean {
      if (this === other)
        return true
      if (other !is ActionToGameListScreen)
        return false
      if (this.title != other.title)
        return false
      if (this.games != other.games)
        return false
      return true
    }

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // The games array is stored as a Parcelable array, so Game must be Parcelable for this put
        // to compile.
        result.putParcelableArray("games", this.games)
        return result
      }

    override fun hashCode(): Int {
      var result = this.title?.hashCode() ?: 0
      // Arrays.hashCode hashes the elements rather than the array reference, and a null array
      // contributes 0.
      result = 31 * result + (this.games?.let { Arrays.hashCode(it) } ?: 0)
      return result
    }

    /**
     * Arrays.toString prints each Game, or "null" for a null array, instead of the array's
     * identity string.
     */
    override fun toString(): String = "ActionToGameListScreen(title=${this.title}, games=${Arrays.toString(this.games)})"
  }
}
