/*
 * Converts Address to and from a JSON object keyed address, city, countryCode, postcode and state.
 * fromJson collects the values into locals and tracks, in a bit mask, which of the keys with
 * defaults appeared. When all of them appeared, it calls the Address constructor directly;
 * otherwise it passes the mask to the reflected defaults constructor, which it caches in a
 * volatile field. toJson writes all five keys in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * Indexes 0 to 4 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("address", "city", "countryCode", "postcode", "state")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Address)"

    override fun fromJson(reader: JsonReader): Address {
        var address: String? = null
        var city: String? = null
        var countryCode: String? = null
        var postcode: String? = null
        var state: String? = null
        // Each bit still set marks a property that was absent and takes its default value;
        // city has no default and so no bit
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null clears the bit too, keeping null instead of the
                    // default.
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                // No mask bit here: city has no default, so an absent city is passed as null on
                // either constructor path.
                1 -> city = nullableStringAdapter.fromJson(reader)
                2 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys give -1 and are skipped with their values; a repeated key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 1, 4, 8 and 16 cleared is -30; bit 2 never clears, so this means every key
        // other than city was present.
        if (mask == -30) {
            return Address(
                address = address,
                city = city,
                countryCode = countryCode,
                postcode = postcode,
                state = state
            )
        }
        val localConstructor = constructorRef
            ?: Address::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // For JSON with only city and state, mask is -1 & ~16 = -17, so address, countryCode and
        // postcode get their defaults.
        return localConstructor.newInstance(address, city, countryCode, postcode, state, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        // A null Address cannot be written here; callers who want null output must wrap the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address"); nullableStringAdapter.toJson(writer, value_.address)
        writer.name("city"); nullableStringAdapter.toJson(writer, value_.city)
        writer.name("countryCode"); nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("postcode"); nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("state"); nullableStringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
