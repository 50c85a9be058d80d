/*
 * Maps OtherDetails to a JSON object with one key, any, whose value Moshi's Any adapter reads as
 * whatever JSON type appears there. Unknown keys are skipped while reading. A one-bit mask then
 * selects the plain constructor when the key was seen, or the reflectively cached defaults
 * constructor when it was not. Serialising writes the key even when its value is null, subject to
 * the writer's null handling.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtherDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<OtherDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("any")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "any")

    @Volatile
    private var constructorRef: Constructor<OtherDetails>? = null

    override fun fromJson(reader: JsonReader): OtherDetails {
        var any: Any? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    any = nullableAnyAdapter.fromJson(reader)
                    // Sets the mask to -2, leaving only bit 0 cleared to record that the key was
                    // read.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an absent key reaches the else branch, where mask -1 makes the constructor use the
        // class default for any.
        if (mask0 == -2) {

            return OtherDetails(
                any = any
            )
        } else {
            val localConstructor: Constructor<OtherDetails>? = constructorRef ?: OtherDetails::class.java.getDeclaredConstructor(Any::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }

            val localInstance = localConstructor!!.newInstance(any, mask0, null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: OtherDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("any")
        nullableAnyAdapter.toJson(writer, value_.any)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 matches the label: 21 prefix characters, 12 for OtherDetails and 1 closing
        // parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("OtherDetails").append(')')
        }
    }
}
