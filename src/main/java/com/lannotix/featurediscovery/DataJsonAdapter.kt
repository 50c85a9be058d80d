/*
 * Reads and writes Data as a JSON object with the single key all_nrs_v3 and hands its value to
 * Moshi's adapter for NrsV3. Decoding tracks in a one-bit mask whether the key appeared.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * `JsonAdapter` for [Data].
 */
class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "all_nrs_v3",
    )

    private val nrsV3Adapter: JsonAdapter<NrsV3?> = moshi.adapter(
        NrsV3::class.java,
        emptySet(),
        "nrs",
    )

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Data {
        var nrs: NrsV3? = null
        // Bit 0 stays set until all_nrs_v3 is read, whether its value is an object or null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nrs = nrsV3Adapter.fromJson(reader); mask = mask and 1.inv()
                }
                -1 -> {
                    // Any other key is dropped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means bit 0 was cleared. For {} the mask stays -1, and construction goes through
        // reflection instead.
        if (mask == -2) {
            return Data(nrs)
        }
        // Looked up once and kept in the volatile field for later decodes that lack the key.
        val ctor = constructorRef
            ?: Data::class.java.getDeclaredConstructor(
                NrsV3::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return ctor.newInstance(
            nrs,
            mask,
            null,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Data?) {
        // A null Data is not encoded, and nullSafe() is required for that.
        val v = value_
            ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        writer.beginObject()
        writer.name("all_nrs_v3")
        nrsV3Adapter.toJson(writer, v.nrs)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(Data)"
}
