/*
 * Converts CategoryList to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each object key against nameOptions by index. It decodes the value with the shared
 * String adapter or with the List adapter built for WidgetDataList. Values collect in nullable
 * locals and are checked only after the object closes. toJson writes the same four keys in a fixed
 * order.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryListJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryList>() {
    /**
     * Indexes here match the branches in fromJson: 0 id, 1 icon, 2 title, 3 list. Reordering one
     * without the other would store values in the wrong fields.
     */
    private val nameOptions = JsonReader.Options.of("id", "icon", "title", "list")
    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "id")
    private val listAdapter = moshi.adapter<List<WidgetDataList>>(Types.newParameterizedType(List::class.java, WidgetDataList::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): CategoryList {
        var id: String? = null
        var icon: String? = null
        var title: String? = null
        var list: List<WidgetDataList>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                // An explicit JSON null for any field throws here, while an absent key throws
                // later at construction; a repeated key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","icon":"b","title":"c"} reaches this point with list still null and
        // fails with a missing-property error for list.
        return CategoryList(id = id ?: throw Util.missingProperty("id", "id", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                list = list ?: throw Util.missingProperty("list", "list", reader))
    }

    override fun toJson(writer: JsonWriter, value: CategoryList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryList)"
}
