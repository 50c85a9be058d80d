package com.lannotix.chat.ui.fragment

import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls the pager to the given page.
 */
internal class CreateNotificationTabPageScroller(
    private val pagerState: PagerState,
    private val page: Int
) {
    /**
     * Jumps straight to the page with no animation.
     */
    suspend operator fun invoke() {
        pagerState.scrollToPage(page)
    }
}
