/*
 * Converts NotificationBanner to and from a JSON object holding a "data" list of WidgetData and a
 * "heading" object, handing each value to the adapter Moshi supplies for its type. fromJson tracks
 * present keys in a bit mask and uses the reflective defaults constructor unless both keys
 * appeared; toJson writes both keys in order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationBannerJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationBanner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data",
            "heading")

    /**
     * Built for the parameterized type List<WidgetData>, so each element is decoded by the adapter
     * Moshi has for WidgetData.
     */
    private val listOfWidgetDataAdapter: JsonAdapter<List<WidgetData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WidgetData::class.java),
                    emptySet(), "data")

    private val headingAdapter: JsonAdapter<Heading?> = moshi.adapter(Heading::class.java,
            emptySet(), "heading")

    @Volatile
    private var constructorRef: Constructor<NotificationBanner>? = null

    override fun fromJson(reader: JsonReader): NotificationBanner {
        var data: List<WidgetData>? = null
        var heading: Heading? = null
        // Bit 1 marks data as missing and bit 2 marks heading; a missing key leaves its parameter
        // at the declared null default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    data = this.listOfWidgetDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    heading = this.headingAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only heading leaves bit 1 set, giving 0xfffffffd, so the
        // mask-taking constructor runs and data defaults to null.
        if (mask0 == 0xfffffffc.toInt()) {
            return NotificationBanner(
                    data = data,
                    heading = heading
            )
        } else {
            // Looked up once and cached in constructorRef; the trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<NotificationBanner> = this.constructorRef ?:
            NotificationBanner::class.java.getDeclaredConstructor(List::class.java,
                    Heading::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this
                    .constructorRef = it }
            return localConstructor.newInstance(data,
                    heading,
                    mask0,
                    null)
        }
    }

    /**
     * A null banner is rejected here, so callers writing nullable values need the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.listOfWidgetDataAdapter.toJson(writer, value_.data)
        writer.name("heading")
        this.headingAdapter.toJson(writer, value_.heading)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationBanner)"
    }
}
