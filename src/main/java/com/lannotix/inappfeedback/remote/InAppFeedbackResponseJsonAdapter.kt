/*
 * Converts InAppFeedbackResponse to and from JSON by mapping the single "widget" key to a list of
 * FeedbackWidget. While reading, bit 0 of a mask records whether the key appeared. That bit
 * decides between the plain constructor and a cached reflective constructor that applies the
 * default.
 */
package com.lannotix.inappfeedback.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InAppFeedbackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InAppFeedbackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("widget")

    /**
     * The parameterized List<FeedbackWidget> type makes Moshi resolve an adapter for the elements
     * as well as the list.
     */
    private val listAdapter: JsonAdapter<List<FeedbackWidget>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FeedbackWidget::class.java), emptySet(), "widget")

    @Volatile
    private var cachedConstructor: Constructor<InAppFeedbackResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InAppFeedbackResponse)"

    override fun fromJson(reader: JsonReader): InAppFeedbackResponse {
        var mask1 = -1
        var t0: List<FeedbackWidget>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    t0 = listAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so "widget" was present, even as an explicit null,
        // and its value is used as is; an empty object leaves the mask at -1 and falls through to
        // the defaults constructor.
        if (mask1 == 0xfffffffe.toInt()) {
            return InAppFeedbackResponse(t0)
        }

        // The property was missing: use the synthetic constructor that applies its default
        var constructor = cachedConstructor
        if (constructor == null) {
            constructor = InAppFeedbackResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            cachedConstructor = constructor
        }

        return constructor.newInstance(t0, mask1, null)
    }

    override fun toJson(writer: JsonWriter, value_: InAppFeedbackResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("widget")
        listAdapter.toJson(writer, value_.widget)
        writer.endObject()
    }
}
