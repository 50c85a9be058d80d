package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoFileUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoFileUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("video")

    private val videoResponseAdapter: JsonAdapter<VideoResponse?> =
            moshi.adapter<VideoResponse?>(VideoResponse::class.java, emptySet(), "video")

    override fun toString(): String = "GeneratedJsonAdapter(VideoFileUploadResponse)"

    override fun fromJson(reader: JsonReader): VideoFileUploadResponse {
        // video defaults to null, so an absent key needs no defaults constructor.
        var video: VideoResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> video = videoResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, so extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoFileUploadResponse(video = video)
    }

    override fun toJson(writer: JsonWriter, value: VideoFileUploadResponse?) {
        // Null values are rejected; callers wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        videoResponseAdapter.toJson(writer, value.video)
        writer.endObject()
    }
}
