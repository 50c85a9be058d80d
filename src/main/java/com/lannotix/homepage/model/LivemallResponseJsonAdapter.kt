/*
 * Converts JSON to LivemallResponse and back with Moshi. Its three keys have no defaults, so each
 * must appear with a non-null value. An explicit JSON null throws as soon as it is read, and a
 * missing key throws after the object closes. No bitmask or reflection is needed because the
 * constructor is always called with every argument.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LivemallResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LivemallResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "message")

    private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "success")

    /**
     * Builds the parameterized type List<LiveMallData> so that Moshi decodes each element with the
     * LiveMallData adapter.
     */
    private val dataAdapter: JsonAdapter<List<LiveMallData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LiveMallData::class.java), emptySet(), "data")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LivemallResponse").append(')') }

    override fun fromJson(reader: JsonReader): LivemallResponse {
        var success: Boolean? = null
        var data: List<LiveMallData>? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    success = this.successAdapter.fromJson(reader)
                    // An explicit JSON null fails immediately with unexpectedNull.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
                1 -> {
                    data = this.dataAdapter.fromJson(reader)
                    if (data == null) {
                        // Error messages name the property "data_", while the JSON key is "data".
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                2 -> {
                    message = this.messageAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty. The arguments are checked in the order success,
        // data, message, so only the first missing key is reported.
        return LivemallResponse(
            success = success ?: throw Util.missingProperty("success",
                "success", reader),
            data = data ?: throw Util.missingProperty("data_", "data",
                reader),
            message = message ?: throw Util.missingProperty("message",
                "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LivemallResponse?) {
        // Rejects a null response unless the caller wraps the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        this.successAdapter.toJson(writer, value.success)
        writer.name("data")
        this.dataAdapter.toJson(writer, value.data)
        writer.name("message")
        this.messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
