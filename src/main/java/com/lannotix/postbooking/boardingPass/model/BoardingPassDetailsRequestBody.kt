/*
 * Holds the request fields for fetching one boarding pass's details; every field may be absent,
 * and contactless falls back to the string "true" when not supplied.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BoardingPassDetailsRequestBody(val pnr: String? = null,
												   val journeyType:String?=null,
												   val lastName:String?=null,
												   val passengerNumber:String?=null,
												   val googleWalletAvailable:String?=null,
												   val validBaggageSSRList:List<String>?=null,
												   val contactless:String="true"
)
