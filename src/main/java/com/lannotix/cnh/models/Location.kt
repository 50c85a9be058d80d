/*
 * Serializable location record holding a name, code2 and code3, a latlng array of Doubles, and
 * flag.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val name: String,
    val code2: String,
    val code3: String,
    val latlng: Array<Double>,
    val flag: String
)
