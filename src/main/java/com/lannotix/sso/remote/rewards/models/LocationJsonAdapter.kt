/*
 * Moshi adapter for Location that reads fields by index from a fixed name table and records in a
 * bitmask which ones appeared. When both fields were present it calls the primary constructor.
 * Otherwise it calls the Kotlin default-arguments constructor through reflection, cached after the
 * first lookup, so absent fields take their declared defaults.
 */
package com.lannotix.sso.remote.rewards.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Location>() {
    /**
     * The order fixes the indices that selectName returns: 0 is country and 1 is nearestAirport.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country",
                "nearestAirport")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "country")

    @Volatile
    private var constructorRef: Constructor<Location>? = null

    override fun fromJson(reader: JsonReader): Location {
        var country: String? = null
        var nearestAirport: String? = null
        // All bits start set, and each field read clears its bit; an explicit JSON null still
        // counts as present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> {
                    nearestAirport = stringAdapter.fromJson(reader)
                    mask = mask and -3
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"country":"x"} clears only bit 0, giving -2, so the reflective path runs and
        // bit 1 tells it to default nearestAirport.
        return if (mask == 0b11111111111111111111111111111100.toInt()) {
            Location(
                country = country,
                nearestAirport = nearestAirport
            )
        } else {
            val localConstructor = constructorRef
            val constructor = localConstructor
                ?: Location::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            constructor.newInstance(
                country,
                nearestAirport,
                mask,
                null)
        }
    }

    /**
     * Both names are always written, and a null value is passed to stringAdapter, so whether it
     * appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("nearestAirport")
        stringAdapter.toJson(writer, value_.nearestAirport)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(Location)")
    }
}
