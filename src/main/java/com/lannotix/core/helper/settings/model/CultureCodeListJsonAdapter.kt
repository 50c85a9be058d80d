/*
 * Reads and writes CultureCodeList as a JSON object keyed by ten culture codes. fromJson starts
 * every field as null, matches each incoming name against the options table by index, fills the
 * matching field, skips unknown names and then builds the object. A key that is absent and a key
 * whose value is null both leave the field null. toJson writes all ten keys in a fixed order, each
 * through one shared nullable string adapter.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CultureCodeListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CultureCodeList>() {
    /**
     * Order here fixes the indices 0 to 9 used in fromJson; inserting or moving a name shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "en-GB",
        "en-TT",
        "id-ID",
        "ja-JP",
        "ko-KR",
        "ms-MY",
        "vi-VN",
        "zh-CN",
        "zh-HK",
        "zh-TW"
    )

    /**
     * The same nullable adapter serves all ten fields, whatever field name is given here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "enGB")

    override fun fromJson(reader: JsonReader): CultureCodeList {
        var enGB: String? = null
        var enTT: String? = null
        var idID: String? = null
        var jaJP: String? = null
        var koKR: String? = null
        var msMY: String? = null
        var viVN: String? = null
        var zhCN: String? = null
        var zhHK: String? = null
        var zhTW: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of a matching name in options, or -1 when no name
            // matches.
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> enGB = nullableStringAdapter.fromJson(reader)
                1 -> enTT = nullableStringAdapter.fromJson(reader)
                2 -> idID = nullableStringAdapter.fromJson(reader)
                3 -> jaJP = nullableStringAdapter.fromJson(reader)
                4 -> koKR = nullableStringAdapter.fromJson(reader)
                5 -> msMY = nullableStringAdapter.fromJson(reader)
                6 -> viVN = nullableStringAdapter.fromJson(reader)
                7 -> zhCN = nullableStringAdapter.fromJson(reader)
                8 -> zhHK = nullableStringAdapter.fromJson(reader)
                9 -> zhTW = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CultureCodeList(
            enGB,
            enTT,
            idID,
            jaJP,
            koKR,
            msMY,
            viVN,
            zhCN,
            zhHK,
            zhTW
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CultureCodeList?
    ) {
        // A null top-level value is rejected here; callers that need nulls must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("en-GB")
        nullableStringAdapter.toJson(writer, value_.enGB)
        writer.name("en-TT")
        nullableStringAdapter.toJson(writer, value_.enTT)
        writer.name("id-ID")
        nullableStringAdapter.toJson(writer, value_.idID)
        writer.name("ja-JP")
        nullableStringAdapter.toJson(writer, value_.jaJP)
        writer.name("ko-KR")
        nullableStringAdapter.toJson(writer, value_.koKR)
        writer.name("ms-MY")
        nullableStringAdapter.toJson(writer, value_.msMY)
        writer.name("vi-VN")
        nullableStringAdapter.toJson(writer, value_.viVN)
        writer.name("zh-CN")
        nullableStringAdapter.toJson(writer, value_.zhCN)
        writer.name("zh-HK")
        nullableStringAdapter.toJson(writer, value_.zhHK)
        writer.name("zh-TW")
        nullableStringAdapter.toJson(writer, value_.zhTW)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CultureCodeList)"
}
