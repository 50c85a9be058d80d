/*
 * Serializable boarding-pass data for one pnr, holding segment details, a flown flag and an
 * optional wallet token.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class JourneyBoardingPassModel(
    val flown: Boolean? = false,
    val pnr: String,
    val segmentBPList:  List<SegmentBoardingPassDetail> = ArrayList(),
    var googleWalletToken: String?=null
) {
    companion object {
        // Intentionally empty.
    }
}
