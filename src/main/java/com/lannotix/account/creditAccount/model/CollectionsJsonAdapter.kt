/*
 * Reads and writes Collections as a JSON object through Moshi. fromJson decodes keys in any order
 * with one shared nullable string adapter and clears a bit in mask0 for each key it sees. With all
 * four keys seen it calls the plain constructor; otherwise it calls a defaults constructor, found
 * once by reflection and cached, that receives mask0. toJson always writes all four keys in a
 * fixed order.
 */
package com.lannotix.account.creditAccount.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollectionsJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<Collections>() {
    /**
     * Positions must match the when branches in fromJson, so 0 is createdDate and 3 is amount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdDate", "PNR",
            "expiryDate", "amount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "createdDate")

    /**
     * Set by the first read that lacks a key; if two threads race, the lookup simply runs twice.
     */
    @Volatile
    private var cachedConstructor: Constructor<Collections>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "Collections" + ")"

    override fun fromJson(reader: JsonReader): Collections {
        // Starts with all bits set; reading the key at index n clears bit n, so a bit left set
        // marks that property as absent.
        var mask0 = -1
        var createdDate: String? = null
        var pnr: String? = null
        var expiryDate: String? = null
        var amount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    createdDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    pnr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    expiryDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    amount = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared: every key appeared, perhaps with a null
        // value.
        if (mask0 == 0xfffffff0.toInt()) {
            return Collections(
                createdDate = createdDate,
                pnr = pnr,
                expiryDate = expiryDate,
                amount = amount
            )
        } else {
            // Example: if only createdDate and amount are present, mask0 stays at 0xfffffff6, so
            // pnr and expiryDate take their defaults.
            val localConstructor = cachedConstructor
            val result = if (localConstructor == null) {
                val constructor =
                    Collections::class.java.getDeclaredConstructor(
                            *arrayOf<Class<*>?>(
                                    String::class.java,
                                    String::class.java, String::class.java, String::class.java,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER))
                this.cachedConstructor = constructor
                constructor
            } else {
                localConstructor
            }
            return result.newInstance(*arrayOf(createdDate, pnr, expiryDate, amount,
                    mask0, /*DefaultConstructorMarker*/null))
        }
    }

    override fun toJson(writer: JsonWriter, value_: Collections?) {
        if (value_ == null) {
            // Use nullSafe() to get an adapter that writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdDate")
        stringAdapter.toJson(writer, value_.createdDate)
        writer.name("PNR")
        stringAdapter.toJson(writer, value_.pnr)
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value_.expiryDate)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
