/*
 * Collects optional maxBy and minBy strings, then build() copies them into a new EstimateDelivery;
 * any value never set stays null.
 */
package com.lannotix.avalon.models

class EstimateDeliveryBuilder {
    private var _maxBy: String? = null
    private var _minBy: String? = null

    companion object {
        @JvmStatic
        fun builder(): EstimateDeliveryBuilder {
            return EstimateDeliveryBuilder()
        }
    }

    fun build(): EstimateDelivery {
        return EstimateDelivery(
            maxBy = _maxBy,
            minBy = _minBy,
        )
    }

    /**
     * Each setter returns this builder for chaining, and a repeated call overwrites the earlier
     * value.
     */
    fun maxBy(maxBy: String?) = apply { _maxBy = maxBy }

    fun minBy(minBy: String?) = apply { _minBy = minBy }

}
