package com.lannotix.chat.ui.pullrefresh

/** What a pull-to-refresh layout's indicator shows. */
enum class RefreshIndicatorState {
    Default,
    PullingDown,
    ReachedRefreshThreshold,
    Refreshing
}
