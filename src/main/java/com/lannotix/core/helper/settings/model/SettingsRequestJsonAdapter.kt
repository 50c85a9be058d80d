/*
 * Converts SettingsRequest to and from a JSON object for Moshi. Reading matches each key against a
 * fixed option list, keeps matched values in local nullables, skips unknown keys and builds the
 * object only after the whole JSON object is consumed. Writing emits all four keys in a fixed
 * order, sharing one int and one string adapter taken from Moshi at construction.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SettingsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingsRequest>() {
    /**
     * The order of these keys fixes the indices that selectName returns: 0 is version, 1 language,
     * 2 country and 3 platform.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "language",
        "country", "platform")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "language")

    override fun toString(): String = "GeneratedJsonAdapter(${"SettingsRequest"})"

    override fun fromJson(reader: JsonReader): SettingsRequest {
        var version: Int? = null
        var language: String? = null
        var country: String? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched key's index or -1; a repeated key is read again, so
            // its last value wins.
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws at once instead of being stored, so every local
                // holds a non-null value once it has been set.
                0 -> version = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)

                1 -> language = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)

                2 -> country = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)

                3 -> platform = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws here; for example, JSON
        // holding only version and language fails on country.
        return SettingsRequest(
                version = version ?: throw Util.missingProperty("version", "version", reader),
                language = language ?: throw Util.missingProperty("language", "language", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SettingsRequest?) {
        // Null input throws instead of writing a JSON null, so callers that may pass null need the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        this.intAdapter.toJson(writer, value_.version)
        writer.name("language")
        this.stringAdapter.toJson(writer, value_.language)
        writer.name("country")
        this.stringAdapter.toJson(writer, value_.country)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
