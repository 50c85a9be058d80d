/*
 * Moshi adapter that reads and writes ActionCategoryList by hand, matching keys through an options
 * table and failing on null or absent fields instead of using defaults. fromJson collects each
 * field into a nullable local, then checks all three after the object closes; toJson writes the
 * three keys in a fixed order.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActionCategoryListJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<ActionCategoryList>() {

    /**
     * Key positions here are the indexes selectName returns, so cases 0, 1 and 2 below must stay
     * in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("CoverImage", "Languages", "ID")

    /**
     * One String adapter serves both CoverImage and ID.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "coverImage"
    )

    private val languagesAdapter: JsonAdapter<List<Languages>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Languages::class.java
        ),
        emptySet(), "languages"
    )

    override fun fromJson(reader: JsonReader): ActionCategoryList {
        var coverImage: String? = null
        var languages: List<Languages>? = null
        var gameId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; a key that appears twice keeps the later
                // value.
                0 -> coverImage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "coverImage",
                        "CoverImage",
                        reader
                    )

                1 -> languages = languagesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "languages",
                        "Languages",
                        reader
                    )

                2 -> gameId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameId",
                        "ID",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object is still null here, so an empty object {} fails with
        // missingProperty for coverImage first.
        return ActionCategoryList(
            coverImage = coverImage
                ?: throw Util.missingProperty("coverImage", "CoverImage", reader),
            languages = languages
                ?: throw Util.missingProperty("languages", "Languages", reader),
            gameId = gameId
                ?: throw Util.missingProperty("gameId", "ID", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionCategoryList?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("CoverImage")
        stringAdapter.toJson(writer, value.coverImage)
        writer.name("Languages")
        languagesAdapter.toJson(writer, value.languages)
        writer.name("ID")
        stringAdapter.toJson(writer, value.gameId)
        writer.endObject()
    }

    /**
     * Capacity 40 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 18 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ActionCategoryList").append(')')
    }
}
