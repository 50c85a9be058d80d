/*
 * Converts DeleteFaceProfileRequest to and from a JSON object with one boolean key, force. Writing
 * emits exactly that key. Reading matches key names against the prebuilt options, hands the value
 * to a Moshi-supplied Boolean adapter and skips unknown keys. The request is built only after the
 * object is closed.
 */
package com.lannotix.faces

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteFaceProfileRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DeleteFaceProfileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("force")

    private val forceAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "force")

    override fun toString(): String = "GeneratedJsonAdapter(DeleteFaceProfileRequest)"

    override fun toJson(writer: JsonWriter, value_: DeleteFaceProfileRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("force")
        forceAdapter.toJson(writer, value_.force)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DeleteFaceProfileRequest {
        var force: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for force throws at once instead of being stored, so a null value
                // and an absent key raise different errors.
                0 -> force = forceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("force", "force", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If force never appeared, missingProperty throws: {} or {"other":1} fails, while
        // {"force":false} gives force = false.
        return DeleteFaceProfileRequest(
                force ?: throw Util.missingProperty("force", "force", reader)
        )
    }
}
