/*
 * Converts CreditCardListResponse to and from a JSON object with one required array, SaveCards.
 * fromJson skips every other key and fails if SaveCards is missing or null. Because the property
 * has no default, no mask or reflective constructor is needed. toJson writes the single key
 * through the list adapter.
 */
package com.lannotix.sso.bigclick.model

import com.lannotix.sso.account.models.BriraZo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreditCardListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("SaveCards")

    /**
     * Each element is converted by whatever adapter Moshi resolves for BriraZo.
     */
    private val listOfBriraZoAdapter: JsonAdapter<List<BriraZo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        BriraZo::class.java), emptySet(), "SaveCards")

    override fun fromJson(reader: JsonReader): CreditCardListResponse {
        var saveCards: List<BriraZo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null array throws here; an empty array is accepted and gives an
                // empty list.
                0 -> saveCards = listOfBriraZoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("SaveCards", "SaveCards", reader)
            }
        }
        reader.endObject()
        // A missing SaveCards key throws here after the whole object has been consumed.
        return CreditCardListResponse(
            SaveCards = saveCards ?: throw Util.missingProperty("SaveCards", "SaveCards",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreditCardListResponse?) {
        // Null input throws; nullable writes go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SaveCards")
        listOfBriraZoAdapter.toJson(writer, value_.SaveCards)
        writer.endObject()
    }

    /**
     * 44 is the exact length of "GeneratedJsonAdapter(CreditCardListResponse)".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CreditCardListResponse").append(')')
    }
}
