/*
 * Converts UserLocation to and from a JSON object with the keys places, shippingAddresses and id,
 * handing each value to a Moshi adapter built once in the constructor. fromJson keeps a bitmask of
 * which list keys appeared. If both appeared, it calls the UserLocation constructor directly;
 * otherwise it uses a constructor that takes the mask, so the missing parameters keep their
 * defaults. id is set on the built object afterwards.
 */
package com.lannotix.sso.userLocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserLocation>() {
    /**
     * selectName returns a name's index in this list, so the when branches 0, 1 and 2 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("places",
            "shippingAddresses", "id")

    private val placesAdapter: JsonAdapter<List<Place>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Place::class.java), emptySet(),
            "places")

    private val shippingAddressesAdapter: JsonAdapter<List<ShippingAddress>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ShippingAddress::class.java),
            emptySet(), "shippingAddresses")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    @Volatile
    private var constructorCache: Constructor<UserLocation>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("UserLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): UserLocation {
        var places: List<Place>? = null
        var shippingAddresses: List<ShippingAddress>? = null
        var id: Int? = null
        // Every bit starts set. Bit 0 is cleared once places is read and bit 1 once
        // shippingAddresses is read, even when the JSON value was null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    places = placesAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    shippingAddresses = shippingAddressesAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null for id throws here, while a missing id key just leaves the
                    // variable null.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
            }
        }
        reader.endObject()
        // Both low bits are cleared only when both list keys were present. For example, reading
        // only places leaves 0xfffffffe, so the mask path below runs.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return UserLocation(
                places = places,
                shippingAddresses = shippingAddresses
            ).apply {
                // When the key was absent, the id set by the constructor is kept.
                this.id = id ?: this.id
            }
        }
        // Bits still set in mask0 tell this constructor which parameters take their defaults; the
        // trailing null fills the marker slot.
        val localConstructor = constructorCache ?: UserLocation::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
        val result: UserLocation = localConstructor.newInstance(
            places,
            shippingAddresses,
            mask0,
            null
        )
        result.id = id ?: result.id
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UserLocation?): Unit {
        // Null values must be handled by a nullSafe wrapper before this adapter is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("places")
        placesAdapter.toJson(writer, value_.places)
        writer.name("shippingAddresses")
        shippingAddressesAdapter.toJson(writer, value_.shippingAddresses)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
