/*
 * Converts EpisodeStatusRequest to and from a JSON object with keys contentId and interactionType,
 * using one nullable string adapter for both. fromJson tracks the keys it read in a bitmask so
 * that an absent key keeps its declared default, and it uses a cached reflective constructor only
 * in that case.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeStatusRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<EpisodeStatusRequest>() {

    /**
     * selectName returns the index in this table, 0 for contentId and 1 for interactionType.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentId", "interactionType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contentId")

    @Volatile
    private var cachedConstructor: Constructor<EpisodeStatusRequest>? = null

    override fun fromJson(reader: JsonReader): EpisodeStatusRequest {
        var contentId: String? = null
        var interactionType: String? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    interactionType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When both keys were read, bits 1 and 2 are cleared from -1, giving -4, so the primary
        // constructor is used.
        return if (mask == -4) {
            EpisodeStatusRequest(
                contentId = contentId,
                interactionType = interactionType
            )
        } else {
            // A missing key leaves its bit set: with only contentId present, mask is -3, so bit 2
            // makes interactionType take "new", while an explicit JSON null clears the bit and
            // keeps null.
            val localConstructor =
                this.cachedConstructor ?: EpisodeStatusRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }

            localConstructor.newInstance(contentId, interactionType, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EpisodeStatusRequest?) {
        // A null value is rejected here; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        nullableStringAdapter.toJson(writer, value.contentId)
        writer.name("interactionType")
        nullableStringAdapter.toJson(writer, value.interactionType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EpisodeStatusRequest)"
}
