/*
 * Converts JSON objects to LiveMallWidgetData and back with Moshi. Three string keys share one
 * String adapter, and the livemallResponse key goes through a separate adapter for the nested
 * object. fromJson tracks which of the four keys appeared in a bitmask. It calls the constructor
 * directly only when all four were seen. Otherwise it calls the synthetic defaults constructor,
 * which is found reflectively once and cached for later calls. toJson writes the four keys in a
 * fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LiveMallWidgetDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveMallWidgetData>() {
    /**
     * Positions 0 to 3 here drive the when branches in fromJson, and any unlisted name yields -1
     * and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "widgetName",
      "headline", "livemallResponse")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "buttonText")

    /**
     * Moshi resolves this adapter for the nested type. Any error raised while reading the nested
     * object propagates out of fromJson unchanged.
     */
    private val responseAdapter: JsonAdapter<LivemallResponse?> = moshi.adapter(
        LivemallResponse::class.java, emptySet(), "livemallResponse")

    /**
     * Shared across calls so the reflective lookup normally happens only once per adapter
     * instance.
     */
    @Volatile
    private var constructorCache: Constructor<LiveMallWidgetData>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LiveMallWidgetData").append(')') }

    override fun fromJson(reader: JsonReader): LiveMallWidgetData {
        var buttonText: String? = null
        var widgetName: String? = null
        var headline: String? = null
        var livemallResponse: LivemallResponse? = null
        // One bit per key, cleared when read. For example, JSON holding only "headline" clears
        // 0x4, which leaves 0xFFFFFFFB, so the reflective path runs and the other three fields
        // take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    buttonText = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    widgetName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    headline = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    // A JSON null here still clears bit 0x8, so null is passed explicitly rather
                    // than taken from the default.
                    livemallResponse = this.responseAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has the low four bits cleared, meaning all four keys were seen at least once.
        return if (mask0 == (0xfffffff0).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LiveMallWidgetData(
                buttonText = buttonText,
                widgetName = widgetName,
                headline = headline,
                livemallResponse = livemallResponse
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<LiveMallWidgetData> = this.constructorCache ?:
            LiveMallWidgetData::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, LivemallResponse::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it }
            // The argument order must match the getDeclaredConstructor parameter list: four
            // fields, then the mask, then the marker.
            localConstructor.newInstance(
                buttonText,
                widgetName,
                headline,
                livemallResponse,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LiveMallWidgetData?) {
        // Writing a null widget requires a nullSafe wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonText")
        this.stringAdapter.toJson(writer, value.buttonText)
        writer.name("widgetName")
        this.stringAdapter.toJson(writer, value.widgetName)
        writer.name("headline")
        this.stringAdapter.toJson(writer, value.headline)
        writer.name("livemallResponse")
        this.responseAdapter.toJson(writer, value.livemallResponse)
        writer.endObject()
    }
}
