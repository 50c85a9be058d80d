/*
 * Converts between JSON and GameByCategoryResponse with Moshi, whose single property is read from
 * and written to the key widgets. fromJson scans the object and decodes widgets through a
 * List<GamesCategoryList> adapter, skipping any other key. It requires that key to be present and
 * non-null once the object closes. toJson writes an object with only that key.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameByCategoryResponseJsonAdapter(moshi:Moshi):JsonAdapter<GameByCategoryResponse>(){

    /**
     * Index 0 is widgets; selectName gives -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("widgets")
    private val listAdapter: JsonAdapter<List<GamesCategoryList>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GamesCategoryList::class.java),
          emptySet(), "widgetList")

    override fun fromJson(reader: JsonReader): GameByCategoryResponse {
        var widgetList: List<GamesCategoryList>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, while an empty array gives an empty list.
                0 -> widgetList =
                    listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetList", "widgets",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with widgetList still null only when widgets never appeared, as in the input {},
        // which fails here.
        return GameByCategoryResponse(
            widgetList = widgetList ?: throw Util.missingProperty("widgetList", "widgets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GameByCategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("widgets")
        listAdapter.toJson(writer, value_.widgetList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameByCategoryResponse)"
}
