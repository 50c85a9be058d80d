/*
 * Converts BaseResponse to and from JSON with Moshi, reading the status and message keys through
 * per-field delegate adapters. fromJson records in a bit mask which keys appeared and uses it to
 * choose between the plain constructor and a reflective default-arguments constructor. toJson
 * writes both keys in a fixed order.
 */
package com.lannotix.sso.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BaseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")
    private val statusAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")
    private val messageAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Cached after the first lookup; concurrent first calls can at most repeat the reflective
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BaseResponse>? = null

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(BaseResponse)") }

    override fun fromJson(reader: JsonReader): BaseResponse {
        var status: Boolean? = null
        var message: String? = null
        reader.beginObject()
        // Each bit starts set and is cleared when its field is read: bit 0 for status, bit 1 for
        // message.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    message = messageAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Keys other than status and message are skipped along with their values so
                    // parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means both keys were present. With only {"status":true} the mask is
        // 0xfffffffe, so the else branch passes the mask to the default-arguments constructor,
        // which fills message from its default.
        return if (mask == 0xfffffffc.toInt()) {
            BaseResponse(
                status = status,
                message = message,
            )
        } else {
            val localConstructor = constructorRef ?: BaseResponse::class.java.getDeclaredConstructor(
              Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(status, message, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BaseResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
