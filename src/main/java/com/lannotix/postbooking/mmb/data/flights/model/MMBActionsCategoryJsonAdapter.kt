/*
 * Reads and writes MMBActionsCategory as a JSON object with Moshi. One nullable String adapter
 * serves the six string fields, and a List<MMBMoreActions> adapter serves moreActionsList.
 * fromJson matches each name against a fixed options table, stores the value and records which
 * keys appeared in a bitmask. It then picks a constructor so that absent keys take the Kotlin
 * default values. toJson writes each of the seven properties under its name in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.flights.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MMBActionsCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<MMBActionsCategory>() {
    /**
     * The position of each name here must match the when branches in fromJson. selectName returns
     * the index of the matched name, or -1 for a name not in the table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primaryBtnAction",
            "secondaryBtnAction", "moreActionsList", "primaryBtnActionLink", "secondaryBtnActionLink",
            "primaryBtnActionLabelTitle", "secondaryBtnActionTitle")

    /**
     * The last argument is only the property name Moshi uses in messages; this one adapter is
     * reused for all six string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "primaryBtnAction")

    private val nullableListOfMMBMoreActionsAdapter: JsonAdapter<List<MMBMoreActions>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MMBMoreActions::class.java), emptySet(), "moreActionsList")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MMBActionsCategory").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<MMBActionsCategory>? = null

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MMBActionsCategory {
        var primaryBtnAction: String? = null
        var secondaryBtnAction: String? = null
        var moreActionsList: List<MMBMoreActions>? = null
        var primaryBtnActionLink: String? = null
        var secondaryBtnActionLink: String? = null
        var primaryBtnActionLabelTitle: String? = null
        var secondaryBtnActionTitle: String? = null
        // Starts with all bits set. Each key read clears its own bit, from bit 0 for
        // primaryBtnAction to bit 6 for secondaryBtnActionTitle. A bit still set marks a property
        // left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    primaryBtnAction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    secondaryBtnAction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    moreActionsList = nullableListOfMMBMoreActionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    primaryBtnActionLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    secondaryBtnActionLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    primaryBtnActionLabelTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    secondaryBtnActionTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be skipped so the reader lands on the next
                    // key; otherwise unknown keys would break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven low bits cleared means every key was present, so the public constructor is
        // called directly. For example, an object with all seven keys leaves mask0 at -1 with its
        // low seven bits cleared, which is 0xffffff80.
        if (mask0 == 0xffffff80.toInt()) {
            return MMBActionsCategory(primaryBtnAction, secondaryBtnAction, moreActionsList,
                    primaryBtnActionLink, secondaryBtnActionLink, primaryBtnActionLabelTitle,
                    secondaryBtnActionTitle)
        } else {
            // Otherwise the Kotlin default-arguments constructor is given the values, then the
            // mask and a null marker. For each set bit it uses that parameter's default, which is
            // null, instead of the passed value.
            val localConstructor: Constructor<MMBActionsCategory> = this.constructorRef ?: MMBActionsCategory::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(primaryBtnAction, secondaryBtnAction,
                    moreActionsList, primaryBtnActionLink, secondaryBtnActionLink, primaryBtnActionLabelTitle,
                    secondaryBtnActionTitle, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MMBActionsCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table, and null values are handed to the
        // nested adapters unchanged.
        writer.beginObject()
        writer.name("primaryBtnAction")
        nullableStringAdapter.toJson(writer, value_.primaryBtnAction)

        writer.name("secondaryBtnAction")
        nullableStringAdapter.toJson(writer, value_.secondaryBtnAction)

        writer.name("moreActionsList")
        nullableListOfMMBMoreActionsAdapter.toJson(writer, value_.moreActionsList)

        writer.name("primaryBtnActionLink")
        nullableStringAdapter.toJson(writer, value_.primaryBtnActionLink)

        writer.name("secondaryBtnActionLink")
        nullableStringAdapter.toJson(writer, value_.secondaryBtnActionLink)

        writer.name("primaryBtnActionLabelTitle")
        nullableStringAdapter.toJson(writer, value_.primaryBtnActionLabelTitle)

        writer.name("secondaryBtnActionTitle")
        nullableStringAdapter.toJson(writer, value_.secondaryBtnActionTitle)

        writer.endObject()
    }
}
