/*
 * Converts WalletResponse objects to and from JSON with Moshi, using the keys firstFold,
 * xcstraceId and id. Only the first two are constructor parameters, and they are tracked in a
 * two-bit mask. Because id is a body property, fromJson builds the object first and then assigns
 * id if the JSON supplied one. A mask with both bits cleared selects the plain constructor;
 * otherwise a reflective default-argument constructor is looked up, cached and called with the
 * mask. toJson always writes all three keys.
 */
package com.lannotix.wallet.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import t5.HashCombiner
import java.lang.reflect.Constructor

class WalletResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstFold", "xcstraceId",
        "id",
    )


    private val firstFoldAdapter: JsonAdapter<WalletFirstFold?> = HashCombiner.adapterFor(
        moshi,
        WalletFirstFold::class.java,
        "firstFold",
        "adapter(...)",
    )


    private val stringAdapter: JsonAdapter<String> = HashCombiner.adapterFor(
        moshi,
        String::class.java,
        "xcstraceId",
        "adapter(...)",
    )


    private val intAdapter: JsonAdapter<Int> = HashCombiner.adapterFor(
        moshi,
        Int::class.javaPrimitiveType!!,
        "id",
        "adapter(...)",
    )


    @Volatile
    private var cachedConstructor: Constructor<WalletResponse>? = null

    override fun fromJson(reader: JsonReader): WalletResponse {
        var result: WalletResponse? = null
        // Bit 0 marks firstFold and bit 1 marks xcstraceId; id gets no bit because it is not a
        // constructor argument.
        var mask0 = -1

        reader.beginObject()
        var firstFold: WalletFirstFold? = null
        var xcstraceId: String? = null
        var id: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // firstFold
                    firstFold = firstFoldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // xcstraceId
                    xcstraceId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // id
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared means both constructor keys were present in the input.
        if (mask0 == 0xfffffffc.toInt()) {
            result = WalletResponse(
                firstFold,
                xcstraceId,
            )
            // Without an id key, the value from construction is kept, which is 0 from the property
            // declaration.
            result.id = id ?: result.id
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WalletResponse> = this.cachedConstructor ?: WalletResponse::class.java.getDeclaredConstructor(
                WalletFirstFold::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.cachedConstructor = it }
            // For example, the input {"id":5} leaves mask0 at -1, so both parameters take their
            // defaults, and id is then set to 5 below.
            result = localConstructor.newInstance(
                firstFold,
                xcstraceId,
                mask0,
                null,
            )
            result.id = id ?: result.id
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: WalletResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("firstFold")
        firstFoldAdapter.toJson(writer, value.firstFold)

        writer.name("xcstraceId")
        stringAdapter.toJson(writer, value.xcstraceId)

        writer.name("id")
        // Writes id even when it still holds the initial 0.
        intAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    override fun toString(): String = HashCombiner.sizedString(36, "GeneratedJsonAdapter(WalletResponse)", "toString(...)")
}
