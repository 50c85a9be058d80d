/*
 * Converts ProfileFileUploadResponse to and from a JSON object with the keys status, message and
 * url. fromJson keeps a bitmask of the keys it has seen. If any key is missing, it builds the
 * object through Kotlin's defaults-aware constructor, found by reflection and cached after the
 * first lookup. toJson always writes all three names and rejects a null value.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ProfileFileUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileFileUploadResponse>() {
    /**
     * The index of each name here is the case number that selectName returns in fromJson, so the
     * order must match those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "url")

    private val statusAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "message")

    /**
     * Volatile so other threads see the stored lookup. If two threads race, both do the same
     * lookup and store the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<ProfileFileUploadResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProfileFileUploadResponse)"

    override fun fromJson(reader: JsonReader): ProfileFileUploadResponse {
        var status: Boolean? = null
        var message: String? = null
        var url: String? = null
        // A set bit means "use the default". -1 starts with every bit set, and each key read
        // clears its own bit: status clears 0x1, message clears 0x2 and url clears 0x4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so that field gets null
                    // rather than its default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // A key outside options gives -1, and both its name and its value are skipped
                    // so the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields were present, so no defaults are needed
        if (mask0 == 0xfffffff8.toInt()) {
            return ProfileFileUploadResponse(
                    status = status,
                    message = message,
                    url = url
            )
        } else {
            // For example, JSON with only status and url leaves mask0 = -1 and ~0x1 and ~0x4 =
            // 0xFFFFFFFA. Bit 0x2 is still set, so message takes its default.
            var localConstructor: Constructor<ProfileFileUploadResponse>? = this.cachedConstructor
            if (localConstructor == null) {
                // Kotlin's defaults constructor takes the three fields, then the int mask, then a
                // marker parameter.
                localConstructor = ProfileFileUploadResponse::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            // The marker argument is passed as null.
            return localConstructor.newInstance(
                    status,
                    message,
                    url,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProfileFileUploadResponse?) {
        // A null value is refused here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written even when values are null. Whether a null pair is emitted depends on
        // the writer's null handling.
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
