/*
 * Converts ActionWidgetV3DataItem to and from JSON, delegating the heading to the heading adapter
 * and the data list to a List adapter for ActionWidgetV3DataItemButton. Both keys are required:
 * fromJson throws if either one is missing or explicitly null, and it skips unknown keys.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActionWidgetV3DataItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionWidgetV3DataItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("heading", "data")

    private val headingAdapter: JsonAdapter<ActionWidgetV3DataItemHeading> =
            moshi.adapter(ActionWidgetV3DataItemHeading::class.java, emptySet(), "heading")

    /**
     * Types.newParameterizedType builds List<ActionWidgetV3DataItemButton> so that Moshi can look
     * up an adapter for the element type despite erasure.
     */
    private val dataAdapter: JsonAdapter<List<ActionWidgetV3DataItemButton>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ActionWidgetV3DataItemButton::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): ActionWidgetV3DataItem {
        var heading: ActionWidgetV3DataItemHeading? = null
        var data_: List<ActionWidgetV3DataItemButton>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                reader.skipName()
                reader.skipValue()
            }
                0 -> {
                // A JSON null for heading fails here at once with unexpectedNull, instead of at
                // the end as a missing property.
                heading = headingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heading",
                        "heading", reader)
            }
                1 -> {
                data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
            }
        }
        reader.endObject()
        // A null local at this point means the key never appeared, so missingProperty is thrown
        // and no defaults apply.
        return ActionWidgetV3DataItem(
            heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActionWidgetV3DataItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heading")
        headingAdapter.toJson(writer, value_.heading)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 44 is the 21-character prefix, plus the 22-character class name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ActionWidgetV3DataItem").append(')')
    }
}
