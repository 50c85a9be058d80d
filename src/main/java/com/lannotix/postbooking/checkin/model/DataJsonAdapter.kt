/*
 * Reads and writes Data as a JSON object with Moshi. fromJson fills four nullable locals while
 * scanning keys, throws at once when a key carries JSON null, and after the object ends throws for
 * the first field that never appeared. Because Data declares no defaults, no bitmask or reflective
 * constructor is needed. toJson writes the four keys in a fixed order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * Index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("autoCheckin",
            "createdAt", "email", "updatedAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "autoCheckin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "createdAt")

    override fun fromJson(reader: JsonReader): Data {
        var autoCheckin: Boolean? = null
        var createdAt: String? = null
        var email: String? = null
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull reports both the property and JSON names with the reader's path,
                // for a key present with a null value.
                0 -> autoCheckin = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("autoCheckin", "autoCheckin", reader)
                1 -> createdAt = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createdAt", "createdAt", reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("email", "email", reader)
                3 -> updatedAt = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("updatedAt", "updatedAt", reader)
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in parameter order, so the first absent field is reported. For
        // {"email":"a","createdAt":"b","updatedAt":"c"} the error names autoCheckin.
        return Data(
                autoCheckin = autoCheckin ?: throw Util.missingProperty("autoCheckin", "autoCheckin", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
        )
    }

    /**
     * Throws on a null object; wrap with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("autoCheckin")
        booleanAdapter.toJson(writer, value_.autoCheckin)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    /**
     * 26 is the length of "GeneratedJsonAdapter(Data)": 21 + 4 + 1.
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Data").append(')')
        }
}
