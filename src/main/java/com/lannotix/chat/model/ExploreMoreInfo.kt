/*
 * Describes one explore tile with five required strings under same-named JSON keys, and parses
 * whole arrays of tiles.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Keep
@JsonClass(generateAdapter = true)
data class ExploreMoreInfo(
    @Json(name = "imageURL") val imageURL: String,
    @Json(name = "title") val title: String,
    @Json(name = "id") val id: String,
    @Json(name = "routing") val routing: String,
    @Json(name = "version") val version: String
) {
    companion object {
        /** The tiles of a JSON array text; text that is not such an array gives no tiles. */
        fun fromJson(json: String): List<ExploreMoreInfo> = try {
            // Builds a new Moshi on every call, and orEmpty turns a JSON null into an empty list.
            // One tile missing any field fails the whole parse, so the result is empty rather than
            // partial.
            Moshi.Builder().build().adapter<List<ExploreMoreInfo>>(
                Types.newParameterizedType(List::class.java, ExploreMoreInfo::class.java)
            ).fromJson(json).orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
