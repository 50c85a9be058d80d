/*
 * Converts UploadLivePhotoRequest to and from a JSON object with the keys livePhoto and ssoId,
 * both handled by one nullable String adapter. fromJson skips unknown keys and clears one bit of
 * mask0 for each known key it reads. It then builds the request either directly or through the
 * default-arguments constructor cached in constructorRef. toJson writes both keys in a fixed
 * order.
 */
package com.lannotix.faces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadLivePhotoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadLivePhotoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("livePhoto", "ssoId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "livePhoto")

    @Volatile
    private var constructorRef: Constructor<UploadLivePhotoRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UploadLivePhotoRequest)"

    override fun fromJson(reader: JsonReader): UploadLivePhotoRequest {
        var result: UploadLivePhotoRequest? = null

        var livePhoto: String? = null
        var ssoId: String? = null

        // Bit 0 stands for livePhoto and bit 1 for ssoId. A bit still set after the loop means
        // that key was absent.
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
                livePhoto = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000001.inv())
            }
            1 -> {
                ssoId = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x00000002.inv())
            }
            }
        }

        reader.endObject()

        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys were present. With only
        // ssoId present, mask0 is 0xFFFFFFFD and the reflective constructor fills livePhoto from
        // its default of null.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            @Suppress("UNCHECKED_CAST")
            result = UploadLivePhotoRequest(livePhoto, ssoId)
        } else {
            // The constructor takes the two Strings, then the Int bitmask and the marker type; the
            // first lookup caches it for later calls.
            val localConstructor = constructorRef
                ?: UploadLivePhotoRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            result = localConstructor.newInstance(livePhoto, ssoId, mask0,
                    /* DefaultConstructorMarker */ null)
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: UploadLivePhotoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("livePhoto")
        nullableStringAdapter.toJson(writer, value_.livePhoto)

        writer.name("ssoId")
        nullableStringAdapter.toJson(writer, value_.ssoId)

        writer.endObject()
    }
}
