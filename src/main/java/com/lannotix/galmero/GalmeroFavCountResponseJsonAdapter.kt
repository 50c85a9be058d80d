/*
 * Maps GalmeroFavCountResponse to and from JSON with Moshi, using the keys status, message and
 * data. The data value is delegated to the adapter Moshi provides for RedtoonslikeCounnt. In
 * fromJson, unknown keys are skipped and each known key clears a bit in a mask. The mask then
 * decides between direct construction and a cached reflective constructor that applies defaults.
 * toJson emits status, message and data in that order and passes null values to the field
 * adapters.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GalmeroFavCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GalmeroFavCountResponse>() {
    /**
     * Option index 2 is data, which matches the branch numbered 2 and the bit 0b100 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "status")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val nullableRedtoonslikeCounntAdapter: JsonAdapter<RedtoonslikeCounnt?> =
        moshi.adapter(RedtoonslikeCounnt::class.java, emptySet(), "data")

    /**
     * This field is shared across calls and threads. Volatile makes a constructor stored by one
     * thread visible to the others.
     */
    @Volatile
    private var cachedConstructor: Constructor<GalmeroFavCountResponse>? = null

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(GalmeroFavCountResponse)") }

    override fun fromJson(reader: JsonReader): GalmeroFavCountResponse {
        var status: Int? = null
        var message: String? = null
        var data: RedtoonslikeCounnt? = null
        // Each field read clears its bit; a set bit means that field takes its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside the options, since matching is exact; a
            // key such as Status is skipped.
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
                    data = nullableRedtoonslikeCounntAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message":"ok"} gives mask = -1 and ~2, which is -3. Since ~7 is -8, bits 0
        // and 2 stay set, so status and data fall back to null.
        if (mask == 0b111.inv()) {
            return GalmeroFavCountResponse(status, message, data)
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults.
            val localConstructor = cachedConstructor
            val constructor = if (localConstructor == null) {
                val constructor =
                    GalmeroFavCountResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                        RedtoonslikeCounnt::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = constructor
                constructor
            } else {
                localConstructor
            }
            // Passing the mask tells the constructor which arguments to replace with defaults; the
            // null goes to the marker parameter.
            return constructor.newInstance(status, message, data, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GalmeroFavCountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableRedtoonslikeCounntAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
