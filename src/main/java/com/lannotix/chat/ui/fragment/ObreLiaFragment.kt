/*
 * Shows a vertical list of game sections (featured, most played, an optional ad row, then
 * category) and a three-column grid of games for a chosen category. onViewCreated sets up the
 * toolbar and the recycler layouts, creates the horizontal adapter, requests the three game lists
 * from the view model and observes their LiveData; onDestroyView removes those observers again. A
 * category click arrives through onCategoriesClick and fills the grid in showActionGames. A game
 * click arrives through onActionGameClick or openGamesActivity, and each either navigates to the
 * consent page or hands the launch to the shared bridge. loyaltyId and todakStudioConsent are read
 * from preferences only at the end of onViewCreated, so click handling must come after it.
 */
package com.lannotix.chat.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.ui.callbacks.ObreLiaObserver
import com.lannotix.chat.R
import com.lannotix.chat.ObreLiaAnalytics
import com.lannotix.chat.databinding.FragmentObreLiaBinding
import com.lannotix.chat.games.model.ObreLiaDataClass
import com.lannotix.chat.games.model.ObreLiaParentDataClass
import com.lannotix.chat.games.model.WidgetDataList
import com.lannotix.chat.games.ui.ActionGamesAdapter
import com.lannotix.chat.games.ui.HorizontalObreLiaAdapter
import com.lannotix.chat.games.ui.ObreLiaAdapter
import com.lannotix.chat.games.viewmodel.ObreLiaViewModel
import com.lannotix.chat.util.GamesUtils
import com.lannotix.chat.util.Utils
import com.lannotix.chat.util.getTodakConsentId
import com.lannotix.chat.util.showTodakConsent
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.phoenix.widgets.ToolbarView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ObreLiaFragment :
    BaseFragment<FragmentObreLiaBinding>(),
    ObreLiaAdapter.OnObreLiaClickListener,
    ActionGamesAdapter.OnActionGamesClickListener {

    companion object {
        /**
         * Kept in the companion object, so every instance of this fragment shares it. While it is
         * null, the bridge launch calls below do nothing because they use a safe call.
         */
        var bridge: Bridge? = null
    }

    override val layoutId: Int get() = R.layout.fragment_red_games

    private val analytics: ObreLiaAnalytics by inject()
    /**
     * Both lateinit values are assigned at the end of onViewCreated and are read by the consent
     * checks on game clicks; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loyaltyId: String
    lateinit var todakStudioConsent: String

    /**
     * Created in onViewCreated, with this fragment as its listener and the obreLiaAdUnitId string.
     */
    lateinit var gamesAdapter: HorizontalObreLiaAdapter
    /**
     * This must be assigned before showActionGames or actionGamesObserver runs, because both of
     * them use it.
     */
    lateinit var actionGamesAdapter: ActionGamesAdapter
    /**
     * buildObreLiaSections reads these lists and titles; they start empty.
     */
    var featuredGames = ArrayList<ObreLiaDataClass>()
    var mostPlayedGames = ArrayList<ObreLiaDataClass>()
    var categoryGames = ArrayList<ObreLiaDataClass>()
    private var actionGames = ArrayList<WidgetDataList>()
    var obreLiaList: ArrayList<ObreLiaParentDataClass> = ArrayList()
    var featuredTitle = ""
    var mostPlayedTitle = ""
    var categoryTitle = ""
    var categorySubtitle = ""

    private val obreLiaViewModel: ObreLiaViewModel by viewModel()

    /**
     * Each observer gets this fragment and its own index: 0 for featured, 1 for category and 2 for
     * most played, matching the LiveData it is attached to in onViewCreated.
     */
    private val featuredGamesObserver = ObreLiaObserver(this, 0)
    private val categoryGamesObserver = ObreLiaObserver(this, 1)
    private val mostPlayedGamesObserver = ObreLiaObserver(this, 2)
    /**
     * The emitted value is ignored. Each emission only puts actionGamesAdapter back on
     * rvActionGames, so the grid rebinds whatever data the adapter already holds.
     */
    private val actionGamesObserver = Observer<Any?> {
        binding?.rvActionGames?.adapter = actionGamesAdapter
    }

    /**
     * Fixes the section order. With ads enabled the result has four entries and the ad row at
     * index 2; with ads disabled it has three.
     */
    fun buildObreLiaSections(): ArrayList<ObreLiaParentDataClass> {

        val mainList = ArrayList<ObreLiaParentDataClass>()
        mainList.add(ObreLiaParentDataClass(featuredTitle, "", featuredGames))
        mainList.add(ObreLiaParentDataClass(mostPlayedTitle, "", mostPlayedGames))
        // The ad row carries no game list and is marked RowType.ADV; its title and subtitle come
        // from the chat_empty_string resource.
        val adsElement = (
            ObreLiaParentDataClass(
                getString(R.string.chat_empty_string),
                getString(R.string.chat_empty_string),
                null,
                HorizontalObreLiaAdapter.RowType.ADV,
            )
            )
        // The ad element is always built but is added only when Utils.isAdsGameScreenEnabled()
        // returns true.
        if (Utils.isAdsGameScreenEnabled()) {
            mainList.add(adsElement)
        }
        mainList.add(ObreLiaParentDataClass(categoryTitle, categorySubtitle, categoryGames))
        return mainList
    }

    override fun onCategoriesClick(
        categoryId: String,
        categoryName: String,
        redActionGamesList: List<WidgetDataList>,
    ) {
        showActionGames(categoryId, categoryName, redActionGamesList)
    }

    /**
     * The analytics label is "Red Games|<categoryName>"; a null title is sent as the text "null"
     * because title.toString() is called on it. If showTodakConsent returns true, the consent page
     * opens instead of the game.
     */
    override fun onActionGameClick(
        isBiggieWonderlandGame: Boolean,
        gameID: String,
        orientation: Int,
        title: String?,
        categoryName: String,
    ) {
        analytics.trackClickEventSubCategoryGames("Red Games|$categoryName", title.toString())
        if (showTodakConsent(loyaltyId, todakStudioConsent, gameID)) {
            findNavController().navigate(
                ObreLiaFragmentDirections.actionObreLiaToGameConsentPageFragment(
                    title,
                    categoryName,
                    false,
                    gameID,
                    orientation,
                ),
            )
        } else {
            bridge?.openGamesActivity(
                categoryName,
                title,
                isBiggieWonderlandGame,
                gameID,
                orientation,
                requireActivity(),
            )
        }
    }

    /**
     * Does nothing unless both categoryId and list are non-empty. For example, a list of 12 games
     * shows the first 9 and turns see-more on, while a list of exactly 9 shows all of them and
     * hides see-more.
     */
    @SuppressLint("FragmentLiveDataObserve")
    fun showActionGames(
        categoryId: String,
        categoryName: String,
        list: List<WidgetDataList>,
    ) {
        if (categoryId.isNotEmpty() && list.isNotEmpty()) {
            binding?.y?.let { it.show() }
            actionGames.clear()
            // Only the first nine games are shown inline; the rest sit behind "see more".
            val redActionGamesList = list.take(9)
            actionGames = ArrayList(redActionGamesList)

            // toMutableList hands the adapter a new list, so later changes to actionGames do not
            // reach the adapter.
            actionGamesAdapter.setData(actionGames.toMutableList(), categoryName)
            // The result comes back through actionGamesLiveData, whose observer only reattaches
            // the adapter.
            obreLiaViewModel.getActionCategoriesGamesList(categoryId)
            // For example, "Puzzle" becomes "Puzzle games". The same string is the header text and
            // the analytics label for see-more.
            val gamesTitle = StringBuilder().append(categoryName).append(" games").toString()
            binding?.y?.setText(gamesTitle)

            // This runs on every category click; LiveData accepts the same observer again with the
            // same owner without throwing.
            obreLiaViewModel.actionGamesLiveData.observe(viewLifecycleOwner, actionGamesObserver)
            // This threshold must stay equal to the count passed to take above.
            if (list.size > 9) {
                binding?.t?.findViewById<View>(R.id.flSeeMore)?.show()
                binding?.z?.findViewById<TextView>(R.id.tvSeeMore)?.setOnClickListener {
                    analytics.trackClickEventSubCategoryGames("Red Games|$categoryName", gamesTitle)
                }
            } else {
                binding?.t?.findViewById<View>(R.id.flSeeMore)?.hide()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.loadingAnimation?.let { it.show() }
        binding?.x?.apply {
            visibility = View.VISIBLE
            setTitlePosition(ToolbarView.TitlePosition.START)
            setTitle(this@ObreLiaFragment.context?.getString(R.string.red_games_heading_title))
            binding?.backButton?.setOnClickListener {
                // Going through onBackPressedDispatcher lets any registered back callbacks handle
                // the press before the default back action.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        binding?.rvObreLia?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvObreLia?.setHasFixedSize(true)

        // Three columns, so the nine inline games fill three rows.
        binding?.rvActionGames?.layoutManager = GridLayoutManager(activity, 3)
        binding?.rvActionGames?.setHasFixedSize(true)
        binding?.rvObreLia?.isNestedScrollingEnabled = false
        binding?.rvActionGames?.isNestedScrollingEnabled = false

        gamesAdapter =
            HorizontalObreLiaAdapter(
                this,
                getString(R.string.obreLiaAdUnitId),
                requireContext(),
            )
        analytics.trackScreenViewObreLia()
        // The loads are requested before the observers are attached. LiveData delivers its latest
        // value when observed, so a value that is already set reaches the observer.
        obreLiaViewModel.getFeaturedGames()
        obreLiaViewModel.getCategoryGames()
        obreLiaViewModel.getMostPlayedGames()
        obreLiaViewModel.featuredGamesLiveData.observe(viewLifecycleOwner, featuredGamesObserver)
        obreLiaViewModel.categoryGamesLiveData.observe(viewLifecycleOwner, categoryGamesObserver)
        obreLiaViewModel.mostPlayedGamesLiveData.observe(
            viewLifecycleOwner,
            mostPlayedGamesObserver,
        )
        loyaltyId = iPreferenceHelper.userLoyalty.toString()
        todakStudioConsent = iPreferenceHelper.todakStudioConsent.toString()
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView, while viewLifecycleOwner can still be read.
        obreLiaViewModel.featuredGamesLiveData.removeObservers(viewLifecycleOwner)
        obreLiaViewModel.categoryGamesLiveData.removeObservers(viewLifecycleOwner)
        obreLiaViewModel.mostPlayedGamesLiveData.removeObservers(viewLifecycleOwner)
        obreLiaViewModel.actionGamesLiveData.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Sends the game to the consent page only when the consent feature is on, the game is the
     * policeSentri game and the stored consent id differs from that game id; then it returns
     * early. Every other case launches the game through the bridge.
     */
    override fun openGamesActivity(
        categoryName: String,
        title: String,
        isBiggieWonderlandGame: Boolean,
        gameID: String,
        orientation: Int,
    ) {
        if (GamesUtils.isPoliceSentriGameConsentEnabled()) {
            if (gameID == GamesUtils.policeSentriGameId) {
                if (getTodakConsentId(
                        loyaltyId,
                        todakStudioConsent,
                    ) != GamesUtils.policeSentriGameId
                ) {
                    findNavController().navigate(
                        ObreLiaFragmentDirections.actionObreLiaToGameConsentPageFragment(
                            title,
                            categoryName,
                            false,
                            gameID,
                            orientation,
                        ),
                    )
                    return
                }
            }
        }
        bridge?.openGamesActivity(
            categoryName,
            title,
            isBiggieWonderlandGame,
            gameID,
            orientation,
            requireActivity(),
        )
    }

    /**
     * The receiver of game launches, reached through the companion's bridge field. The caller's
     * Activity is passed with each launch, and title may be null here although openGamesActivity
     * receives it as non-null.
     */
    interface Bridge {
        fun openGamesActivity(
            categoryName: String,
            title: String?,
            isBiggieWonderlandGame: Boolean,
            gameId: String,
            orientation: Int,
            activity: Activity,
        )
    }
}
