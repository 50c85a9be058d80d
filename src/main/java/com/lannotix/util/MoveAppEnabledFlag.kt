package com.lannotix.util

/**
 * Whether the move-app feature is enabled, as decided by [GlobalApplicationHelper].
 */
internal val MoveAppEnabledFlag: () -> Boolean =
    { GlobalApplicationHelper.isMoveAppEnabled() }
