/*
 * Pairs a numeric status with a message, and both are required.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class Customer360ErrorResponse(
    val status: Int,
    val message: String
)
