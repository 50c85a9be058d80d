package com.lannotix.util

import com.lannotix.core.CoreManager

/**
 * Reads the "cnh_analytics_enabled" feature flag.
 */
internal val CnhAnalyticsEnabledFlag: () -> Boolean =
    { CoreManager.isFlagEnabled("cnh_analytics_enabled", 1L) }
