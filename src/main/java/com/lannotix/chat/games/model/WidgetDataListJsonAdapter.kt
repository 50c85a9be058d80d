/*
 * Converts a WidgetDataList to and from a JSON object whose six keys are all required. Reading
 * walks the object once, stores each recognised key in a nullable local, and builds the record
 * only after the object closes, so key order in the input does not matter. Writing emits every
 * property under its JSON name in a fixed order. Strings, the int and the language list each use
 * their own delegate adapter, which are obtained from the Moshi instance when this adapter is
 * constructed.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WidgetDataListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WidgetDataList>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list without renumbering the when branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ID", "CoverImage", "Files", "Orientation", "Languages", "CategoryId")

    /**
     * Typed as nullable so that a JSON null comes back as null and can be reported with the
     * property name instead of failing inside the delegate.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "orientation")
    /**
     * The element type is supplied explicitly because List<Languages> cannot be represented by a
     * plain Class token once generics are erased.
     */
    private val languagesAdapter: JsonAdapter<List<Languages>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Languages::class.java), emptySet(), "languages")

    /**
     * Throws when a required key is absent or holds null; the error names both the Kotlin property
     * and the JSON key. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): WidgetDataList {
        var id: String? = null
        var coverImage: String? = null
        var file_: String? = null
        var orientation: Int? = null
        var languages: List<Languages>? = null
        var categoryId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, "Orientation" matches index 3, while a key not in options returns -1.
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null "ID" fails here right away, which is separate from the
                    // absence check made after the loop.
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "ID",
                            reader
                        )
                }

                1 -> {
                    coverImage =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "coverImage",
                            "CoverImage",
                            reader
                        )
                }

                2 -> {
                    file_ =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "file_",
                            "Files",
                            reader
                        )
                }

                3 -> {
                    orientation =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orientation",
                            "Orientation",
                            reader
                        )
                }

                4 -> {
                    languages =
                        languagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "languages",
                            "Languages",
                            reader
                        )
                }
                5 -> {
                    categoryId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "categoryId",
                            "CategoryId",
                            reader
                        )
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects, so extra fields sent by the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null at this point means its key never appeared. For example, {"ID":"a"}
        // fails on coverImage, the first missing property checked.
        return WidgetDataList(
            id = id ?: throw Util.missingProperty("id", "ID", reader),
            coverImage = coverImage ?: throw Util.missingProperty("coverImage", "CoverImage", reader),
            file = file_ ?: throw Util.missingProperty("file_", "Files", reader),
            orientation = orientation ?: throw Util.missingProperty("orientation", "Orientation", reader),
            languages = languages ?: throw Util.missingProperty("languages", "Languages", reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "CategoryId", reader),
        )
    }

    /**
     * Rejects a null value rather than writing JSON null; callers that need nulls must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WidgetDataList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are always written, so the output can be read back by fromJson without
        // hitting a missing-property error.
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
        languagesAdapter.toJson(writer, value_.languages)
        writer.name("CategoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WidgetDataList)"
}
