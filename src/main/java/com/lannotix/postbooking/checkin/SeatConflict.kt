/*
 * Carries a conflict message and the list of keys involved.
 */
package com.lannotix.postbooking.checkin

data class SeatConflict(
    val message: String,
    val conflictingKeys: List<String>
)
