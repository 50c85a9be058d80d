/*
 * Converts a UserIdsListRequest to and from a JSON object whose only known key is "userIds", and
 * hands the string list to a list adapter obtained from Moshi. fromJson walks the object's names,
 * keeps "userIds", skips every other name with its value, and then builds the request. toJson
 * writes that one field back.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UserIdsListRequestJsonAdapter public constructor(
    moshi: Moshi
) : JsonAdapter<UserIdsListRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userIds")

    private val userIdsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "userIds")

    /**
     * userIds is required in two ways. An explicit JSON null throws as soon as it is read, and a
     * missing key throws only after endObject. If the key appears more than once, the last list
     * read overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserIdsListRequest {
        var userIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userIds = userIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIds",
                        "userIds", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserIdsListRequest(
            userIds = userIds ?: throw Util.missingProperty("userIds", "userIds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserIdsListRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userIds")
        userIdsAdapter.toJson(writer, value_.userIds)
        writer.endObject()
    }

    /**
     * The capacity 40 is the exact length of the result: 21 characters of prefix, 18 of the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserIdsListRequest").append(')')
    }
}
