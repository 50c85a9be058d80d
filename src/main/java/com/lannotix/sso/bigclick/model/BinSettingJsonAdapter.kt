/*
 * Converts BinSetting to and from a JSON object, one key at a time. The constructor gets three
 * delegate adapters from the Moshi instance, and they do the work for each value: one for the
 * string list, one shared by the seven string properties, and one for the BinRangeDetail list.
 * fromJson gathers values into locals while it scans keys and builds the object only after the
 * closing brace. toJson writes all nine keys in a fixed order.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BinSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BinSetting>() {
    /**
     * The order of keys here sets the indices that selectName returns in fromJson, from 0 for
     * AllowCardBins to 8 for PayOptMethodCode, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AllowCardBins",
        "BinRange", "BinRanges", "BlockCardBin", "CardBin", "CardImageSrcUrl", "PMID",
        "PayMethodCode", "PayOptMethodCode")

    /**
     * Built once per adapter instance and reused for every read and write of AllowCardBins.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "allowCardBins")

    /**
     * Shared by all seven string properties, not only BinRange.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "binRange")

    /**
     * Each element goes to whatever adapter Moshi resolves for BinRangeDetail, so that class's
     * JSON rules apply inside BinRanges.
     */
    private val nullableListOfBinRangeDetailAdapter: JsonAdapter<List<BinRangeDetail>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BinRangeDetail::class.java),
            emptySet(), "binRanges")

    /**
     * Capacity 32 matches the result exactly: 21 characters for the prefix and opening
     * parenthesis, 10 for BinSetting and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BinSetting").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: BinSetting?) {
        // A null top-level value is rejected rather than written as JSON null, so callers that
        // need null support go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // Every key is written even when its value is null, and whether such a pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("AllowCardBins")
        nullableListOfStringAdapter.toJson(writer, value_.allowCardBins)
        writer.name("BinRange")
        nullableStringAdapter.toJson(writer, value_.binRange)
        writer.name("BinRanges")
        nullableListOfBinRangeDetailAdapter.toJson(writer, value_.binRanges)
        writer.name("BlockCardBin")
        nullableStringAdapter.toJson(writer, value_.blockCardBin)
        writer.name("CardBin")
        nullableStringAdapter.toJson(writer, value_.cardBin)
        writer.name("CardImageSrcUrl")
        nullableStringAdapter.toJson(writer, value_.cardImageSrcUrl)
        writer.name("PMID")
        nullableStringAdapter.toJson(writer, value_.pmid)
        writer.name("PayMethodCode")
        nullableStringAdapter.toJson(writer, value_.payMethodCode)
        writer.name("PayOptMethodCode")
        nullableStringAdapter.toJson(writer, value_.payOptMethodCode)
        writer.endObject()
    }

    /**
     * This never returns null; JSON input that is not an object makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): BinSetting {
        // Each local starts as null, so any key missing from the input leaves its property null.
        var allowCardBins: List<String>? = null
        var binRange: String? = null
        var binRanges: List<BinRangeDetail>? = null
        var blockCardBin: String? = null
        var cardBin: String? = null
        var cardImageSrcUrl: String? = null
        var pmid: String? = null
        var payMethodCode: String? = null
        var payOptMethodCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. Example:
            // {"PMID":"a","X":1} takes branch 6 for PMID and branch -1 for X, which gives pmid "a"
            // and every other property null.
            when (reader.selectName(options)) {
                0 -> {
                    allowCardBins = nullableListOfStringAdapter.fromJson(reader)
                }
                1 -> {
                    binRange = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    binRanges = nullableListOfBinRangeDetailAdapter.fromJson(reader)
                }
                3 -> {
                    blockCardBin = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    cardBin = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    cardImageSrcUrl = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    pmid = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    payMethodCode = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    payOptMethodCode = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped before the loop can go on.
                    reader.skipValue()
                }
            }
        }
        // The object is built only after endObject succeeds, which leaves the reader positioned
        // just past this object on return.
        reader.endObject()
        return BinSetting(
            allowCardBins = allowCardBins,
            binRange = binRange,
            binRanges = binRanges,
            blockCardBin = blockCardBin,
            cardBin = cardBin,
            cardImageSrcUrl = cardImageSrcUrl,
            pmid = pmid,
            payMethodCode = payMethodCode,
            payOptMethodCode = payOptMethodCode
        )
    }
}
