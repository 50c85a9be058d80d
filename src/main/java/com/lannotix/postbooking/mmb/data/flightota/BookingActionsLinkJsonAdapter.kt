/*
 * Reads and writes BookingActionsLink as a JSON object with the optional string keys "web" and
 * "mobile". fromJson skips unknown keys and records each known key it meets in a two-bit mask. It
 * then picks the plain constructor or the cached Kotlin defaults constructor. toJson writes both
 * keys in order, and BookingActionsJsonAdapter may reach this adapter through Moshi for nested
 * links.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Represents the JSON representation of [BookingActionsLink]. Instances of this type can be used to marshal instances of [BookingActionsLink] to and from
 * JSON documents.
 */
public class BookingActionsLinkJsonAdapter(moshi: Moshi) : JsonAdapter<BookingActionsLink>() {
    /**
     * Index 0 is web and index 1 is mobile, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("web", "mobile")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "web")

    @Volatile
    private var constructorRef: Constructor<BookingActionsLink>? = null

    override fun fromJson(reader: JsonReader): BookingActionsLink {
        var web: String? = null
        var mobile: String? = null
        var mask0 = -1 // Bit mask of all 1s; a field's bit is cleared once it is read
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    web = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                    // As with web, a JSON null still clears the bit and passes an explicit null.
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields clear bits 0 and 1, so a full read leaves 0xfffffffc. For example,
        // {"mobile":"m"} leaves 0xfffffffd, and web falls back to its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BookingActionsLink(
                web = web,
                mobile = mobile
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BookingActionsLink> = this.constructorRef ?:
                BookingActionsLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments match the lookup above: web, mobile, the mask, and null for the marker
            // parameter.
            return localConstructor.newInstance(
                web,
                mobile,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookingActionsLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("web")
        nullableStringAdapter.toJson(writer, value_.web)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.endObject()
    }

    /**
     * 21 + 18 + 1 gives the exact 40 characters.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("BookingActionsLink").append(')')
        }
}
