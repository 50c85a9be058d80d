/*
 * Wraps the object read from the JSON "data" key, which stays null when the key is absent, and can
 * travel in Android parcels.
 */
package com.lannotix.teltezo.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class OnBoardingResponse(
    @Json(name = "data")
    val data: OnBoardingData? = null,
) : Parcelable
