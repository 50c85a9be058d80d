/*
 * Converts OperatorIdsListRequest to and from a JSON object whose only required field,
 * operatorIds, holds a list of strings. fromJson skips unknown names. An explicit null throws
 * unexpectedNull as soon as it is read, and a missing field throws missingProperty after the
 * object ends. toJson writes the single field, and rejects a null request.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OperatorIdsListRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OperatorIdsListRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("operatorIds")

    /**
     * Built from a List<String> parameterized type, so Moshi supplies the list and element
     * handling.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "operatorIds")

    override fun fromJson(reader: JsonReader): OperatorIdsListRequest {
        var operatorIds: List<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins.
                0 -> operatorIds = stringListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("operatorIds", "operatorIds", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Absence is checked only after endObject, so the whole object has been consumed before
        // the error is raised.
        return OperatorIdsListRequest(operatorIds
                ?: throw Util.missingProperty("operatorIds", "operatorIds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OperatorIdsListRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("operatorIds")
        stringListAdapter.toJson(writer, value.operatorIds)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OperatorIdsListRequest)"
    }
}
