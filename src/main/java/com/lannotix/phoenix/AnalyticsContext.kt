/*
 * Screen-level fields stamped onto each logged event, plus a switch that turns logging off.
 */
package com.lannotix.phoenix

data class AnalyticsContext(
    val lob: String? = null,
    val screenName: String? = null,
    val category: String? = null,
    val appVersionName: String? = null,
    val enableAnalytics: Boolean = true,
)
