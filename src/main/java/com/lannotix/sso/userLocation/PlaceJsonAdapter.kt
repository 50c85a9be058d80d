/*
 * Converts Place to and from a JSON object for Moshi. fromJson accepts keys in any order, matches
 * them against a fixed name table, and records in a bitmask which properties appeared. When all
 * twelve appear it calls the normal constructor. Otherwise it calls Kotlin's defaults constructor
 * by reflection, passing that mask so absent properties get their declared defaults. toJson writes
 * the twelve names in one fixed order, and the reflected constructor is looked up once and then
 * cached on the adapter.
 */
package com.lannotix.sso.userLocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION", "unused", "ObjectLiteralToLambda",
    "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
class PlaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place>() {
    /**
     * fromJson depends on this order: selectName returns a name's position in this list, or -1,
     * and position i owns bit 1 shl i of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area", "city", "country",
            "countryCode", "fullForm", "id", "latitude", "longitude", "place", "postalCode",
            "provider", "state")

    /**
     * Every property is a String?, so this one adapter serves all twelve fields in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "area")

    @Volatile
    private var cachedConstructor: Constructor<Place>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Place)"

    override fun fromJson(reader: JsonReader): Place {
        // The mask starts with all bits set, and each key read clears its own bit, so any set bit
        // among the low twelve marks a property that never appeared. A key given as JSON null
        // still clears its bit and stores null. A repeated key overwrites the earlier value.
        var mask0 = -1
        var area: String? = null
        var city: String? = null
        var country: String? = null
        var countryCode: String? = null
        var fullForm: String? = null
        var id: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var place: String? = null
        var postalCode: String? = null
        var provider: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    area = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    fullForm = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    latitude = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    longitude = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    place = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    provider = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    state = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys not in options are consumed without error, so extra fields in the input
                    // do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All twelve bits cleared means every property was present in the JSON.
        return if (mask0 == 0xfffff000.toInt()) {
            Place(
                area = area,
                city = city,
                country = country,
                countryCode = countryCode,
                fullForm = fullForm,
                id = id,
                latitude = latitude,
                longitude = longitude,
                place = place,
                postalCode = postalCode,
                provider = provider,
                state = state
            )
        } else {
            // getDeclaredConstructor needs the exact defaults-constructor signature: the twelve
            // values, the mask and a marker. Example: input holding only city and id gives -1 and
            // not 0x2 and not 0x20, which is 0xffffffdd. The ten bits still set make the
            // constructor use defaults for the other fields.
            val localConstructor: Constructor<Place> = this.cachedConstructor ?:
                Place::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The constructor ignores values whose bits are set, so passing the local nulls for
            // them does no harm; the final null fills the marker slot.
            localConstructor.newInstance(
                area,
                city,
                country,
                countryCode,
                fullForm,
                id,
                latitude,
                longitude,
                place,
                postalCode,
                provider,
                state,
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written in options order, null or not; whether null entries show up in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Place?) {
        // A null Place is rejected rather than written as JSON null; callers who need null must
        // use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area")
        stringAdapter.toJson(writer, value_.area)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("fullForm")
        stringAdapter.toJson(writer, value_.fullForm)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("latitude")
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.name("place")
        stringAdapter.toJson(writer, value_.place)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
