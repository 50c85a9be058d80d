/*
 * Builds a FeaturedItem step by step: each setter stores one field and returns the same builder so
 * calls can be chained, and build() passes every stored value to the constructor.
 */
package com.lannotix.chat.models

// region FeaturedItemBuilder
class FeaturedItemBuilder {

    /**
     * All fields start as null, and build() passes them explicitly, so an unset field becomes null
     * in the result rather than the data class default of "".
     */
    private var _id: String? = null
    private var _coverUrl: String? = null
    private var _headerText: TextWithIcons? = null
    private var _subText: TextWithIcons? = null
    private var _type: String? = null
    private var _redirection: String? = null
    private var _analyticsEvent: AnalyticsEvent? = null

    fun id(id: String?) = apply { this._id = id }
    fun coverUrl(coverUrl: String?) = apply { this._coverUrl = coverUrl }
    fun headerText(headerText: TextWithIcons?) = apply {
        this._headerText = headerText
    }

    fun subText(subText: TextWithIcons?) = apply { this._subText = subText }

    fun type(type: String?) = apply { this._type = type }
    fun redirection(redirection: String?) = apply { this._redirection = redirection }
    fun analyticsEvent(analyticsEvent: AnalyticsEvent?) = apply { this._analyticsEvent = analyticsEvent }

    /**
     * Each call creates a new FeaturedItem from the current values, so one builder can produce
     * several items.
     */
    fun build() = FeaturedItem(
        _id,
        _coverUrl,
        _headerText,
        _subText,
        _type,
        _redirection,
        _analyticsEvent
    )

    companion object {
        // Lets Java callers write FeaturedItemBuilder.builder() without going through Companion.
        @JvmStatic
        fun builder(): FeaturedItemBuilder = FeaturedItemBuilder()
    }
}
//endregion
