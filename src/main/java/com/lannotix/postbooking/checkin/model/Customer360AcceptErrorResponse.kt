/*
 * Holds one required error string, with no default, unlike the other model classes.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class Customer360AcceptErrorResponse(
    val error: String
)
