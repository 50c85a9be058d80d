package com.lannotix.model.newboardingpass

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** One passenger's name on a boarding pass, in the field order that PassengerNameJsonAdapter reads. */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class PassengerName(
    var fullName: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var passengerID: String? = null,
    var documentCheckRequired: Boolean? = null
) : Parcelable
