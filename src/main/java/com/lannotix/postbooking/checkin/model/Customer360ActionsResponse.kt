/*
 * Plain holder for four nullable strings: message, pnr, dept and arr.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class Customer360ActionsResponse(
    val message: String? = null,
    val pnr: String? = null,
    val dept: String? = null,
    val arr: String? = null
)
