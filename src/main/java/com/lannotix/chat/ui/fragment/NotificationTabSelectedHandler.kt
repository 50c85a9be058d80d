/*
 * Handles taps on the notification category tabs. A newly tapped index is stored, and the pager
 * scrolls to it in a coroutine. The tab's label, in lower case, is sent as the analytics category.
 */
package com.lannotix.chat.ui.fragment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import com.lannotix.phoenix.components.TabsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationTabSelectedHandler(
    private val scope: CoroutineScope,
    private val tabs: List<TabsView.Model>,
    private val viewModel: MainChatFragmentV2,
    private val selectedTabState: MutableIntState,
    private val pagerState: PagerState
) : (Int, TabsView.Model) -> Unit {

    override fun invoke(index: Int, model: TabsView.Model) {
        // A repeat tap on the selected tab does nothing.
        if (selectedTabState.intValue != index) {
            selectedTabState.intValue = index
            scope.launch { createNotificationTabSelected(pagerState, index) }

            // Extract Tab Selected Category
            val category = tabs[selectedTabState.intValue].label?.lowercase() ?: "all"
            // A null label falls back to "all", and a tab labelled "Promo" sends "promo". The
            // index must lie within tabs, or the lookup throws.
            viewModel.sentAnalyticsTapEvent(category)
        }
    }
}
