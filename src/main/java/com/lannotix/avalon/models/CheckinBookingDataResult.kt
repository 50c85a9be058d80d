/*
 * Serializable holder pairing optional CheckinBookingData and a raw JsonObject with an optional
 * error message and code, all defaulting to null.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
public data class CheckinBookingDataResult(
    var data: CheckinBookingData? = null,
    var jsonObj: JsonObject? = null,
    var errorMsg: String? = null,
    var errorCode: String? = null
) {
    companion object
}
