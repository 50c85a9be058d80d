/*
 * Holds a passenger's name parts and ID, each optional and defaulting to null, with a Moshi
 * adapter generated for it.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class PassengerName(
    public val documentCheckRequired: Boolean? = null,
    public val firstName: String? = null,
    public val fullName: String? = null,
    public val lastName: String? = null,
    public val passengerID: String? = null,
)
