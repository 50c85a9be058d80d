/*
 * Converts Customer to and from a JSON string, building a new reflective Moshi instance on every
 * call.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class OrderCustomerConverter {

    fun fromString(
        firstFoldString: String?,
    ): Customer {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(Customer::class.java)
        // A null string, or JSON that reads as null, gives an empty default Customer instead of
        // null.
        return firstFoldString?.let {
            jsonAdapter.fromJson(it)
        } ?: Customer()
    }

    fun toString(firstFold: Customer?): String {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<Customer> = moshi.adapter(Customer::class.java)
        return jsonAdapter.toJson(firstFold)
    }
}
