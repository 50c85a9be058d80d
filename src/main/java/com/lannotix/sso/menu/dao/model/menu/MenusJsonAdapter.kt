/*
 * Reads and writes Menus as a JSON object with one optional key, "menuResponse", whose value goes
 * through Moshi's MenuData adapter. fromJson records in a bit mask whether that key appeared. If
 * it did, Menus is built directly; if not, a cached reflective constructor receives the mask so
 * the missing parameter can take its default. toJson always writes the key.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenusJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Menus>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("menuResponse")

    private val nullableMenuDataAdapter: JsonAdapter<MenuData?> =
            moshi.adapter(MenuData::class.java, emptySet(), "menuResponse")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; concurrent first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<Menus>? = null

    /**
     * Capacity 27 is the exact length of the result: 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Menus").append(')')
    }

    override fun fromJson(reader: JsonReader): Menus {
        var menuResponse: MenuData? = null
        // Starts with all bits set; clearing bit 0 records that menuResponse was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    menuResponse = nullableMenuDataAdapter.fromJson(reader)
                    // For example, -1 and 0xfffffffe gives -2, the value matched below; an
                    // explicit JSON null also clears the bit.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return when (mask0) {
            0xfffffffe.toInt() -> {
                // Short circuit trying to call constructor by reflection
                Menus(
                    menuResponse = menuResponse
                )
            }
            else -> {
                // Reached when the key was absent, e.g. for {}, which leaves mask0 at -1.
                val localConstructor = this.constructorRef
                val DEFAULT_CONSTRUCTOR_MARKER = Util.DEFAULT_CONSTRUCTOR_MARKER
                val constructorToUse: Constructor<Menus> = localConstructor
                        ?: Menus::class.java.getDeclaredConstructor(
                    MenuData::class.java,
                        Int::class.javaPrimitiveType,
                        DEFAULT_CONSTRUCTOR_MARKER
                                ).also { this.constructorRef = it }
                // Kotlin's default-argument constructor takes the mask and a marker slot, passed
                // null, and uses defaults for parameters whose bit is set.
                constructorToUse.newInstance(
                        menuResponse,
                        mask0,
                null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Menus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menuResponse")
        nullableMenuDataAdapter.toJson(writer, value_.menuResponse)
        writer.endObject()
    }
}
