/*
 * Converts EpisodeListResponse to and from a JSON object with keys status, message and data,
 * passing each value to a nullable adapter taken from the Moshi instance. fromJson records in a
 * bitmask which keys it read, then builds the object either directly or through a cached
 * reflective constructor that applies defaults for missing keys. toJson writes the three keys in a
 * fixed order.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeListResponse>() {

    /**
     * selectName returns a key's index in this table, so the branches 0, 1 and 2 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "message", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableEpisodeDetailsAdapter: JsonAdapter<EpisodeDetails?> =
        moshi.adapter(
            EpisodeDetails::class.java,
            emptySet(),
            "data"
        )

    @Volatile
    private var cachedConstructor: Constructor<EpisodeListResponse>? = null

    override fun fromJson(reader: JsonReader): EpisodeListResponse {
        var status: Int? = null
        var message: String? = null
        var data: EpisodeDetails? = null
        // Starts with every bit set; reading the key at index i clears bit i, so a bit still set
        // means that key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    data = nullableEpisodeDetailsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // For an unknown key, skipping both the name and the value leaves the reader
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When all three keys were read, bits 1, 2 and 4 are cleared from -1, giving -8, so no
        // defaults are needed.
        return if (mask == -8) {
            EpisodeListResponse(
                status = status,
                message = message,
                data = data
            )
        } else {
            // A key was missing: if only status was read, mask is -2, and its set bits for message
            // and data make this constructor use their defaults; the lookup is cached, and
            // concurrent callers at worst repeat it.
            val localConstructor =
                this.cachedConstructor ?: EpisodeListResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    EpisodeDetails::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }

            localConstructor.newInstance(
                status,
                message,
                data,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EpisodeListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableEpisodeDetailsAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EpisodeListResponse)"
}
