/*
 * Converts MenuData to and from a JSON object holding one optional "menu" array of MenuResponse
 * entries. Reading records in a bit mask whether the key appeared. If it did, the plain
 * constructor is used; if not, a reflected default-arguments constructor is used, and that
 * constructor is cached in a volatile field.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for the [MenuData] data class.
 *
 * When the "menu" field is absent, the instance is built through the synthetic
 * default-arguments constructor so that the declared default applies.
 */
class MenuDataJsonAdapter(moshi: Moshi) : JsonAdapter<MenuData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("menu")

    private val nullableListOfMenuResponseAdapter: JsonAdapter<List<MenuResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MenuResponse::class.java),
            emptySet(),
            "menu"
        )

    /**
     * Looked up once by reflection and then reused; volatile so other threads see the stored
     * reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MenuData>? = null

    override fun fromJson(reader: JsonReader): MenuData {
        var menu: List<MenuResponse>? = null
        // A set bit 0 means the declared default for menu is used; -1 sets every bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    menu = nullableListOfMenuResponseAdapter.fromJson(reader)
                    // Clearing bit 0 gives -2, which marks menu as supplied even when the JSON
                    // value was null.
                    mask0 = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return if (mask0 == -2) {
            MenuData(menu)
        } else {
            val ctor = constructorRef ?: MenuData::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // With mask -1 the default null applies; the trailing null fills the marker parameter.
            ctor.newInstance(menu, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MenuData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menu")
        nullableListOfMenuResponseAdapter.toJson(writer, value.menu)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MenuData)"
}
