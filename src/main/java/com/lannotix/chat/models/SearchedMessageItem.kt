/*
 * Serializable record for one message search result, with only the id required.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Each field except id has a default, so decoding can omit it, and its nullable type accepts an
 * explicit null.
 */
@Serializable
data class SearchedMessageItem(
    val id: String,
    val avatarUrl: String? = "",
    val headerText: TextWithIcons? = null,
    val subText: TextWithIcons? = null,
    val rightText: String? = "",
    val showUnreadIndicator: Boolean? = false,
    val redirection: String? = "",
    val showAvatarHighlight: Boolean? = false,
    val analyticsEvent: AnalyticsEvent? = null
)
