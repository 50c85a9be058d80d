/*
 * Models a check-in request in which every field is nullable and defaults to null. The bookingdata
 * field is kept as an untyped JSON object.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class CheckInPWARequest (
    @SerialName("culture_code")
    var cultureCode: String? = null,

    var currency: String? = null,
    var pnr: String? = null,
    var lastname: String? = null,

    @SerialName("bookingdata")
    var bookingData: JsonObject? = null,

    var countryCode: String? = null,
    var params: CheckInPWAParamsRequest? = null
){
    /**
     * The companion is empty, but it gives the converter extensions a receiver.
     */
    companion object
}
