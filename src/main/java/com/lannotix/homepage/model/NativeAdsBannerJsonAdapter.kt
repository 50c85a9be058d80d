/*
 * Converts NativeAdsBanner to and from a JSON object with six string keys, all read and written
 * through one shared string adapter. fromJson records in a bit mask which keys appeared. When all
 * six appeared it calls the constructor directly; otherwise it finds the Kotlin defaults
 * constructor by reflection, caches it, and passes the mask so that missing fields take their
 * declared defaults.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NativeAdsBannerJsonAdapter(moshi: Moshi) : JsonAdapter<NativeAdsBanner>() {
    /**
     * selectName returns a name's position in this list, so this order must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("widgetName",
            "adId",
            "widgetID",
            "position",
            "templateId",
            "adUnitId")

    /**
     * One adapter serves all six fields, since each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "widgetName")

    @Volatile
    private var constructorRef: Constructor<NativeAdsBanner>? = null

    override fun fromJson(reader: JsonReader): NativeAdsBanner {
        var widgetName: String? = null
        var adId: String? = null
        var widgetID: String? = null
        var position: String? = null
        var templateId: String? = null
        var adUnitId: String? = null
        // All bits start set, and each key that is read clears its own bit. A key present with a
        // JSON null still clears its bit and yields null rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    widgetName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    adId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    widgetID = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    position = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    templateId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    adUnitId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals 0xffffffc0 only when all six low bits were cleared, that is, when every key
        // appeared; for example, reading only adId and position leaves 0xfffffff5, so the
        // reflective path runs.
        if (mask0 == 0xffffffc0.toInt()) {
            return NativeAdsBanner(
                    widgetName = widgetName,
                    adId = adId,
                    widgetID = widgetID,
                    position = position,
                    templateId = templateId,
                    adUnitId = adUnitId
            )
        } else {
            // Matches the compiler-made constructor that takes the six strings, an Int mask and
            // the marker; the marker argument is passed as null.
            val localConstructor = this.constructorRef ?: NativeAdsBanner::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    widgetName,
                    adId,
                    widgetID,
                    position,
                    templateId,
                    adUnitId,
                    mask0,
                    null)
        }
    }

    /**
     * Keys are written in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: NativeAdsBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("widgetName")
        this.stringAdapter.toJson(writer, value_.widgetName)
        writer.name("adId")
        this.stringAdapter.toJson(writer, value_.adId)
        writer.name("widgetID")
        this.stringAdapter.toJson(writer, value_.widgetID)
        writer.name("position")
        this.stringAdapter.toJson(writer, value_.position)
        writer.name("templateId")
        this.stringAdapter.toJson(writer, value_.templateId)
        writer.name("adUnitId")
        this.stringAdapter.toJson(writer, value_.adUnitId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NativeAdsBanner)"
    }
}
