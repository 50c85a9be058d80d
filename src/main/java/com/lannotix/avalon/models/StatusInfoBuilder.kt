/*
 * A mutable, fluent builder for StatusInfo. Each setter stores its argument and returns the same
 * instance, so calls can be chained in any order, and a later call for the same field overwrites
 * the earlier one. Fields that are never set stay null in the result.
 */
package com.lannotix.avalon.models

class StatusInfoBuilder {

    private var _orderStatus: String? = null
    private var _locale: Map<String, String>? = null
    private var _bgColor: String? = null
    private var _textColor: String? = null
    private var _label: StatusInfoLabel? = null

    companion object {
        @JvmStatic
        fun builder(): StatusInfoBuilder {
            return StatusInfoBuilder()
        }
    }

    fun bgColor(bgColor: String?): StatusInfoBuilder {
        _bgColor = bgColor
        return this
    }

    /**
     * Each call makes a new StatusInfo from the current values. The builder stays usable
     * afterwards, so setting a value and building again gives a second, different object.
     */
    fun build(): StatusInfo {
        return StatusInfo(
            orderStatus = _orderStatus,
            locale = _locale,
            bgColor = _bgColor,
            textColor = _textColor,
            label = _label
        )
    }

    fun label(label: StatusInfoLabel?): StatusInfoBuilder {
        _label = label
        return this
    }

    fun locale(locale: Map<String, String>?): StatusInfoBuilder {
        _locale = locale
        return this
    }

    fun orderStatus(orderStatus: String?): StatusInfoBuilder {
        _orderStatus = orderStatus
        return this
    }

    fun textColor(textColor: String?): StatusInfoBuilder {
        _textColor = textColor
        return this
    }
}
