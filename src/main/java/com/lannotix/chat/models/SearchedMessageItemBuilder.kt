/*
 * Collects the optional fields of a SearchedMessageItem one at a time and then assembles the item
 * in build. The id is fixed when the builder is created. Each other field starts as null and is
 * set through a chaining method that uses apply to return the same builder. Setters may be called
 * in any order and more than once, and the last value set is the one used.
 */
package com.lannotix.chat.models

class SearchedMessageItemBuilder(
    private val _id: String
) {

    /**
     * Every optional field stays null unless its setter is called, and passing null to a setter
     * clears a value set earlier.
     */
    private var _analyticsEvent: com.lannotix.chat.models.AnalyticsEvent? = null
    private var _avatarUrl: String? = null
    private var _headerText: com.lannotix.chat.models.TextWithIcons? = null
    private var _redirection: String? = null
    private var _rightText: String? = null
    private var _showAvatarHighlight: Boolean? = null
    private var _showUnreadIndicator: Boolean? = null
    private var _subText: com.lannotix.chat.models.TextWithIcons? = null

    fun analyticsEvent(analyticsEvent: com.lannotix.chat.models.AnalyticsEvent?) = apply {
        this._analyticsEvent = analyticsEvent
    }

    fun avatarUrl(avatarUrl: String?) = apply {
        this._avatarUrl = avatarUrl
    }

    /**
     * Reads the field values at the time of the call, so calling build again after more setters
     * produces another item.
     */
    fun build() = com.lannotix.chat.models.SearchedMessageItem(
        id = _id,
        avatarUrl = _avatarUrl,
        headerText = _headerText,
        subText = _subText,
        rightText = _rightText,
        showUnreadIndicator = _showUnreadIndicator,
        redirection = _redirection,
        showAvatarHighlight = _showAvatarHighlight,
        analyticsEvent = _analyticsEvent
    )

    fun headerText(headerText: com.lannotix.chat.models.TextWithIcons?) = apply {
        this._headerText = headerText
    }

    fun redirection(redirection: String?) = apply {
        this._redirection = redirection
    }

    fun rightText(rightText: String?) = apply {
        this._rightText = rightText
    }

    fun showAvatarHighlight(showAvatarHighlight: Boolean?) = apply {
        this._showAvatarHighlight = showAvatarHighlight
    }

    fun showUnreadIndicator(showUnreadIndicator: Boolean?) = apply {
        this._showUnreadIndicator = showUnreadIndicator
    }

    fun subText(subText: com.lannotix.chat.models.TextWithIcons?) = apply {
        this._subText = subText
    }

    companion object {
        /**
         * Returns a new builder for a [SearchedMessageItem] with the given id.
         */
        @JvmStatic
        fun builder(id: String) = SearchedMessageItemBuilder(id)
    }
}
