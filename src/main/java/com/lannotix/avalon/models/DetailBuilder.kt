/*
 * Fluent builder that holds label, type and value; each setter returns the same instance, and
 * unset fields stay null.
 */
package com.lannotix.avalon.models

class DetailBuilder {
    private var _label: String? = null
    private var _type: String? = null
    private var _value: String? = null

    fun label(label: String?): DetailBuilder {
        _label = label
        return this
    }

    fun type(type: String?): DetailBuilder {
        _type = type
        return this
    }

    fun value(value: String?): DetailBuilder {
        _value = value
        return this
    }

    fun build(): Detail {
        // The Detail constructor takes label, value, type, not the setters' order.
        return Detail(_label, _value, _type)
    }

    companion object {
        @JvmStatic
        fun builder(): DetailBuilder = DetailBuilder()
    }
}
