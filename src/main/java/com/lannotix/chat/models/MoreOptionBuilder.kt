/*
 * Fluent builder for MoreOption: each setter stores one value and returns the same builder so
 * calls chain, and build() copies the stored values into a new MoreOption.
 */
package com.lannotix.chat.models

class MoreOptionBuilder {
    private var _id: String? = null
    private var _redirection: String? = null
    private var _name: String? = null
    private var _text: String? = null
    private var _bgColor: String? = null
    private var _textColor: String? = null
    private var _iconUrl: String? = null
    private var _analyticsEvent: AnalyticsEvent? = null

    fun id(id: String?) = apply { _id = id }
    fun redirection(redirection: String?) = apply { _redirection = redirection }
    fun name(name: String?) = apply { _name = name }
    fun text(text: String?) = apply { _text = text }
    fun bgColor(bgColor: String?) = apply { _bgColor = bgColor }
    fun textColor(textColor: String?) = apply { _textColor = textColor }
    fun iconUrl(iconUrl: String?) = apply { _iconUrl = iconUrl }
    fun analyticsEvent(analyticsEvent: AnalyticsEvent?) = apply { _analyticsEvent = analyticsEvent }

    /**
     * Unset fields are passed as null rather than the data class's empty-string defaults, so
     * builder().build() gives all nulls, unlike MoreOption().
     */
    fun build() = MoreOption(
        _id,
        _redirection,
        _name,
        _text,
        _bgColor,
        _textColor,
        _iconUrl,
        _analyticsEvent,
    )

    companion object {
        // Lets Java call MoreOptionBuilder.builder() directly instead of going through Companion.
        @JvmStatic
        fun builder() = MoreOptionBuilder()
    }
}
