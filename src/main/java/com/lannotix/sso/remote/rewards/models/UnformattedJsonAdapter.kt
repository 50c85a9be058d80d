/*
 * Converts Unformatted to and from JSON for Moshi, using one nullable Int adapter for all three
 * fields. fromJson records which keys appeared in a bit mask. When all three appear, it calls the
 * primary constructor; otherwise it calls a defaults constructor, found by reflection and cached.
 * toJson writes the three keys back in the same order.
 */
package com.lannotix.sso.remote.rewards.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnformattedJsonAdapter(moshi: Moshi) : JsonAdapter<Unformatted>() {
    /**
     * Indices 0 to 2 match the when branches and mask bits 0x1, 0x2 and 0x4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current", "remaining",
        "target")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "current"
    )

    @Volatile
    private var constructorRef: Constructor<Unformatted>? = null

    /**
     * Capacity 33 is 21 for the prefix, 11 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(capacity = 33) {
        append("GeneratedJsonAdapter(").append("Unformatted").append(')')
    }

    override fun fromJson(reader: JsonReader): Unformatted {
        var current: Int? = null
        var remaining: Int? = null
        var target: Int? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    current = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    remaining = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    target = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were all cleared. For example, JSON with only current gives
        // 0xfffffffe, so remaining and target take their defaults below; since every default is
        // null, the result is the same as passing the nulls directly.
        if (mask == 0xfffffff8.toInt()) {
            return Unformatted(
                current = current,
                remaining = remaining,
                target = target,
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the presence mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Unformatted> = this.constructorRef ?: Unformatted::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments are the three values, then the mask whose set bits choose defaults,
            // then null for the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                current,
                remaining,
                target,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Unformatted?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        nullableIntAdapter.toJson(writer, value_.current)
        writer.name("remaining")
        nullableIntAdapter.toJson(writer, value_.remaining)
        writer.name("target")
        nullableIntAdapter.toJson(writer, value_.target)
        writer.endObject()
    }
}
