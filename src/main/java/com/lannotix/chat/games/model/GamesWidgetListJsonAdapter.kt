/*
 * Reads and writes GamesWidgetList as JSON through Moshi. fromJson matches each key by index
 * against options, keeps the values in nullable locals, and creates the object only once the whole
 * JSON object is consumed. toJson emits the five keys in one fixed order with the same names, so
 * the two methods round-trip.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GamesWidgetListJsonAdapter(moshi: Moshi) : JsonAdapter<GamesWidgetList>() {
    /**
     * The when branches in fromJson depend on this order, so index 0 is widget_type and index 4 is
     * list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("widget_type", "description", "title", "assetUrl", "list")

    /**
     * The four string properties all share this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "widgetType")

    /**
     * The parameterized type gives Moshi List<WidgetDataList>, so each array element is read with
     * the WidgetDataList adapter.
     */
    private val widgetListAdapter: JsonAdapter<List<WidgetDataList>> = moshi.adapter<List<WidgetDataList>>(
        Types.newParameterizedType(List::class.java, WidgetDataList::class.java),
        emptySet(),
        "list"
    )

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): GamesWidgetList {
        // Until its key arrives each local stays null, which the final constructor call treats as
        // missing.
        var widgetType: String? = null
        var description: String? = null
        var title: String? = null
        var assetUrl: String? = null
        var list: List<WidgetDataList>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The snake_case key widget_type fills the camelCase widgetType; a JSON null here
                // throws at once instead of being stored.
                0 -> widgetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetType", "widget_type", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> assetUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetUrl", "assetUrl", reader)
                4 -> list = widgetListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unrecognized name and its full value are both consumed, so extra fields
                    // from the server do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are checked in argument order: input lacking both title and list reports
        // title, not list.
        return GamesWidgetList(
            widgetType = widgetType ?: throw Util.missingProperty("widgetType", "widget_type", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            assetUrl = assetUrl ?: throw Util.missingProperty("assetUrl", "assetUrl", reader),
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value_: GamesWidgetList?) {
        // Writing a null value is refused here; nullSafe() is the way to allow it.
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("widget_type")
        stringAdapter.toJson(writer, value_.widgetType)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("assetUrl")
        stringAdapter.toJson(writer, value_.assetUrl)
        writer.name("list")
        widgetListAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    /**
     * The capacity of 37 matches the label's length.
     */
    override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(GamesWidgetList)").toString()
}
