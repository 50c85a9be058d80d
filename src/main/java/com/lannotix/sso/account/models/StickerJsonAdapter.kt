/*
 * Converts Sticker objects to and from JSON with Moshi. Reading fills url, stickerId and type from
 * string keys and cached from a non-null boolean, skipping unknown keys. Only cached has a
 * default, so only its presence is tracked in the mask. If cached is present, the plain
 * constructor is used; if absent, the reflective defaults constructor, cached after first use,
 * substitutes false.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StickerJsonAdapter(moshi: Moshi) : JsonAdapter<Sticker>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "url",
            "stickerId",
            "type",
            "cached")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * Typed as non-null Boolean, unlike the nullable string adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean>
        = moshi.adapter(Boolean::class.java, emptySet(),
        "cached")

    @Volatile
    private var constructorRef: Constructor<Sticker>? = null


    override fun fromJson(reader: JsonReader): Sticker {
        var url: String? = null
        var stickerId: String? = null
        var type: String? = null
        // Starts as false so the defaults constructor receives a non-null value, which it replaces
        // when bit 3 is set, and so cached!! below cannot fail.
        var cached: Boolean? = false

        // Only bit 3, the options index of cached, is ever cleared; the string keys have no
        // defaults and leave the mask unchanged.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = stringAdapter.fromJson(reader)

                1 -> stickerId = stringAdapter.fromJson(reader)

                2 -> type = stringAdapter.fromJson(reader)

                3 -> {
                    // A cached key present with a JSON null fails with an error naming the
                    // property and the reader's path.
                    cached = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cached",
                        "cached",
                        reader,
                    )
                    mask = mask and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // -9 is -1 with bit 3 cleared, meaning cached was read. Example: an object holding only
        // url keeps the mask at -1 and goes to the defaults constructor.
        return if (mask == -9) {
            Sticker(
                url = url,
                stickerId = stickerId,
                type = type,
                cached = cached!!,
            )
        } else {
            // The parameter list is the four properties, then the Int mask, then the marker, which
            // is passed as null.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: Sticker::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            constructor.newInstance(
                url,
                stickerId,
                type,
                cached,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Sticker?,
    ) {
        // Null is rejected; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("stickerId")
        stringAdapter.toJson(writer, value_.stickerId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("cached")
        booleanAdapter.toJson(writer, value_.cached)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Sticker").append(')')
    }
}
