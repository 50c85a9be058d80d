/*
 * Holds per-screen analytics fields, with analytics on unless enableAnalytics is false.
 */
package com.lannotix.phoenix.ui

data class AnalyticsContext(
    val lob: String? = null, // line of business
    val screenName: String? = null,
    val category: String? = null,
    val appVersionName: String? = null,
    val enableAnalytics: Boolean = true
)
