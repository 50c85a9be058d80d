/*
 * Models one passenger's boarding gate, zone, passenger ID and name counter-check flag as a
 * serializable record; every field is optional and defaults to null.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three fields use capitalised JSON keys; passengerNameCounterCheck keeps its property name as its
 * key.
 */
@Serializable
data class BoardingDetail(
    @SerialName("BoardingGate")
    val boardingGate: String? = null,
    @SerialName("BoardingZone")
    val boardingZone: String? = null,
    @SerialName("PassengerID")
    val passengerID: String? = null,
    val passengerNameCounterCheck: Boolean? = null
)
