/*
 * Converts EcommerceSearchResponse to and from a JSON object with the keys code, data and message.
 * fromJson loops over the object's keys, decodes each one through its adapter and skips unknown
 * keys, then builds the response. The code key is required, while data and message may be absent
 * or null. toJson writes the three keys in order and hands the list to Moshi's adapter for
 * List<Data>.
 */
package com.lannotix.universalsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EcommerceSearchResponseJsonAdapter(moshi: Moshi): JsonAdapter<EcommerceSearchResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    /**
     * Built from a parameterized List<Data> type, so each element is decoded by the adapter Moshi
     * resolves for Data.
     */
    private val listOfDataAdapter: JsonAdapter<List<Data>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Data::class.java), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): EcommerceSearchResponse {
        var code: Int? = null

        var data: List<Data>? = null

        var message: String? = null

        with(reader) {
            beginObject()
            while (hasNext()) {
                when (reader.selectName(options)) {
                    // A null result for code is rejected at once with an error naming the
                    // property, because the response's code is a non-null Int.
                    0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    1 -> data = listOfDataAdapter.fromJson(reader)
                    2 -> message = stringAdapter.fromJson(reader)
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            endObject()
        }

        // If the code key never appeared, the local stays null and a missing-property error is
        // thrown instead of defaulting to 0.
        return EcommerceSearchResponse(
            code ?: throw Util.missingProperty("code", "code", reader), data, message)
    }

    override fun toJson(writer: JsonWriter, value_: EcommerceSearchResponse?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        listOfDataAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EcommerceSearchResponse)"

}
