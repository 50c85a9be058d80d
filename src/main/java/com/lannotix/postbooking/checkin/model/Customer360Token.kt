/*
 * Holds one optional token string, which is null when not supplied.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class Customer360Token(
    val token: String? = null
)
