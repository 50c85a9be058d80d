/*
 * Converts between JSON objects and Address instances for Moshi. fromJson walks the object once,
 * using the index that selectName returns from the fixed options table to choose which local
 * variable to fill, and skips any other key. It builds the Address only after the closing brace.
 * isPreferred is the one required field, while every string field may be absent or null. toJson
 * writes all eleven keys back in the same fixed order.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {

    /**
     * Each name's position here is the index that selectName returns, so reordering this list
     * means reordering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "label", "contactName", "contactNumber", "isPreferred", "country", "countryCode", "state", "city", "postalCode", "place")

    /**
     * A single nullable adapter is shared by all ten string fields, so a JSON null is kept as
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Only isPreferred uses this adapter; a JSON null there is rejected with an unexpected-null
     * error instead of being stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPreferred")

    /**
     * Keys may come in any order, and if a key repeats, its last value wins. For input {"id":"a"}
     * every string except id stays null, and the build step throws because isPreferred never
     * appeared.
     */
    override fun fromJson(reader: JsonReader): Address {
        var id: String? = null
        var label: String? = null
        var contactName: String? = null
        var contactNumber: String? = null
        // This stays nullable so that "key absent" can be told apart from a real false value.
        var isPreferred: Boolean? = null
        var country: String? = null
        var countryCode: String? = null
        var state: String? = null
        var city: String? = null
        var postalCode: String? = null
        var place: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> label = stringAdapter.fromJson(reader)
                2 -> contactName = stringAdapter.fromJson(reader)
                3 -> contactNumber = stringAdapter.fromJson(reader)
                4 -> isPreferred = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPreferred", "isPreferred", reader)
                5 -> country = stringAdapter.fromJson(reader)
                6 -> countryCode = stringAdapter.fromJson(reader)
                7 -> state = stringAdapter.fromJson(reader)
                8 -> city = stringAdapter.fromJson(reader)
                9 -> postalCode = stringAdapter.fromJson(reader)
                10 -> place = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing isPreferred raises a missing-property error here, after the whole object has
        // been read.
        return Address(
            id,
            label,
            contactName,
            contactNumber,
            isPreferred ?: throw Util.missingProperty("isPreferred", "isPreferred", reader),
            country,
            countryCode,
            state,
            city,
            postalCode,
            place
        )
    }

    /**
     * A null Address throws at once, so callers that need to write null must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("contactName")
        stringAdapter.toJson(writer, value_.contactName)
        writer.name("contactNumber")
        stringAdapter.toJson(writer, value_.contactNumber)
        writer.name("isPreferred")
        booleanAdapter.toJson(writer, value_.isPreferred)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("place")
        stringAdapter.toJson(writer, value_.place)
        writer.endObject()
    }

    /**
     * This label only shows up when the adapter is printed, for example in logs.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(Address)"
}
