/*
 * Reads and writes a FlightCustomer as a JSON object with four optional string fields, all handled
 * by one nullable String adapter taken from the supplied Moshi. fromJson records which fields
 * appeared by clearing one bit per field in an int mask. If all four appeared, it calls the
 * constructor directly. Otherwise it looks up the synthetic defaults constructor once, caches it
 * in constructorRef, and passes the mask so that absent fields take their declared defaults.
 * toJson always writes the four names in the same fixed order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [FlightCustomer].
 */
@Suppress("UNCHECKED_CAST", "NullableProblems")
class FlightCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<FlightCustomer>() {
    /**
     * selectName returns a name's index in this list, so this order fixes both the when branches
     * below and which mask bit each field clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ssoUserId", "lastName", "email", "passengerNumber")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "ssoUserId")

    /**
     * Holds the defaults constructor after the first lookup. Volatile lets other threads see the
     * cached reference, and concurrent first calls at worst repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FlightCustomer>? = null

    override fun fromJson(reader: JsonReader): FlightCustomer {
        reader.beginObject()
        var ssoUserId: String? = null
        var lastName: String? = null
        var email: String? = null
        var passengerNumber: String? = null
        // The mask starts with every bit set, and each field that is read clears its own bit, from
        // bit 0 for ssoUserId up to bit 3 for passengerNumber. An explicit JSON null still clears
        // the bit. For example, with only lastName and email present the mask ends as -1 & ~2 & ~4
        // = -7, which leaves bits 0 and 3 set. With all four present it ends as -16.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its whole value, nested objects
                    // included, so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { ssoUserId = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { lastName = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { email = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffffb.toInt() }
                3 -> { passengerNumber = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffff7.toInt() }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor directly.
        if (mask == -16) {
            return FlightCustomer(
                ssoUserId = ssoUserId,
                lastName = lastName,
                email = email,
                passengerNumber = passengerNumber,
            )
        }
        // Bits still set in the mask mark missing properties, filled with defaults by the synthetic constructor.
        val localConstructor = constructorRef ?: FlightCustomer::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(ssoUserId, lastName, email, passengerNumber, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FlightCustomer?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("ssoUserId")
        nullableStringAdapter.toJson(writer, value_.ssoUserId)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("passengerNumber")
        nullableStringAdapter.toJson(writer, value_.passengerNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlightCustomer)"
}
