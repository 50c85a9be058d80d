package com.lannotix.chat.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.chat.model.MainPageV2Data
import com.lannotix.chat.models.LandingPageRecommendationData
import com.lannotix.chat.models.MoreOption
import com.lannotix.chat.models.TextWithIcons
import com.lannotix.core.utils.DateUtils
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.pages.ContentStatePageView
import com.lannotix.phoenix.widgets.ContentStateView
import kotlin.math.roundToInt

/**
 * The chat landing page's compose view: its list rows and the values its callbacks hand on.
 */
class ChatLandingPageView {

    /** The analytics labels of one landing row, sent when the row is opened. */
    data class AnalyticsEvent(
        val category: String? = null,
        val label: String? = null
    )

    /**
     * One landing row (a channel, a conversation or a notification): avatar, header and sub text,
     * time text, unread and mute state, the deeplink it opens and its more options.
     */
    data class ItemAvatarHeaderSubTextData(
        val id: String? = "",
        val avatarUrl: String? = "",
        val headerText: TextWithIcons? = null,
        val subText: TextWithIcons? = null,
        val rightText: String? = "",
        val showUnreadIndicator: Boolean? = false,
        val redirection: String? = "",
        val showAvatarHighlight: Boolean? = false,
        val analyticsEvent: AnalyticsEvent? = null,
        val messagesUnReadCount: Int? = 0,
        val isChannelMuted: Boolean? = false,
        val moreOptions: List<MoreOption>? = null
    )

    /** Which way the landing list was last scrolled. */
    enum class ScrollDirection { Up, Down, Idle }

    /** The list a row is shown in. */
    enum class ScreenType { NOTIFICATION }

    /**
     * The chat landing page: the services grid, the chat rows (the given list, else the page
     * data's vertical items) and the notification rows, in one scrolling column. Scrolling down
     * hides the tabs and bottom bars and scrolling up shows them again; reaching the bottom asks
     * for more rows and to append them. With no rows and nothing loading, the empty view is shown.
     */
    @Composable
    fun ChatMainPageView(
        isBottomAppShown: MutableState<Boolean>? = null,
        mainPageData: State<MainPageV2Data>? = null,
        shouldRefresh: MutableState<Boolean>? = null,
        recommendationItems: LandingPageRecommendationData? = null,
        isLoadingMoreData: MutableState<Boolean>? = null,
        isTabsVisible: MutableState<Boolean>? = null,
        isBottomBarVisible: MutableState<Boolean>? = null,
        lowerBound: String? = null,
        channelRecommendationList: MutableState<List<ItemAvatarHeaderSubTextData>>? = null,
        notificationItems: SnapshotStateList<ItemAvatarHeaderSubTextData>? = null,
        unreadCount: Long = 0L,
        servicesData: LandingPageServices.Model? = null,
        emptyViewData: ContentStateView.Model? = null,
        onSwipToRefresh: () -> Unit = {},
        onBottomReached: () -> Unit = {},
        onGroupUpdate: () -> Unit = {},
        onBlockAndReportChannel: () -> Unit = {},
        onMultiSelect: (Any?, Any?) -> Unit = { _, _ -> },
        onChannelDelete: () -> Unit = {},
        onEmptyViewButtonClick: () -> Unit = {},
        onItemAddedToList: () -> Unit = {},
        onMultiSelectToolbarClicked: (List<ItemAvatarHeaderSubTextData>) -> Unit = {},
        onScrollDown: (ScrollDirection) -> Unit = {},
        onCarouselShown: () -> Unit = {},
        onMuteClicked: (String) -> Unit = {},
        onNotificationItemSelected: (ItemAvatarHeaderSubTextData) -> Unit = {},
        onItemClicked: (ItemAvatarHeaderSubTextData) -> Unit = {},
    ) {
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        val atBottom = remember { mutableStateOf(false) }
        val previousValue = remember { mutableFloatStateOf(0f) }
        val selected = remember { mutableStateOf<ItemAvatarHeaderSubTextData?>(null) }
        LaunchedEffect(scrollState) {
            chatMainPageScrollEffect(scrollState, 50f, { direction ->
                if (direction != ScrollDirection.Idle) {
                    val show = direction == ScrollDirection.Up
                    isTabsVisible?.value = show
                    isBottomBarVisible?.value = show
                    isBottomAppShown?.value = show
                }
                if (direction == ScrollDirection.Down) onScrollDown(direction)
            }, atBottom, previousValue)
        }
        LaunchedEffect(atBottom.value) {
            if (atBottom.value) {
                onBottomReached()
                onItemAddedToList()
            }
        }
        val recommendations = recommendationItems ?: mainPageData?.value?.recommendationItems
        LaunchedEffect(recommendations) { if (!recommendations?.data.isNullOrEmpty()) onCarouselShown() }
        // Page rows get the same date text as the landing list: a non-numeric time shows as "".
        val rows = channelRecommendationList?.value ?: mainPageData?.value?.verticalItems?.data.orEmpty().map {
            ItemAvatarHeaderSubTextData(
                id = it.id, avatarUrl = it.avatarUrl, headerText = it.headerText, subText = it.subText,
                rightText = it.rightText?.let { time -> try { DateUtils.getChannelDisplayDate(context, time.toLong()) } catch (e: Exception) { "" } },
                showUnreadIndicator = it.showUnreadIndicator, redirection = it.redirection,
                showAvatarHighlight = it.showAvatarHighlight,
                analyticsEvent = AnalyticsEvent(it.analyticsEvent?.category, it.analyticsEvent?.label),
                messagesUnReadCount = it.messagesUnReadCount, isChannelMuted = it.isChannelMuted, moreOptions = it.moreOptions
            )
        }
        Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            servicesData?.let { LandingPageServicesView(it, isLoading = isLoadingMoreData ?: remember { mutableStateOf(false) }) }
            if (rows.isEmpty() && notificationItems.isNullOrEmpty() && isLoadingMoreData?.value != true) {
                emptyViewData?.let { ContentStatePageView(it, onEmptyViewButtonClick) }
            }
            rows.forEach { row ->
                // A row is handed to the page's row click (which opens its redirection); the "mute"
                // option asks for the mute durations of the row's channel.
                ChatListItem(row, selected, onItemClicked, { option, item -> if (option.id == "mute") onMuteClicked(item.id.orEmpty()) })
            }
            notificationItems?.forEach { item ->
                ChatListItem(item, null, onNotificationItemSelected, null, ScreenType.NOTIFICATION)
            }
            if (isLoadingMoreData?.value == true) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp))
            }
        }
    }

    /**
     * One landing row: avatar, header and sub text, time text and unread dot. Swiping the row to
     * the start past half of the options' width opens its more options and selects it in
     * savedData; any other swipe, or another row's selection, closes it again.
     */
    @Composable
    fun ChatListItem(
        rowData: ItemAvatarHeaderSubTextData,
        savedData: MutableState<ItemAvatarHeaderSubTextData?>?,
        onClick: (ItemAvatarHeaderSubTextData) -> Unit,
        onMoreOptionClicked: ((MoreOption, ItemAvatarHeaderSubTextData) -> Unit)?,
        screenType: ScreenType? = null,
    ) {
        val offset = remember { mutableFloatStateOf(0f) }
        val options = rowData.moreOptions.orEmpty()
        val threshold = -with(LocalDensity.current) { (options.size * 72).dp.toPx() }
        chatListItemStateEffect(savedData, rowData, offset)
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                options.forEach { option ->
                    Row(
                        modifier = Modifier
                            .background(option.bgColor?.takeIf { it.isNotBlank() }?.let { androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(it)) } ?: color(DesignTokens.sys.colour.secondary))
                            .size(72.dp)
                            .clickable { onMoreOptionClicked?.invoke(option, rowData) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) { chatListItemMoreOptionContent(option) }
                }
            }
            Row(
                modifier = Modifier
                    .offset { IntOffset(offset.floatValue.roundToInt(), 0) }
                    .fillMaxWidth()
                    .background(color(DesignTokens.sys.colour.container_none))
                    .pointerInput(rowData) {
                        if (screenType != ScreenType.NOTIFICATION && options.isNotEmpty()) {
                            detectHorizontalDragGestures(onDragEnd = {
                                val open = offset.floatValue < threshold / 2
                                savedData?.value = if (open) rowData else null
                                offset.floatValue = if (open) threshold else 0f
                            }) { change, amount ->
                                change.consume()
                                offset.floatValue = (offset.floatValue + amount).coerceIn(threshold, 0f)
                            }
                        }
                    }
                    .clickable { onClick(rowData) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                chatListItemAvatarContent(rowData)
                Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(
                        rowData.headerText?.text.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis,
                        fontWeight = if (rowData.showUnreadIndicator == true) FontWeight.Bold else FontWeight.Normal,
                    )
                    Text(rowData.subText?.text.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis, fontSize = 12.sp)
                }
                Column(horizontalAlignment = Alignment.End) {
                    Text(rowData.rightText.orEmpty(), fontSize = 12.sp)
                    if (rowData.showUnreadIndicator == true) {
                        Box(modifier = Modifier.padding(top = 4.dp).size(8.dp).background(color(DesignTokens.sys.colour.primary), CircleShape))
                    }
                }
            }
        }
    }
}
