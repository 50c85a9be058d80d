/*
 * Converts GamesResponse to and from JSON with Moshi. fromJson reads the object once, fills one
 * nullable local per property as keys arrive in any order, and builds the data class only after
 * endObject. toJson writes the same five keys in a fixed order, so its output reads back through
 * fromJson.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GamesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GamesResponse>() {
    /**
     * Each name's position here is the index selectName returns, so reordering this list means
     * renumbering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "CoverImage", "Files", "Orientation", "Languages")

    /**
     * This one string adapter serves all three string properties, not only id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "orientation")

    /**
     * newParameterizedType builds the List<Languages> type, so Moshi supplies an adapter that
     * reads each element as a Languages object.
     */
    private val languagesListAdapter: JsonAdapter<List<Languages>> = moshi.adapter<List<Languages>>(
        Types.newParameterizedType(List::class.java, Languages::class.java),
        emptySet(),
        "languages"
    )

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): GamesResponse {
        // A null local means the key has not been seen yet; a key repeated in the input keeps its
        // last value because each branch just reassigns.
        var id: String? = null
        var coverImage: String? = null
        var file: String? = null
        var orientation: Int? = null
        var languages: List<Languages>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here through unexpectedNull, which is a different
                // error from the missingProperty thrown later for an absent key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
                1 -> coverImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImage", "CoverImage", reader)
                2 -> file = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "Files", reader)
                3 -> orientation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orientation", "Orientation", reader)
                4 -> languages = languagesListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languages", "Languages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested arrays and objects included, so an
                    // unknown key such as "Extra":[1,2] leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every key is required: if the input has only ID and Files, this throws missingProperty
        // for coverImage, the first absent one checked.
        return GamesResponse(
            id = id ?: throw Util.missingProperty("id", "ID", reader),
            coverImage = coverImage ?: throw Util.missingProperty("coverImage", "CoverImage", reader),
            file = file ?: throw Util.missingProperty("file_", "Files", reader),
            orientation = orientation ?: throw Util.missingProperty("orientation", "Orientation", reader),
            languages = languages ?: throw Util.missingProperty("languages", "Languages", reader)
        )
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value_: GamesResponse?) {
        // Null is rejected instead of written as JSON null, so callers that need null must wrap
        // the adapter with nullSafe().
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ID")
        stringAdapter.toJson(writer, value_.id)
        writer.name("CoverImage")
        stringAdapter.toJson(writer, value_.coverImage)
        writer.name("Files")
        stringAdapter.toJson(writer, value_.file)
        writer.name("Orientation")
        intAdapter.toJson(writer, value_.orientation)
        writer.name("Languages")
        languagesListAdapter.toJson(writer, value_.languages)
        writer.endObject()
    }

    /**
     * The capacity of 35 equals the length of the label, so the builder never grows.
     */
    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(GamesResponse)").toString()
}
