/*
 * Converts PointTransferResponse to and from JSON through Moshi, reading the "status" and
 * "message" keys with adapters obtained from the Moshi instance passed in. fromJson records which
 * keys were seen in a bitmask. That mask decides between the plain constructor and the
 * default-argument constructor, which is looked up by reflection once and then cached. toJson
 * always writes both keys, in a fixed order.
 */
package com.lannotix.chat.model.chat.reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointTransferResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointTransferResponse>() {
    /**
     * Positions here (status 0, message 1) are what selectName returns and what the when branches
     * in fromJson match on; an unlisted key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

    private val statusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "status")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    /**
     * Volatile so that a constructor found on one thread is seen by other threads; a race only
     * repeats the lookup and stores the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<PointTransferResponse>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PointTransferResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): PointTransferResponse {
        var status: Int? = null
        var message: String? = null
        // Starts with every bit set, and each key read clears its own bit: bit 0 for status, bit 1
        // for message.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys read leaves 0xfffffffc, so the plain constructor is used, even when a key
        // carried an explicit JSON null.
        if (mask0 == 0xfffffffc.toInt()) {
            return PointTransferResponse(
                status = status,
                message = message
            )
        } else {
            val localConstructor = cachedConstructor
            val constructor: Constructor<PointTransferResponse> = localConstructor
                    ?: PointTransferResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            // The mask tells the Kotlin default-argument constructor which parameters to replace
            // with their declared defaults; the trailing null fills its marker parameter.
            return constructor.newInstance(
                status, message, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PointTransferResponse?) {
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
