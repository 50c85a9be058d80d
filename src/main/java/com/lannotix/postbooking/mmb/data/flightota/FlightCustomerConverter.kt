/*
 * Turns a FlightCustomer into a JSON string and back. Each call builds its own Moshi instance with
 * the reflective Kotlin factory, and reading falls back to an empty FlightCustomer instead of
 * returning null.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

/**
 * Converter for FlightCustomer value
 */
class FlightCustomerConverter {

    @Throws(IOException::class)
    fun fromString(firstFoldString: String?): FlightCustomer {
        // A new Moshi and adapter are built on every call; nothing is shared between calls.
        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        val adapter = moshi.adapter(FlightCustomer::class.java)
        if (firstFoldString != null) {
            // JSON null yields an empty FlightCustomer, while malformed input makes fromJson
            // throw.
            return adapter.fromJson(firstFoldString) ?: FlightCustomer()
        }
        return FlightCustomer()
    }

    fun toString(firstFold: FlightCustomer?): String {
        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        val adapter = moshi.adapter(FlightCustomer::class.java)
        // A null argument is passed straight to the adapter.
        return adapter.toJson(firstFold)
    }

}
