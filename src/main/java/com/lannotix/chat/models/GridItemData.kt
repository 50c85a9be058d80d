package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/** One service tile of the chat landing grid. */
@Serializable
data class GridItemData(
    val id: String? = "",
    val iconUrl: String? = "",
    val text: String? = "",
    val redirection: String? = "",
    val analyticsEvent: AnalyticsEvent? = null
)
