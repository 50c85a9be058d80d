/*
 * Converts FlightsBookingData to and from JSON strings. Each call builds a fresh Moshi with the
 * reflective Kotlin adapter factory, so no adapter state carries over between calls.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class FlightsBookingDataConverter {
    @Throws(IOException::class)
    fun fromString(firstFoldString: String?): FlightsBookingData {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter = moshi.adapter(FlightsBookingData::class.java)
        // A null string or a JSON null yields an empty FlightsBookingData.
        return firstFoldString?.let {
            adapter.fromJson(it)
        } ?: FlightsBookingData()
    }

    fun toString(firstFold: FlightsBookingData?): String {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        // The result is a compact JSON string with no indentation.
        return moshi.adapter(FlightsBookingData::class.java).toJson(firstFold)
    }
}
