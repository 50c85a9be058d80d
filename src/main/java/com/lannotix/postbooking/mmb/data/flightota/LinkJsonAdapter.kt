/*
 * Converts Link to and from a JSON object with the optional string keys "mobile" and "web".
 * fromJson reads the keys in any order and records in a bit mask which ones were present. When
 * both keys appear it calls the Link constructor directly. Otherwise it uses a reflectively found
 * constructor that applies the defaults, looked up once and then cached. toJson writes both keys
 * from the current property values.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [Link].
 */
class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {

    /**
     * This key order fixes the indices selectName returns: 0 for mobile, 1 for web and -1 for any
     * other key.
     */
    private val options               = JsonReader.Options.of("mobile", "web")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mobile")

    @Volatile private var constructorRef: Constructor<Link>? = null

    override fun fromJson(reader: JsonReader): Link {
        var mobile: String? = null
        var web:    String? = null
        // A set bit marks a property absent from the JSON; the synthetic constructor gives it its default.
        var mask    = 0b11

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { mobile = nullableStringAdapter.fromJson(reader); mask = mask and 0b01.inv() }
                1 -> { web    = nullableStringAdapter.fromJson(reader); mask = mask and 0b10.inv() }
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Example: {"web":"w"} clears only bit 1, leaving mask 0b01, so the reflective path runs
        // and mobile takes its default; an explicit JSON null still counts as present.
        return if (mask == 0) {
            Link(mobile = mobile, web = web)
        } else {
            val ctor = constructorRef ?: Link::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            ctor.newInstance(mobile, web, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Link?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile"); nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("web");    nullableStringAdapter.toJson(writer, value_.web)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Link)"
}
