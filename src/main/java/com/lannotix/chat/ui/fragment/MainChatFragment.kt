/*
 * Drives the chat landing screen. onCreate reads optional navigation extras from the arguments.
 * onViewCreated can show the terms and tutorial dialogs, attach LiveData observers and build the
 * explore tiles from remote config and flags, which it hands to MainChatAdapter. onResume chooses
 * among the conversation list, an error view and a login view, depending on login and loyalty
 * state, and refreshes conversations. Taps come back through the adapter listener overrides and
 * adapterCallbacks, and all navigation goes through the static bridge in the companion.
 * onDestroyView detaches the adapter, clears the binding and removes the observers.
 */
package com.lannotix.chat.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentMainChatBinding
import com.lannotix.chat.model.ExploreMoreInfo
import com.lannotix.chat.ui.adapters.MessagesTabController
import com.lannotix.chat.ui.dialog.ChatTncDialogFragment
import com.lannotix.chat.ui.fragment.adapter.MainChatAdapter
import com.lannotix.chat.util.GamesUtils
import com.lannotix.chat.util.Utils
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.chat.util.loadTypeFace
import com.lannotix.chat.viewmodel.AVAEncryptedDataViewModel
import com.lannotix.chat.viewmodel.ChannelsViewModel
import com.lannotix.chat.viewmodel.ChatSettingsViewModel
import com.lannotix.chat.viewmodel.MessagesTabViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.R as CoreR
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.models.TileCardAvatar
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.phoenix.models.TileCardPrimary
import com.lannotix.phoenix.widgets.TileCardView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class is open so it can be subclassed. It is also the MainChatAdapter listener, so taps on
 * explore tiles, conversations and special rows arrive through the overrides further down.
 */
open class MainChatFragment : BaseFragment<FragmentMainChatBinding>(), MainChatAdapter.MainChatAdapterListener {

    /**
     * Assigned only inside the theme observer. Reading it before the first non-null theme arrives
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var wallpaperURL: String

    /**
     * sharedViewModel scopes this model and the next one to the activity, so other fragments there
     * see the same channel and message state. The two viewModel delegates below belong to this
     * fragment alone.
     */
    val channelsViewModel: ChannelsViewModel by sharedViewModel()
    val messagesTabViewModel: MessagesTabViewModel by sharedViewModel()
    private val avaEncryptedDataViewModel: AVAEncryptedDataViewModel by viewModel()
    private val chatAnalytics: ChatAnalytics by inject()
    private val chatSettingsViewModel: ChatSettingsViewModel by viewModel()
    private val metricsUtils: MetricsUtils by inject()
    /**
     * Navigation extras read in onCreate. comingFrom selects a tab to open, and the game fields
     * and additionalView are passed on to the communities screen.
     */
    private var comingFrom: String? = null
    private var additionalView: String? = null
    private var gameName: String? = null
    private var gameId: String? = null
    private val avaSource by lazy { getString(com.lannotix.chat.R.string.chat_chat) }
    /**
     * Set when the user taps support, just before the encrypted string is requested.
     */
    private var supportRequested: Boolean = false

    override var customStyleId: Int? = CoreR.style.MaterialTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        metricsUtils.getStartPerformanceMetrics()
        context?.let {
            CoreManager.handleLobAppUpdate(it, parentFragmentManager, "chat", "chat")
        }
        // Fragment arguments survive recreation, so additionalView, gameName and gameId are
        // removed from the bundle once read. comingFrom stays in the bundle and is only cleared on
        // the field in openTab.
        this.arguments?.let { bundle ->
            val navigateToChannelUrl: String? = bundle.getString("channelId")
            this.comingFrom = bundle.getString("comingFrom")
            if (bundle.containsKey("additionalView")) {
                this.additionalView = bundle.getString("additionalView")
                bundle.remove("additionalView")
            }

            if(bundle.containsKey("gameName")){
                this.gameName=bundle.getString("gameName")
                bundle.remove("gameName")
            }
            if(bundle.containsKey("gameId")){
                this.gameId=bundle.getString("gameId")
                bundle.remove("gameId")
            }
        }
    }


    override val layoutId: Int get() {
        return R.layout.fragment_main_chat
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab redirects happen only for a logged-in user with a stored loyalty id. "channelsTab"
        // maps to position 2 and "communitiesTab" to position 1; any other value opens nothing.
        if(SsoManager.isLoggedIn() && iPreferenceHelper.userLoyalty.isNullOrEmpty().not()){
            if (comingFrom == "channelsTab")
                openTab(2)
            if (comingFrom == "communitiesTab") {
                openTab(1)
            }
        }
        // Shown while the terms are unacknowledged. Cancelling the dialog pops this fragment off
        // the back stack, so the chat screen is left instead.
        if (SsoManager.isLoggedIn() && !iPreferenceHelper.isChatTncAcknowledged) {
            val dialog = ChatTncDialogFragment()
            dialog.setListener(object : ChatTncDialogFragment.ChatTncDialogFragmentListener {
                override fun onCancelDialog() {
                    findNavController().popBackStack()
                }
            })
            dialog.show(childFragmentManager, "ChatTncDialogFragment")
        }

        // Each observer is bound to viewLifecycleOwner and is also removed by hand in
        // onDestroyView.
        avaEncryptedDataViewModel.getAvaResponse().observe(viewLifecycleOwner, avaResponseObserver)

        channelsViewModel.actionsToChannelsFragmentLiveData.observe(
            viewLifecycleOwner,
            actionsObserver
        )

        messagesTabViewModel.mediator.observe(
            viewLifecycleOwner,
            messagesObserver
        )

        // The fetch starts before the observer is attached. LiveData hands its latest value to an
        // observer once it becomes active, so an early result is still delivered.
        chatSettingsViewModel.fetchChatSettingsListing()
        chatSettingsViewModel.chatListingImmutableLiveData.observe(
            viewLifecycleOwner,
            chatListingObserver
        )

        // Needs both the remote flag and an unacknowledged tutorial. It can appear together with
        // the terms dialog, since both use the child fragment manager.
        if (!iPreferenceHelper.isChatTutorialAcknowledged() && CoreManager.isFlagEnabled(
                "enable_chat_tutorial"
            )
        ) {
            val dialog = ChatTutorialFragment()
            dialog.show(childFragmentManager, "ChatTutorialDialogFragment")
        }
        binding?.apply {
            // The stored chat font style is applied from the root view. The same setting is also
            // passed to the adapter and to each tile's typeface.
            binding?.root?.let {
                it.recursivelyFindChildren(
                    iPreferenceHelper.chatFontStyle
                )
            }
            chatButton.setOnClickListener {
                // The chat button behaves as back navigation for the hosting activity.
                activity?.onBackPressed()
            }
            channelList.layoutManager = LinearLayoutManager(requireContext())
            swipeRefresh.setOnRefreshListener {
                // channelFetched is reset before refetching, so the channel list counts as not
                // loaded while the refresh runs.
                channelsViewModel.channelFetched.value = false
                channelsViewModel.getAllConversationChannels()
            }
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.color_0D4A25))
            // The banner is loaded and clickable only while the gifting flag is on.
            if (CoreManager.isFlagEnabled("android_enable_gifting_feature")) {
            giftBanner.loadImage(
                CoreManager.getJsonObject("chat_gift_banner")
                    .optString("top_banner_url"),
                R.drawable.gift_banner_big_placeholder,
                false
            )
            giftBanner.setOnClickListener {
                // With no bridge set, the tap does nothing.
                bridge?.openGiftPage(this@MainChatFragment)
            }
            } else {
                giftBanner.hide()
            }
            friendsButton.setOnClickListener {
                // The friends list needs a login; a guest tap goes to the login screen instead.
                if(SsoManager.isLoggedIn())
                    bridge?.openFriendsListFragment(this@MainChatFragment)
                else
                    openLoginActivity()

            }
            settingsButton.setOnClickListener {
                bridge?.openChatSettings(this@MainChatFragment)
            }
            // Reload refetches only for a logged-in user with a loyalty id; see onReloadClicked.
            errorConversations.setOnReloadClickedListener {
                onReloadClicked()
            }

            loginView.loginButton.setOnClickListener {
                openLoginActivity()
            }
            //Initialize our adapter and set it to recyclerview.
            binding?.channelList?.apply {


                val exploreMoreTiles = mutableListOf<TileCardData>()

                // Each entry of the remote "chat_explore_more_list_v2" list becomes a 130x130
                // rounded-avatar tile with the chat font. Only entries that pass the filter below
                // are kept, in list order.
                ExploreMoreInfo.fromJson(
                    CoreManager.getString(
                        "chat_explore_more_list_v2"
                    )
                ).forEach {

                    val tileAvatar =
                        TileCardAvatar(
                            it.imageURL,
                            AvatarView.ImageShape.ROUNDED_RECTANGLE,
                            radius = 30F,
                            width = 130,
                            height = 130
                        )
                    val tilePrimary =
                        TileCardPrimary(title = it.title)

                    val data = TileCardData(
                        avatar = tileAvatar,
                        redirectUrl = it.routing,
                        type = TileCardView.ViewType.PRIMARY,
                        primaryDetail = tilePrimary,
                        font = loadTypeFace(
                            iPreferenceHelper.chatFontStyle
                        )
                    )

                    // Country, radio flag and radio country list are read again for every entry,
                    // though only the "listen" entry uses them. A missing list becomes empty.
                    val countryCode = iPreferenceHelper.countryCode
                    val enableRadioFlag = CoreManager.isFlagEnabled("android_aa_radio_enable")
                    val radioCountryList = CoreManager.getJsonArray("airasia_radio_enable_country_list")
                        .asList<String>() ?: listOf()


                    // Example: with the radio flag on, country code "TH" and list ["SG","ALL"],
                    // the listen tile is kept because of "ALL". With the flag off, it is dropped
                    // whatever the list holds.
                    if (it.id == "listen") {
                        if (enableRadioFlag && (radioCountryList.contains(countryCode) || radioCountryList.contains(
                                "ALL"
                            ))
                        ) {
                            exploreMoreTiles.add(data)
                        }
                    } else if (GamesUtils.isDeeplinkEnabled(it.version?.toLongOrNull() ?: -1L)) {
                        exploreMoreTiles.add(data)
                    }
                }
                // Tells RecyclerView that its own size does not change with adapter content, which
                // lets it skip relayout on item changes.
                setHasFixedSize(true)
                // The tile list is fixed when the adapter is built, so a flag change shows only
                // after the view is created again.
                adapter = MainChatAdapter(
                    exploreTileData = exploreMoreTiles,
                    fontFamily = iPreferenceHelper.chatFontStyle
                ).apply {
                    listener = this@MainChatFragment
                }
            }
        }
        // Checked once per view creation: theme updates are observed only if theming was enabled
        // at that moment.
        if (Utils.isChatThemeEnabled()) {
            chatSettingsViewModel.selectedThemeData.observe(viewLifecycleOwner) { data ->
                data?.let { theme ->
                    wallpaperURL = theme?.landingPageWallpaper?.url.toString()
                    // Calling toString() on a null url gives the text "null". So both an empty and
                    // a missing url leave the current wallpaper in place.
                    if (wallpaperURL.isNotEmpty() && wallpaperURL != "null") {
                        binding?.wallpaper?.setAvatarSvgUrl(
                            R.drawable.ic_chat_settings_placeholder,
                            wallpaperURL
                        )
                    }
                }

            }
        }

    }

    /**
     * Marks that support was requested and starts the fetch. The result arrives on the LiveData
     * observed from onViewCreated.
     */
    private fun onSupportClicked() {
        supportRequested = true
        avaEncryptedDataViewModel.fetchAVAEncryptedString()
    }

    /**
     * A null or blank url opens the message requests list. Any other url opens that channel
     * directly with the birthday flag off. The tap is tracked either way, and
     * onInvitationTileClicked always passes null.
     */
    private fun onPrivateInvitationsClicked(channelUrl: String?) {
        if (channelUrl.isNullOrBlank()){
            bridge?.openMessageRequestsFragment(this)
        }
        else{
            bridge?.openChatFragment(this,channelUrl,false)
        }
        chatAnalytics.trackChatMessageRequest()
    }

    private fun onChatClicked(conversationId: String, isBirthdayToday: Boolean) {
        bridge?.openChatFragment(
            this,
            conversationId,
            isBirthdayToday
        )
    }

    private fun onLoginClicked() {
        openLoginActivity()
    }

    /**
     * Does nothing for guests or for users without a loyalty id. The same two conditions gate the
     * conversation fetch in onResume.
     */
    private fun onReloadClicked() {
        if (SsoManager.isLoggedIn()) {
            val loyaltyId = iPreferenceHelper.userLoyalty
            if (!loyaltyId.isNullOrEmpty()) {
                messagesTabViewModel.getConversationList()
            }
        }

    }

    /**
     * Callbacks for MessagesTabController, each routed to the fragment's private handlers or
     * straight to the bridge. The listener overrides for flight chat and channels reuse this
     * object.
     */
    private val adapterCallbacks = object :
        MessagesTabController.AdapterCallbacks {
        override fun onPrivateInvitationsClicked(channelUrl: String?) {
            this@MainChatFragment.onPrivateInvitationsClicked(channelUrl)
        }

        override fun onChannelsClicked() {
            bridge?.openChannels(this@MainChatFragment)
        }

        override fun onLoginClicked() {
            this@MainChatFragment.onLoginClicked()
        }

        override fun onReloadClicked() {
            this@MainChatFragment.onReloadClicked()
        }

        override fun onSupportClicked() {
            this@MainChatFragment.onSupportClicked()
        }
        override fun onFlightChatJoinClicked() {
            bridge?.openJoinFLightChannelFragment(this@MainChatFragment)
        }
    }

    // Registered in onViewCreated and removed again in onDestroyView.
    private val messagesObserver = Observer<Any?> { }
    private val chatListingObserver = Observer<Any?> { }
    private val avaResponseObserver = Observer<Any?> { }
    private val actionsObserver = Observer<Any?> { }

    /**
     * Deep links are handed to the bridge with this fragment as the origin.
     */
    override fun openDeepLink(link: String) {
        bridge?.openDeeplink(this, link)
    }

    /**
     * Implemented by the host and stored in the companion's bridge. Each method gets the calling
     * fragment or activity so the host can navigate from it.
     */
    interface NewChatBridge {
        fun openNewChatMoreOptions(fragment: Fragment)
        fun openGiftPage(fragment: Fragment)
        fun openCommunities(fragment: Fragment, gameId: String?, gameName: String?, additionalView: String?)
        fun openChannels(fragment: Fragment)
        fun openLoginActivity(fragment: Fragment)
        fun openChatSettings(fragment: Fragment)
        fun openFriendsListFragment(fragment: Fragment)
        fun openJoinFLightChannelFragment(fragment: Fragment)
        fun openMessageRequestsFragment(fragment: Fragment)
        fun openChatFragment(fragment: Fragment, channelUrl:String,isBirthdayToday: Boolean)
        fun openNicknameFragment(fragment: Fragment,origin: String)
        fun openAvaChatActivity(activity: Activity, encryptedString: String, source:String)
        fun openDeeplink(fragment: Fragment, url: String)
    }

    /**
     * Checks login again, so a guest goes to login instead of a tab. Position 2 opens channels.
     * Position 1 opens communities with the game extras from onCreate and logs a screen-load
     * analytics event. Other positions open nothing.
     */
    private fun openTab(position: Int) {
        if(!SsoManager.isLoggedIn())
            bridge?.openLoginActivity(this)

        else{
            when(position){
                2->bridge?.openChannels(this)
                1->{
                    bridge?.openCommunities(
                        this,
                        gameId, gameName,
                        additionalView
                    )
                    CleverTapHolderHelper.pushEvent("aa_all_app_screenload", CleverTapHolderHelper.getScreenNameMap().apply {
                        this["Screen Name"] = "OurChat Explore"
                    })
                }
            }
        }
        // comingFrom is only needed once, so it is cleared after the tab has been opened
        comingFrom = null
    }



    override fun onExploreMoreClicked(tileCardData: TileCardData) {
        // A tile without a title is tracked with an empty string.
        chatAnalytics.trackExploreMoreItemTap(tileCardData.primaryDetail?.title.orEmpty())
    }

    /**
     * Both the adapter and MessagesTabController reach flight chat through adapterCallbacks.
     */
    override fun onFlightChatJoinClicked() {
        adapterCallbacks.onFlightChatJoinClicked()
    }

    override fun onInvitationTileClicked() {
        onPrivateInvitationsClicked(null)
    }

    override fun onConversationClicked(channelUrl: String, isBirthdayToday: Boolean) {
        onChatClicked(channelUrl, isBirthdayToday)
    }

    /**
     * Tracks the tap before navigating, unlike conversation taps, which only navigate.
     */
    override fun onChannelsClicked() {
        chatAnalytics.trackChannelsTap()
        adapterCallbacks.onChannelsClicked()
    }

    override fun onSupportChannelClicked() {
        onSupportClicked()
    }

    /**
     * Runs on every return to the screen. Logged in with a loyalty id: the login view is hidden,
     * the list is shown and conversations are refetched. Logged in without one: the error view is
     * shown. Guest: the login view is shown. A view not touched in a branch keeps its previous
     * visibility.
     */
    override fun onResume() {
        super.onResume()
        if (SsoManager.isLoggedIn() && iPreferenceHelper.userLoyalty.isNullOrEmpty().not()) {
            binding?.loginView?.root?.visibility = View.GONE
            binding?.channelList?.visibility = View.VISIBLE
            binding?.newChatLayout?.visibility = View.VISIBLE
            messagesTabViewModel.getConversationList()
        } else if (SsoManager.isLoggedIn() && iPreferenceHelper.userLoyalty.isNullOrEmpty()) {
            binding?.errorConversations?.root?.visibility = View.VISIBLE
            binding?.channelList?.visibility = View.GONE
            binding?.newChatLayout?.hide()
        } else {
            binding?.loginView?.root?.visibility = View.VISIBLE
            binding?.channelList?.visibility = View.GONE
            binding?.newChatLayout?.hide()
        }
    }

    /**
     * The adapter is detached while the binding can still reach the list. After binding is set to
     * null, the fragment no longer holds the view hierarchy. All four observers are removed before
     * super runs.
     */
    override fun onDestroyView() {
        binding?.channelList?.adapter = null
        binding = null
        //unregister livedata
        avaEncryptedDataViewModel.getAvaResponse().removeObserver(avaResponseObserver)
        //unregister livedata
        channelsViewModel.actionsToChannelsFragmentLiveData.removeObserver(actionsObserver)

        messagesTabViewModel.mediator.removeObserver(messagesObserver)

        chatSettingsViewModel.chatListingImmutableLiveData.removeObserver(chatListingObserver)
        super.onDestroyView()
    }


    /**
     * Companion members are shared by all instances for the life of the process. The host must set
     * bridge before any tap can navigate; every use is null-safe, so a null bridge makes those
     * taps do nothing.
     */
    companion object {

        internal var sessionFlag = false
        var bridge: NewChatBridge? = null

    }

    /**
     * The single path to login for buttons and callbacks; it does nothing while bridge is null.
     */
    private fun openLoginActivity() {
        bridge?.openLoginActivity(this)
    }

}
