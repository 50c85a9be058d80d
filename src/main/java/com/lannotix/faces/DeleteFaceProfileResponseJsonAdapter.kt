/*
 * Converts DeleteFaceProfileResponse to and from JSON with one nullable key, message. Writing
 * always emits the key, even when the message is null. Reading records which keys were seen in a
 * bit mask. When every key was present, the adapter calls the normal constructor. Otherwise it
 * calls Kotlin's synthetic defaults constructor through reflection, so absent properties take
 * their declared defaults.
 */
package com.lannotix.faces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DeleteFaceProfileResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DeleteFaceProfileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var cachedConstructor: Constructor<DeleteFaceProfileResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DeleteFaceProfileResponse)"

    override fun toJson(writer: JsonWriter, value_: DeleteFaceProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DeleteFaceProfileResponse {
        reader.beginObject()
        var message: String? = null
        // All bits start set, meaning every parameter uses its default; a bit is cleared when its
        // key is read.
        var constructorMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = messageAdapter.fromJson(reader)
                    // Clearing bit 0 marks message as supplied: -1 and -2 gives -2. An explicit
                    // JSON null still counts as supplied.
                    constructorMask = constructorMask and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"message":"ok"} the mask is -2, so the primary constructor is used directly; for {}
        // it stays -1.
        if (constructorMask == -2) {
            return DeleteFaceProfileResponse(
                    message
            )
        }
        // Fall back to the synthetic defaults constructor, looked up once and cached
        val constructor: Constructor<DeleteFaceProfileResponse> = cachedConstructor
                ?: DeleteFaceProfileResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it
                }
        // The arguments are the message, the mask telling which parameters take defaults, and null
        // for the marker parameter.
        return constructor.newInstance(
                message,
                constructorMask,
                null
        )
    }
}
