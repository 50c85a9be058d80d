package com.lannotix.chat.ui.compose

import com.lannotix.chat.models.MoreOption
import com.lannotix.chat.models.TextWithIcons

/**
 * The chat landing page's compose view: its list rows and the values its callbacks hand on.
 */
class ChatLandingPageView {

    /** The analytics labels of one landing row, sent when the row is opened. */
    data class AnalyticsEvent(
        val category: String? = null,
        val label: String? = null
    )

    /**
     * One landing row (a channel, a conversation or a notification): avatar, header and sub text,
     * time text, unread and mute state, the deeplink it opens and its more options.
     */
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
        val moreOptions: List<MoreOption>? = null
    )

    /** Which way the landing list was last scrolled. */
    enum class ScrollDirection { Up, Down, Idle }

    /** The list a row is shown in. */
    enum class ScreenType { NOTIFICATION }
}
