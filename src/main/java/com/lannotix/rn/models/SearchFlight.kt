/*
 * Pairs search metadata with search parameters as one JSON object; both parts are optional and
 * default to null.
 */
package com.lannotix.rn.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SearchFlight(

    @Json(name = "searchMetadata")
    val searchMetadata: SearchMetadata? = null,
    @Json(name = "searchParams")
    val searchParams: SearchParams? = null
)
