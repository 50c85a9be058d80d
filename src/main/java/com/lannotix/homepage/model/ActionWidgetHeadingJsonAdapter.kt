/*
 * Converts ActionWidgetHeading to and from a JSON object with seven string fields. fromJson reads
 * keys in any order through options and the one shared stringAdapter, and records each key it sees
 * by clearing a bit in a mask. If all seven were present, it builds the object directly. Otherwise
 * it calls a reflected defaults-filling constructor, cached in constructorRef, with that mask.
 * Because every default in ActionWidgetHeading is null, an absent key and an explicit null end up
 * with the same value. toJson emits all seven keys in options order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ActionWidgetHeadingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActionWidgetHeading>() {
    /**
     * Each name's position is its selectName index and its bit in mask0, so reordering it requires
     * matching changes to the when branches and the masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fullWidth",
        "backgroundColor",
        "icon",
        "widgetID",
        "widgetName",
        "headline",
        "textColor",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "fullWidth",
    )

    @Volatile
    private var constructorRef: Constructor<ActionWidgetHeading>? = null

    override fun fromJson(reader: JsonReader): ActionWidgetHeading {
        var fullWidth: String? = null
        var backgroundColor: String? = null
        var icon: String? = null
        var widgetID: String? = null
        var widgetName: String? = null
        var headline: String? = null
        var textColor: String? = null
        // Each bit still set marks a field that was absent and needs its default value.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options yield -1, and both the name and its value must be
                    // skipped so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fullWidth = stringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, which here only decides the
                    // constructor path, since the default is also null.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    widgetID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    widgetName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // -128 is -1 with its low seven bits cleared; JSON holding only "icon" gives -1 and
        // 4.inv() = -5, so the else path runs with bits 0, 1, 3, 4, 5 and 6 marking the six fields
        // to default.
        if (mask0 == -128) return ActionWidgetHeading(
            fullWidth = fullWidth,
            backgroundColor = backgroundColor,
            icon = icon,
            widgetID = widgetID,
            widgetName = widgetName,
            headline = headline,
            textColor = textColor,
        ) else {
            // Some fields were absent: use the synthetic constructor that fills in defaults.
            val localConstructor: Constructor<ActionWidgetHeading> = this.constructorRef
                ?: ActionWidgetHeading::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments must follow the parameter list above: the seven values in declaration
            // order, then the mask, then null for the marker parameter.
            return localConstructor.newInstance(
                fullWidth,
                backgroundColor,
                icon,
                widgetID,
                widgetName,
                headline,
                textColor,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActionWidgetHeading?) {
        if (value_ == null) {
            // A null heading cannot be written here, so callers wrap this adapter with nullSafe()
            // when the value may be absent.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // Keys are written in the same order as options and the constructor parameters, one
            // name followed by its value each time.
            writer.name("fullWidth")
            stringAdapter.toJson(writer, value_.fullWidth)
            writer.name("backgroundColor")
            stringAdapter.toJson(writer, value_.backgroundColor)
            writer.name("icon")
            stringAdapter.toJson(writer, value_.icon)
            writer.name("widgetID")
            stringAdapter.toJson(writer, value_.widgetID)
            writer.name("widgetName")
            stringAdapter.toJson(writer, value_.widgetName)
            writer.name("headline")
            stringAdapter.toJson(writer, value_.headline)
            writer.name("textColor")
            stringAdapter.toJson(writer, value_.textColor)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 41 is the exact length of the appended text.
        return buildString(41) { append("GeneratedJsonAdapter(ActionWidgetHeading)") }
    }
}
