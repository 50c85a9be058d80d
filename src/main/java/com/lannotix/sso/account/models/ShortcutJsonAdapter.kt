/*
 * Turns a JSON object into a Shortcut and back, with one shared String adapter handling all six
 * string properties. fromJson matches each name against the options table, stores the value, and
 * clears that property's bit in a mask. Unknown names are skipped. If all six names appeared, the
 * plain constructor is called. Otherwise the Kotlin default-arguments constructor is looked up by
 * reflection, cached, and given the mask so that missing properties keep their declared defaults.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShortcutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Shortcut>() {
    /**
     * The order here sets the index selectName returns, so cases 0 to 5 below and the mask bits
     * must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "actionDeeplink",
            "bgColor",
            "iconURL",
            "id",
            "title",
            "titleColor")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "actionDeeplink")

    /**
     * Volatile, so a constructor stored by one thread is seen by others; two first calls at once
     * may each look it up before either stores it.
     */
    @Volatile
    private var cachedConstructor: Constructor<Shortcut>? = null

    override fun fromJson(reader: JsonReader): Shortcut {
        var actionDeeplink: String? = null
        var bgColor: String? = null
        var iconURL: String? = null
        var id: String? = null
        var title: String? = null
        var titleColor: String? = null
        // All bits start set, and each property read clears its own bit: bit 0 for actionDeeplink
        // up to bit 5 for titleColor. A set bit therefore marks a property absent from the JSON,
        // while an explicit JSON null still clears it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    actionDeeplink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bgColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    iconURL = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    titleColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After selectName returns -1 the name is still pending, so skipName must come
                    // before skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when the low six bits are all clear, that is, every name was seen at
        // least once.
        if (mask0 == 0xffffffc0.toInt()) {
            // Non-default values for each parameter being present.
            @Suppress("UNCHECKED_CAST")
            return Shortcut(
                    actionDeeplink = actionDeeplink,
                    bgColor = bgColor,
                    iconURL = iconURL,
                    id = id,
                    title = title,
                    titleColor = titleColor
            )
        }
        // Example: with only id and title in the JSON, bits 3 and 4 are cleared and mask0 is
        // 0xffffffe7, so this constructor fills the other four from their defaults. The trailing
        // Int and marker types match what Kotlin adds to a default-arguments constructor.
        val localConstructor: Constructor<Shortcut> = cachedConstructor ?: Shortcut::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        return localConstructor.newInstance(
                actionDeeplink,
                bgColor,
                iconURL,
                id,
                title,
                titleColor,
                mask0,
                null
        )
    }

    /**
     * A Shortcut itself has no null form here, but its properties are written through
     * stringAdapter even when null.
     */
    override fun toJson(writer: JsonWriter, value: Shortcut?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionDeeplink")
        stringAdapter.toJson(writer, value.actionDeeplink)
        writer.name("bgColor")
        stringAdapter.toJson(writer, value.bgColor)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value.iconURL)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value.titleColor)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Shortcut").append(')')
        }
    }
}
