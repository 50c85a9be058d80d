/*
 * Converts ShippingAddress to and from JSON for Moshi, handing each list to a list adapter fetched
 * from Moshi at construction. fromJson records in a bitmask which of the two keys appeared. If
 * either is missing, it falls back to the reflected defaults constructor, which is cached after
 * its first use. toJson writes both keys in a fixed order.
 */
package com.lannotix.sso.userLocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION", "unused", "ObjectLiteralToLambda",
    "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
class ShippingAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingAddress>() {
    /**
     * Position 0 owns bit 0x1 and position 1 owns bit 0x2 in fromJson's mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("places", "shippingAddresses")

    /**
     * Each element is parsed by whatever adapter Moshi resolves for Place, so Place's own parsing
     * rules apply to every entry.
     */
    private val placesAdapter: JsonAdapter<List<Place>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Place::class.java), emptySet(), "places")

    private val shippingAddressesAdapter: JsonAdapter<List<ShippingAddresse>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ShippingAddresse::class.java),
            emptySet(), "shippingAddresses")

    @Volatile
    private var cachedConstructor: Constructor<ShippingAddress>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShippingAddress)"

    override fun fromJson(reader: JsonReader): ShippingAddress {
        // An empty object leaves both bits set, so the result has both lists null, their declared
        // defaults.
        var mask0 = -1
        var places: List<Place>? = null
        var shippingAddresses: List<ShippingAddresse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    places = placesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    shippingAddresses = shippingAddressesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means both properties were present in the JSON.
        return if (mask0 == 0xfffffffc.toInt()) {
            ShippingAddress(
                places = places,
                shippingAddresses = shippingAddresses
            )
        } else {
            // Example: input holding only places leaves the mask at 0xfffffffe, and the still-set
            // bit 0x2 makes the constructor give shippingAddresses its default.
            // MutableList::class.java is java.util.List, which is how the Kotlin List parameters
            // appear to reflection.
            val localConstructor: Constructor<ShippingAddress> = this.cachedConstructor ?:
                ShippingAddress::class.java.getDeclaredConstructor(MutableList::class.java,
                    MutableList::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it
                }
            localConstructor.newInstance(
                places,
                shippingAddresses,
                mask0,
                null
            )
        }
    }

    /**
     * A null ShippingAddress throws, while null lists inside it are passed on to the list
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: ShippingAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("places")
        placesAdapter.toJson(writer, value_.places)
        writer.name("shippingAddresses")
        shippingAddressesAdapter.toJson(writer, value_.shippingAddresses)
        writer.endObject()
    }
}
