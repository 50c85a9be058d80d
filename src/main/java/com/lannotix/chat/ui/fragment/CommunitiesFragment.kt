/*
 * Shows a screen with joined communities, a recommended grid, a games widget or a games row, and a
 * support banner, all drawn by one CommunitiesController. For a logged-in user with a loyalty
 * value, onViewCreated attaches observers to the view model's LiveData and onResume starts the
 * fetches. Each emission calls updateControllerData, which reads the current value of every source
 * and rebuilds all rows at once. Taps leave the screen through the static Bridge or the navigation
 * graph. The controller must exist before any observer fires, so onViewCreated creates it before
 * observing.
 */
package com.lannotix.chat.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.flags.Flags
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.R
import com.lannotix.chat.ava.model.AVAEncryptedAPIResponse
import com.lannotix.chat.databinding.FragmentCommunitiesSendbirdBinding
import com.lannotix.chat.model.ExtraLabel
import com.lannotix.chat.model.Game
import com.lannotix.chat.model.ObreLiaBannerData
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.adapters.CommunitiesController
import com.lannotix.chat.util.GamesUtils
import com.lannotix.chat.util.Utils
import com.lannotix.chat.util.showTodakConsent
import com.lannotix.chat.viewmodel.AVAEncryptedDataViewModel
import com.lannotix.chat.viewmodel.CommunitiesViewModel
import com.lannotix.core.CoreAdsManager
import com.lannotix.core.R as CoreR
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.SsoManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunitiesFragment : BaseFragment<FragmentCommunitiesSendbirdBinding>() {

    /**
     * Taps that open other screens go through this interface. Every call uses a safe call on the
     * companion's bridge, so nothing opens while it is unset.
     */
    interface Bridge {
        fun openChatFragment(fragment: Fragment, groupChannelUrl: String)
        fun openAvaChatActivity(activity: Activity, cipheredText: String, source: String)
        fun openGamesActivity(
            activity: Activity,
            gameId: String,
            orientation: Int,
            isBiggieWonderland: Boolean,
        )

        fun openAllCommunities(fragment: Fragment)
    }

    private val chatAnalytics: ChatAnalytics by inject()
    private lateinit var communitiesController: CommunitiesController

    val communitiesViewModel: CommunitiesViewModel by viewModel()
    private val avaViewModel: AVAEncryptedDataViewModel by viewModel()
    /**
     * Set on a support tap and cleared once a ciphertext arrives, so a stored or repeated response
     * does not reopen the AVA chat.
     */
    private var avaRequested = false

    companion object {
        /**
         * Static, so one bridge serves every instance of this fragment.
         */
        var bridge: Bridge? = null
    }

    override val layoutId: Int get() = R.layout.fragment_communities_sendbird

    override var customStyleId: Int? = CoreR.style.MaterialTheme

    private val analyticsWrapper: AnalyticsWrapper by inject()

    private val communitiesRowTitle by lazy {
        getString(R.string.communities)
    }

    private val communitiesGridTitle by lazy {
        getString(R.string.joined_communities)
    }

    private val communitiesGridLabel by lazy {
        ExtraLabel(label = getString(R.string.recommended_for_you))
    }

    private val gamesRowTitle by lazy {
        getString(R.string.featured_games)
    }

    private val gamesRowLabel by lazy {
        ExtraLabel(label = getString(R.string.see_all))
    }

    private val biggieWonderlandId by lazy {
        // Compared with game.id when flagging the game opened from the games row.
        Flags.getGameBiggieWonderLandCommonId()
    }

    private val gamesWidgetTitle by lazy {
        getString(R.string.red_games)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsWrapper.trackChatCommunitiesScreenView()
        // The !! throws if the fragment has no activity here; the controller uses the activity as
        // its context.
        communitiesController = activity?.let {
            CommunitiesController(
                context = it,
                adapterCallbacks = adapterCallbacks,
                font = iPreferenceHelper.chatFontStyle,
                adsId = getString(R.string.ourChatAdUnitId),
                adsSize = listOf(CoreAdsManager.AdsSize.LARGE_BANNER)
            )
        }!!
        binding?.apply {
            recyclerView.setController(communitiesController)
            // Pull-to-refresh refetches only the communities, not games or the banner.
            swipeRefreshLayout.setOnRefreshListener {
                communitiesViewModel.getCommunities()
            }
            swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.color_0D4A25)
            )
        }

        // Without login and a loyalty value, no data observer is attached, so these observers
        // never call updateControllerData.
        if (SsoManager.isLoggedIn() && iPreferenceHelper.userLoyalty.isNullOrEmpty().not()) {
            communitiesViewModel.getCommunitiesLiveData().observe(
                viewLifecycleOwner,
                communitiesObserver
            )

            // The ObreLia flag picks one source. The source not observed here still reaches
            // updateControllerData, which substitutes an empty default when it holds no value.
            if (GamesUtils.isObreLiaEnabled()) {
                communitiesViewModel.getObreLiaBannerData().observe(
                    viewLifecycleOwner,
                    obreLiaBannerObserver
                )
            } else {
                communitiesViewModel.getGamesLiveData().observe(
                    viewLifecycleOwner,
                    gamesObserver
                )
            }
        }
        // The support banner opens a chat only for a ciphertext it asked for.
        avaViewModel.getAvaResponse().observe(viewLifecycleOwner, avaResponseObserver)

        // When items are inserted at the top, for example when data first arrives, the list
        // scrolls back to the first row.
        communitiesController.adapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    binding?.recyclerView?.smoothScrollToPosition(0)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        CoreAdsManager.resumeAd(getString(R.string.ourChatAdUnitId))

        // Refetches on every resume under the same gate as onViewCreated. The flag branch must
        // match the one there, or fetched data would have no observer to trigger a redraw.
        if (SsoManager.isLoggedIn() && iPreferenceHelper.userLoyalty.isNullOrEmpty().not()) {
            communitiesViewModel.getCommunities()
            if (GamesUtils.isObreLiaEnabled()) {
                communitiesViewModel.getGamesBanner()
            } else {
                communitiesViewModel.getGames()
            }
        }
    }

    override fun onPause() {
        // The ad is paused before super.onPause, and resumed in onResume under the same ad unit
        // id.
        CoreAdsManager.pauseAd(getString(R.string.ourChatAdUnitId))
        super.onPause()
    }

    override fun onDestroyView() {
        // The adapter is detached before binding is cleared, so the RecyclerView no longer holds
        // the controller's adapter after the view is gone.
        binding?.recyclerView?.adapter = null
        binding = null
        avaViewModel.getAvaResponse().removeObserver(avaResponseObserver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The ad is destroyed with the fragment itself, not its view, so it survives view
        // recreation.
        CoreAdsManager.destroyAd(getString(R.string.ourChatAdUnitId))
        super.onDestroy()
    }

    /**
     * Click callbacks handed to [CommunitiesController] for its communities and games rows.
     */
    val adapterCallbacks = object : CommunitiesController.AdapterCallbacks {
        override fun onMoreCommunitiesClicked() {
            bridge?.openAllCommunities(this@CommunitiesFragment)
            analyticsWrapper.trackChatCommunitiesSeeMoreTap()
        }

        override fun onRecommendedCommunitiesClicked(groupChannel: GroupChannel) {
            bridge?.openChatFragment(this@CommunitiesFragment, groupChannel.channelUrl)
            analyticsWrapper.trackChatRecommendedCommunitiesTap(groupChannel.name)
        }

        override fun onGamesClicked(game: Game) {
            // When consent is required, the consent page opens for the game. Otherwise the game
            // launches directly. The tap is tracked on both paths.
            if (showTodakConsent(
                    loyaltyId = iPreferenceHelper.userLoyalty.toString(),
                    todakStudioConsent = iPreferenceHelper.todakStudioConsent.toString(),
                    game.id
                )
            ) {
                // The consent page gets the game's id and orientation, with biggieGame true only
                // when the id equals the flag's common id.
                findNavController().navigate(
                    CommunitiesFragmentDirections
                        .actionCommunitiesToGameConsentPageFragment(
                            title = game.title,
                            categoryName = null,
                            biggieGame = game.id == biggieWonderlandId,
                            gameId = game.id,
                            orientation = game.orientation
                        )
                )
            } else {
                bridge?.openGamesActivity(
                    requireActivity(),
                    game.id,
                    game.orientation,
                    game.id == biggieWonderlandId
                )
            }
            analyticsWrapper.trackChatCommunitiesGamesTap(game.title)
        }

        // This overload takes no game and opens the ObreLia screen from the games widget.
        override fun onGamesClicked() {
            findNavController().navigate(
                CommunitiesFragmentDirections.actionToObreLiaFragment()
            )
        }

        override fun onReloadCLicked() {
            communitiesViewModel.getCommunities()
        }

        override fun onJoinedCommunitiesClicked(groupChannel: GroupChannel) {
            bridge?.openChatFragment(this@CommunitiesFragment, groupChannel.channelUrl)
        }

        override fun onMoreGamesClicked() {
            // The game list opens only when the games LiveData holds a value. In ObreLia mode this
            // fragment neither fetches nor observes games, so the value may be null and the tap
            // does nothing but track.
            if (communitiesViewModel.getGamesLiveData().value != null)
                findNavController().navigate(
                    CommunitiesFragmentDirections.actionToGameListFragment()
                )
            analyticsWrapper.trackChatCommunitiesGamesMoreTap()
        }

        override fun onSupportClicked() {
            // The flag is set before the fetch so that avaResponseObserver accepts the response
            // the fetch produces.
            avaRequested = true
            avaViewModel.fetchAVAEncryptedString()
            // Only one analytics event fires, chosen by whether chat with Bo is enabled.
            if (Utils.isChatWithBoEnabled()) {
                chatAnalytics.trackAskBoBannerEvent()
            } else {
                analyticsWrapper.trackChatCommunitiesAva()
            }
        }
    }

    /**
     * Every status redraws, so loading and error states reach the grid. Only SUCCESS and ERROR
     * clear the pull-to-refresh indicator.
     */
    private val communitiesObserver = Observer<Resource<CommunitiesViewModel.State>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS, Resource.Status.ERROR -> {
                binding?.swipeRefreshLayout?.isRefreshing = false
                updateControllerData()
            }
            else -> updateControllerData()
        }
    }
    /**
     * Neither observer uses its value; both redraw from the current values of all sources.
     */
    private val gamesObserver = Observer<List<Game>> { updateControllerData() }
    private val obreLiaBannerObserver = Observer<ObreLiaBannerData> { updateControllerData() }

    // Opens the AVA chat only for a response requested from the support banner
    private val avaResponseObserver = Observer<Resource<AVAEncryptedAPIResponse>> { resource ->
        val cipheredText = resource.data?.ciphertext
        // An empty or null ciphertext leaves the flag set. For example, a tap sets it to true, a
        // response with empty text keeps it true, and the next response carrying text opens the
        // chat and clears it.
        if (avaRequested && !cipheredText.isNullOrEmpty()) {
            avaRequested = false
            bridge?.openAvaChatActivity(requireActivity(), cipheredText, "communities")
        }
    }

    /**
     * Builds all four rows on every call from whatever the LiveData currently holds. Missing
     * values become empty lists or a banner of empty strings. The games row keeps at most ten
     * items: a list of 25 shows the first 10, a list of 3 shows all 3. The grid's error state
     * comes from the view model's communitiesError.
     */
    fun updateControllerData() {
        val joinedCommunities = communitiesViewModel.getCommunitiesLiveData().value
            ?.data?.joinedCommunities ?: listOf()
        val communities = communitiesViewModel.getCommunitiesLiveData().value
            ?.data?.communities ?: listOf()
        val obreLiaBanner = communitiesViewModel.getObreLiaBannerData().value
            ?: ObreLiaBannerData("", "", "")
        val games = communitiesViewModel.getGamesLiveData().value ?: listOf()

        communitiesController.setData(
            CommunitiesController.CommunitiesRow(
                rowTitle = communitiesRowTitle,
                items = joinedCommunities
            ),
            CommunitiesController.CommunitiesGrid(
                rowTitle = communitiesGridTitle,
                extraLabel = communitiesGridLabel,
                items = communities,
                isError = communitiesViewModel.communitiesError
            ),
            CommunitiesController.GamesWidgetRow(
                bannerUrl = obreLiaBanner.bannerStaticUrl,
                title = obreLiaBanner.bannerText,
                description = obreLiaBanner.bannerCalltoActionText
            ),
            CommunitiesController.GamesRow(
                rowTitle = gamesRowTitle,
                extraLabel = gamesRowLabel,
                items = games.take(10)
            )
        )
    }

}
