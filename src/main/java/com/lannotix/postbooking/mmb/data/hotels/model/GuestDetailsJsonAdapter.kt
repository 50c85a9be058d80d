/*
 * Converts GuestDetails to and from a JSON object with seven keys. Five string fields share one
 * nullable string adapter, and phone and passportDetails use adapters obtained from Moshi.
 * fromJson fills local variables as keys arrive in any order and builds the object at the end.
 * Every property defaults to null, and null is also each local's starting value, so absent keys
 * need no tracking. toJson writes all seven names in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GuestDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GuestDetails>() {
    /**
     * The position of each name is the index selectName returns, and it must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstName",
            "lastName",
            "phone",
            "fullName",
            "passportDetails",
            "title",
            "email",
        )
    /**
     * Moshi looks this adapter up once, and firstName, lastName, fullName, title and email all
     * reuse it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )
    private val nullablePhoneAdapter: JsonAdapter<Phone?> =
        moshi.adapter(
            Phone::class.java,
            emptySet(),
            "phone",
        )
    private val nullablePassportDetailsAdapter: JsonAdapter<PassportDetails?> =
        moshi.adapter(
            PassportDetails::class.java,
            emptySet(),
            "passportDetails",
        )

    /**
     * A key that appears twice keeps its last value, and a JSON null gives the same result as a
     * missing key.
     */
    override fun fromJson(reader: JsonReader): GuestDetails {
        var firstName: String? = null
        var lastName: String? = null
        var phone: Phone? = null
        var fullName: String? = null
        var passportDetails: PassportDetails? = null
        var title: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> phone = nullablePhoneAdapter.fromJson(reader)
                3 -> fullName = nullableStringAdapter.fromJson(reader)
                4 -> passportDetails = nullablePassportDetailsAdapter.fromJson(reader)
                5 -> title = nullableStringAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped with their values, so unknown fields are
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuestDetails(
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            fullName = fullName,
            passportDetails = passportDetails,
            title = title,
            email = email,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GuestDetails?,
    ) {
        // A null GuestDetails cannot be written by this adapter directly; only a nullSafe wrapper
        // lets null through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to the sub-adapters, so whether a null is actually written
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("phone")
        nullablePhoneAdapter.toJson(writer, value_.phone)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("passportDetails")
        nullablePassportDetailsAdapter.toJson(writer, value_.passportDetails)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GuestDetails)"
}
