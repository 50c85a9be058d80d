/*
 * Holds per-type passenger counts, with a derived total and a multi-passenger flag.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Number of passengers per passenger type
 */

@Keep
@JsonClass(generateAdapter = true)
data class PassengerCount(
    var adult: Int = 0,
    var kid: Int = 0,
    var infant: Int = 0
) {
    val total: Int get() = adult + kid + infant

    /**
     * True once the counts sum past one, e.g. adult=1 and infant=1 gives a total of 2.
     */
    val isMultiPax get() = total > 1

    override fun toString(): String {
        return "PassengerCount(adult=$adult, kid=$kid, infant=${infant})"
    }
}
