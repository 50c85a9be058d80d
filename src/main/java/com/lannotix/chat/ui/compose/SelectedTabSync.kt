/*
 * Copies the pager's current page into selectedPageIndex, then sets selectedTab to that page's tab
 * key and refills tabItems with its items; tabs must have an entry for that page.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal fun syncSelectedTab(
    pagerState: PagerState,
    selectedTab: MutableState<Any?>,
    tabs: List<Pair<Any, List<Any>?>>,
    tabItems: SnapshotStateList<Any>,
    selectedPageIndex: MutableIntState,
) {
    selectedPageIndex.intValue = pagerState.currentPage
    selectedTab.value = tabs[selectedPageIndex.intValue].first
    // Clearing first means a tab whose item list is null leaves tabItems empty instead of keeping
    // the previous tab's items.
    tabItems.clear()
    tabs[selectedPageIndex.intValue].second?.let { items ->
        tabItems.addAll(items)
    }
}
