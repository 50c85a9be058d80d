/*
 * Converts GalmeroEpisodeStatusResponse to and from JSON with Moshi, using the keys status,
 * message and data. Int and String values go through Moshi's built-in adapters. The data value is
 * passed to the adapter Moshi supplies for GalmeroEpisodeStatus, so nested parsing follows that
 * type's rules. fromJson tracks the keys it finds in a mask and uses the primary constructor only
 * when all three appeared. toJson writes the three keys in a fixed order.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GalmeroEpisodeStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GalmeroEpisodeStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

    /**
     * Requesting the boxed Integer type gives an Int? adapter that matches the nullable status
     * property.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "status")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val nullableGalmeroEpisodeStatusAdapter: JsonAdapter<GalmeroEpisodeStatus?> =
        moshi.adapter(GalmeroEpisodeStatus::class.java, emptySet(), "data")

    @Volatile
    private var cachedConstructor: Constructor<GalmeroEpisodeStatusResponse>? = null

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(GalmeroEpisodeStatusResponse)") }

    override fun fromJson(reader: JsonReader): GalmeroEpisodeStatusResponse {
        var status: Int? = null
        var message: String? = null
        var data: GalmeroEpisodeStatus? = null
        // Each field read clears its bit; a set bit means that field takes its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                    mask = mask and 0b001.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 0b010.inv()
                }
                2 -> {
                    // The other adapter parses the nested object in place and consumes its whole
                    // value before the loop reads the next key.
                    data = nullableGalmeroEpisodeStatusAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":200,"data":null} leaves mask = -1 and ~1 and ~4, which is -6. That
        // differs from ~7 (-8), so the message bit stays set and message gets its default.
        if (mask == 0b111.inv()) {
            return GalmeroEpisodeStatusResponse(status, message, data)
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults.
            val localConstructor = cachedConstructor
            val constructor = if (localConstructor == null) {
                // The parameter types must match the property types in declaration order, followed
                // by the Int mask and the marker. If the class's properties change without this
                // list changing, the lookup throws NoSuchMethodException.
                val constructor =
                    GalmeroEpisodeStatusResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                        GalmeroEpisodeStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = constructor
                constructor
            } else {
                localConstructor
            }
            // The trailing null fills the marker parameter.
            return constructor.newInstance(status, message, data, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GalmeroEpisodeStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableGalmeroEpisodeStatusAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
