/*
 * Converts Menu to and from a JSON object with a required "menuResponse" object and an optional
 * integer "id". Parsing hands the nested object to the MenuData adapter and fills the constructor
 * argument first. Because id is a body property, it is assigned only after construction. Writing
 * always emits both fields.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for the [Menu] data class.
 *
 * The optional "id" field keeps the default of [Menu.id] when it is absent.
 */
class MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("menuResponse", "id")

    private val menuDataAdapter: JsonAdapter<MenuData> =
        moshi.adapter(MenuData::class.java, emptySet(), "menuResponse")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Menu {
        var menuResponse: MenuData? = null
        // Nullable so that a missing id can be told apart from any supplied value.
        var id: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> menuResponse = menuDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("menuResponse", "menuResponse", reader)
                // An id that is present but null is rejected instead of being treated as missing.
                1 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Menu(
            menuResponse = menuResponse
                ?: throw Util.missingProperty("menuResponse", "menuResponse", reader)
        ).apply {
            // For {"menuResponse":{}} id stays 1; for {"menuResponse":{},"id":7} it becomes 7.
            this.id = id ?: this.id
        }
    }

    override fun toJson(writer: JsonWriter, value: Menu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menuResponse")
        menuDataAdapter.toJson(writer, value.menuResponse)
        writer.name("id")
        // The id is written even when it still holds the default 1.
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Menu)"
}
