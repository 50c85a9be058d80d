/*
 * Reads and writes Referralintro as a JSON object with iconUrl and text keys, using Moshi. Neither
 * property has a default. fromJson throws when a key holds null or is absent, and it skips any
 * other key.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralintroJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Referralintro>() {

    private val options: JsonReader.Options = JsonReader.Options.of("iconUrl","text")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "iconUrl")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("Referralintro").append(')') }

    override fun fromJson(reader: JsonReader): Referralintro {
        var iconUrl: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once through unexpectedNull, before the rest of the
                // object is read.
                0 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, and missingProperty
        // reports it. For example, {"text":"Hi"} fails on iconUrl.
        var result = Referralintro(
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
        return result
    }

    /**
     * Writes both keys in declaration order and rejects a null value_.
     */
    override fun toJson(writer: JsonWriter, value_: Referralintro?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
