/*
 * Reads and writes Action as a JSON object holding a nested actions object plus four string keys.
 * One string adapter serves all the strings, and the nested object goes to Moshi's adapter for
 * Actions. fromJson clears one mask bit per recognised key. When all five keys appear it calls the
 * constructor directly; otherwise it calls the default-argument constructor so missing properties
 * take their defaults. toJson writes all five keys in a fixed order.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action>() {
    /**
     * Table order sets the bits: actions is bit 0, buttonID is bit 1, and so on up to iconURL at
     * bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions", "buttonID",
            "buttonTitle", "deeplink", "iconURL")

    /**
     * Nested actions objects are parsed and written by whichever adapter Moshi returns for
     * Actions.
     */
    private val actionsAdapter: JsonAdapter<Actions> = moshi.adapter(Actions::class.java,
            emptySet(), "actions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "buttonID")

    /**
     * Cached after the first lookup; a race between threads only repeats the same reflective
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Action>? = null

    override fun fromJson(reader: JsonReader): Action {
        var actions: Actions? = null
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
                    // Unrecognised keys are skipped together with their values, so unknown fields
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If actions appears twice, the later value wins and its bit stays cleared.
                    actions = actionsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    buttonID = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    buttonTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    iconURL = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a body with only actions and buttonTitle clears bits 0 and 2. That gives mask
        // 0xfffffffa rather than 0xffffffe0, so the reflective path supplies defaults for
        // buttonID, deeplink and iconURL.
        return if (mask == 0xffffffe0.toInt()) {
            Action(
                    actions = actions,
                    buttonID = buttonID,
                    buttonTitle = buttonTitle,
                    deeplink = deeplink,
                    iconURL = iconURL
            )
        } else {
            val localConstructor = constructorRef ?: Action::class.java.getDeclaredConstructor(Actions::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The trailing arguments are the mask, whose set bits select defaults, and null for
            // the marker parameter.
            localConstructor.newInstance(
                    actions,
                    buttonID,
                    buttonTitle,
                    deeplink,
                    iconURL,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Action?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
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
     * Capacity 28 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Action").append(')')
    }
}
