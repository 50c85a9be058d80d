/*
 * Converts PostBookingSSOParams to and from a JSON object with three required string keys.
 * fromJson reads the object once and decodes each matched key with the shared string adapter. It
 * builds the result only after the closing brace. toJson writes the same three keys in a fixed
 * order.
 */
package com.lannotix.postbooking.mmb.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostBookingSSOParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PostBookingSSOParams>() {
    /**
     * The indices 0, 1 and 2 are the branch numbers fromJson's when matches on, so reordering
     * these names means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken", "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): PostBookingSSOParams {
        reader.beginObject()
        var accessToken: String? = null
        var refreshToken: String? = null
        var userId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull. If a key repeats,
                    // the later value replaces the earlier one.
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                        "accessToken", reader
                    )
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                        "refreshToken", reader
                    )
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                        reader)
                }
                -1 -> {
                    // Unknown keys (-1) are skipped along with their whole value, so extra fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object is still null here and throws missingProperty. For example,
        // {"accessToken":"a","userId":"u"} fails on refreshToken.
        return PostBookingSSOParams(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostBookingSSOParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PostBookingSSOParams").append(')')
    }
}
