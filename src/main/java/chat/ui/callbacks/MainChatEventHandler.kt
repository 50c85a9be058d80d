/*
 * Dispatches one untyped argument to one of eight handlers by the branch number given at
 * construction. Branches 0 to 2 read the status of a Resource and set fragment flags for the
 * bottom bar, the tabs and refresh; branches 0 and 1 also reset the pull-to-refresh indicator or
 * fire a tracking event when the flag is cleared. Branches 3 to 7 cast the argument to a landing
 * page model and report a home page event with its analytics label and category, using an empty
 * string when either is absent. Branches 4 to 7 also navigate through the fragment's static
 * bridge, and every branch returns Unit.
 */
package chat.ui.callbacks

import com.lannotix.chat.models.DataItem
import com.lannotix.chat.models.FeaturedItem
import com.lannotix.chat.models.ViewMoreData
import com.lannotix.chat.ui.compose.ChatLandingPageView
import com.lannotix.chat.ui.compose.LandingPageServices
import com.lannotix.chat.ui.fragment.MainChatFragmentV2
import com.lannotix.chat.ui.pullrefresh.RefreshIndicatorState
import com.lannotix.core.mvvm.Resource

/**
 * Status observers and item click handlers of [MainChatFragmentV2], picked by branch:
 *
 *   [0] to [2] resource status observers
 *   [3] promotion card swipe
 *   [4] view-more tap
 *   [5] featured item tap
 *   [6] conversation row click
 *   [7] landing page grid item click
 */
class MainChatEventHandler(
    private val fragment: MainChatFragmentV2,
    private val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            // A different argument type throws ClassCastException; statuses are matched by
            // ordinal, so reordering the status enum changes which arm runs.
            val resource = p1 as Resource<*>
            // Status ordinal 3 sets the flag; every other status clears it.
            when (resource.status.ordinal) {
                3 -> {
                    fragment.isBottomBarVisible.value = true
                }
                // Ordinal 0 takes exactly the same steps as the else arm: it hides the bottom bar
                // and resets the indicator to Default.
                0 -> {
                    fragment.isBottomBarVisible.value = false
                    fragment.messagesTabViewModel.value.updatePullToRefreshState(
                        RefreshIndicatorState.Default
                    )
                }
                else -> {
                    fragment.isBottomBarVisible.value = false
                    fragment.messagesTabViewModel.value.updatePullToRefreshState(
                        RefreshIndicatorState.Default
                    )
                }
            }
            Unit
        }
        1 -> {
            val resource = p1 as Resource<*>
            when (resource.status.ordinal) {
                3 -> {
                    fragment.isTabsVisible.value = true
                }
                // Ordinal 0 matches the else arm: tabs are hidden and trackGAEvent fires.
                0 -> {
                    fragment.isTabsVisible.value = false
                    fragment.messagesTabViewModel.value.trackGAEvent()
                }
                else -> {
                    fragment.isTabsVisible.value = false
                    fragment.messagesTabViewModel.value.trackGAEvent()
                }
            }
            Unit
        }
        2 -> {
            val resource = p1 as Resource<*>
            when (resource.status.ordinal) {
                3 -> {
                    fragment.isRefreshEnabled.value = true
                }
                // Ordinal 0 matches the else arm and disables refresh.
                0 -> {
                    fragment.isRefreshEnabled.value = false
                }
                else -> {
                    fragment.isRefreshEnabled.value = false
                }
            }
            Unit
        }
        3 -> {
            val dataItem = p1 as DataItem
            // A swipe only reports the event; unlike branches 4 to 7 it opens nothing.
            fragment.trackHomePageEvent(
                "swipe",
                dataItem.analyticsEvent?.label ?: "",
                dataItem.analyticsEvent?.category ?: "",
            )
            Unit
        }
        4 -> {
            val viewMoreData = p1 as ViewMoreData
            fragment.trackHomePageEvent(
                "tap",
                viewMoreData.analyticsEvent?.label ?: "",
                viewMoreData.analyticsEvent?.category ?: "",
            )
            // A null bridge skips navigation silently, and a null redirection is passed on as an
            // empty string, whereas branches 6 and 7 skip the call when redirection is null.
            MainChatFragmentV2.bridge?.openDeeplink(
                fragment,
                viewMoreData.redirection ?: "",
            )
            Unit
        }
        5 -> {
            val item = p1 as FeaturedItem
            fragment.trackHomePageEvent(
                "tap",
                item.analyticsEvent?.label ?: "",
                item.analyticsEvent?.category ?: "",
            )
            MainChatFragmentV2.bridge?.openDeeplink(fragment, item.redirection ?: "")
            Unit
        }
        6 -> {
            val data = p1 as ChatLandingPageView.ItemAvatarHeaderSubTextData
            // Branch 7 clears the same flag before handling its click.
            fragment.isInitialLoad = false
            // showUnreadIndicator is a nullable Boolean, and null is treated like false.
            if (data.showUnreadIndicator == true) {
                // Only rows showing the unread indicator clear this static flag, mark the
                // conversation read when an id exists and enable unread-count fetching.
                MainChatFragmentV2.shouldUpdateConversationList = false
                data.id?.let {
                    fragment.messagesTabViewModel.value.markConversationAsRead(it)
                }
                fragment.channelsViewModel.enableFetchingUnreadCount()
            }
            // The unread tab count is requested on every row click, read or unread.
            fragment.channelsViewModel.getUnreadChatTabMessagesCount()
            // Row clicks report "aa_chat_initiated" instead of the "tap" used by the other item
            // branches.
            fragment.trackHomePageEvent(
                "aa_chat_initiated",
                data.analyticsEvent?.label ?: "",
                data.analyticsEvent?.category ?: "",
            )
            data.redirection?.let { deeplink ->
                MainChatFragmentV2.bridge?.openDeeplink(fragment, deeplink)
            }
            Unit
        }
        else -> {
            val data = p1 as LandingPageServices.GridItemData
            fragment.isInitialLoad = false
            fragment.trackHomePageEvent(
                "tap",
                data.analyticsEvent?.label ?: data.text ?: "",
                data.analyticsEvent?.category ?: "",
            )
            data.redirection?.let { deeplink ->
                MainChatFragmentV2.bridge?.openDeeplink(fragment, deeplink)
            }
            Unit
        }
    }
}
