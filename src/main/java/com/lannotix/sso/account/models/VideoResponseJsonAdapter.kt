package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoResponse>() {
    /**
     * Option indexes 0 and 1 must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "thumbnail")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(VideoResponse)"

    override fun fromJson(reader: JsonReader): VideoResponse {
        // Both fields default to null, so an absent key needs no defaults constructor.
        var url: String? = null
        var thumbnail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                1 -> thumbnail = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, so extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoResponse(url = url, thumbnail = thumbnail)
    }

    override fun toJson(writer: JsonWriter, value: VideoResponse?) {
        // Null values are rejected; callers wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }
}
