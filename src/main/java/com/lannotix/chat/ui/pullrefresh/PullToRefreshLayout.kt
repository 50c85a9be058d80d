package com.lannotix.chat.ui.pullrefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content that can be pulled down to refresh: the indicator shows while [pullRefreshState] is
 * Refreshing, and a pull past the threshold sets it Refreshing and runs [onRefresh].
 */
@Composable
fun PullToRefreshLayout(
    modifier: Modifier = Modifier,
    pullRefreshState: PullToRefreshLayoutState,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    val refreshing = pullRefreshState.refreshIndicatorState == RefreshIndicatorState.Refreshing
    val state = rememberPullRefreshState(refreshing, onRefresh = {
        pullRefreshState.updateRefreshState(RefreshIndicatorState.Refreshing)
        onRefresh()
    })
    Box(modifier.pullRefresh(state)) {
        content()
        PullRefreshIndicator(refreshing, state, Modifier.align(Alignment.TopCenter))
    }
}
