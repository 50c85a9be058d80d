/*
 * Holds one passenger's booking reference, ID, type and name, all optional.
 */
package com.lannotix.phoenix.widgets

data class PassengerData (
    val pnr: String? = null,
    val passengerId: String? = null,
    val passengerType: String? = null,
    val passengerName: String? = null,
    val passengerLastName: String? = null
)
