/*
 * Carries the boarding pass list request; contactless is required, while the wallet flag and
 * baggage SSR list default to null.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BoardingPassListRequestBody(val contactless:String,
                                            val googleWalletAvailable:String?=null,
                                            val validBaggageSSRList:List<String>?=null)
