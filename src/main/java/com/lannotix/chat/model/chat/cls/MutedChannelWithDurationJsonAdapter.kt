/*
 * Reads and writes MutedChannelWithDuration as a JSON object with four named fields. fromJson
 * collects the values it finds and clears one mask bit per field seen. When all four are seen it
 * calls the primary constructor. Otherwise it calls the Kotlin defaults constructor by reflection
 * with the mask, so absent fields take their declared defaults. toJson always writes all four
 * names in a fixed order.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MutedChannelWithDurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MutedChannelWithDuration>() {

    /**
     * The option indexes 0 to 3 match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelUrl", "customType",
        "isChannelMuted",
        "durationSelected"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "channelUrl")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isChannelMuted")

    /**
     * Looked up on first need and then reused. Volatile makes a stored value visible to other
     * threads; if two threads race, both just repeat the same lookup.
     */
    @Volatile
    var cachedConstructor: Constructor<MutedChannelWithDuration>? = null
    override fun fromJson(reader: JsonReader): MutedChannelWithDuration {
        var channelUrl: String? = null
        var customType: String? = null
        var isChannelMuted: Boolean? = null
        var durationSelected: String? = null
        // A set bit marks a parameter that keeps its default value
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channelUrl = stringAdapter.fromJson(reader)
                    mask = clearMask(mask, 1)
                }
                1 -> {
                    customType = stringAdapter.fromJson(reader)
                    mask = clearMask(mask, 2)
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so null replaces the default
                    // false rather than keeping it.
                    isChannelMuted = booleanAdapter.fromJson(reader)
                    mask = clearMask(mask, 4)
                }
                3 -> {
                    durationSelected = stringAdapter.fromJson(reader)
                    mask = clearMask(mask, 8)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Equal to -1 with its low four bits cleared, which means every field was present. If only
        // channelUrl and customType appear, the mask is -4 and the reflective path runs.
        if (mask == -16) {
            return MutedChannelWithDuration(channelUrl, customType, isChannelMuted, durationSelected)
        }

        // The defaults constructor takes the four values, an int mask and a marker argument.
        val localConstructor: Constructor<MutedChannelWithDuration> = cachedConstructor
            ?: MutedChannelWithDuration::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }

        // Parameters whose mask bit is still set get their default, and the others get the value
        // passed. The marker slot receives null.
        return localConstructor.newInstance(channelUrl, customType, isChannelMuted, durationSelected, mask, null)
    }

    /**
     * Clears one bit, for example clearMask(-1, 4) gives -5.
     */
    private fun clearMask(mask: Int, bit: Int): Int {
        return mask and bit.inv()
    }

    override fun toJson(writer: JsonWriter, value: MutedChannelWithDuration?) {
        // Only non-null values are accepted here.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("channelUrl")
        stringAdapter.toJson(writer, value.channelUrl)
        writer.name("customType")
        stringAdapter.toJson(writer, value.customType)
        writer.name("isChannelMuted")
        booleanAdapter.toJson(writer, value.isChannelMuted)
        writer.name("durationSelected")
        stringAdapter.toJson(writer, value.durationSelected)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MutedChannelWithDuration)"
    }
}
