/*
 * Converts a JSON object with the keys code, data and message to and from a SearchResponse, using
 * one Moshi adapter per field, each built once in the constructor. fromJson accepts the keys in
 * any order, skips unknown keys, and builds the result only after endObject, so an explicit null
 * or a missing key fails with an exception. toJson writes the three keys in a fixed order and
 * rejects a null value.
 */
package com.lannotix.universalsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {

    /**
     * The index of each name here is what selectName returns, so the when branches 0, 1 and 2
     * depend on this order.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "code",
        "data",
        "message"
    )

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "code"
    )

    private val dataAdapter: JsonAdapter<List<Category>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Category::class.java
        ),
        emptySet(),
        "data"
    )

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun fromJson(reader: JsonReader): SearchResponse {
        var code: Int? = null
        var data: List<Category>? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // When no name matches, selectName returns -1 and leaves the key unread, which is why
            // skipName runs before skipValue.
            when (reader.selectName(nameOptions)) {
                0 -> code = codeAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("code", "code", reader)
                1 -> data = dataAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("data_", "data", reader)
                2 -> message = messageAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. A key that never appeared leaves its local null, so
        // missingProperty is thrown here.
        return SearchResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchResponse)"
}
