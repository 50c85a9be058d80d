/*
 * Reads and writes Actions as a JSON object with an image URL, a list of ActionItem entries and a
 * title. The strings go through one string adapter, and the list goes through a Moshi adapter for
 * List<ActionItem> that handles each element. fromJson tracks the keys it has seen in a bit mask
 * and uses the direct constructor only when all three were read. Otherwise the default-argument
 * constructor fills the missing properties with null, the default that Actions declares.
 */
package com.lannotix.sso.account.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Actions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("actionImageUrl", "actionItems",
            "actionTitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "actionImageUrl")

    /**
     * Built from a parameterized type so Moshi keeps the ActionItem element type, which a plain
     * List class would lose.
     */
    private val listAdapter: JsonAdapter<List<ActionItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ActionItem::class.java), emptySet(), "actionItems")

    @Volatile
    private var constructorRef: Constructor<Actions>? = null

    override fun fromJson(reader: JsonReader): Actions {
        var actionImageUrl: String? = null
        var actionItems: List<ActionItem>? = null
        var actionTitle: String? = null
        // Each cleared bit marks a property read from JSON; the others take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actionImageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    actionItems = listAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    actionTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: JSON holding only actionTitle gives mask 0xfffffffb, so bits 0 and 1 stay set
        // and actionImageUrl and actionItems come out null from their defaults.
        return if (mask == 0xfffffff8.toInt()) {
            Actions(
                    actionImageUrl = actionImageUrl,
                    actionItems = actionItems,
                    actionTitle = actionTitle
            )
        } else {
            // The JVM signature uses the raw List class, because the element type is erased in the
            // constructor.
            val localConstructor = constructorRef ?: Actions::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(
                    actionImageUrl,
                    actionItems,
                    actionTitle,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Actions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written every time; null properties are passed to their adapters
        // unchanged.
        writer.beginObject()
        writer.name("actionImageUrl")
        stringAdapter.toJson(writer, value.actionImageUrl)
        writer.name("actionItems")
        listAdapter.toJson(writer, value.actionItems)
        writer.name("actionTitle")
        stringAdapter.toJson(writer, value.actionTitle)
        writer.endObject()
    }

    /**
     * Capacity 29 equals the length of the text built.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Actions").append(')')
    }
}
