/*
 * Holds display data for an avatar row: header, sub and right texts, unread-indicator and
 * avatar-highlight flags, and a redirection string, each nullable with an empty or false default.
 */
package com.lannotix.phoenix.pages

import androidx.annotation.Keep

@Keep
class ChatMainPageView {
    data class ItemAvatarHeaderSubTextData(
        val id: String? = "",
        val avatarUrl: String? = "",
        val headerText: String? = "",
        val subText: String? = "",
        val rightText: String? = "",
        val showUnreadIndicator: Boolean? = false,
        val redirection: String? = "",
        val showAvatarHighlight: Boolean? = false
    )
}
