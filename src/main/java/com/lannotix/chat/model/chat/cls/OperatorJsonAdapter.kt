/*
 * Converts Operator to and from a JSON object with three required, non-null fields: userId,
 * nickname and role. fromJson accepts the fields in any order and skips unknown names. An explicit
 * null throws unexpectedNull when read, and a missing field throws missingProperty after the
 * object is closed. The role goes through Moshi's adapter for the Member.Role enum. toJson writes
 * the three fields in a fixed order and rejects a null Operator.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OperatorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Operator>() {
    /**
     * The indexes 0, 1 and 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "nickname", "role")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")
    /**
     * Moshi's enum adapter rejects names that match no Member.Role constant.
     */
    private val roleAdapter: JsonAdapter<Member.Role> =
        moshi.adapter(Member.Role::class.java, emptySet(), "role")
    override fun fromJson(reader: JsonReader): Operator {
        var userId: String? = null
        var nickname: String? = null
        var role: Member.Role? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "userId", "userId", reader
                    )
                1 -> nickname = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "nickname", "nickname", reader
                    )
                2 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "role", "role", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so only the first missing field among userId, nickname
        // and role is reported.
        return Operator(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Operator?) {
        // Nullable callers must wrap the adapter with nullSafe() instead.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("role")
        roleAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Operator)"
    }
}
