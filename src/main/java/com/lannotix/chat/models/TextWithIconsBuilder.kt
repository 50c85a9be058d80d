/*
 * Fluent builder for TextWithIcons whose setters may be called in any order, each returning this,
 * before build() hands the stored values to the constructor.
 */
package com.lannotix.chat.models

class TextWithIconsBuilder {
    private var _iconUrlLeft: String? = null
    private var _iconUrlRight: String? = null
    private var _text: String? = null

    fun iconUrlLeft(iconUrlLeft: String?): TextWithIconsBuilder {
        _iconUrlLeft = iconUrlLeft
        return this
    }

    fun text(text: String?): TextWithIconsBuilder {
        _text = text
        return this
    }

    fun iconUrlRight(iconUrlRight: String?): TextWithIconsBuilder {
        _iconUrlRight = iconUrlRight
        return this
    }

    fun build(): TextWithIcons {
        // Arguments follow the constructor's order of left, text, right, and unset fields become
        // null instead of the empty-string defaults.
        return TextWithIcons(_iconUrlLeft, _text, _iconUrlRight)
    }

    companion object {
        @JvmStatic
        fun builder(): TextWithIconsBuilder {
            return TextWithIconsBuilder()
        }
    }
}
