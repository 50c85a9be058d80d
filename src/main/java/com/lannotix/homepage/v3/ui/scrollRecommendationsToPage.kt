/*
 * Jumps the pager straight to the given page without animation, suspending until the jump is done.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.pager.PagerState

suspend fun scrollRecommendationsToPage(state: PagerState, page: Int) {
    state.scrollToPage(page)
}
