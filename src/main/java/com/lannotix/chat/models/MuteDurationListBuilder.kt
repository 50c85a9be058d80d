/*
 * Fluent builder for MuteDurationList; data starts null, so calling build() without data() gives
 * null rather than the empty-list default.
 */
package com.lannotix.chat.models

class MuteDurationListBuilder {
    private var _data: List<MuteDuration>? = null

    fun data(data: List<MuteDuration>?): MuteDurationListBuilder = apply { this._data = data }

    fun build(): MuteDurationList = MuteDurationList(_data)

    companion object {
        @JvmStatic
        fun builder(): MuteDurationListBuilder = MuteDurationListBuilder()
    }
}
