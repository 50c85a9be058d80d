/*
 * Converts a UserSearchResponse to and from a JSON object with the keys "users" and "next". The
 * list goes to a Moshi adapter for List<User>, which resolves its own User adapter, and next goes
 * to a String adapter. fromJson accepts the keys in any order, skips unknown ones and requires
 * both. toJson writes users and then next.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UserSearchResponseJsonAdapter public constructor(
    moshi: Moshi
) : JsonAdapter<UserSearchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users", "next")

    private val usersAdapter: JsonAdapter<List<User>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, User::class.java), emptySet(), "users")

    private val nextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "next")

    /**
     * An explicit JSON null for either field throws as soon as it is read. A missing key throws
     * after endObject, and users is checked before next. An empty "users" array is accepted as an
     * empty list.
     */
    override fun fromJson(reader: JsonReader): UserSearchResponse {
        var users: List<User>? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> users = usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
                        "users", reader)

                1 -> next = nextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next", "next",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserSearchResponse(
            users = users ?: throw Util.missingProperty("users", "users", reader),
            next = next ?: throw Util.missingProperty("next", "next", reader)
        )
    }

    /**
     * Writes users before next. fromJson matches names rather than positions, so it also accepts
     * the opposite order.
     */
    override fun toJson(writer: JsonWriter, value_: UserSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        usersAdapter.toJson(writer, value_.users)
        writer.name("next")
        nextAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    /**
     * The capacity 40 equals the length of the result: 21 for the prefix, 18 for the type name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserSearchResponse").append(')')
    }
}
