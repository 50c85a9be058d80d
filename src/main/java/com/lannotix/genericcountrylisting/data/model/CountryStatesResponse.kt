/*
 * Wraps a JSON response whose optional results array lists country states.
 */
package com.lannotix.genericcountrylisting.data.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CountryStatesResponse(

    val results: List<CountryState>? = null
)
