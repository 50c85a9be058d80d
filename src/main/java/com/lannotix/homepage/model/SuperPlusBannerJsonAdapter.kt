/*
 * Converts SuperPlusBanner to and from JSON objects keyed by its six property names. Reading walks
 * the object once, matches each name against a prebuilt option table and routes its value through
 * one shared nullable string adapter. Writing emits all six names in a fixed order, including the
 * ones whose values are null.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuperPlusBannerJsonAdapter(moshi: Moshi) : JsonAdapter<SuperPlusBanner>() {
    /**
     * Option indices 0 to 5 follow this order, and the when branches in fromJson depend on it;
     * reordering the names here would silently swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "widgetName", "buttonType", "widgetID", "iconURL",
            "headline")

    /**
     * One adapter is shared by all six fields, since each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(),
            "buttonText")

    override fun toString(): String = "GeneratedJsonAdapter(SuperPlusBanner)"

    override fun fromJson(reader: JsonReader): SuperPlusBanner {
        reader.beginObject()
        var buttonText: String? = null
        var widgetName: String? = null
        var buttonType: String? = null
        var widgetID: String? = null
        var iconURL: String? = null
        var headline: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options; a key that is absent from
            // the input leaves its variable at null.
            when (reader.selectName(options)) {
                0 -> buttonText = stringAdapter.fromJson(reader)
                1 -> widgetName = stringAdapter.fromJson(reader)
                2 -> buttonType = stringAdapter.fromJson(reader)
                3 -> widgetID = stringAdapter.fromJson(reader)
                4 -> iconURL = stringAdapter.fromJson(reader)
                5 -> headline = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key repeated in the input keeps its last value, because each match simply reassigns
        // the variable.
        return SuperPlusBanner(
                buttonText = buttonText,
                widgetName = widgetName,
                buttonType = buttonType,
                widgetID = widgetID,
                iconURL = iconURL,
                headline = headline
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuperPlusBanner?) {
        if (value_ == null) {
            // Only a null banner is rejected here; null properties are still passed to
            // stringAdapter below.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("widgetName")
        stringAdapter.toJson(writer, value_.widgetName)
        writer.name("buttonType")
        stringAdapter.toJson(writer, value_.buttonType)
        writer.name("widgetID")
        stringAdapter.toJson(writer, value_.widgetID)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value_.iconURL)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.endObject()
    }
}
