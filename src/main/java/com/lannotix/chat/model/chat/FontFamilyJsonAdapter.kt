/*
 * Converts FontFamily to and from JSON objects with Moshi. Reading matches each key against a
 * fixed name table, fills local variables and records in a bit mask which defaulted parameters
 * were seen. When all were seen it calls the constructor directly; otherwise it calls Kotlin's
 * synthetic defaults constructor by reflection and caches that constructor in a volatile field.
 * Writing emits the eight properties in declaration order. Unknown keys are skipped, and a missing
 * or null id makes reading fail.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FontFamilyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FontFamily>() {
    /**
     * Each name's index here is its branch number in the when in fromJson, so the order here and
     * those branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of(
                "id", "name", "bold", "medium", "regular", "semiBold",
                "isSelected", "isDownloaded",
            )

    /**
     * Non-null String adapter used for id; the last argument is the property name Moshi reports in
     * its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "id",
    )

    /**
     * Shared by name, bold, medium, regular and semiBold, so a JSON null in any of them reads as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * javaObjectType asks for a boxed Boolean, so a JSON null can map to null; both flags use this
     * adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<FontFamily>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FontFamily)"

    override fun fromJson(reader: JsonReader): FontFamily {
        var id: String? = null
        var name: String? = null
        var bold: String? = null
        var medium: String? = null
        var regular: String? = null
        var semiBold: String? = null
        var isSelected: Boolean? = null
        var isDownloaded: Boolean? = null
        // All 32 bits start set, and reading a defaulted key clears its bit: bold is bit 2 and
        // isDownloaded is bit 7. Bits 0 and 1, for id and name, stay set because those parameters
        // have no defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An id that is present but JSON null fails here; an id that is absent fails
                    // later through missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id",
                            reader,
                        )
                    }
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    bold = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffb clears bit 2, value 4, and leaves all other bits as they were.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    medium = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    regular = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    semiBold = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    isSelected = nullableBooleanAdapter.fromJson(reader)
                    // An explicit JSON null still clears bit 6, so isSelected becomes null instead
                    // of its default false.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    isDownloaded = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff03 is -1 with bits 2 to 7 cleared, meaning all six defaulted keys were read. For
        // example, JSON holding only id and bold leaves mask0 at 0xfffffffb, so the reflective
        // branch runs.
        if (mask0 == 0xffffff03.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FontFamily(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name,
                    bold = bold,
                    medium = medium,
                    regular = regular,
                    semiBold = semiBold,
                    isSelected = isSelected,
                    isDownloaded = isDownloaded
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FontFamily> = this.constructorRef ?: FontFamily::class
                    .java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The synthetic constructor takes the mask and a null marker after the real arguments.
            // Each set bit makes it use that parameter's declared default, so in the id-and-bold
            // example medium through isDownloaded get their defaults.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty(
                            "id", "id",
                            reader,
                    ),
                    name,
                    bold,
                    medium,
                    regular,
                    semiBold,
                    isSelected,
                    isDownloaded,
                    /*constructor mask*/
                    mask0,
                    null,
            )
        }
    }

    /**
     * Writes each property under its Kotlin name; null values become JSON null or are left out,
     * depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: FontFamily?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("bold")
        nullableStringAdapter.toJson(writer, value.bold)
        writer.name("medium")
        nullableStringAdapter.toJson(writer, value.medium)
        writer.name("regular")
        nullableStringAdapter.toJson(writer, value.regular)
        writer.name("semiBold")
        nullableStringAdapter.toJson(writer, value.semiBold)
        writer.name("isSelected")
        nullableBooleanAdapter.toJson(writer, value.isSelected)
        writer.name("isDownloaded")
        nullableBooleanAdapter.toJson(writer, value.isDownloaded)
        writer.endObject()
    }
}
