/*
 * Reads and writes ChatSettingsResponse JSON with the keys data, message and status. While
 * reading, fromJson keeps a bitmask of which keys were seen. If all three were present it calls
 * the normal constructor; otherwise it calls, by reflection, the constructor that takes a mask and
 * fills in Kotlin default values. That reflective constructor is looked up once and cached in
 * constructorRef.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ChatSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatSettingsResponse>() {
    /**
     * Indices 0, 1 and 2 match the when branches, and each branch clears the mask bit of the same
     * index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")

    private val nullableChatProfileSettingsDataAdapter:
            JsonAdapter<ChatProfileSettingsData?> =
            moshi.adapter(ChatProfileSettingsData::class.java, emptySet(), "data")

    /**
     * This single string adapter serves both message and status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    /**
     * Volatile makes a cached constructor visible across threads. If two threads race, both may
     * look it up, and both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ChatSettingsResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatSettingsResponse)"
    }

    override fun fromJson(reader: JsonReader): ChatSettingsResponse {
        var data: ChatProfileSettingsData? = null
        var message: String? = null
        var status: String? = null
        // Each bit left set marks a property that was absent and takes its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableChatProfileSettingsDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, which means all three keys were
        // present. For example, {"data":null,"message":"ok","status":"s"} leaves the mask at -8
        // and takes the direct constructor.
        return if (mask0 == 0xfffffff8.toInt()) {
            ChatSettingsResponse(
                data = data,
                message = message,
                status = status
            )
        } else {
            // For input holding only "status", the mask is -1 and not 4, which is -5. The
            // default-argument constructor uses the bits that are still set to choose defaults for
            // data and message. Its trailing marker argument is passed as null.
            val localConstructor: Constructor<ChatSettingsResponse> =
                    this.constructorRef ?: ChatSettingsResponse::class.java.getDeclaredConstructor(
                ChatProfileSettingsData::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    data,
                    message,
                    status,
                    mask0,
                    null
            )
        }
    }

    /**
     * All three names are always written, in fixed order, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value_: ChatSettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableChatProfileSettingsDataAdapter.toJson(writer, value_.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
