/*
 * Converts HotelDealUrl to and from a flat JSON object of twelve string values. fromJson starts
 * every field as null, fills one field for each recognised key and then calls the constructor
 * directly. Absent keys therefore end up null without any default mask. toJson writes all twelve
 * keys in the order of options, each through the one shared String adapter.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("RedundantVisibilityModifier")
public class HotelDealUrlJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HotelDealUrl>() {
    /**
     * This order fixes the index that selectName returns, from AU at 0 through TW at 11, and it
     * matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AU", "CN", "HK", "ID", "IN",
            "JP", "KR", "MY", "PH", "SG", "TH", "TW")

    /**
     * One adapter serves all twelve properties because each one is String?.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "aU")

    public override fun fromJson(reader: JsonReader): HotelDealUrl {
        var aU: String? = null
        var cN: String? = null
        var hK: String? = null
        var iD: String? = null
        var iN: String? = null
        var jP: String? = null
        var kR: String? = null
        var mY: String? = null
        var pH: String? = null
        var sG: String? = null
        var tH: String? = null
        var tW: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name outside options, so the name and its
                    // value, whatever their shape, are discarded. For example, {"AU":"a","XX":[1]}
                    // yields aU = a and eleven nulls.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> aU = stringAdapter.fromJson(reader)
                1 -> cN = stringAdapter.fromJson(reader)
                2 -> hK = stringAdapter.fromJson(reader)
                3 -> iD = stringAdapter.fromJson(reader)
                4 -> iN = stringAdapter.fromJson(reader)
                5 -> jP = stringAdapter.fromJson(reader)
                6 -> kR = stringAdapter.fromJson(reader)
                7 -> mY = stringAdapter.fromJson(reader)
                8 -> pH = stringAdapter.fromJson(reader)
                9 -> sG = stringAdapter.fromJson(reader)
                10 -> tH = stringAdapter.fromJson(reader)
                11 -> tW = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No constructor parameter has a default, so all twelve locals are passed even when they
        // are still null.
        return HotelDealUrl(
                aU = aU,
                cN = cN,
                hK = hK,
                iD = iD,
                iN = iN,
                jP = jP,
                kR = kR,
                mY = mY,
                pH = pH,
                sG = sG,
                tH = tH,
                tW = tW
        )
    }

    /**
     * Refuses a null item rather than writing JSON null. Wrapping the adapter with nullSafe()
     * handles that case.
     */
    public override fun toJson(writer: JsonWriter, value_: HotelDealUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AU")
        stringAdapter.toJson(writer, value_.aU)
        writer.name("CN")
        stringAdapter.toJson(writer, value_.cN)
        writer.name("HK")
        stringAdapter.toJson(writer, value_.hK)
        writer.name("ID")
        stringAdapter.toJson(writer, value_.iD)
        writer.name("IN")
        stringAdapter.toJson(writer, value_.iN)
        writer.name("JP")
        stringAdapter.toJson(writer, value_.jP)
        writer.name("KR")
        stringAdapter.toJson(writer, value_.kR)
        writer.name("MY")
        stringAdapter.toJson(writer, value_.mY)
        writer.name("PH")
        stringAdapter.toJson(writer, value_.pH)
        writer.name("SG")
        stringAdapter.toJson(writer, value_.sG)
        writer.name("TH")
        stringAdapter.toJson(writer, value_.tH)
        writer.name("TW")
        stringAdapter.toJson(writer, value_.tW)
        writer.endObject()
    }

    /**
     * 34 is the exact length of GeneratedJsonAdapter(HotelDealUrl).
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HotelDealUrl").append(')')
    }
}
