/*
 * Counts passengers by age group; each count is nullable but defaults to zero.
 */
package com.lannotix.phoenix.ui.models

data class PassengerCount(
    val adult: Int? = 0,
    val kid: Int? = 0,
    val infant: Int? = 0
)
