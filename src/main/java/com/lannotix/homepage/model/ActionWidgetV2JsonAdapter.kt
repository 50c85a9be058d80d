/*
 * Converts ActionWidgetV2 to and from a JSON object with the keys "data" and "heading", passing
 * each value to an adapter taken from the given Moshi. fromJson tracks which keys it read in a
 * bitmask. If both keys were read, it uses the normal constructor. Otherwise it calls Kotlin's
 * default-argument constructor, which it finds by reflection once and then caches. toJson always
 * writes both keys in the same order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `@JsonClass`-generator for ActionWidgetV2 to transform it to JSON and back without
 * further configuring the [Moshi] instance that is used to create this adapter.
 */
public class ActionWidgetV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActionWidgetV2>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the case
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "heading")

    private val dataAdapter: JsonAdapter<List<ActionWidgetData>?> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            ActionWidgetData::class.java),
            emptySet(), "data")

    private val headingAdapter: JsonAdapter<ActionWidgetHeadingV2?> =
        moshi.adapter(ActionWidgetHeadingV2::class.java, emptySet(), "heading")

    /**
     * Cached after the first reflective lookup; volatile so other threads see it, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ActionWidgetV2>? = null

    override fun fromJson(reader: JsonReader): ActionWidgetV2 {
        var data: List<ActionWidgetData>? = null
        var heading: ActionWidgetHeadingV2? = null

        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    // Clears bit 0 for data; a repeated key overwrites the value and the bit stays
                    // cleared.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    heading = headingAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so the plain constructor runs only when both
        // keys appeared.
        return if (mask == 0xfffffffc.toInt()) {
            ActionWidgetV2(
                data,
                heading
            )
        } else {
            // Example: {"data": []} leaves mask 0xfffffffe; bit 1 is still set, so this
            // constructor gives heading its default null. The trailing marker argument is passed
            // as null.
            val constructor : Constructor<ActionWidgetV2> =
                this.constructorRef ?:
                    ActionWidgetV2::class.java.getDeclaredConstructor(
                        List::class.java,
                        ActionWidgetHeadingV2::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }

            constructor.newInstance(
                data,
                heading,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActionWidgetV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        this.dataAdapter.toJson(writer, value.data)
        writer.name("heading")
        this.headingAdapter.toJson(writer, value.heading)
        writer.endObject()
    }

    /**
     * Capacity 36 is exactly the length of "GeneratedJsonAdapter(ActionWidgetV2)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ActionWidgetV2").append(')')
    }
}
