/*
 * Shows a list of games in a RecyclerView and sends a tapped game to one of three places. When
 * GamesUtils.isObreLiaEnabled() is true, onCreate reads the list and category title from the
 * fragment arguments. Otherwise onViewCreated asks the view model for the older game list, and
 * gamesObserver passes each result to the adapter. A tap first records a click event. It then
 * opens the Biggie Wonderland game through the static bridge, moves to the consent page when
 * showTodakConsent says so, or opens the games activity through the bridge.
 */
package com.lannotix.chat.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.chat.BuildConfig
import com.lannotix.chat.R
import com.lannotix.chat.ObreLiaAnalytics
import com.lannotix.chat.databinding.FragmentGameListBinding
import com.lannotix.chat.model.Game
import com.lannotix.chat.ui.fragment.adapter.GamesAdapter
import com.lannotix.chat.util.GamesUtils
import com.lannotix.chat.util.showTodakConsent
import com.lannotix.chat.viewmodel.GameListViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.phoenix.widgets.ToolbarView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GameListFragment : BaseFragment<FragmentGameListBinding>() {

    /**
     * Assigned in onViewCreated before the observer is attached or setData is called.
     * gamesObserver reads it, so observation must not start earlier.
     */
    lateinit var gamesAdapter: GamesAdapter

    val viewModel: GameListViewModel by viewModel()
    /**
     * Filled only in onCreate while the flag is on. Otherwise it stays empty.
     */
    private var games: ArrayList<Game> = arrayListOf()
    private var title = ""
    private val biggieWonderlandId: String by lazy { BuildConfig.BIGGIE_WONDERLAND_ID }
    private val analyticsWrapper: ObreLiaAnalytics by inject()

    override val layoutId: Int get() {
        return R.layout.fragment_game_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the flag off, the "games" and "title" arguments are ignored, so the toolbar falls
        // back to the games string.
        if (GamesUtils.isObreLiaEnabled()) {
            val args: Bundle? = arguments
            if (args != null) {
                val game = args.getParcelableArray("games")
                // A missing "games" array gives an empty list, not null.
                games = (game?.toList()?.let { ArrayList(it) } as ArrayList<Game>?) ?: arrayListOf()
                title = args.getString("title") ?: ""
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until gamesObserver gets a non-loading resource, or is hidden
        // right away when the list came from arguments.
        binding?.gameProgress?.visibility = View.VISIBLE
        binding?.gamesRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        gamesAdapter = GamesAdapter(object : GamesAdapter.AdapterCallback {
            override fun openGames(title: String, itemId: String, orientation: Int, position: Int) {
                // Position is zero-based. Tapping the third item "Chess" in category "Puzzles"
                // sends "Red Games|Puzzles", "Chess" and "Chess|3".
                analyticsWrapper.trackClickEventPlayButton(
                    "Red Games|" + this@GameListFragment.title,
                    title,
                    title + "|" + "${position + 1}"
                )
                val loyaltyTier = this@GameListFragment.iPreferenceHelper.userLoyalty.toString()
                val todakStudioConsent =
                    this@GameListFragment.iPreferenceHelper.todakStudioConsent.toString()
                // The Biggie Wonderland check comes first, so that game never reaches the consent
                // check.
                if (itemId == biggieWonderlandId) {
                    bridge?.openBiggieWonderlandGame(this@GameListFragment, biggieWonderlandId)
                } else if (showTodakConsent(loyaltyTier, todakStudioConsent, gameId = itemId)) {
                    // Passes the tapped game's title, the raw category title, biggieGame false,
                    // the item id and orientation.
                    findNavController().navigate(
                        GameListFragmentDirections.actionGameListToGameConsentPageFragment(
                            title,
                            this@GameListFragment.title,
                            false,
                            itemId,
                            orientation
                        )
                    )
                } else {
                    bridge?.openGamesActivity(
                        requireContext(),
                        this@GameListFragment.title,
                        title,
                        itemId,
                        orientation
                    )
                }
            }
        })
        binding?.gamesRecyclerView?.adapter = gamesAdapter
        // This local shadows the field. Only the toolbar gets the fallback, while analytics and
        // navigation keep the raw title, which may be blank.
        var title: String = this.title
        if (title.isBlank()) {
            title = getString(R.string.games)
        }

        binding?.toolbar?.apply {
            visibility = View.VISIBLE
            titlePosition = ToolbarView.TitlePosition.START
            setTitle(title)

            // The toolbar's own binding, holding its back button
            binding?.let {
                it.backButton.setOnClickListener {
                    findNavController().navigateUp()
                }
            }
        }

        binding?.toolbar?.setTitle(title)
        analyticsWrapper.trackScreenViewEventMoreGames(this@GameListFragment.title)
        if (!GamesUtils.isObreLiaEnabled()) {
            viewModel.getOlderGameList()
            // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
            viewModel.gamesLiveData.observe(viewLifecycleOwner, gamesObserver)
        } else {
            gamesAdapter.setData(games)
            binding?.gameProgress?.visibility = View.GONE
        }
    }


    /**
     * Any status other than LOADING hides the spinner. Data, when present, replaces the adapter's
     * list even while loading.
     */
    private val gamesObserver = Observer<Resource<List<Game>>> { resource ->
        if (resource.status != Resource.Status.LOADING) binding?.gameProgress?.visibility = View.GONE
        resource.data?.let { gamesAdapter.setData(it) }
    }

    /**
     * Lets the fragment open the Biggie Wonderland game and the games activity through an
     * implementation set from outside.
     */
    interface Bridge {
        fun openBiggieWonderlandGame(fragment: Fragment, biggieWonderlandId: String)
        fun openGamesActivity(
            context: Context,
            categoryName: String?,
            gameTitle: String?,
            gameId: String,
            orientation: Int,
        )
    }

    companion object {
        /**
         * Static and shared by every instance. While it is null, the Biggie Wonderland and
         * games-activity taps do nothing.
         */
        var bridge: Bridge? = null
    }
}
