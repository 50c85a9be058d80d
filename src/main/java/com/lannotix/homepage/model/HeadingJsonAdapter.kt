/*
 * Converts between JSON objects and Heading values with Moshi. fromJson walks the object once and
 * matches each key against a fixed list of eight names. It reads every value with one shared
 * nullable-string adapter and records in a bitmask which properties were seen. When all eight were
 * seen it calls the ordinary constructor. Otherwise it finds the Kotlin default-argument
 * constructor by reflection, caches it, and passes the mask so unseen properties keep their
 * defaults. toJson writes the same eight names back, so its output reads back along the direct
 * constructor path.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeadingJsonAdapter(moshi: Moshi) : JsonAdapter<Heading>() {
    /**
     * The index order here fixes the case numbers in fromJson and the bit each case clears, so a
     * reorder must change both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardCount", "headline", "layoutName",
            "showMoreURL", "subHeadline", "widgetID", "widgetName", "widgetWidth")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cardCount")
    @Volatile private var constructorRef: Constructor<Heading>? = null

    override fun fromJson(reader: JsonReader): Heading {
        var cardCount: String? = null
        var headline: String? = null
        var layoutName: String? = null
        var showMoreURL: String? = null
        var subHeadline: String? = null
        var widgetID: String? = null
        var widgetName: String? = null
        var widgetWidth: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardCount = stringAdapter.fromJson(reader)
                    // A present key clears its bit even if the value read is null, so the read
                    // value replaces the default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    layoutName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    showMoreURL = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    subHeadline = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    widgetID = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    widgetName = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    widgetWidth = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // All eight low bits cleared means every key was present. Example: with only cardCount and
        // headline read, mask is 0xfffffffc, bits 2 to 7 stay set, and the reflective path below
        // fills those six properties from their defaults.
        if (mask == 0xffffff00.toInt()) {
            return Heading(cardCount, headline, layoutName, showMoreURL, subHeadline, widgetID, widgetName, widgetWidth);
        }
        val localConstructor =
                constructorRef ?: Heading::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

        // The trailing arguments are the mask and null for the marker parameter that the
        // default-argument constructor requires.
        val instance = localConstructor.newInstance(cardCount, headline, layoutName, showMoreURL, subHeadline, widgetID,
                widgetName, widgetWidth, mask, null)

        return instance

    }

    override fun toJson(writer: JsonWriter, value_: Heading?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each property is written under the exact name that options matches, so the result parses
        // back with every bit cleared.
        writer.beginObject()
        writer.name("cardCount")
        stringAdapter.toJson(writer, value_.cardCount)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("layoutName")
        stringAdapter.toJson(writer, value_.layoutName)
        writer.name("showMoreURL")
        stringAdapter.toJson(writer, value_.showMoreURL)
        writer.name("subHeadline")
        stringAdapter.toJson(writer, value_.subHeadline)
        writer.name("widgetID")
        stringAdapter.toJson(writer, value_.widgetID)
        writer.name("widgetName")
        stringAdapter.toJson(writer, value_.widgetName)
        writer.name("widgetWidth")
        stringAdapter.toJson(writer, value_.widgetWidth)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Heading" + ")"
    }
}
