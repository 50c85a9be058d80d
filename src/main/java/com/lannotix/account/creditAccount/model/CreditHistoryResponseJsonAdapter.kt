/*
 * Reads and writes CreditHistoryResponse as a JSON object through Moshi, passing the integer,
 * string and nested Data values to adapters taken from the Moshi instance. fromJson records each
 * key it sees in mask0. When any of the four keys is missing, it builds the object through a
 * cached defaults constructor, so absent keys keep their declared defaults. toJson writes the four
 * capitalised keys in a fixed order and hands the nested object to dataAdapter.
 */
package com.lannotix.account.creditAccount.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditHistoryResponseJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<CreditHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("StatusCode", "Message",
            "Description", "Data")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null decodes to a
     * null statusCode.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "statusCode")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * Data is annotated for a generated adapter, so Moshi resolves this to DataJsonAdapter.
     */
    private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(),
            "data")

    @Volatile
    private var cachedConstructor: Constructor<CreditHistoryResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "CreditHistoryResponse" + ")"

    override fun fromJson(reader: JsonReader): CreditHistoryResponse {
        // Bit n is cleared when the key at options index n is read; keys that never appear keep
        // their bits set.
        var mask0 = -1
        var statusCode: Int? = null
        var message: String? = null
        var description: String? = null
        var data: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    // A present "Data": null sets data to null and clears bit 3, so the Data()
                    // default is not applied.
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys were seen, so the plain constructor is enough and no reflection is needed.
        if (mask0 == 0xfffffff0.toInt()) {
            return CreditHistoryResponse(
                statusCode = statusCode,
                message = message,
                description = description,
                data = data
            )
        } else {
            // Example: a body with only StatusCode and Message leaves bits 2 and 3 set, so mask0
            // is 0xfffffffc; data becomes a new Data() while description stays null.
            val localConstructor = cachedConstructor
            val result = if (localConstructor == null) {
                val constructor =
                    CreditHistoryResponse::class.java.getDeclaredConstructor(
                            *arrayOf<Class<*>?>(
                                    Int::class.javaObjectType,
                                    String::class.java, String::class.java, Data::class.java,
                                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER))
                // Stored in the @Volatile field so later reads with missing keys skip the
                // reflective lookup; if first calls run at the same time, the lookup just happens
                // twice.
                this.cachedConstructor = constructor
                constructor
            } else {
                localConstructor
            }
            return result.newInstance(*arrayOf(statusCode, message, description, data, mask0,
                    /*DefaultConstructorMarker*/null))
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreditHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("StatusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("Message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("Data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
