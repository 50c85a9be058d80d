/*
 * Converts LoginBanner to and from a JSON object with Moshi, passing all six string properties
 * through one shared string adapter. Reading matches names against a fixed option list and records
 * in a bitmask which properties appeared. That mask decides between the plain constructor and
 * Kotlin's default-filling constructor, which is found by reflection once and then cached. Writing
 * emits the six names in option order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginBannerJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBanner>() {
    /**
     * Option indexes 0 to 5 must match the when branches in fromJson and the mask bit each branch
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "widgetName",
            "buttonType", "widgetID", "iconURL", "headline")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "buttonText")

    /**
     * The reflective lookup of the defaults constructor is cached here; readers running at the
     * same time may both look it up, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LoginBanner>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginBanner)"
    }

    override fun fromJson(reader: JsonReader): LoginBanner {
        var buttonText: String? = null
        var widgetName: String? = null
        var buttonType: String? = null
        var widgetID: String? = null
        var iconURL: String? = null
        var headline: String? = null

        // All bits set means every property still needs its default; each branch clears its own
        // bit, and a repeated key overwrites the value while its bit stays cleared.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // buttonText
                    buttonText = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> { // widgetName
                    widgetName = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> { // buttonType
                    buttonType = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> { // widgetID
                    widgetID = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> { // iconURL
                    iconURL = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> { // headline
                    headline = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                -1 -> { // unknown
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value have to be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // every field was read, so no defaults are needed
        return if (mask == 0xffffffc0.toInt()) {
            // Reached when mask is 0xffffffc0, meaning bits 0 to 5 were all cleared because each
            // key appeared at least once.
            LoginBanner(
                buttonText = buttonText,
                widgetName = widgetName,
                buttonType = buttonType,
                widgetID = widgetID,
                iconURL = iconURL,
                headline = headline
            )
        } else {
            // Otherwise the set bits tell the defaults constructor which parameters to fill; e.g.
            // if only buttonText and headline are present, mask is 0xffffffde, so bits 1 to 4
            // request defaults.
            val localConstructor: Constructor<LoginBanner> = this.constructorRef ?: LoginBanner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the constructor's marker parameter.
            localConstructor.newInstance(buttonText,
                    widgetName,
                    buttonType,
                    widgetID,
                    iconURL,
                    headline,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginBanner?) {
        // Null input is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("widgetName")
        stringAdapter.toJson(writer, value_.widgetName)
        writer.name("buttonType")
        stringAdapter.toJson(writer, value_.buttonType)
        writer.name("widgetID")
        stringAdapter.toJson(writer, value_.widgetID)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value_.iconURL)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.endObject()
    }
}
