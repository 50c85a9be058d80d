/*
 * Renders the chat landing page for loaded data by mapping a MainPageV2Data snapshot into the
 * models that ChatLandingPageView.ChatMainPageView expects. Vertical items become avatar rows with
 * formatted dates, and services become a grid model that is built even when no services arrived.
 * The mapped rows live in a remembered state list that is replaced only when its first twenty
 * entries stop matching the fresh, id-deduplicated data, so rows added later through the append
 * action survive recompositions. Every user action is forwarded to the fragment through callbacks
 * remembered per fragment instance.
 */
package com.lannotix.chat.ui.fragment

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lannotix.chat.R
import com.lannotix.chat.model.MainPageV2Data
import com.lannotix.chat.ui.compose.ChatLandingPageView
import com.lannotix.chat.ui.compose.LandingPageServices
import com.lannotix.core.utils.DateUtils
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.widgets.ContentStateView

/**
 * Holds no state of its own; the shared stateHolder and itemList are only passed through to the
 * scroll and append callbacks.
 */
internal class ChatScreenDataSuccessContent(
    private val mainPageState: State<MainPageV2Data>,
    private val fragment: MainChatFragmentV2,
    private val stateHolder: MutableState<Any?>,
    private val itemList: SnapshotStateList<Any?>
) {
    @Composable
    operator fun invoke() {
        // Reading the State value here subscribes this composable, so each new page data snapshot
        // recomposes it and remaps everything below.
        val mainPageData = mainPageState.value

        // 1) Extract recommendations & services
        val servicesRetrieved = mainPageData.servicesItems
        // A null verticalItems or null data yields an empty list rather than null.
        val recommendationsMapped = mainPageData.verticalItems?.data?.map {
            ChatLandingPageView.ItemAvatarHeaderSubTextData(
                id = it.id,
                avatarUrl = it.avatarUrl,
                headerText = it.headerText,
                subText = it.subText,
                // Unparseable timestamps show as an empty string; no context leaves it null
                rightText = it.rightText?.let { rightText ->
                    fragment.activity?.applicationContext?.let { context ->
                        try {
                            // Exceptions from the date formatter are swallowed the same way as a
                            // bad Long, yielding an empty string.
                            DateUtils.getChannelDisplayDate(context, rightText.toLong())
                        } catch (e: Exception) {
                            ""
                        }
                    }
                },
                showUnreadIndicator = it.showUnreadIndicator,
                redirection = it.redirection,
                showAvatarHighlight = it.showAvatarHighlight,
                analyticsEvent = ChatLandingPageView.AnalyticsEvent(
                    category = it.analyticsEvent?.category,
                    label = it.analyticsEvent?.label
                ),
                messagesUnReadCount = it.messagesUnReadCount,
                isChannelMuted = it.isChannelMuted,
                moreOptions = it.moreOptions
            )
        }.orEmpty()

        // With no services, orEmpty gives an empty grid instead of skipping the section.
        val servicesMapped = servicesRetrieved?.data.orEmpty().map {
            LandingPageServices.GridItemData(
                id = it.id,
                iconUrl = it.iconUrl,
                text = it.text,
                redirection = it.redirection,
                analyticsEvent = LandingPageServices.AnalyticsEvent(
                    category = it.analyticsEvent?.category,
                    label = it.analyticsEvent?.label
                )
            )
        }
        // Always built, even when servicesRetrieved is null; every field then holds null and data
        // is empty.
        val servicesModel = LandingPageServices.Model(
            headerTitle = servicesRetrieved?.headerTitle,
            style = LandingPageServices.Style(
                bgColor = servicesRetrieved?.style?.bgColor
            ),
            behavior = servicesRetrieved?.behavior,
            callToAction = LandingPageServices.CallToAction(
                type = servicesRetrieved?.callToAction?.type,
                iconUrl = servicesRetrieved?.callToAction?.iconUrl,
                text = servicesRetrieved?.callToAction?.text,
                actionType = servicesRetrieved?.callToAction?.actionType,
                redirection = servicesRetrieved?.callToAction?.redirection
            ),
            dataAttributes = LandingPageServices.DataAttributes(
                gridCount = servicesRetrieved?.dataAttributes?.gridCount
            ),
            data = servicesMapped
        )

        // 2) Remember local state holding the mapped recommendations
        val localList = remember {
            // remember has no keys, so this initial value is captured only on the first
            // composition, before deduplication; later updates happen only through the check
            // below.
            mutableStateOf(recommendationsMapped.toList())
        }

        // Deduplicate helper, keeping the first item for each id
        fun List<ChatLandingPageView.ItemAvatarHeaderSubTextData>.distinctById() =
            this.distinctBy { it.id }

        // distinctBy keeps the first occurrence of each id: ids a, b, a become a, b.
        val mappedDistinct = recommendationsMapped.distinctById()

        val currentList = localList.value
        // Only this many leading rows decide whether fresh data replaces the held list.
        val prefixLimit = 20

        // Compare the first N items
        val shouldReplace = currentList.isEmpty() || mappedDistinct.isEmpty() ||
                currentList.take(prefixLimit) != mappedDistinct.take(prefixLimit)

        // Example: the held list has 25 rows, 20 from the server plus 5 appended; if the new
        // distinct data has the same first 20, all 25 rows are kept. A changed row in the first
        // 20, or an empty held or new list, replaces the whole list, so empty data clears it.
        if (shouldReplace) {
            localList.value = mappedDistinct
        }

        // 4) Show compose view
        ChatLandingPageView().ChatMainPageView(
            shouldRefresh = fragment.isRefreshEnabled,
            recommendationItems = mainPageData.recommendationItems,
            onSwipToRefresh = remember(fragment) {
                { fragment.onHandleRefresh() }
            },
            onBottomReached = remember(fragment) {
                { fragment.getChatsViewModel().maybeLoadMoreChannels() }
            },
            onGroupUpdate = remember(fragment) {
                { fragment.openChannelDetails() }
            },
            onBlockAndReportChannel = remember(fragment) {
                { fragment.showBlockAndReportConfirmDialog() }
            },
            onMultiSelect = remember(fragment) {
                { _, _ -> fragment.enableMultiSelectMode() }
            },
            onChannelDelete = remember(fragment) {
                { fragment.showDeleteChannelConfirmDialog() }
            },
            isLoadingMoreData = fragment.isLoading,
            isTabsVisible = fragment.isTabsVisible,
            isBottomBarVisible = fragment.isBottomBarVisible,
            lowerBound = mainPageData.verticalItems?.upperLimit,
            channelRecommendationList = localList,
            servicesData = servicesModel,
            emptyViewData = ContentStateView.Model(
                image = ImageView.Model(
                    Modifier
                        .width(180.dp)
                        .height(90.dp),
                    "https://static.example/chat/channel-pictures/chat_landing_empty_state.png",
                    drawableRes = R.drawable.ic_chat_landing_empty_state
                ),
                title = fragment.getString(R.string.join_a_community),
                description = fragment.getString(R.string.empty_channel_description),
                buttonText = fragment.getString(R.string.empty_channel_button)
            ),
            onEmptyViewButtonClick = remember(fragment) {
                { fragment.addCommunityClicked() }
            },
            onItemAddedToList = remember(fragment) {
                // Remembered per fragment and handed the same localList that the replacement check
                // writes, plus the shared itemList.
                AppendUniqueItemAction(fragment, itemList, localList)
            },
            onMultiSelectToolbarClicked = remember(fragment) {
                { fragment.handleMultiSelectToolbar(latestItemList = it) }
            },
            onScrollDown = remember(fragment, stateHolder) {
                { fragment.handleScrollDown(stateHolder, it) }
            }
        )
    }
}
