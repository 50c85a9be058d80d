/*
 * Converts MenuResponse to and from JSON with one adapter per property type, all taken from the
 * supplied Moshi. fromJson walks the object key by key, skips unknown keys and collects values
 * into nullable locals. A required property sent as JSON null fails at once, and a required
 * property never seen fails after the object closes. Every property is passed explicitly, so no
 * default constructor is needed and absent optional fields simply become null. toJson writes the
 * seven properties in declaration order.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MenuResponse>() {
    /**
     * Order must match the when branches in fromJson, since selectName returns the position of the
     * matched key.
     */
    private val options: JsonReader.Options =
         JsonReader.Options.of("config", "tooltip", "id", "subMenus", "title", "icon", "menuIcon")
    private val configAdapter: JsonAdapter<Config> =
        moshi.adapter(Config::class.java, emptySet(), "config")
    private val nullableTooltipAdapter: JsonAdapter<Tooltip?> =
        moshi.adapter(Tooltip::class.java, emptySet(), "tooltip")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The list type is built at runtime as MutableList of SubMenu, because a generic element type
     * cannot be expressed with a plain Class.
     */
    private val listOfSubMenuAdapter: JsonAdapter<List<SubMenu>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, SubMenu::class.java), setOf(), "subMenus")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("MenuResponse").append(')') }
    


    override fun fromJson(reader: JsonReader): MenuResponse {
        var config: Config? = null
        var tooltip: Tooltip? = null
        var id: String? = null
        var subMenus: List<SubMenu>? = null
        var title: String? = null
        var icon: String? = null
        var menuIcon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 ->  {
                    config = configAdapter.fromJson(reader)
                    // A JSON null for a required property throws here and names the property and
                    // reader path; id and subMenus follow the same pattern.
                    if (config == null) {
                        throw Util.unexpectedNull("config", "config", reader)
                    }
                }
                1 ->  {
                    // Nullable properties accept JSON null, and a repeated key overwrites the
                    // value read earlier.
                    tooltip = nullableTooltipAdapter.fromJson(reader)
                }
                2 ->  {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 ->  {
                    subMenus = listOfSubMenuAdapter.fromJson(reader)
                    if (subMenus == null) {
                        throw Util.unexpectedNull("subMenus", "subMenus", reader)
                    }
                }
                4 ->  {
                    title = nullableStringAdapter.fromJson(reader)
                }
                5 ->  {
                    icon = nullableStringAdapter.fromJson(reader)
                }
                6 ->  {
                    menuIcon = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required locals still null here were never seen; for {"id":"a","subMenus":[]} config is
        // checked first and missingProperty is thrown for it.
        return MenuResponse(
            config = config ?: throw Util.missingProperty("config", "config", reader),
            tooltip = tooltip,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            subMenus = subMenus ?: throw Util.missingProperty("subMenus", "subMenus", reader),
            title = title,
            icon = icon,
            menuIcon = menuIcon
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuResponse?) {
        if (value_ == null) {
            // Callers that need null must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("config")
        configAdapter.toJson(writer, value_.config)
        writer.name("tooltip")
        nullableTooltipAdapter.toJson(writer, value_.tooltip)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("subMenus")
        listOfSubMenuAdapter.toJson(writer, value_.subMenus)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("menuIcon")
        nullableStringAdapter.toJson(writer, value_.menuIcon)
        writer.endObject()
    }
}
