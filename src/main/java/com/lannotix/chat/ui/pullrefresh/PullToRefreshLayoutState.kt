package com.lannotix.chat.ui.pullrefresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * remember keeps the first state and its onTimeUpdated lambda; later lambdas are ignored.
 */
@Composable
fun rememberPullToRefreshState(
    onTimeUpdated: (updateTime: Long) -> String
): PullToRefreshLayoutState = remember { PullToRefreshLayoutState(onTimeUpdated) }

/**
 * The state of a pull-to-refresh layout: which indicator it shows, and what a refresh runs.
 * [onTimeUpdated] gives the text of the last update's time, [onRefresh] loads again.
 */
class PullToRefreshLayoutState(
    val onTimeUpdated: (updateTime: Long) -> String = { "" },
    private val onRefresh: () -> Unit = {}
) {
    var refreshIndicatorState by mutableStateOf(RefreshIndicatorState.Default)
        private set

    var lastRefreshTime by mutableStateOf(System.currentTimeMillis())
        private set

    fun updateRefreshState(state: RefreshIndicatorState) {
        if (state == RefreshIndicatorState.Default && refreshIndicatorState == RefreshIndicatorState.Refreshing) {
            lastRefreshTime = System.currentTimeMillis()
        }
        refreshIndicatorState = state
    }

    /** Shows the refreshing indicator and loads again; the loader sets Default when done. */
    fun refresh() {
        refreshIndicatorState = RefreshIndicatorState.Refreshing
        onRefresh()
    }
}
