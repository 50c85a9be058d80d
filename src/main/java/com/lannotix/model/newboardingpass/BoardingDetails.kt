/*
 * Holds boarding gate, zone, terminals, passenger ID and a name check flag, mapped from
 * capitalized JSON keys and parcelable on Android.
 */
package com.lannotix.model.newboardingpass

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so any subset of keys, including none, yields an instance.
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class BoardingDetails(
  @Json(name = "BoardingGate") var boardingGate: String? = null,
  @Json(name = "PassengerID") var passengerID: String? = null,
  @Json(name = "BoardingZone") var boardingZone: String? = null,
  @Json(name = "DepartureTerminal") var departureTerminal: String? = null,
  @Json(name = "ArrivalTerminal") var arrivalTerminal: String? = null,
  @Json(name = "PassengerNameCounterCheck") var isPassengerNameCounterCheck: Boolean = false
) : Parcelable
