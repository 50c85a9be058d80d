/*
 * Wraps journey boarding passes read from the JSON key journeyBPList, empty by default, and is
 * Parcelable for passing between Android components.
 */
package com.lannotix.model.newboardingpass

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class BoardingPassData(
    @Json(name = "journeyBPList") var journeyBoardingPassModelList: List<JourneyBoardingPassModel> = ArrayList()
) : Parcelable
