/*
 * Converts OrderData to and from a JSON string, building a new reflective Moshi instance on every
 * call.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class OrderBookingDataConverter {

    fun fromString(
        firstFoldString: String?,
    ): OrderData {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(OrderData::class.java)
        // A null string, or JSON that reads as null, gives an empty default OrderData instead of
        // null.
        return firstFoldString?.let {
            jsonAdapter.fromJson(it)
        } ?: OrderData()
    }

    fun toString(firstFold: OrderData?): String {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<OrderData> = moshi.adapter(OrderData::class.java)
        return jsonAdapter.toJson(firstFold)
    }
}
