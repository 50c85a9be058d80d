/*
 * Converts UploadFaceTemplateRequest to and from a JSON object with the keys faceTemplate and
 * ssoId, using Moshi. fromJson tracks which optional fields appeared in a bit mask. When all of
 * them appeared, it calls the plain constructor. Otherwise it calls a reflected defaults
 * constructor, cached after the first lookup, so absent fields keep their Kotlin defaults.
 */
package com.lannotix.faces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import t5.HashCombiner

class UploadFaceTemplateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UploadFaceTemplateRequest>() {

    /**
     * Index order drives selectName: 0 is faceTemplate, 1 is ssoId, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "faceTemplate",
        "ssoId"
    )

    private val stringAdapter: JsonAdapter<String> =
        HashCombiner.adapterFor(moshi, String::class.java, "faceTemplate", "adapter(...)")
    private val nullableStringAdapter: JsonAdapter<String?> =
        HashCombiner.adapterFor(moshi, String::class.java, "ssoId", "adapter(...)")

    @Volatile
    private var cachedConstructor: Constructor<UploadFaceTemplateRequest>? = null

    override fun fromJson(reader: JsonReader): UploadFaceTemplateRequest {
        reader.beginObject()
        var faceTemplate: String? = null
        var ssoId: String? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra payload fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // An explicit null for faceTemplate fails here, while a missing faceTemplate key
                // fails only after the object has been read.
                0 -> faceTemplate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("faceTemplate", "faceTemplate", reader)
                1 -> {
                    ssoId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 (value 2) turns -1 into -3, which is 0xfffffffd.
                    mask = mask and 0xfffffffd.toInt()

                }
            }
        }
        reader.endObject()
        // ssoId is the only field with a default, so this value means ssoId was read and the plain
        // constructor is enough; for {"faceTemplate":"a"} the mask stays -1 and the else branch
        // runs.
        return if (mask == 0xfffffffd.toInt()) {
            UploadFaceTemplateRequest(
                faceTemplate = faceTemplate ?: throw Util.missingProperty("faceTemplate", "faceTemplate", reader),
                ssoId = ssoId
            )
        } else {
            // The volatile cache lets concurrent parses reuse one lookup; a race only repeats the
            // reflection.
            val localConstructor: Constructor<UploadFaceTemplateRequest> = cachedConstructor
                ?: UploadFaceTemplateRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { cachedConstructor = it }
            // The mask tells the defaults constructor which arguments to replace with defaults,
            // and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                faceTemplate ?: throw Util.missingProperty("faceTemplate", "faceTemplate", reader),
                ssoId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadFaceTemplateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("faceTemplate")
        stringAdapter.toJson(writer, value_.faceTemplate)
        writer.name("ssoId")
        nullableStringAdapter.toJson(writer, value_.ssoId)
        writer.endObject()
    }

    override fun toString(): String {
        return HashCombiner.sizedString(47, "GeneratedJsonAdapter(UploadFaceTemplateRequest)", "toString(...)")
    }
}
