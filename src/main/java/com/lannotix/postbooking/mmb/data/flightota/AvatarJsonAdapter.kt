/*
 * Reads and writes Avatar as a JSON object with the optional keys "name", "status" and "url", all
 * handled by one nullable string adapter. fromJson records in a bit mask which keys appeared. It
 * then calls either the plain constructor or Avatar's Kotlin defaults constructor, so that absent
 * keys take their declared defaults. toJson names the three keys in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Represents the JSON representation of [Avatar]. Instances of this type can be used to marshal instances of [Avatar] to and from
 * JSON documents.
 */
public class AvatarJsonAdapter(moshi: Moshi) : JsonAdapter<Avatar>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is name, 1 is status, 2 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "status", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Avatar>? = null

    override fun fromJson(reader: JsonReader): Avatar {
        var name: String? = null
        var status: String? = null
        var url: String? = null
        var mask0 = -1 // Bit mask of all 1s; a field's bit is cleared once it is read
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // A key whose value is JSON null still clears its bit, so that parameter
                    // receives an explicit null rather than its default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three keys clears bits 0 to 2 and leaves 0xfffffff8. For example, reading
        // only "name" leaves 0xfffffffe, which sends status and url to this defaults branch.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Avatar(
                name = name,
                status = status,
                url = url
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Avatar> = this.constructorRef ?:
                Avatar::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each bit still set in mask0 tells the constructor to use that parameter's default;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                name,
                status,
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Avatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 21 + 6 + 1 gives the exact 28 characters.
     */
    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Avatar").append(')')
        }
}
