package com.lannotix.chat.ui.fragment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

import com.lannotix.phoenix.components.TabsView

/**
 * Stores the pager's current page as the selected tab, scrolls to it and
 * tracks a screen view for that tab.
 */
internal class CreateNotificationTabAnalyticsTracker(
    private val tabs: List<TabsView.Model>,
    private val pagerState: PagerState,
    private val fragment: MainChatFragmentV2,
    private val selectedIndex: MutableIntState
) {
    suspend operator fun invoke() {
        // If the current page has no matching tab, nothing is stored, scrolled or tracked.
        val currentTab = tabs.getOrNull(pagerState.currentPage) ?: return
        selectedIndex.intValue = pagerState.currentPage
        pagerState.animateScrollToPage(selectedIndex.intValue)
        // A tab label is lowercased; a null label is reported as "All", which is not lowercased.
        fragment.chatAnalytics.trackScreenViewEventOnSubCategoryNotificationTab(
            currentTab.label?.lowercase() ?: "All"
        )
    }
}
