package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * Model class representing estimate delivery
 */
@Serializable
data class EstimateDelivery(
    /**
     * Get the end of the delivery range
     */
    var maxBy: String? = null,

    /**
     * Get the start of the delivery range
     */
    var minBy: String? = null,
) {
    companion object {
        @JvmStatic
        fun builder(): EstimateDeliveryBuilder {
            return EstimateDeliveryBuilder()
        }

        private const val DATE_FORMAT = "dd MMM"
        /**
         * Twelve-hour clock with an am/pm marker, for example 02:30PM.
         */
        private const val TIME_FORMAT = "hh:mma"
    }

    /**
     * Member wrapper over the toJson() extension, so callers get compact JSON without importing
     * it.
     */
    fun json(): String {
        return toJson()
    }

    fun jsonPretty(): String {
        return toJsonPretty()
    }

    /**
     * Prints both fields in constructor order, with unset fields shown as null.
     */
    override fun toString(): String {
        return "EstimateDelivery(maxBy=$maxBy, minBy=$minBy)"
    }
}
