/*
 * Wraps a mutable list of journey boarding passes, empty by default.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class BoardingPassData(
    val journeyBPList: MutableList<JourneyBoardingPassModel> = arrayListOf()
)
