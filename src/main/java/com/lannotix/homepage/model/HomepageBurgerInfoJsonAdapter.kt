/*
 * Converts between JSON objects and HomepageBurgerInfo values with Moshi, matching the snake_case
 * names from the model's annotations rather than its property names. fromJson records each key it
 * recognises in a bitmask. It builds the object directly when both keys were present, and
 * otherwise through a cached reflective default-argument constructor that is given the mask.
 * toJson writes both names back.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomepageBurgerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HomepageBurgerInfo>() {
    /**
     * Keys spelled as the property names, such as burgerWidgetName, do not match here and are
     * skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("burger_widget_name", "redirection_icon_url")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "burgerWidgetName")
    @Volatile private var constructorRef: Constructor<HomepageBurgerInfo>? = null

    override fun fromJson(reader: JsonReader): HomepageBurgerInfo {
        var burgerWidgetName: String? = null
        var redirectionIconUrl: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    burgerWidgetName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    redirectionIconUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with only burger_widget_name read, mask is 0xfffffffe, bit 1 stays set, and
        // redirectionIconUrl takes its default through the reflective path.
        if (mask == 0xfffffffc.toInt()) {
            return HomepageBurgerInfo(burgerWidgetName, redirectionIconUrl);
        }
        val localConstructor =
                constructorRef ?: HomepageBurgerInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

        // null is passed for the marker parameter that the default-argument constructor requires
        // after the mask.
        val instance = localConstructor.newInstance(burgerWidgetName, redirectionIconUrl, mask, null)

        return instance

    }

    override fun toJson(writer: JsonWriter, value_: HomepageBurgerInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("burger_widget_name")
        stringAdapter.toJson(writer, value_.burgerWidgetName)
        writer.name("redirection_icon_url")
        stringAdapter.toJson(writer, value_.redirectionIconUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "HomepageBurgerInfo" + ")"
    }
}
