/*
 * Converts UpdateSolleBexRequest to and from a JSON object with Moshi. fromJson reads each known
 * key into a local, clearing one bit of an int mask per key seen. If all five keys appear it calls
 * the constructor directly. Otherwise it calls a cached reflective constructor with the mask, so
 * fields whose keys were absent take their Kotlin defaults. toJson always writes all five keys in
 * the same order as the options table.
 */
package com.lannotix.sso.solleBex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** GeneratedJsonAdapter for [UpdateSolleBexRequest]. */
internal class UpdateSolleBexRequestJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<UpdateSolleBexRequest>() {
    /**
     * Positions 0 to 4 here are the branch numbers in fromJson's when, so reordering these names
     * means reordering those branches and their mask bits.
     */
    private val options = JsonReader.Options.of(
        "expiryDate", "passportIssueCountry", "passportNumber", "icNumber", "ic"
    )

    /**
     * One String adapter serves all four string fields; the "expiryDate" name only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "expiryDate")

    private val nationalIdDataAdapter: JsonAdapter<NationalIdData> =
        moshi.adapter(NationalIdData::class.java, emptySet(), "ic")

    /**
     * Volatile lets other threads see a constructor cached by one thread; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorCache: Constructor<UpdateSolleBexRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateSolleBexRequest {
        // Starts with every bit set; keys 0 to 4 each clear bits 0 to 4, so a bit still set marks
        // a parameter to default.
        var mask = -1
        var expiryDate: String? = null
        var passportIssueCountry: String? = null
        var passportNumber: String? = null
        var icNumber: String? = null
        var ic: NationalIdData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching options index, or -1 for a key not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    expiryDate = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    passportIssueCountry = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    passportNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    icNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    ic = nationalIdDataAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five keys read, mask is -1 with its low five bits cleared. If only expiryDate
        // was read, mask is 0xfffffffe and the other four fields default.
        if (mask == 0xffffffe0.toInt()) {
            return UpdateSolleBexRequest(
                expiryDate = expiryDate,
                passportIssueCountry = passportIssueCountry,
                passportNumber = passportNumber,
                icNumber = icNumber,
                ic = ic,
            )
        } else {
            // Parameter list is the five fields, then the int default mask, then Moshi's
            // constructor marker type.
            val localConstructor = constructorCache ?: UpdateSolleBexRequest::class.java
                .getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, NationalIdData::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                expiryDate, passportIssueCountry, passportNumber,
                icNumber, ic, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateSolleBexRequest?) {
        if (value_ == null) {
            // Null requests are rejected here, so callers must wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("expiryDate")
        stringAdapter.toJson(writer, value_.expiryDate)
        writer.name("passportIssueCountry")
        stringAdapter.toJson(writer, value_.passportIssueCountry)
        writer.name("passportNumber")
        stringAdapter.toJson(writer, value_.passportNumber)
        writer.name("icNumber")
        stringAdapter.toJson(writer, value_.icNumber)
        writer.name("ic")
        nationalIdDataAdapter.toJson(writer, value_.ic)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateSolleBexRequest)"
}
