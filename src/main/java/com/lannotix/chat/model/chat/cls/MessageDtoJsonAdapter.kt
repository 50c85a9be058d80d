/*
 * Converts between JSON objects and MessageDto. fromJson requires message and messageType, and
 * tracks in a mask which of the three optional fields appeared. It uses the plain constructor only
 * when all three did. Otherwise it calls the synthetic defaults constructor, found once by
 * reflection and cached. toJson writes all five names in the order of options.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JsonAdapter for [MessageDto]
 */
internal class MessageDtoJsonAdapter(moshi: Moshi): JsonAdapter<MessageDto>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message", "messageType", "parentMessageId", "messageUrl", "messageSubType")
    
    /**
     * stringAdapter reads the two required values and nullableStringAdapter the three optional
     * ones. Both are looked up for the same String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "parentMessageId")
    
    /**
     * A constructor stored by one thread is seen by the others. Concurrent misses each look it up,
     * and either result is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<MessageDto>? = null
    
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): MessageDto {
        reader.run {
            var message: String? = null
            var messageType: String? = null
            var parentMessageId: String? = null
            var messageUrl: String? = null
            var messageSubType: String? = null
            
            // Only bits 2, 3 and 4 are ever cleared, one per optional name. message and
            // messageType have no defaults, so they are checked for presence instead.
            var mask = -1
            
            beginObject()
            while (hasNext()) {
                when(selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        message = stringAdapter.fromJson(this)
                        // A JSON null for a required value fails here. An absent one fails later
                        // with missingProperty.
                        if (message == null) {
                            throw Util.unexpectedNull("message", "message", this)
                        }
                    }
                    1 -> {
                        messageType = stringAdapter.fromJson(this)
                        if (messageType == null) {
                            throw Util.unexpectedNull("messageType", "messageType", this)
                        }
                    }
                    2 -> {
                        parentMessageId = nullableStringAdapter.fromJson(this)
                        // A JSON null still clears the bit, so parentMessageId is set to an
                        // explicit null rather than its default, which is also null.
                        mask = mask and 0x4.inv()
                    }
                    3 -> {
                        messageUrl = nullableStringAdapter.fromJson(this)
                        mask = mask and 0x8.inv()
                    }
                    4 -> {
                        messageSubType = nullableStringAdapter.fromJson(this)
                        mask = mask and 0x10.inv()
                    }
                }
            }
            endObject()
            
            // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared. If only message, messageType and
            // messageUrl arrive, mask becomes 0xfffffff7, so the else branch runs and
            // parentMessageId and messageSubType take their defaults.
            return if (mask == 0xffffffe3.toInt()) {
                MessageDto(
                    message = message ?: throw Util.missingProperty("message", "message", reader),
                    messageType = messageType ?: throw Util.missingProperty("messageType", "messageType", reader),
                    parentMessageId = parentMessageId,
                    messageUrl = messageUrl,
                    messageSubType = messageSubType
                )
            } else {
                // The parameters are five Strings, then the Int mask and the marker Kotlin adds
                // for default arguments. Any change to MessageDto's parameters must be mirrored
                // here.
                val localConstructor: Constructor<MessageDto> = this@MessageDtoJsonAdapter.cachedConstructor
                    ?: MessageDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this@MessageDtoJsonAdapter.cachedConstructor = it }
                // Both required values are checked again here, so a missing one throws before the
                // constructor is invoked.
                localConstructor.newInstance(
                    message ?: throw Util.missingProperty("message", "message", reader),
                    messageType ?: throw Util.missingProperty("messageType", "messageType", reader),
                    parentMessageId,
                    messageUrl,
                    messageSubType,
                    mask,
                    null
                )
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: MessageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
            stringAdapter.toJson(writer, value_.message)
        writer.name("messageType")
            stringAdapter.toJson(writer, value_.messageType)
        writer.name("parentMessageId")
            nullableStringAdapter.toJson(writer, value_.parentMessageId)
        writer.name("messageUrl")
            nullableStringAdapter.toJson(writer, value_.messageUrl)
        writer.name("messageSubType")
            nullableStringAdapter.toJson(writer, value_.messageSubType)
        writer.endObject()
    }
    
    /**
     * 32 is the length of "GeneratedJsonAdapter(MessageDto)": 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MessageDto").append(')')
    }
}
