/*
 * Holds an optional max and min time as plain strings, serializable with kotlinx.serialization;
 * json() and jsonPretty() delegate to the converter extensions, and builder() starts an
 * EstimatedTimeBuilder.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * Model class representing an estimated time range
 */
@Serializable
data class EstimatedTime(

    /**
     * The maximum time
     */
    var max: String? = null,

    /**
     * The minimum time
     */
    var min: String? = null,
) {
    companion object {
        @JvmStatic
        fun builder(): EstimatedTimeBuilder {
            return EstimatedTimeBuilder()
        }

        private const val TIME_FORMAT = "hh:mma"
    }

    fun json(): String {
        return toJson()
    }

    fun jsonPretty(): String {
        return toJsonPretty()
    }

    override fun toString(): String {
        return "EstimatedTime(max=$max, min=$min)"
    }
}
