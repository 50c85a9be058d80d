/*
 * Pairs a message with a list of conflicting seats; either may be null.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class SeatConflictResponse(
    val message: String?,
    val conflictingSeats: List<ConflictingSeat>?
)
