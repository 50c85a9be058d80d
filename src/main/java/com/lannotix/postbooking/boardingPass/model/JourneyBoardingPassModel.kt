/*
 * Holds a required pnr with a SegmentBoardingPassDetail list (empty by default), a nullable flown
 * flag defaulting to false, and a reassignable googleWalletToken.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class JourneyBoardingPassModel (
    val flown: Boolean? = false,
    val pnr:String,
    val segmentBPList: List<SegmentBoardingPassDetail> = mutableListOf(),
    var googleWalletToken: String? = null
    )
