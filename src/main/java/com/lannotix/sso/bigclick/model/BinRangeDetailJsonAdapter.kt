/*
 * Converts BinRangeDetail to and from JSON with Moshi, using the capitalised keys EndRange, PMID
 * and StartRange. Reading keeps the last value seen for each known key, skips unknown keys, and
 * leaves missing ones null. Writing emits the three keys in a fixed order.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BinRangeDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BinRangeDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "EndRange",
        "PMID",
        "StartRange"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "endRange"
    )

    /**
     * Uses the boxed Integer type, so a JSON null for PMID maps to a null Int instead of failing.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "pmid"
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(BinRangeDetail)")
    }

    override fun fromJson(reader: JsonReader): BinRangeDetail {
        var endRange: String? = null
        var pmid: Int? = null
        var startRange: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. No presence mask is needed here,
            // because no property has a default.
            when (reader.selectName(options)) {
                0 -> endRange = stringAdapter.fromJson(reader)
                1 -> pmid = intAdapter.fromJson(reader)
                2 -> startRange = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The primary constructor always suffices: every parameter is nullable, so absent keys
        // simply stay null.
        return BinRangeDetail(
            endRange = endRange,
            pmid = pmid,
            startRange = startRange
        )
    }

    override fun toJson(writer: JsonWriter, value_: BinRangeDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes both string fields through the shared nullable adapter and PMID through the boxed
        // Int adapter, keeping the order EndRange, PMID, StartRange.
        writer.beginObject()
        writer.name("EndRange")
        stringAdapter.toJson(writer, value_.endRange)
        writer.name("PMID")
        intAdapter.toJson(writer, value_.pmid)
        writer.name("StartRange")
        stringAdapter.toJson(writer, value_.startRange)
        writer.endObject()
    }
}
