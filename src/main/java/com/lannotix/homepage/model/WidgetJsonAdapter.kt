/*
 * Converts Widget to and from a JSON object with a data array and a heading object. Each member is
 * given to its own delegate adapter, which the Moshi instance resolves once at construction.
 * fromJson skips unknown names and tracks in a two-bit mask which members appeared. It calls the
 * plain constructor when both appeared and the cached default-argument constructor otherwise.
 * toJson writes data before heading.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.MoshiAdapterHelper
import java.lang.reflect.Constructor

class WidgetJsonAdapter(moshi: Moshi) : JsonAdapter<Widget>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("data", "heading")

    /**
     * Built from a parameterized List<WidgetData> type so that Moshi can pick an adapter for the
     * element type, which a raw List class would not provide.
     */
    @JvmField
    val listOfWidgetDataAdapter: JsonAdapter<List<WidgetData>?> = MoshiAdapterHelper.adapterOfType(
            moshi,
            Types.newParameterizedType(List::class.java, WidgetData::class.java),
            "data",
            "adapter(...)"
        )

    @JvmField
    val headingAdapter: JsonAdapter<Heading?> =
        MoshiAdapterHelper.adapterOf(moshi, Heading::class.java, "heading", "adapter(...)")

    @Volatile
    @JvmField
    var constructorRef: Constructor<Widget>? = null

    override fun toString(): String =
        MoshiAdapterHelper.sizedString(28, "GeneratedJsonAdapter(Widget)", "toString(...)")

    override fun fromJson(reader: JsonReader): Widget {
        reader.beginObject()
        var data: List<WidgetData>? = null
        var heading: Heading? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The list adapter consumes the entire JSON array, including each WidgetData
                    // element, before the loop moves on to the next name.
                    data = listOfWidgetDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    heading = headingAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared, so both members were seen. A body holding only
        // heading gives -2, and the missing data then takes its default.
        return if (mask == -4) {
            Widget(data, heading)
        } else {
            // The raw List class stands in for List<WidgetData> here because generic parameters
            // are erased in constructor signatures.
            val localConstructor: Constructor<Widget> = this.constructorRef ?:
            Widget::class.java.getDeclaredConstructor(List::class.java, Heading::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(data, heading, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Widget?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfWidgetDataAdapter.toJson(writer, value.data)
        writer.name("heading")
        headingAdapter.toJson(writer, value.heading)
        writer.endObject()
    }
}
