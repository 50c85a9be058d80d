/*
 * Selects a tab by index and animates the pager to the matching page. The state write always
 * happens at once, even for the current tab, and the scroll follows in a coroutine.
 */
package com.lannotix.chat.ui.fragment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabIndexChangeHandler(
    private val scope: CoroutineScope,
    private val selectedTabState: MutableIntState,
    private val pagerState: PagerState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedTabState.intValue = index
        scope.launch { navigateToTabSuspend(pagerState, index) }
    }
}

/**
 * Suspends until the pager's scroll animation ends or the calling coroutine is cancelled.
 */
suspend fun navigateToTabSuspend(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
