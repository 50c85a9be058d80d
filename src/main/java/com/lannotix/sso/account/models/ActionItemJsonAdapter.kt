/*
 * Reads and writes ActionItem as a JSON object with four string keys, using one string adapter
 * from Moshi for every value. fromJson records each key it meets in a bit mask. When all four keys
 * were present it calls the constructor directly; otherwise it calls a reflectively found
 * default-argument constructor that fills in the missing ones. toJson always writes all four keys
 * in a fixed order.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionItem>() {
    /**
     * Position in this table decides which mask bit each key clears, from buttonID at bit 0 up to
     * iconURL at bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonID", "buttonTitle",
            "deeplink", "iconURL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "buttonID")

    /**
     * Found on the first partial object and reused after that; two threads racing here may each
     * look it up, and both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ActionItem>? = null

    override fun fromJson(reader: JsonReader): ActionItem {
        var buttonID: String? = null
        var buttonTitle: String? = null
        var deeplink: String? = null
        var iconURL: String? = null
        // Each cleared bit marks a property read from JSON; the others take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their whole value, so extra fields never make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    buttonID = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    buttonTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    iconURL = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only buttonID and deeplink leaves mask 0xfffffffa, not 0xfffffff0, so
        // the reflective path runs and buttonTitle and iconURL, whose bits 1 and 3 are still set,
        // take the class defaults.
        return if (mask == 0xfffffff0.toInt()) {
            ActionItem(
                    buttonID = buttonID,
                    buttonTitle = buttonTitle,
                    deeplink = deeplink,
                    iconURL = iconURL
            )
        } else {
            val localConstructor = constructorRef ?: ActionItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Arguments follow the shape of the synthetic default-argument constructor: the four
            // values, then the mask, then null for the marker parameter.
            localConstructor.newInstance(
                    buttonID,
                    buttonTitle,
                    deeplink,
                    iconURL,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActionItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonID")
        stringAdapter.toJson(writer, value.buttonID)
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value.buttonTitle)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value.iconURL)
        writer.endObject()
    }

    /**
     * Capacity 32 matches the exact length of the text built.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ActionItem").append(')')
    }
}
