/*
 * Converts Verticals to and from JSON objects with the keys verticalId, label and tiles. fromJson
 * accepts names in any order and dispatches each by its index in options, to a shared string
 * adapter or a List<String> adapter. Unknown keys are skipped along with their values. toJson
 * writes all three keys in a fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VerticalsJsonAdapter(moshi: Moshi) : JsonAdapter<Verticals>() {
    /**
     * Indices 0, 1 and 2 here must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("verticalId", "label", "tiles")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(),
            "verticalId")

    /**
     * Building the parameterized List<String> type lets Moshi supply a collection adapter for
     * tiles.
     */
    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tiles")

    override fun toString(): String = "GeneratedJsonAdapter(Verticals)"

    override fun fromJson(reader: JsonReader): Verticals {
        reader.beginObject()
        var verticalId: String? = null
        var label: String? = null
        var tiles: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> verticalId = stringAdapter.fromJson(reader)
                1 -> label = stringAdapter.fromJson(reader)
                2 -> tiles = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName alone would leave the value pending; both the name and its
                    // value must be consumed before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Verticals(
                verticalId = verticalId,
                label = label,
                tiles = tiles
        )
    }

    override fun toJson(writer: JsonWriter, value_: Verticals?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verticalId")
        stringAdapter.toJson(writer, value_.verticalId)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("tiles")
        listAdapter.toJson(writer, value_.tiles)
        writer.endObject()
    }
}
