/*
 * Holds one passenger's name details as a serializable record whose fields are all optional.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so JSON missing any key still decodes.
 */
@Serializable
data class PassengerName (
    val documentCheckRequired: Boolean? = null,
    val firstName: String? = null,
    val fullName: String? = null,
    val lastName: String? = null,
    val passengerID: String? = null
)
