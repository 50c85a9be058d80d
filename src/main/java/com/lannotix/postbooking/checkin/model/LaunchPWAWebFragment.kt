/*
 * Holds a URL and flags naming the flow it opens; @Keep spares it from shrinking.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class LaunchPWAWebFragment(
    val url: String ,
    val isBooking: Boolean,
    val isMMBPayment: Boolean,
    val isCheckIn: Boolean,
    val isBounce: Boolean,
    val isCheckInConfirmation: Boolean
)
