/*
 * Builds the navigation action from the results screen to the see-all screen, carrying the tapped
 * position, the category title and the search word as arguments.
 */
package com.lannotix.universalsearch.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.universalsearch.R

public class SearchResultFragmentDirections private constructor() {
  private data class ActionFromUniversalSearchFragmentToSearchSeeAllFragment(
    public val pos: Int,
    public val category: String,
    public val search: String,
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_from_universalSearchFragment_to_searchSeeAllFragment

    /**
     * A new Bundle is built on each read; the receiving side must read the same keys: pos,
     * category and search.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("pos", this.pos)
        result.putString("category", this.category)
        result.putString("search", this.search)
        return result
      }
  }

  public companion object {
    public fun actionFromUniversalSearchFragmentToSearchSeeAllFragment(
      pos: Int,
      category: String,
      search: String,
    ): NavDirections =
        ActionFromUniversalSearchFragmentToSearchSeeAllFragment(pos, category, search)
  }
}
