/*
 * Holds a seat string together with a passenger key, and @Keep protects it from code shrinking.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class ConflictingSeat(
    val seat: String,
    val passengerKey: String
)
