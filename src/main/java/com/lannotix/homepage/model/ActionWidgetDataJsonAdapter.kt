/*
 * Converts ActionWidgetData to and from JSON with Moshi, matching five string keys and skipping
 * any others. fromJson records in a bit mask which keys appeared. It then builds the object with
 * the plain constructor when all five were present, or otherwise through Kotlin's
 * default-arguments constructor so that absent fields take their declared defaults. toJson always
 * writes all five keys, including null values.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionWidgetDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionWidgetData>() {
    /**
     * Index order here drives the when branches in fromJson: 0 is buttonTitle, through 4 for
     * openExternal.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonTitle", "buttonID",
        "iconURL", "deeplink", "openExternal")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "buttonTitle")

    /**
     * Caches the reflective constructor lookup so later reads of partial objects reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<ActionWidgetData>? = null

    override fun fromJson(reader: JsonReader): ActionWidgetData {
        reader.beginObject()
        var buttonTitle: String? = null
        var buttonID: String? = null
        var iconURL: String? = null
        var deeplink: String? = null
        var openExternal: String? = null
        // Starts with all bits set; each key read clears its own bit, bit 0 for buttonTitle up to
        // bit 4 for openExternal.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    buttonTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    buttonID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    iconURL = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    openExternal = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Reading every field clears exactly bits 0 to 4, giving 0xffffffe0.
        return if (mask0 == 0xffffffe0.toInt()) {
            ActionWidgetData(
                buttonTitle = buttonTitle,
                buttonID = buttonID,
                iconURL = iconURL,
                deeplink = deeplink,
                openExternal = openExternal
            )
        } else {
            // Reached when any key is absent; the still-set bits tell the default constructor
            // which parameters use their defaults. For example, reading only buttonTitle and
            // deeplink gives 0xfffffff6, so the other three take null.
            val localConstructor: Constructor<ActionWidgetData> = this.constructorRef ?:
                ActionWidgetData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the default constructor signature
            // requires.
            localConstructor.newInstance(buttonTitle, buttonID, iconURL, deeplink, openExternal, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ActionWidgetData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value.buttonTitle)
        writer.name("buttonID")
        stringAdapter.toJson(writer, value.buttonID)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value.iconURL)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("openExternal")
        stringAdapter.toJson(writer, value.openExternal)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ActionWidgetData").append(')')
    }
}
