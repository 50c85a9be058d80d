/*
 * Converts ActionWidgetDataV2 to and from a JSON object with five string fields. fromJson matches
 * each key against options, reads its value with the shared stringAdapter and clears that field's
 * bit in a mask. When every key was seen, it calls the constructor directly. Otherwise it passes
 * the mask to a reflected constructor that fills in the class's defaults, and caches that
 * constructor in constructorRef. toJson writes the same five keys in the same order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ActionWidgetDataV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActionWidgetDataV2>() {
    /**
     * The index of each name here is both the selectName result handled in fromJson and the bit
     * position in mask0, so this order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buttonTitle",
        "buttonID",
        "iconURL",
        "deeplink",
        "openExternal",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "buttonTitle",
    )

    @Volatile
    private var constructorRef: Constructor<ActionWidgetDataV2>? = null

    override fun fromJson(reader: JsonReader): ActionWidgetDataV2 {
        var buttonTitle: String? = null
        var buttonID: String? = null
        var iconURL: String? = null
        var deeplink: String? = null
        var openExternal: String? = null
        // Each bit still set marks a field that was absent and needs its default value.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, for which selectName returns -1, are dropped together with
                    // their values, so unexpected keys don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    buttonTitle = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    buttonID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    iconURL = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    openExternal = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, meaning all five keys appeared; JSON with only
        // buttonTitle leaves mask0 = -2 and takes the else path with bits 1 to 4 still set.
        if (mask0 == -32) return ActionWidgetDataV2(
            buttonTitle = buttonTitle,
            buttonID = buttonID,
            iconURL = iconURL,
            deeplink = deeplink,
            openExternal = openExternal,
        ) else {
            // Some fields were absent: use the synthetic constructor that fills in defaults.
            val localConstructor: Constructor<ActionWidgetDataV2> = this.constructorRef
                ?: ActionWidgetDataV2::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter that selects this constructor.
            return localConstructor.newInstance(
                buttonTitle,
                buttonID,
                iconURL,
                deeplink,
                openExternal,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActionWidgetDataV2?) {
        if (value_ == null) {
            // Null values are rejected here, so callers that need them wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("buttonTitle")
            stringAdapter.toJson(writer, value_.buttonTitle)
            writer.name("buttonID")
            stringAdapter.toJson(writer, value_.buttonID)
            writer.name("iconURL")
            stringAdapter.toJson(writer, value_.iconURL)
            writer.name("deeplink")
            stringAdapter.toJson(writer, value_.deeplink)
            writer.name("openExternal")
            stringAdapter.toJson(writer, value_.openExternal)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 40 is the exact length of the appended text.
        return buildString(40) { append("GeneratedJsonAdapter(ActionWidgetDataV2)") }
    }
}
