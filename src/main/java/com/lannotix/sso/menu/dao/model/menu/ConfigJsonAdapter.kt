/*
 * Converts Config to and from a JSON object with exactly two boolean fields. Reading collects each
 * known field into a nullable local and skips unknown names, then builds Config only if both
 * fields were seen. Writing always emits both fields in a fixed order.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for the [Config] data class.
 */
class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
    /**
     * The order of names here fixes the indices 0 and 1 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isChevronVisible", "isExpanded")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isChevronVisible")

    override fun fromJson(reader: JsonReader): Config {
        var isChevronVisible: Boolean? = null
        var isExpanded: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field fails at once, before any later field is
                // read.
                0 -> isChevronVisible = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isChevronVisible", "isChevronVisible", reader)
                1 -> isExpanded = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isExpanded", "isExpanded", reader)
                else -> {
                    // Unknown keys are skipped along with their values, so an input such as
                    // {"isChevronVisible":true,"isExpanded":false,"x":1} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A field that is absent from the object throws here rather than falling back to false.
        return Config(
            isChevronVisible = isChevronVisible
                ?: throw Util.missingProperty("isChevronVisible", "isChevronVisible", reader),
            isExpanded = isExpanded
                ?: throw Util.missingProperty("isExpanded", "isExpanded", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Config?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isChevronVisible")
        booleanAdapter.toJson(writer, value.isChevronVisible)
        writer.name("isExpanded")
        booleanAdapter.toJson(writer, value.isExpanded)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Config)"
}
