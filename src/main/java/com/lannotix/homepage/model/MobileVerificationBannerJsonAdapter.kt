/*
 * Reads and writes MobileVerificationBanner as a JSON object of five strings through Moshi,
 * sharing one string adapter. fromJson records in a bitmask which of the five keys appeared. It
 * uses that mask to choose the direct constructor or a reflected defaults constructor, which is
 * cached in a volatile field. toJson writes the five names in option order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobileVerificationBannerJsonAdapter(moshi: Moshi) : JsonAdapter<MobileVerificationBanner>() {
    /**
     * Indexes 0 to 4 map to bits 0 to 4 of the mask in fromJson; widgetName is not in this list,
     * so a key with that name is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonText",
            "buttonType", "widgetID", "iconURL", "headline")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "buttonText")

    @Volatile
    private var constructorRef: Constructor<MobileVerificationBanner>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(MobileVerificationBanner)"
    }

    override fun fromJson(reader: JsonReader): MobileVerificationBanner {
        var buttonText: String? = null
        var buttonType: String? = null
        var widgetID: String? = null
        var iconURL: String? = null
        var headline: String? = null

        // Starts with all bits set; each recognized key clears its bit, so five distinct keys
        // leave 0xffffffe0.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        // Loops until the object has no more names; the break is the only exit.
        while (true) {
            if (!reader.hasNext()) break
            when (reader.selectName(options)) {
                0 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    buttonType = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    widgetID = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    iconURL = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // every field was read, so no defaults are needed
        return if (mask == 0xffffffe0.toInt()) {
            // All five keys were seen, so every argument is passed directly.
            MobileVerificationBanner(
                buttonText = buttonText,
                buttonType = buttonType,
                widgetID = widgetID,
                iconURL = iconURL,
                headline = headline
            )
        } else {
            // Missing keys keep their bits set; e.g. if only widgetID is present, bit 2 is
            // cleared, giving 0xfffffffb, so the defaults constructor fills the other four
            // parameters.
            val localConstructor: Constructor<MobileVerificationBanner> = this.constructorRef ?: MobileVerificationBanner::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Argument order follows the reflected signature: five strings, the mask, then null
            // for the marker.
            localConstructor.newInstance(buttonText,
                    buttonType,
                    widgetID,
                    iconURL,
                    headline,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MobileVerificationBanner?) {
        // Null values throw instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)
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
