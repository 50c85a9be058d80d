/*
 * Converts ActionWidgetV3DataItemHeading to and from JSON with Moshi, using one shared String
 * adapter for all thirteen fields. fromJson walks the object's keys and matches each against the
 * options table by index. It stores the value in a local and clears that field's bit in a mask.
 * Once the object closes, the mask chooses between the plain constructor and a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes the fields back in
 * the same fixed order as the options table.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionWidgetV3DataItemHeadingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionWidgetV3DataItemHeading>() {

    /**
     * Key order fixes the indices selectName returns, and the when branches and mask bits rely on
     * those indices; reordering keys without updating both would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("widgetName", "widgetID",
            "headline", "cornerIconURL", "title", "description", "backgroundColor", "widgetIconURL",
            "titleTextColor", "descriptionTextColor", "arrowIconURL", "cornerRadius", "deeplink")

    /**
     * This adapter is nullable, so a JSON null for any key yields null rather than an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "widgetName")

    override fun fromJson(reader: JsonReader): ActionWidgetV3DataItemHeading {
        var widgetName: String? = null
        var widgetID: String? = null
        var headline: String? = null
        var cornerIconURL: String? = null
        var title: String? = null
        var description: String? = null
        var backgroundColor: String? = null
        var widgetIconURL: String? = null
        var titleTextColor: String? = null
        var descriptionTextColor: String? = null
        var arrowIconURL: String? = null
        var cornerRadius: String? = null
        var deeplink: String? = null
        // Starts with every bit set, and branch i clears bit i, so a set bit among the low 13
        // marks a key that never appeared. Example: if only widgetName and deeplink arrive, bits 0
        // and 12 clear, leaving 0xffffeffe.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
                0 -> {
                widgetName = stringAdapter.fromJson(reader)
                // A duplicate key overwrites the earlier value and clears the same bit again, so
                // the last occurrence wins. A JSON null still clears the bit and passes null
                // explicitly.
                mask = mask and 0xfffffffe.toInt()
            }
                1 -> {
                widgetID = stringAdapter.fromJson(reader)
                mask = mask and 0xfffffffd.toInt()
            }
                2 -> {
                headline = stringAdapter.fromJson(reader)
                mask = mask and 0xfffffffb.toInt()
            }
                3 -> {
                cornerIconURL = stringAdapter.fromJson(reader)
                mask = mask and 0xfffffff7.toInt()
            }
                4 -> {
                title = stringAdapter.fromJson(reader)
                mask = mask and 0xffffffef.toInt()
            }
                5 -> {
                description = stringAdapter.fromJson(reader)
                mask = mask and 0xffffffdf.toInt()
            }
                6 -> {
                backgroundColor = stringAdapter.fromJson(reader)
                mask = mask and 0xffffffbf.toInt()
            }
                7 -> {
                widgetIconURL = stringAdapter.fromJson(reader)
                mask = mask and 0xffffff7f.toInt()
            }
                8 -> {
                titleTextColor = stringAdapter.fromJson(reader)
                mask = mask and 0xfffffeff.toInt()
            }
                9 -> {
                descriptionTextColor = stringAdapter.fromJson(reader)
                mask = mask and 0xfffffdff.toInt()
            }
                10 -> {
                arrowIconURL = stringAdapter.fromJson(reader)
                mask = mask and 0xfffffbff.toInt()
            }
                11 -> {
                cornerRadius = stringAdapter.fromJson(reader)
                mask = mask and 0xfffff7ff.toInt()
            }
                12 -> {
                deeplink = stringAdapter.fromJson(reader)
                mask = mask and 0xffffefff.toInt()
            }
            }
        }
        reader.endObject()
        // This equals 0xffffe000 only when all 13 low bits were cleared, that is, when every key
        // appeared at least once.
        return if (mask == 0xffffe000.toInt()) {
            // All parameters present and using the default constructor.
            ActionWidgetV3DataItemHeading(widgetName, widgetID, headline, cornerIconURL, title,
                    description, backgroundColor, widgetIconURL, titleTextColor,
                    descriptionTextColor, arrowIconURL, cornerRadius, deeplink)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ActionWidgetV3DataItemHeading> =
                    this.constructorRef ?: ActionWidgetV3DataItemHeading::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                        this.constructorRef = it }
            // Set mask bits tell the defaults constructor which parameters take their declared
            // defaults. The trailing null fills the marker parameter in the looked-up signature.
            localConstructor.newInstance(widgetName, widgetID, headline, cornerIconURL, title,
                    description, backgroundColor, widgetIconURL, titleTextColor, descriptionTextColor,
                    arrowIconURL, cornerRadius, deeplink, mask, null)
        }
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by others. Concurrent first
     * calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef:
            Constructor<ActionWidgetV3DataItemHeading>? = null

    override fun toJson(writer: JsonWriter, value_: ActionWidgetV3DataItemHeading?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written in options order. A null field goes out as JSON null, which
        // JsonWriter drops along with its name unless serializeNulls is on.
        writer.beginObject()
        writer.name("widgetName")
        stringAdapter.toJson(writer, value_.widgetName)
        writer.name("widgetID")
        stringAdapter.toJson(writer, value_.widgetID)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("cornerIconURL")
        stringAdapter.toJson(writer, value_.cornerIconURL)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("widgetIconURL")
        stringAdapter.toJson(writer, value_.widgetIconURL)
        writer.name("titleTextColor")
        stringAdapter.toJson(writer, value_.titleTextColor)
        writer.name("descriptionTextColor")
        stringAdapter.toJson(writer, value_.descriptionTextColor)
        writer.name("arrowIconURL")
        stringAdapter.toJson(writer, value_.arrowIconURL)
        writer.name("cornerRadius")
        stringAdapter.toJson(writer, value_.cornerRadius)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    /**
     * Capacity 51 is the exact length of the result: 21 for the prefix, 29 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ActionWidgetV3DataItemHeading").append(')')
    }
}
