/*
 * Hosts the chat home screen as a fragment whose Compose UI switches between a chat page and an
 * inbox-notifications page. A no-network page or an API-error page replaces both pages while its
 * flag is set. Conversation data comes from MessagesTabViewModel: the status of its LiveData
 * drives the showNoNetwork and showApiError flags through conversationObserver, and its
 * verticalUiState flow feeds the loading or success chat list. The conversation list is refreshed
 * when the view starts, on pull-to-refresh, on retry, after a mute and on each incoming CHAT
 * client message. Notification items come from MoEngageInboxViewModel messages, which are filtered
 * per configured tab label and mapped by buildConversationItems. Navigation goes through the
 * static bridge, so no navigation happens until a host sets it.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import chat.ui.callbacks.MainChatEventHandler
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.R
import com.lannotix.chat.model.MainPageState
import com.lannotix.chat.model.MainPageV2Data
import com.lannotix.chat.model.chat.cls.MutedChannelWithDuration
import com.lannotix.chat.models.ItemAvatarHeaderSubTextDataResponse
import com.lannotix.chat.models.TextWithIcons
import com.lannotix.chat.ui.compose.ChatLandingPageView
import com.lannotix.chat.ui.compose.ChatLandingPageView.ItemAvatarHeaderSubTextData
import com.lannotix.chat.ui.compose.NotificationItemList
import com.lannotix.chat.ui.dialog.MuteNotificationDurationsFragment
import com.lannotix.chat.ui.pullrefresh.PullToRefreshLayout
import com.lannotix.chat.ui.pullrefresh.PullToRefreshLayoutState
import com.lannotix.chat.ui.pullrefresh.RefreshIndicatorState
import com.lannotix.chat.viewmodel.ChannelsViewModel
import com.lannotix.chat.viewmodel.MessagesTabViewModel
import com.lannotix.chat.viewmodel.MoEngageInboxViewModel
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.core.CoreManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DateUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.asList
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.components.BadgeView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TabsView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.ThemeTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.pages.ContentStatePageView
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.widgets.ContentStateView
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.core.model.actions.NavigationAction
import com.moengage.inbox.core.model.enums.NavigationType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Main chat screen with a chat tab and a MoEngage notifications tab.
 */
open class MainChatFragmentV2 : ThemedFragment() {
    /**
     * Holds the Lazy itself rather than delegating to it, so every caller reads it through
     * getMessagesTabViewModel(). The view model is created on the first such read, which onCreate
     * makes.
     */
    @JvmField val messagesTabViewModel = viewModel<MessagesTabViewModel>()

    val moEngageInboxViewModel: MoEngageInboxViewModel by viewModel()

    /**
     * Obtained with Koin's sharedViewModel, so the instance is scoped to the host activity rather
     * than to this fragment.
     */
    val channelsViewModel: ChannelsViewModel by sharedViewModel()

    val chatAnalytics: ChatAnalytics by inject()

    /**
     * Supplies the stream of CHAT-type client messages that onViewCreated collects to refresh the
     * conversation list.
     */
    private val cnhClientManager: CnhClientManager by inject()

    /**
     * Filled from the fragment arguments in onCreate. comingFrom and tabIndex choose the starting
     * screen and tab, and the game fields plus additionalView are passed on to openCommunities.
     */
    private var comingFrom: String? = null
    private var tabIndex: String? = null
    private var additionalView: String? = null
    private var gameName: String? = null
    private var gameId: String? = null
    /**
     * Latest inbox unread count, written by MainChatScreen on each composition and read by the tab
     * badges and the chat list.
     */
    private var unreadCount = 0L
    /**
     * While true, ChatScreenDataSuccess stops copying the next-page token from incoming data.
     */
    var isInitialLoad = false
    /**
     * These are Compose states, so a write from conversationObserver or from a retry button
     * recomposes MainChatScreen and swaps the page it shows.
     */
    val showNoNetwork = mutableStateOf(false)
    val showApiError = mutableStateOf(false)
    /**
     * An empty string means that the latest data carried no next-page token.
     */
    var nextPageToken: String = ""
    /**
     * Passed by reference into the chat list view, which can read and change them;
     * CreateNotificationTab also sets isBottomBarVisible to true when an item is clicked.
     */
    val isTabsVisible = mutableStateOf(true)
    val isBottomBarVisible = mutableStateOf(true)
    val isLoading = mutableStateOf(false)
    val isRefreshEnabled = mutableStateOf(true)

    /**
     * One listener instance is attached to every mute sheet that showMuteNotificationBottomSheet
     * opens.
     */
    private val muteSuccessDialogListener = object : MuteNotificationDurationsFragment.MuteSuccessfulCallback {
        override fun onMutedSuccess(groupChannel: MutedChannelWithDuration) {
            trackHomePageEvent(
                "aa_chat_mute_duration",
                "${groupChannel.customType}|${groupChannel.channelUrl}|${groupChannel.durationSelected}",
                "Chat|mute chat"
            )
            // Marks the channel muted locally before the refresh, so the list shows the new state
            // without waiting for the server; a null channel URL is passed as an empty string.
            getMessagesTabViewModel().updateLocallySpecificChannelMuteState(groupChannel.channelUrl ?: "", true)
            getMessagesTabViewModel().refreshConversationList()
        }
    }

    /**
     * Each call returns the same instance once the Lazy is initialised.
     */
    fun getMessagesTabViewModel(): MessagesTabViewModel = messagesTabViewModel.value

    @Composable
    override fun ThemedContent(theme: Theme) {
        // Installs the screen into the binding's ComposeView with the theme passed through; if
        // binding is null, nothing is shown.
        binding?.composeView?.setContent {
            MainChatScreen(theme = theme)
        }
    }

    /**
     * Screen identifiers reported to the base class for this fragment.
     */
    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel(
            "chat-main",
            "chat",
            "general"
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of the view model, so it is created here, before any view exists.
        getMessagesTabViewModel().initializePerformanceMetrics()

        // Skipped when the fragment has no context yet.
        context?.let {
            CoreManager.handleLobAppUpdate(
                it,
                parentFragmentManager,
                "chat",
                "chat"
            )
        }
        arguments?.let {
            it.getString("channelId")
            comingFrom = it.getString("comingFrom")
            tabIndex = it.getString("tabIndex")
            // Each of these three keys is removed from the arguments bundle after it is read, so
            // the value is taken only the first time. tabIndex and comingFrom stay in the bundle.
            if (it.containsKey("additionalView")) {
                additionalView = it.getString("additionalView")
                it.remove("additionalView")
            }
            if (it.containsKey("gameName")) {
                gameName = it.getString("gameName")
                it.remove("gameName")
            }
            if (it.containsKey("gameId")) {
                gameId = it.getString("gameId")
                it.remove("gameId")
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // conversationObserver is a single field reused for every view. It is detached here so
        // that it is not still bound to an old view's owner when the next view registers it.
        getMessagesTabViewModel().conversationLiveData.removeObserver(conversationObserver)
    }

    /**
     * Maps each resource status onto the two error flags. SUCCESS clears both flags,
     * NETWORK_NOT_CONNECTED and ERROR each set one flag, and any other status, such as loading,
     * leaves them as they are.
     */
    private val conversationObserver =
        Observer<Resource<ItemAvatarHeaderSubTextDataResponse?>> { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showNoNetwork.value = false
                    showApiError.value = false
                }

                // Only the no-network flag is set; showApiError keeps its value, and
                // MainChatScreen checks the no-network flag first.
                Resource.Status.NETWORK_NOT_CONNECTED -> {
                    showNoNetwork.value = true
                }

                Resource.Status.ERROR -> {
                    showApiError.value = true
                }

                else -> {
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null tabIndex gives null, which is not equal to false, so no event is sent; a tabIndex
        // containing "1", such as "1" or "10", also skips it.
        if (tabIndex?.contains("1") == false) {
            trackHomePageEvent(
                "screen_view",
                "Chat Homepage",
                "Chat"
            )
        }
        // Load MoEngage inbox
        moEngageInboxViewModel.loadInbox()

        // repeatOnLifecycle reruns the block each time the view reaches STARTED, so the list is
        // refreshed again when the user returns to this screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getMessagesTabViewModel().refreshConversationList()
            }
        }
        // The redirect from comingFrom needs both a login and a non-empty loyalty id.
        // "channelsTab" opens channels through navigateToTab(2) and "communitiesTab" opens
        // communities through navigateToTab(1).
        if (SsoManager.isLoggedIn()) {
            val userLoyaltyId = iPreferenceHelper.userLoyalty
            if (!userLoyaltyId.isNullOrEmpty()) {
                when (comingFrom) {
                    "channelsTab" -> {
                        navigateToTab(2)
                    }

                    "communitiesTab" -> {
                        navigateToTab(1)
                    }
                }
                // comingFrom is only needed once, so a recreated view does not reopen the tab.
                comingFrom = null
            }
        }
        // Registered against the view's lifecycle, so status updates reach the flags only while
        // this view exists.
        getMessagesTabViewModel().conversationLiveData.observe(
            viewLifecycleOwner,
            conversationObserver
        )
        getMessagesTabViewModel().gridLiveData.observe(viewLifecycleOwner) { resource ->
        }
        getMessagesTabViewModel().verticalLiveData.observe(viewLifecycleOwner) { resource ->
        }
        getMessagesTabViewModel().recommendationLiveData.observe(viewLifecycleOwner) { resource ->
        }

        // Tied to the view's lifecycleScope, so collection stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each CHAT message that arrives triggers a full conversation refresh; the message
            // content is not used.
            cnhClientManager.subscribeToType(
                ClientMessage.Type.CHAT
            ).collect {
                // Refresh the conversation list when a chat message arrives
                getMessagesTabViewModel().refreshConversationList()
            }
        }
    }

    /**
     * Reads the "lob" key from the first NavigationAction of the message; a message with no such
     * action or no such key gives an empty string.
     */
    private fun getMessageLob(message: InboxMessage): String {
        val navigationAction = message.action.filterIsInstance<NavigationAction>().firstOrNull()
        return navigationAction?.kvPair?.get("lob")?.toString() ?: ""
    }

    /**
     * optString returns an empty string for a missing key, and takeIf turns that or any blank
     * value into null; a null payload also gives null.
     */
    fun InboxMessage.getChannelId(): String? {
        return payload?.optString("moe_channel_id")?.takeIf { it.isNotBlank() }
    }

    fun sendAnalyticsCarouselShown() {
        trackHomePageEvent("scroll", "Spotlight Carousel", "ChatHomepage|Chat")
    }

    /**
     * Attaching muteSuccessDialogListener means that a successful mute in the sheet updates and
     * refreshes the conversation list.
     */
    fun showMuteNotificationBottomSheet(channelUrl: String) {
        val fragment = MuteNotificationDurationsFragment.newInstance(channelUrl)
        fragment.listener = muteSuccessDialogListener
        fragment.show(parentFragmentManager, fragment.tag)
    }

    /**
     * A logged-out user is sent to login whatever the index. When logged in, 2 opens channels, 1
     * opens communities, and any other index does nothing.
     */
    fun navigateToTab(tabIndex: Int) {
        if (!SsoManager.isLoggedIn()) {
            bridge?.openLoginActivity(this@MainChatFragmentV2)
            return
        }

        when (tabIndex) {

            2 -> {
                bridge?.openChannels(this)
            }

            1 -> {
                bridge?.openCommunities(this, gameId, gameName, additionalView)
                // After opening communities, sends a screen-load event on the default screen-name
                // map with its "Screen Name" entry overwritten.
                val defaultEventMap = CleverTapHolderHelper.getScreenNameMap()
                defaultEventMap["Screen Name"] = "OurChat Explore"
                analyticsWrapper.pushEvent("aa_all_app_screenload", defaultEventMap)
            }
        }
    }

    /**
     * Root composable. It picks exactly one of three contents, with no-network taking priority
     * over API error, and API error over the tabbed content.
     */
    @Composable
    fun MainChatScreen(theme: Theme) {
        // Starts at 0 until the inbox flow emits. The value is kept in the field so that the chat
        // list can read it.
        unreadCount = moEngageInboxViewModel.unreadCount.collectAsState(0L).value
        channelsViewModel.getUnreadChatTabMessagesCount()
        if (showNoNetwork.value) {
            // Retry clears the flag first, so the tabs return at once while the refresh runs; a
            // new NETWORK_NOT_CONNECTED status sets the flag again.
            ShowNoNetworkConnection {
                showNoNetwork.value = false
                getMessagesTabViewModel().refreshConversationList()
            }
            getMessagesTabViewModel().trackGAEvent()
        } else if (showApiError.value) {
            ShowApiError()
            getMessagesTabViewModel().trackGAEvent()
        } else {
            ShowMainTabsData(theme, unreadCount)
        }
    }

    /**
     * Chooses what the chat page shows from the state of the main-page data: a loading skeleton,
     * the list, or the error page for any other state.
     */
    @Composable
    fun ChatScreenData(
        mainPageData: State<MainPageV2Data>,
        pullToRefreshState: PullToRefreshLayoutState,
        isBottomAppShown: MutableState<Boolean>,
        onRefresh: (isPullToRefresh: Boolean) -> Unit,
    ) {
        Spacer(modifier = Modifier.height(5.dp))
        when (mainPageData.value.state) {
            is MainPageState.Loading -> ChatScreenLoadingData()
            is MainPageState.Success -> ChatScreenDataSuccess(
                mainPageData,
                pullToRefreshState,
                isBottomAppShown,
                onRefresh
            )

            else -> ShowApiError()
        }
    }

    @Composable
    fun ChatScreenLoadingData() {
        // Builds the chat view in its loading form. Every visibility argument shares one state
        // that is always true, and the recommendation list and empty-state model are empty.
        val chatMainPageView = ChatLandingPageView()
        val visibleValue = remember { mutableStateOf(true) }

        val items = remember { mutableStateOf(emptyList<ItemAvatarHeaderSubTextData>()) }

        val emptyModel = ContentStateView.Model(
            image = ImageView.Model()
        )
        chatMainPageView.ChatMainPageView(
            isBottomAppShown = visibleValue,
            isLoadingMoreData = isLoading,
            isTabsVisible = visibleValue,
            isBottomBarVisible = visibleValue,
            channelRecommendationList = items,
            emptyViewData = emptyModel,
            onNotificationItemSelected = { },
        )
    }

    @Composable
    fun ChatScreenDataSuccess(
        mainPageData: State<MainPageV2Data>,
        pullToRefreshState: PullToRefreshLayoutState,
        isBottomAppShown: MutableState<Boolean>,
        onRefresh: (isPullToRefresh: Boolean) -> Unit,
    ) {
        // Remembered and never filled here, so the chat list receives an empty notification list
        // that keeps its identity across recompositions.
        val notificationItems = remember {
            mutableStateListOf<ItemAvatarHeaderSubTextData>()
        }
        // For example, data whose verticalItems.next is "abc" sets nextPageToken to "abc", while a
        // null next resets it to "".
        if (isInitialLoad != true) {
            nextPageToken = mainPageData.value.verticalItems?.next ?: ""
        }
        // Runs on every composition of the success content, so the indicator returns to its
        // default state once refreshed data has arrived.
        pullToRefreshState.updateRefreshState(RefreshIndicatorState.Default)
        // Pull-to-refresh calls refreshConversationList directly instead of the onRefresh
        // parameter.
        PullToRefreshLayout(
            modifier = Modifier.fillMaxSize(),
            pullRefreshState = pullToRefreshState,
            onRefresh = {
                getMessagesTabViewModel().refreshConversationList()
            },
            content = {
                ChatLandingPageView().ChatMainPageView(
                    isBottomAppShown = isBottomAppShown,
                    mainPageData = mainPageData,
                    isLoadingMoreData = isLoading,
                    isTabsVisible = isTabsVisible,
                    isBottomBarVisible = isBottomBarVisible,
                    notificationItems = notificationItems,
                    unreadCount = unreadCount,
                    onCarouselShown = { sendAnalyticsCarouselShown() },
                    onMuteClicked = { channelUrl -> showMuteNotificationBottomSheet(channelUrl) },
                    onItemClicked = { MainChatEventHandler(this, 6)(it) },
                )
            }
        )

    }

    /**
     * Forwards the interaction, title and tab label unchanged to ChatAnalytics.
     */
    fun trackHomePageEvent(
        interaction: String,
        title: String,
        tabIndex: String
    ) {
        chatAnalytics.trackChatMainHomePage(interaction, title, tabIndex)
    }

    /**
     * Builds the notifications page: a tab row taken from remote config and a pager of inbox items
     * filtered per tab. onSelectionToggle receives true whenever an item is clicked.
     */
    @Composable
    fun CreateNotificationTab(onSelectionToggle: (Boolean) -> Unit) {
        // Each entry of the "chat_notifications_tab" config array becomes a tab label via
        // toString; a missing array gives no tabs and a pager with zero pages.
        val labels = CoreManager
            .getJsonArray("chat_notifications_tab").asList<Any>().orEmpty()
            .map { TabsView.Model(label = it.toString()) }

        var selectedTabIndex by remember { mutableIntStateOf(0) }
        // Starts on the first tab; later changes to selectedTabIndex do not move the pager, which
        // only tab clicks and swipes move.
        val pagerState = rememberPagerState(
            initialPage = selectedTabIndex,
            pageCount = { labels.size }
        )
        val coroutineScope = rememberCoroutineScope()

        // Runs once when this tab first enters composition, requesting a fresh inbox load.
        LaunchedEffect(Unit) {
            moEngageInboxViewModel.loadInbox()
        }

        // Collect all messages from inbox
        val inboxState = moEngageInboxViewModel.messages.collectAsStateWithLifecycle()

        // Build the item list for each tab
        val tabsWithData = labels.associate { tab ->
            val tabLabel = tab.label?.lowercase() ?: "all"
            // The "all" label, or a label that is null, keeps every message. Any other label,
            // lowercased, keeps only the messages whose channel id contains it; a label "Offers"
            // keeps ids containing "offers", and messages with no channel id are dropped.
            val filtered = if (tabLabel == "all") {
                inboxState.value
            } else {
                inboxState.value.filter { message ->
                    message.getChannelId()?.contains(tabLabel) == true
                }
            }
            // The map key is the lowercased label, and the same key is used to look up the items
            // for the selected page.
            tabLabel to buildConversationItems(filtered)
        }

        // Seeded from "all" on first composition. Later inbox updates reach the list through the
        // effect below.
        var items by remember {
            mutableStateOf<List<ItemAvatarHeaderSubTextData>>(tabsWithData["all"] ?: arrayListOf())
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            // Restarts when the page changes or when the inbox emits a new list, copying the
            // matching tab's items into the list. Tab indexes or labels that are not found fall
            // back to the "all" entry, or to an empty list.
            LaunchedEffect(pagerState.currentPage, inboxState.value) {
                selectedTabIndex = pagerState.currentPage
                items = tabsWithData[labels.getOrNull(selectedTabIndex)?.label?.lowercase() ?: "all"] ?: arrayListOf()
            }
            TabsView(
                items = labels,
                style = TabsView.Style.BOX,
                selectedIndex = selectedTabIndex,
                visibleItemCount = 3.7f,
                isScrollable = true,
                onTabSelected = { index, _ ->
                    selectedTabIndex = index
                    coroutineScope.launch {
                        // Jumps without animation; the effect above then syncs the index and the
                        // items from currentPage.
                        pagerState.scrollToPage(index)
                    }
                }
            )

            Spacer(modifier = Modifier.height(5.dp))
            // Every page renders the same items list, which the effect keeps set to the current
            // page's tab.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Top
            ) { page ->
                NotificationItemList().NotificationList(
                    context = requireContext(),
                    notificationList = items,
                    onRetry = { moEngageInboxViewModel.loadInbox() },
                    onVerticalScrollDirectionChanged = { },
                    onVerticalItemClicked = { notificationItem ->
                        onSelectionToggle(true)
                        items = items.map { item ->
                            if (item.id == notificationItem.id) {
                                // A clicked item loses its unread dot only in this local list; the
                                // click is not written back to the inbox.
                                item.copy(showUnreadIndicator = false)
                            } else {
                                item
                            }
                        }
                    })
            }
        }
    }

    /**
     * Maps inbox messages one-to-one, in order, to list items. It resolves each message's icon
     * from configured lob icons, formats the received time, inverts the clicked flag into an
     * unread dot, and takes a redirection only from a deep-link navigation action.
     */
    fun buildConversationItems(messages: List<InboxMessage>): ArrayList<ItemAvatarHeaderSubTextData> {
        val res = ArrayList<ItemAvatarHeaderSubTextData>(messages.size)
        messages.forEach { msg ->
            val id = msg.id.toString()

            val list = mutableListOf<NotificationItemList.LobIcon>()
            // The icon config is parsed again for each message. getString throws JSONException if
            // an entry lacks "type" or "url", and nothing in this method catches it.
            val icons = CoreManager.getJsonArray("chat_notifications_icon")
            for (i in 0 until icons.length()) {
                val icon = icons.getJSONObject(i)
                val type = icon.getString("type")
                val url = icon.getString("url")
                val lobIcon = NotificationItemList.LobIcon(type, url)
                list.add(lobIcon)
            }

            // Fallback avatar used when no configured type matches the message's lob.
            var icon =
                "https://static.example/design/icons/product-tile/app/monogram_move.png"
            // The match is a case-insensitive substring test in either direction, and the first
            // match wins: lob "movies" matches type "movie". An empty lob is contained in every
            // type, so it takes the first configured icon whenever the list is not empty.
            for (it in list) {
                if (getMessageLob(msg).lowercase()
                        .contains(it.type.lowercase()) || it.type.lowercase()
                        .contains(getMessageLob(msg).toString().lowercase())
                ) {
                    icon = it.url
                    break
                }
            }

            val title = TextWithIcons(
                text = msg.textContent.title
            )
            val description = TextWithIcons(
                text = msg.textContent.message
            )
            // Gives null when the fragment has no context. A parse or format failure is logged and
            // gives an empty string instead of failing the whole list.
            val time = try {
                context?.let {
                    DateUtils.getChannelDisplayDate(it, DateUtils.isoTimeToMillis(msg.receivedTime))
                }
            } catch (e: Exception) {
                CrashlyticsHolder.logException(e)
                ""
            }
            // Inverted: a message not yet clicked in the inbox gives true here, its unread dot.
            val isClicked = !msg.isClicked
            var url: String? = null

            // Only the first NavigationAction is considered, and its value becomes the redirection
            // only when its type is DEEP_LINK; otherwise redirection stays null.
            val navigateAction = msg.action?.firstOrNull { it is NavigationAction }
            if (navigateAction is NavigationAction) {
                if (navigateAction.navigationType == NavigationType.DEEP_LINK) {
                    url = navigateAction.value
                }
            }

            res.add(
                ItemAvatarHeaderSubTextData(
                    id = id,
                    avatarUrl = icon,
                    headerText = title,
                    subText = description,
                    rightText = time,
                    showUnreadIndicator = isClicked,
                    redirection = url,
                )
            )
        }
        return res
    }

    /**
     * Full-page no-network state built from local drawables and strings; its button runs the given
     * tryAgain action.
     */
    @Composable
    fun ShowNoNetworkConnection(
        tryAgain: () -> Unit = { }
    ) {
        val contentStateModel = ContentStateView.Model(
            image = ImageView.Model(
                drawableId = R.drawable.errorstate_image,
                placeHolder = R.drawable.errorstate_image
            ),
            primaryText = getString(R.string.chat_no_connection_primary_text),
            secondaryText = getString(R.string.chat_no_connection_secondary_text),
            buttonText = getString(R.string.retry_text)
        )
        ContentStatePageView(model = contentStateModel, buttonAction = { tryAgain() })
    }

    /**
     * Full-page error state with a remote image and a local placeholder. Retry clears showApiError
     * before refreshing, so the tabs show again unless the refresh reports an error once more.
     */
    @Composable
    fun ShowApiError() {
        val imageModel = ImageView.Model(
            url = "https://static.example/design/images/app/img-lost-connection.png",
            placeHolder = R.drawable.errorstate_image
        )
        val contentStateModel = ContentStateView.Model(
            image = imageModel,
            primaryText = getString(R.string.something_went_wrong),
            secondaryText = getString(R.string.dont_fret_it),
            buttonText = getString(R.string.retry_text)
        )
        ContentStatePageView(model = contentStateModel, buttonAction = {
            showApiError.value = false
            getMessagesTabViewModel().refreshConversationList()
        })
    }

    /**
     * Two-page pager, chat and notifications, with the tab row placed below it. The selected tab
     * and the pager position are kept in step in both directions.
     */
    @Composable
    fun ShowMainTabsData(
        theme: Theme,
        unreadCount: Long,
    ) {
        val mainPageData =
            getMessagesTabViewModel().verticalUiState.collectAsStateWithLifecycle()
        val bottomOffset = remember { mutableStateOf(0.dp) }

        // Remembered so that the same refresh state object from the view model is reused across
        // recompositions.
        val pullToRefreshState = remember { getMessagesTabViewModel().pullToRefreshState }
        // Both tabs show a badge from the inbox unread count, and only when that count is above
        // zero.
        val tabs: List<TabsView.Model> = listOf(
            TabsView.Model(
                label = getString(R.string.tab_chat),
                badge = unreadCount.takeIf { it > 0 }?.let { BadgeView.Model() }
            ),
            TabsView.Model(
                label = getString(R.string.notification_title),
                badge = unreadCount.takeIf { it > 0 }?.let { BadgeView.Model() })
        )
        // Starts on the notifications tab when the tabIndex argument contains "1", and on the chat
        // tab otherwise, including when it is null.
        var selectedTabIndex by remember {
            mutableIntStateOf(if (tabIndex?.contains("1") == true) 1 else 0)
        }
        val pagerState = rememberPagerState(
            initialPage = selectedTabIndex,
            pageCount = { tabs.size }
        )
        val coroutineScope = rememberCoroutineScope()
        // A tab tap sets the index at once and then jumps the pager without animation.
        val onTabClick: (Int) -> Unit = { index ->
            selectedTabIndex = index
            coroutineScope.launch {
                pagerState.scrollToPage(index)
            }
        }
        // Keep the selected tab in sync with the pager
        LaunchedEffect(pagerState.currentPage) {
            selectedTabIndex = pagerState.currentPage
        }

        PhoenixTheme(theme, false) {
            Column(
                modifier = Modifier
                    .padding(top = bottomOffset.value)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.Top
                ) { page ->
                    if (page == 0) {
                        // Receives the selected index rather than the page, so the header's
                        // chat-only icons follow the highlighted tab.
                        ChatHeader(selectedTabIndex)

                        ChatScreenData(
                            mainPageData,
                            pullToRefreshState,
                            isBottomBarVisible) {
                        }
                    } else {
                        // A click on a notification sets isBottomBarVisible to true, which the
                        // chat page also reads.
                        CreateNotificationTab { isBottomBarVisible.value = it }
                    }
                }
                // Placed after the pager in the Column, so the tab row sits below the page
                // content.
                TabsView(
                    items = tabs,
                    style = TabsView.Style.BOX,
                    selectedIndex = selectedTabIndex,
                    onSelectedIndexChange = onTabClick
                )

            }
        }
    }

    /**
     * Fixed-height header row with the "messages" title and the action icons, tagged for UI tests.
     */
    @Composable
    fun ChatHeader(tabIndex: Int) {
        Row(
            modifier = Modifier
                .height(48.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .testTag("chat_header_view"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextView(
                text = getString(R.string.messages),
                modifier = Modifier
                    .padding(start = 2.dp)
                    .testTag("chat_header_title"),
                color = ThemeTokens.comp.header.title.colour.color(),
                style = textStyle(ThemeTokens.comp.header.title.type)
            )
            HeaderIcons(tabIndex)
        }
    }

    @Composable
    fun HeaderIcons(tabIndex: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new-chat and friends icons appear only when index 0 is selected, while the
            // settings icon is always shown.
            if (tabIndex == 0) {
                Box(modifier = Modifier.size(22.dp)) {
                    IconView(
                        model = IconView.Model(
                            drawableId = R.drawable.ic_new_chat,
                            modifier = Modifier
                                .clickable { bridge?.openNewChatMoreOptions(this@MainChatFragmentV2) },
                            colorFilter = ColorFilter.tint(ThemeTokens.comp.header.end_icon.colour.color()),
                        )
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Box(
                    modifier = Modifier
                        .size(22.dp)
                        .padding(top = 2.dp)
                ) {
                    IconView(
                        model = IconView.Model(
                            drawableId = R.drawable.ic_friends,
                            modifier = Modifier
                                .clickable { bridge?.openFriendsListFragment(this@MainChatFragmentV2) },
                            colorFilter = ColorFilter.tint(ThemeTokens.comp.header.end_icon.colour.color()),
                        )
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
            }
            // Each icon click goes through the bridge; when no bridge is set, the click does
            // nothing.
            Box(modifier = Modifier.size(22.dp)) {
                IconView(
                    model = IconView.Model(
                        drawableId = R.drawable.ic_settings,
                        modifier = Modifier
                            .clickable { bridge?.openChatSettings(this@MainChatFragmentV2) },
                        colorFilter = ColorFilter.tint(ThemeTokens.comp.header.end_icon.colour.color()),
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Set from outside this class and shared by every instance. Every call through it here is
         * null-safe, so a null bridge turns navigation into no-ops.
         */
        var bridge: NewChatBridge? = null
        var shouldUpdateConversationList: Boolean = true
    }

    /**
     * Navigation and bottom-bar hooks that a host implements and installs in bridge, so that this
     * screen can open other screens without referring to them directly.
     */
    interface NewChatBridge {
        fun isBottomAppBarShown(fragment: Fragment?): Boolean

        fun onBottomAppBarSlideDown(fragment: Fragment?)

        fun onBottomAppBarSlideUp(fragment: Fragment?)

        fun openChannels(fragment: Fragment)

        fun openChatSettings(fragment: Fragment)

        fun openCommunities(
            fragment: Fragment,
            gameId: String?,
            gameName: String?,
            additionalView: String?
        )

        fun openDeeplink(fragment: Fragment, url: String)

        fun openFriendsListFragment(fragment: Fragment)

        fun openLoginActivity(fragment: Fragment)

        fun openNewChatMoreOptions(fragment: Fragment)

        fun openPublicSocialProfile(fragment: Fragment, loyaltyId: String, nickname: String)
    }

}

/**
 * Moves the main tabs' pager to the tapped tab without animation, as the tab row's own click does.
 */
internal suspend fun showMainTabsDataSuspend(pagerState: androidx.compose.foundation.pager.PagerState, index: Int) =
    pagerState.scrollToPage(index)
