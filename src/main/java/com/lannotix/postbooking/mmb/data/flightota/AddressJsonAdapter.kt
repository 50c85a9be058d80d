/*
 * Reads and writes Address objects as JSON objects with six optional string fields, and hands each
 * value to one nullable string adapter obtained from Moshi. fromJson records in a bit mask which
 * names appeared. When all six appear it calls the normal constructor. Otherwise it calls the
 * Kotlin default-argument constructor, found once by reflection and then cached, so that absent
 * fields take their defaults. toJson always writes all six names in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * The order of names here fixes the indices that selectName returns, so branches 0 to 5 below
     * must follow the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("state", "countryCode", "postcode", "country", "city", "address")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "state")

    /**
     * Holds the reflected constructor after first use; volatile makes a lookup done on one thread
     * visible to others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun fromJson(reader: JsonReader): Address {
        reader.beginObject()
        var state: String? = null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask = -1
        var countryCode: String? = null
        var postcode: String? = null
        var country: String? = null
        var city: String? = null
        var address: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks state as present even when its JSON value is null, so
                    // an explicit null is kept rather than replaced by the default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its six low bits cleared, so every property was present and no defaults
        // are needed.
        if (mask == -64) {
            return Address(state, countryCode, postcode, country, city, address)
        }
        val localConstructor: Constructor<Address> = this.constructorRef
            ?: Address::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with defaults. For
        // input holding only city, the mask is -1 with 0x10 cleared, which is -17, so the other
        // five properties become null. The trailing null fills the marker parameter.
        return localConstructor.newInstance(state, countryCode, postcode, country, city, address, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        // A null Address is rejected here rather than written as JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(Address)"
}
