/*
 * Converts Details to and from JSON with the same index-matching and bit-mask scheme as the banner
 * adapters. One string adapter serves both properties, and the defaults constructor is cached
 * after its first use.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<Details>() {
    /**
     * destination is index 0 and pickup is index 1, matching the when branches and the mask values
     * 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("destination", "pickup")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "destination")

    @Volatile
    private var constructor: Constructor<Details>? = null

    override fun fromJson(reader: JsonReader): Details {
        reader.beginObject()
        var destination: String? = null
        var pickup: String? = null
        // Even an explicit JSON null clears the bit, so the property is set to null instead of its
        // default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    destination = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    pickup = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared, so both keys were read.
        if (mask == -4) {
            return Details(destination, pickup)
        } else {
            // If pickup is missing, the mask is -2 (bit 0 cleared), which tells the defaults
            // constructor to use the default for pickup only.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Details> = this.constructor ?:
            Details::class.java.getDeclaredConstructor(java.lang.String::class.java,
                java.lang.String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            return localConstructor.newInstance(destination, pickup, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Details?) {
        // Both properties are always written in this order, whatever order they were read in.
        if (value != null) {
            writer.beginObject()
            writer.name("destination")
            stringAdapter.toJson(writer, value.destination)

            writer.name("pickup")
            stringAdapter.toJson(writer, value.pickup)

            writer.endObject()
            return
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * 29 matches the length of GeneratedJsonAdapter(Details).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Details").append(')')
    }
}
