/*
 * Converts NativeAdsModel to and from a JSON object with the keys image, headline and
 * callToAction. fromJson matches each key to an index in options and records which keys it saw in
 * a bitmask. If all three were seen it calls the plain constructor. Otherwise it uses Kotlin's
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes the three
 * fields in a fixed order.
 */
package com.lannotix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE
 */
public class NativeAdsModelJsonAdapter(moshi: Moshi) : JsonAdapter<NativeAdsModel>() {
    /**
     * selectName returns an index into this list, so 0, 1 and 2 select the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "headline",
            "callToAction")

    /**
     * One adapter serves all three fields because each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "image")

    /**
     * Volatile lets a constructor looked up on one thread be seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NativeAdsModel>? = null

    override fun fromJson(reader: JsonReader): NativeAdsModel {
        var image: String? = null
        var headline: String? = null
        var callToAction: String? = null
        // Each key read clears its bit (image 0x1, headline 0x2, callToAction 0x4), so a bit still
        // set marks a missing key; an explicit JSON null still clears it.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { image = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x1.inv()
                }
                1 -> { headline = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x2.inv()
                }
                2 -> { callToAction = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: all three keys seen gives -1 with bits 0x1, 0x2 and 0x4 cleared, which is
        // 0xfffffff8.
        if (mask == 0xfffffff8.toInt()) {
            return NativeAdsModel(
                    image = image,
                    headline = headline,
                    callToAction = callToAction
                )
        } else {
            // Each bit still set makes that parameter take its declared default; for example,
            // seeing only headline leaves 0x1 and 0x4 set.
            val localConstructor: Constructor<NativeAdsModel>? = this.constructorRef
            if (localConstructor == null) {
                this.constructorRef = NativeAdsModel::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
            }
            // The trailing null fills the marker parameter.
            return constructorRef!!.newInstance(
                    image,
                    headline,
                    callToAction,
                    mask,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NativeAdsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in this fixed order, whatever order they were read in.
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("callToAction")
        nullableStringAdapter.toJson(writer, value_.callToAction)
        writer.endObject()
    }

    override fun toString(): String {
        val sb : StringBuilder = StringBuilder("GeneratedJsonAdapter(NativeAdsModel)")
        return sb.toString()
    }
}
