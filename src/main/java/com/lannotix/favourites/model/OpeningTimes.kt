/*
 * Groups opening hours by weekday. Each day holds a nullable list of close and open entries and
 * stays null when its key is missing.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OpeningTimes(
    val fri: List<Fri>? = null,
    val mon: List<Mon>? = null,
    val sat: List<Sat>? = null,
    val sun: List<Sun>? = null,
    val thu: List<Thu>? = null,
    val tue: List<Tue>? = null,
    val wed: List<Wed>? = null
)
