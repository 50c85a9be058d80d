/*
 * Handles a tab tap on the main chat screen. A tap on the tab that is already selected is ignored.
 * Otherwise the new index is stored, a tap event for the chat or notification tab is sent to
 * analytics, and the pager scrolls to that page in a coroutine on the given scope.
 */
package com.lannotix.chat.ui.fragment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import com.lannotix.phoenix.components.TabsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatTabSelectedHandler(
    private val fragment: MainChatFragmentV2,
    private val scope: CoroutineScope,
    private val selectedTabState: MutableIntState,
    private val pagerState: PagerState
) : (Int, TabsView.Model) -> Unit {

    override fun invoke(index: Int, model: TabsView.Model) {
        // Comparing before writing keeps repeat taps on the current tab from logging another
        // analytics event or starting another scroll.
        if (selectedTabState.intValue != index) {
            selectedTabState.intValue = index
            // Tab 0 is the chat tab, any other is the notification tab
            if (selectedTabState.intValue == 0) {
                fragment.chatAnalytics.trackTapEventOnChatTab()
            } else {
                fragment.chatAnalytics.trackTapEventOnNotificationTab()
            }
            // The selection state changes at once, while the pager scroll runs later in the
            // coroutine.
            scope.launch { showMainTabsDataSuspend(pagerState, index) }
        }
    }
}
