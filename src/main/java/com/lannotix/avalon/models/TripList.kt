/*
 * A serializable object that wraps a list of Trip values.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class TripList(
    val list: List<Trip>,
)
