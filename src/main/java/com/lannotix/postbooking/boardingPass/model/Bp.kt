/*
 * Pairs a required pnr string with optional BoardingPassData, which defaults to null when absent.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Bp(
    val bpData: BoardingPassData? = null,
    val pnr: String
)
