/*
 * Converts Stream to and from a JSON object with the keys format, endpoint and platform, all read
 * and written through one String adapter from the Moshi instance. fromJson marks seen keys in a
 * bit mask and builds Stream directly when all three appeared, otherwise through a cached
 * reflective defaults constructor. toJson writes the three names in a fixed order.
 */
package com.lannotix.aaradio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamJsonAdapter(moshi: Moshi) : JsonAdapter<Stream>() {
    private val options: JsonReader.Options = JsonReader.Options.of("format", "endpoint", "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "format")

    @Volatile
    private var constructorCache: Constructor<Stream>? = null

    /**
     * The capacity 28 fits the result exactly: 21 characters for GeneratedJsonAdapter(, 6 for
     * Stream and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Stream").append(')')
    }

    override fun fromJson(reader: JsonReader): Stream {
        reader.beginObject()
        var format: String? = null
        var endpoint: String? = null
        var platform: String? = null
        // Bits 0, 1 and 2 stand for format, endpoint and platform; JSON holding only endpoint
        // clears bit 1 alone, leaving 0xfffffffd.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    format = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    endpoint = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    platform = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For a mask such as 0xfffffffd this comparison fails, so the else branch runs and format
        // and platform take whatever defaults Stream declares.
        return if (mask0 == 0xfffffff8.toInt()) {
            Stream(
                    format = format,
                    endpoint = endpoint,
                    platform = platform
            )
        } else {
            // The constructor is found once and cached; its Int parameter receives mask0, and the
            // last parameter, passed null, is the marker.
            val localConstructor: Constructor<Stream> =
                    this.constructorCache ?: Stream::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            localConstructor.newInstance(
                    format,
                    endpoint,
                    platform,
                    mask0,
                    null
            )
        } 
    }

    override fun toJson(writer: JsonWriter, value_: Stream?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("format")
        stringAdapter.toJson(writer, value_.format)
        writer.name("endpoint")
        stringAdapter.toJson(writer, value_.endpoint)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
