package com.lannotix.chat.ui.pullrefresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * remember keeps the first state and its onTimeUpdated lambda; later lambdas are ignored.
 */
@Composable
fun rememberPullToRefreshState(
    onTimeUpdated: (updateTime: Long) -> String
): PullToRefreshLayoutState = remember { PullToRefreshLayoutState(onTimeUpdated) }
