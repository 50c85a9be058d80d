/*
 * Feeds LiveData updates into ObreLiaFragment's games screen, with the Int kind choosing which
 * section the value fills. The featured, category and most-played branches each store a non-empty
 * list and its title on the fragment. Each then rebuilds the whole section list with
 * buildObreLiaSections, so every rebuild uses whatever the other two branches stored last. Any
 * other kind replaces the fragment's obreLiaList, and every value must have the type its branch
 * casts to.
 */
package chat.ui.callbacks

import androidx.lifecycle.Observer
import com.lannotix.chat.games.model.CategoryGamesWithHeader
import com.lannotix.chat.games.model.FeaturedGamesWithHeader
import com.lannotix.chat.games.model.MostPlayedGamesWithHeader
import com.lannotix.chat.games.model.ObreLiaParentDataClass
import com.lannotix.chat.games.ui.ActionGamesAdapter
import com.lannotix.chat.games.ui.ObreLiaAdapter
import com.lannotix.chat.ui.fragment.ObreLiaFragment
import com.lannotix.core.utils.hide

/**
 * Observer for the ObreLia fragment's data; [kind] selects the section it updates.
 */
class ObreLiaObserver(fragment: ObreLiaFragment, kind: Int) :
    Observer<Any?> {
    val fragment: ObreLiaFragment = fragment
    val kind = kind
    override fun onChanged(value: Any?) {
        when (kind) {
            RED_GAMES_FEATURED_OBSERVER -> {
                val data = value as FeaturedGamesWithHeader
                // An empty list leaves the fragment's stored featured data and the adapter
                // untouched.
                if (data.gameList.isNotEmpty()) {
                    fragment.featuredTitle = data.title
                    // Copied into a new ArrayList, so later changes to the emitted list do not
                    // reach the fragment.
                    fragment.featuredGames = ArrayList(data.gameList)

                    fragment.gamesAdapter.setData(
                        fragment.buildObreLiaSections().toMutableList()
                    )
                    // The adapter is reassigned to the RecyclerView after each update; a null
                    // binding skips this step.
                    fragment.binding?.rvObreLia?.adapter = fragment.gamesAdapter
                }
            }

            RED_GAMES_CATEGORY_OBSERVER -> {
                val data = value as CategoryGamesWithHeader
                if (data.gameList.isNotEmpty()) {
                    fragment.categoryTitle = data.title
                    fragment.categorySubtitle = data.description
                    fragment.categoryGames = ArrayList(data.gameList)

                    fragment.gamesAdapter.setData(
                        fragment.buildObreLiaSections().toMutableList()
                    )

                    // A new ActionGamesAdapter is made on every non-empty category update and
                    // replaces the previous one.
                    fragment.actionGamesAdapter = ActionGamesAdapter(fragment)
                    fragment.binding?.rvActionGames?.adapter = fragment.actionGamesAdapter
                    // The shared ObreLiaAdapter.selectedIndex must be below gameList.size, or
                    // this throws IndexOutOfBoundsException. The back click in ClickDispatcher
                    // resets it to 0.
                    fragment.showActionGames(
                        data.gameList[ObreLiaAdapter.selectedIndex].categoryId,
                        data.gameList[ObreLiaAdapter.selectedIndex].title,
                        data.gameList[ObreLiaAdapter.selectedIndex].actionGameList
                    )
                }
            }

            RED_GAMES_MOST_PLAYED_OBSERVER -> {
                val data = value as MostPlayedGamesWithHeader
                if (data.gameList.isNotEmpty()) {
                    fragment.mostPlayedTitle = data.title
                    fragment.mostPlayedGames = ArrayList(data.gameList)

                    fragment.gamesAdapter.setData(
                        fragment.buildObreLiaSections().toMutableList()
                    )
                }
                // Runs whether or not the list was empty, so the loading animation hides once
                // most-played data arrives.
                fragment.binding?.loadingAnimation?.hide()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val featuredGameLists = value as List<ObreLiaParentDataClass>
                // The old list is emptied before being replaced, so any holder of the previous
                // list object sees it empty.
                fragment.obreLiaList.clear()
                fragment.obreLiaList = ArrayList(featuredGameLists)

            }
        }
    }

    companion object {
        private const val RED_GAMES_FEATURED_OBSERVER = 0
        private const val RED_GAMES_CATEGORY_OBSERVER = 1
        private const val RED_GAMES_MOST_PLAYED_OBSERVER = 2
    }
}
