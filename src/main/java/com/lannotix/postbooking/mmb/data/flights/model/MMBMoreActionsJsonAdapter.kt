/*
 * Converts MMBMoreActions to and from a JSON object with the optional string keys action, link and
 * title. fromJson reads the keys in any order into locals and clears one mask bit for each key it
 * sees. It then builds the object with the plain constructor if every key was seen, and otherwise
 * with the defaults-aware constructor, which it finds by reflection and caches. toJson writes the
 * three keys back in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.flights.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MMBMoreActionsJsonAdapter(moshi: Moshi) : JsonAdapter<MMBMoreActions>() {

    /**
     * Option indexes 0, 1 and 2 match the when branches in fromJson, so this order must stay in
     * step with them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("action", "link", "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "action")

    /**
     * Volatile makes a cached constructor visible to other threads; concurrent first calls may
     * each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MMBMoreActions>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MMBMoreActions)"

    override fun fromJson(reader: JsonReader): MMBMoreActions {
        var action: String? = null
        var link: String? = null
        var title: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default.
                    action = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys give -1 and are dropped together with their values; a repeated
                    // key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 1, 2 and 4 cleared is -8, meaning every key was present.
        if (mask == -8) {
            return MMBMoreActions(
                action = action,
                link = link,
                title = title
            )
        }
        val localConstructor = constructorRef
            ?: MMBMoreActions::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults; if only title
        // was present, mask is -1 & ~4 = -5, so action and link take their defaults.
        return localConstructor.newInstance(action, link, title, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MMBMoreActions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action"); nullableStringAdapter.toJson(writer, value_.action)
        writer.name("link"); nullableStringAdapter.toJson(writer, value_.link)
        writer.name("title"); nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
