/*
 * Reads and writes GamesInfo as a JSON object keyed gid, token and url, all through one shared
 * String adapter. fromJson matches each name against options, keeps values in locals and builds
 * GamesInfo only after the whole object is consumed; toJson writes the three keys in fixed order.
 */
package com.lannotix.data.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GamesInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GamesInfo>() {
    /**
     * selectName returns each key's index here, gid 0, token 1, url 2, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gid", "token", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "gid")

    /**
     * The capacity of 31 fits the result GeneratedJsonAdapter(GamesInfo) exactly.
     */
    override fun toString(): String = StringBuilder(31)
        .append("GeneratedJsonAdapter").append('(').append("GamesInfo").append(')').toString()

    /**
     * A JSON null under a known key throws unexpectedNull at once, a key absent from the object
     * throws missingProperty after endObject, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): GamesInfo {
        reader.beginObject()
        var gid: String? = null
        var token: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gid", "gid",
                    reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                    "token", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GamesInfo(
            gid = gid ?: throw Util.missingProperty("gid", "gid", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GamesInfo?) {
        // A null GamesInfo throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gid")
        stringAdapter.toJson(writer, value.gid)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
