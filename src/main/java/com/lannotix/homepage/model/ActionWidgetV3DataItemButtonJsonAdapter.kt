/*
 * Converts ActionWidgetV3DataItemButton to and from a JSON object with Moshi. fromJson matches
 * each key against a fixed name table and records in a bit mask which of the six fields appeared.
 * If all six appeared, it calls the plain constructor. Otherwise it calls the default-argument
 * constructor, found by reflection and cached, so absent fields take their declared defaults.
 * toJson writes every field back under the same names.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionWidgetV3DataItemButtonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActionWidgetV3DataItemButton>() {

    /**
     * The order matters: selectName returns a match's index in this list, and fromJson's branches
     * 0 to 5 rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buttonTitle",
        "buttonID",
        "iconURL",
        "deeplink",
        "buttonTitleColor",
        "cardType"
    )

    /**
     * All six fields are strings, so this one adapter reads and writes each of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "buttonTitle"
    )

    /**
     * It is filled on the first call that takes the defaults path. Volatile makes the write
     * visible to other threads, and a race only repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ActionWidgetV3DataItemButton>? = null

    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter(ActionWidgetV3DataItemButton)") }

    override fun fromJson(reader: JsonReader): ActionWidgetV3DataItemButton {
        reader.beginObject()

        var buttonTitle: String? = null
        var buttonID: String? = null
        var iconURL: String? = null
        var deeplink: String? = null
        var buttonTitleColor: String? = null
        var cardType: String? = null
        // It starts with all bits set, and each field found clears its own bit (1, 2, 4, 8, 16,
        // 32), so a set low bit marks an absent field.
        var argMask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buttonTitle = stringAdapter.fromJson(reader)
                    argMask = argMask and 1.inv()
                }

                1 -> {
                    buttonID = stringAdapter.fromJson(reader)
                    argMask = argMask and 2.inv()
                }

                2 -> {
                    iconURL = stringAdapter.fromJson(reader)
                    argMask = argMask and 4.inv()
                }

                3 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    argMask = argMask and 8.inv()
                }

                4 -> {
                    buttonTitleColor = stringAdapter.fromJson(reader)
                    argMask = argMask and 16.inv()
                }

                5 -> {
                    cardType = stringAdapter.fromJson(reader)
                    argMask = argMask and 32.inv()
                }

                -1 -> {
                    // For an unknown key, selectName leaves the name unread, so the name is
                    // skipped before its value to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all six keys present, only the high 26 bits remain set. If only buttonTitle and
        // deeplink appear, the mask is 0xFFFFFFF6 and the else branch runs.
        return if (argMask == 0xFFFFFFC0.toInt()) {
            ActionWidgetV3DataItemButton(
                buttonTitle,
                buttonID,
                iconURL,
                deeplink,
                buttonTitleColor,
                cardType
            )
        } else {
            val localConstructorRef = constructorRef
                ?: ActionWidgetV3DataItemButton::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }

            // Set mask bits make the constructor substitute defaults, and the trailing null fills
            // the marker parameter.
            localConstructorRef.newInstance(
                buttonTitle, buttonID, iconURL, deeplink, buttonTitleColor, cardType, argMask, null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value_: ActionWidgetV3DataItemButton?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every call writes all six keys, in the same order as the options table.
        writer.beginObject()
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value_.buttonTitle)
        writer.name("buttonID")
        stringAdapter.toJson(writer, value_.buttonID)
        writer.name("iconURL")
        stringAdapter.toJson(writer, value_.iconURL)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.name("buttonTitleColor")
        stringAdapter.toJson(writer, value_.buttonTitleColor)
        writer.name("cardType")
        stringAdapter.toJson(writer, value_.cardType)
        writer.endObject()
    }


}
