/*
 * Holds a journey's check-in flags for JSON transport and derives whether check-in is open, closed
 * or not yet open from the status and upcoming pair.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable
import kotlin.text.equals

@Serializable
data class JourneyCheckinStatus(
    val flightFlown: Boolean? = true,
    val isCanceled: Boolean? = true,
    val daysOrHours: String? = null,
    val status: Boolean? = true,
    val upcoming: Boolean? = true,
    val timeLeft: Int = 0
) {
    companion object
    /**
     * The three checks need exact true/false values, so a null flag or status true with upcoming
     * false matches none of them.
     */
    fun isCheckInOpen(): Boolean {
        return status == true && upcoming == true
    }

    fun isCheckInClosed(): Boolean {
        return status == false && upcoming == false
    }

    fun isCheckInNotOpenYet(): Boolean {
        return status == false && upcoming == true
    }

     /**
      * The case is ignored, so "Days" also matches, and a null daysOrHours gives false.
      */
     fun isRemainingInDays(): Boolean {
        return daysOrHours.equals("days", true)
    }
}
