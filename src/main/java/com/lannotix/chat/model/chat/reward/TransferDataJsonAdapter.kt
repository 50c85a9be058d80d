/*
 * Converts TransferData to and from JSON through Moshi. One String adapter serves the three id and
 * url keys, and one nullable Int adapter serves transferPoints. fromJson reads keys in any order,
 * skips unknown ones and tracks found keys in a bitmask. The mask decides whether the plain
 * constructor can be called or whether the default-argument constructor must fill in missing
 * fields; that constructor is cached after its first reflective lookup. toJson writes all four
 * keys in declaration order.
 */
package com.lannotix.chat.model.chat.reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransferDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransferData>() {
    /**
     * Positions 0 to 3 match the when branches in fromJson and the mask bits 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recipientMemberId",
            "senderMemberId", "conversationUrl", "transferPoints")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "recipientMemberId")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "transferPoints")

    @Volatile
    private var cachedConstructor: Constructor<TransferData>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("TransferData").append(')')
        }

    override fun fromJson(reader: JsonReader): TransferData {
        var recipientMemberId: String? = null
        var senderMemberId: String? = null
        var conversationUrl: String? = null
        var transferPoints: Int? = null
        // Bit n is cleared when option n is read; a repeated key just overwrites the earlier value
        // and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recipientMemberId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    senderMemberId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    conversationUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit JSON null clears bit 3 and leaves transferPoints null, whereas
                    // an absent key leaves the bit set so the declared default of 0 applies.
                    transferPoints = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys read leaves 0xfffffff0. For example, JSON with only recipientMemberId and
        // transferPoints gives -1 with bits 0 and 3 cleared, which is 0xfffffff6. The else branch
        // then runs, and senderMemberId and conversationUrl take their null defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return TransferData(
                recipientMemberId = recipientMemberId,
                senderMemberId = senderMemberId,
                conversationUrl = conversationUrl,
                transferPoints = transferPoints
            )
        } else {
            val localConstructor = cachedConstructor
            val constructor: Constructor<TransferData> = localConstructor
                    ?: TransferData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            // Set bits in the mask make the default-argument constructor substitute declared
            // defaults for those parameters; the final null fills its marker parameter.
            return constructor.newInstance(
                recipientMemberId,
                senderMemberId,
                conversationUrl,
                transferPoints,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TransferData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipientMemberId")
        stringAdapter.toJson(writer, value_.recipientMemberId)
        writer.name("senderMemberId")
        stringAdapter.toJson(writer, value_.senderMemberId)
        writer.name("conversationUrl")
        stringAdapter.toJson(writer, value_.conversationUrl)
        writer.name("transferPoints")
        integerAdapter.toJson(writer, value_.transferPoints)
        writer.endObject()
    }
}
