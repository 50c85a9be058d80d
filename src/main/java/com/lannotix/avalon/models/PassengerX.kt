/*
 * Serializable passenger record whose fields are all nullable with null defaults, optionally
 * nesting an infant as another PassengerX.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class PassengerX(
    val dob: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val passengerNumber: String? = null,
    val infant: PassengerX? = null
)
