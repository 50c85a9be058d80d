/*
 * Fluent builder for Style whose setter returns this for chaining.
 */
package com.lannotix.chat.models

class StyleBuilder {
    private var _bgColor: String? = null

    fun bgColor(bgColor: String?): StyleBuilder {
        _bgColor = bgColor
        return this
    }

    fun build(): Style {
        // An unset color passes null, not Style's empty-string default.
        return Style(_bgColor)
    }

    companion object {
        @JvmStatic
        fun builder(): StyleBuilder {
            return StyleBuilder()
        }
    }
}
