/*
 * Converts GalmeroViewCountResponse to and from JSON with the keys status, message and data, using
 * separate adapters for the nullable Int, the String and the nested GalmeroViewCount. It follows
 * the same pattern as the view-count adapter. fromJson tracks seen keys in a bit mask, builds the
 * object directly when all three appeared, and otherwise goes through the cached reflective
 * defaults constructor. toJson writes all three keys in a fixed order.
 */
package com.lannotix.galmero

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GalmeroViewCountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalmeroViewCountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

    /**
     * The boxed Integer type matches the nullable status property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "message")

    private val nullableGalmeroViewCountAdapter: JsonAdapter<GalmeroViewCount?> = moshi.adapter<GalmeroViewCount?>(GalmeroViewCount::class.java,
        emptySet(), "data")

    @Volatile
    private var cachedConstructor: Constructor<GalmeroViewCountResponse>? = null

    override fun fromJson(reader: JsonReader): GalmeroViewCountResponse {
        var status: Int? = null
        var message: String? = null
        var data: GalmeroViewCount? = null
        // Bits 0, 1 and 2 stand for status, message and data, and each bit is cleared when its key
        // is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    data = nullableGalmeroViewCountAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits were cleared. Example: a body with only status and data
        // clears bits 0 and 2, giving 0xfffffffa, so the reflective path runs and message takes
        // its default.
        if (mask == 0xfffffff8.toInt()) {
            return GalmeroViewCountResponse(
                status = status,
                message = message,
                data = data
            )
        } else {
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            var localConstructor: Constructor<GalmeroViewCountResponse>? =
                this.cachedConstructor
            if (localConstructor == null) {
                // The parameter list mirrors the property types, plus the int mask and marker that
                // Kotlin adds to a constructor with defaults. It is looked up once and stored in
                // the volatile field for later calls.
                localConstructor =
                        GalmeroViewCountResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, GalmeroViewCount::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            return localConstructor.newInstance(
                status,
                message,
                data,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GalmeroViewCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableGalmeroViewCountAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GalmeroViewCountResponse").append(')')
    }
}
