/*
 * Converts GalmeroEpisodeStatus to and from a JSON object with Moshi. fromJson reads keys in any
 * order, keeps the two known ones, skips the rest, and records in a bit mask which fields
 * appeared. When both fields appeared it uses the primary constructor. Otherwise a cached,
 * reflectively found constructor takes the mask and fills the absent fields with their defaults.
 * toJson always writes both keys in a fixed order.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GalmeroEpisodeStatusJsonAdapter(moshi: Moshi) : JsonAdapter<GalmeroEpisodeStatus>() {
    /**
     * Each name's index here is the branch number in fromJson and the bit position in the mask, so
     * reordering or adding names means updating all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "interactionType")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "contentId")

    /**
     * This is set by the first object built with a field missing and reused after that. If two
     * threads race, both do the same reflective lookup and store equivalent constructors.
     */
    @Volatile
    private var cachedConstructor: Constructor<GalmeroEpisodeStatus>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(GalmeroEpisodeStatus)") }

    override fun fromJson(reader: JsonReader): GalmeroEpisodeStatus {
        var contentId: String? = null
        var interactionType: String? = null
        // Each field read clears its bit; a set bit means that field takes its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentId = stringAdapter.fromJson(reader)
                    mask = mask and 0b01.inv()
                }
                1 -> {
                    interactionType = stringAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only contentId present, mask is -1 and ~1, which is -2. That is not ~3
        // (-4), so bit 1 stays set and interactionType falls back to null. A key that is present
        // with a JSON null still clears its bit.
        if (mask == 0b11.inv()) {
            return GalmeroEpisodeStatus(contentId, interactionType)
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults.
            val localConstructor = cachedConstructor
            val constructor = if (localConstructor == null) {
                val constructor = GalmeroEpisodeStatus::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = constructor
                constructor
            } else {
                localConstructor
            }
            return constructor.newInstance(contentId, interactionType, mask,null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GalmeroEpisodeStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("interactionType")
        stringAdapter.toJson(writer, value.interactionType)
        writer.endObject()
    }
}
