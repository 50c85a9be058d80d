/*
 * Reads and writes File as a JSON object whose custom key holds ExtraData. That value is handled
 * by whichever ExtraData adapter the Moshi instance provides. Other keys are skipped when reading,
 * and custom is always written.
 */
package com.lannotix.chat.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FileJsonAdapter(moshi: Moshi) : JsonAdapter<File>() {
    private val options: JsonReader.Options = JsonReader.Options.of("custom")

    private val extraDataAdapter: JsonAdapter<ExtraData> = moshi.adapter(ExtraData::class.java, setOf(), "data")

    override fun fromJson(reader: JsonReader): File {
        var data: ExtraData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing custom key leaves data null. A repeated key keeps the last value read.
                0 -> data = extraDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return File(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: File?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("custom")
        extraDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(File)"
}
