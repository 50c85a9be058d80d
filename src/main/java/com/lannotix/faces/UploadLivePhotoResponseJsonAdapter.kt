/*
 * Converts UploadLivePhotoResponse to and from a JSON object with a single faceId key, and skips
 * any other keys on read. fromJson notes in mask0 whether faceId was seen, then builds the
 * response directly or through the cached default-arguments constructor. toJson always hands
 * faceId, null or not, to the nullable String adapter.
 */
package com.lannotix.faces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadLivePhotoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadLivePhotoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("faceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "faceId")

    @Volatile
    private var constructorRef: Constructor<UploadLivePhotoResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UploadLivePhotoResponse)"

    override fun fromJson(reader: JsonReader): UploadLivePhotoResponse {
        var result: UploadLivePhotoResponse? = null

        var faceId: String? = null

        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip
                reader.skipName()
                reader.skipValue()
            }

            0 -> {
                faceId = nullableStringAdapter.fromJson(reader)
                // Assigning the constant has the same effect as clearing bit 0, because bit 0 is
                // the only bit in use. A repeated key sets it again.
                mask0 = 0xFFFFFFFE.toInt()
            }
            }
        }

        reader.endObject()

        // If mask0 is still -1, faceId was absent: the reflective branch runs with bit 0 set and
        // the constructor applies its default of null. An explicit JSON null takes the direct
        // branch and gives the same result.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            @Suppress("UNCHECKED_CAST")
            result = UploadLivePhotoResponse(faceId)
        } else {
            val localConstructor = constructorRef
                ?: UploadLivePhotoResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            result = localConstructor.newInstance(faceId, mask0,
                    /* DefaultConstructorMarker */ null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: UploadLivePhotoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("faceId")
        nullableStringAdapter.toJson(writer, value_.faceId)

        writer.endObject()
    }
}
