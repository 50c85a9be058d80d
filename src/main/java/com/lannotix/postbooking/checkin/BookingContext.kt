/*
 * Groups pnr, dept, arr and a first and last name into one value.
 */
package com.lannotix.postbooking.checkin

data class BookingContext(
    val pnr: String,
    val dept: String,
    val arr: String,
    val firstName: String,
    val lastName: String
)
