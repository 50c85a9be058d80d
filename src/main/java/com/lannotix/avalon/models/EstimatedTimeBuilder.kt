/*
 * Collects optional max and min strings through setters that return the builder itself; build()
 * passes them into a new EstimatedTime, leaving unset fields null.
 */
package com.lannotix.avalon.models

class EstimatedTimeBuilder {
    private var _max: String? = null
    private var _min: String? = null

    companion object {
        @JvmStatic
        fun builder(): EstimatedTimeBuilder {
            return EstimatedTimeBuilder()
        }
    }

    fun build(): EstimatedTime {
        return EstimatedTime(
            max = _max,
            min = _min,
        )
    }

    fun max(max: String?) = apply { _max = max }

    fun min(min: String?) = apply { _min = min }

}
