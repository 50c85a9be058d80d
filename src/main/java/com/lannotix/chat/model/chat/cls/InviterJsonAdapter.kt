/*
 * Converts Inviter objects to and from JSON with Moshi, requiring all four properties. fromJson
 * collects each known key into a nullable local, rejecting explicit nulls as it reads, and after
 * the object closes it rejects any key that never appeared. toJson writes the four keys in the
 * same order. With no optional properties, there is no mask or defaults constructor.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Inviter].
 */
class InviterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Inviter>() {
    /**
     * Index order here must match the when branches in fromJson: 0 userId, 1 nickname, 2
     * profileUrl, 3 metadata.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "nickname",
        "profileUrl",
        "metadata"
    )

    /**
     * Non-null String adapter reused for userId, nickname and profileUrl.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")
    private val metadataAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "metadata"
    )

    /**
     * There are two kinds of failure. A key holding a JSON null throws unexpectedNull as soon as
     * it is read, while a key missing entirely throws missingProperty only after the whole object
     * is consumed. Duplicate keys keep the last value.
     */
    override fun fromJson(reader: JsonReader): Inviter {
        var userId: String? = null
        var nickname: String? = null
        var profileUrl: String? = null
        var metadata: Map<String, String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "userId",
                    reader
                )

                1 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nickname",
                    "nickname",
                    reader
                )

                2 -> profileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "profileUrl",
                    "profileUrl",
                    reader
                )

                3 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "metadata",
                    "metadata",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Each elvis check throws for the first absent property in this order, so an object
        // missing both nickname and metadata reports nickname.
        return Inviter(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
            profileUrl = profileUrl
                ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Inviter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value.profileUrl)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Inviter)"
}
