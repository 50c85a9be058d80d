/*
 * Reads and writes BinSettingsResponse as a JSON object with the single key BinSettings. The array
 * goes to a list adapter, which uses Moshi's adapter for BinSetting on each element. Keys other
 * than BinSettings are skipped on read, and the response object is created only after the closing
 * brace.
 */
package com.lannotix.sso.bigclick.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BinSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BinSettingsResponse>() {
    /**
     * With only one name, selectName returns 0 for BinSettings and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BinSettings")

    private val nullableListOfBinSettingAdapter: JsonAdapter<List<BinSetting>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BinSetting::class.java),
            emptySet(), "binSettings")

    /**
     * Capacity 41 is 21 for the prefix, 19 for BinSettingsResponse and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("BinSettingsResponse").append(')') }

    override fun toJson(writer: JsonWriter, value_: BinSettingsResponse?) {
        // A null response is refused here and has to be written through nullSafe() instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("BinSettings")
        nullableListOfBinSettingAdapter.toJson(writer, value_.binSettings)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BinSettingsResponse {
        // Stays null when the key is absent, for example for an empty object {}.
        var binSettings: List<BinSetting>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    binSettings = nullableListOfBinSettingAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed because selectName does not consume a name it fails to
                    // match.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BinSettingsResponse(
            binSettings = binSettings
        )
    }
}
