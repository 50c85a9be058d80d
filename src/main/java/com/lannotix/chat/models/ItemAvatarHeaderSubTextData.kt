package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * One row of the chat landing list: avatar, header and sub text, time text and unread, mute and
 * more-option state. The constructor order is the one ItemAvatarHeaderSubTextDataBuilder.build uses.
 */
@Serializable
data class ItemAvatarHeaderSubTextData(
    val id: String? = "",
    val avatarUrl: String? = "",
    val headerText: TextWithIcons? = null,
    val subText: TextWithIcons? = null,
    val rightText: String? = "",
    val showUnreadIndicator: Boolean? = false,
    val redirection: String? = "",
    val showAvatarHighlight: Boolean? = false,
    val analyticsEvent: AnalyticsEvent? = null,
    val messagesUnReadCount: Int? = 0,
    val isChannelMuted: Boolean? = false,
    val muteDurationSelected: String? = "",
    val moreOptions: List<MoreOption>? = null
)
