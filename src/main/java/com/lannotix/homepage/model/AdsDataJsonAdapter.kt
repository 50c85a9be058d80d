/*
 * Converts AdsData to and from a JSON object with the keys headline, cta, imageUrl and
 * redirectUrl, all handled by one shared String adapter. fromJson clears one bit of a mask for
 * each key it meets and skips unknown keys. It then picks the normal constructor when all four
 * keys were read. If any key is missing, it picks the reflectively found default-argument
 * constructor, which is cached after first use. toJson always writes the four keys in the same
 * order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `@JsonClass`-generator for AdsData to transform it to JSON and back without further configuring
 * the [Moshi] instance that is used to create this adapter.
 */
public class AdsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdsData>() {
    /**
     * selectName returns indices 0 to 3 in this order, matching the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "cta", "imageUrl",
        "redirectUrl")

    /**
     * A single adapter serves all four properties because they share the nullable String type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "headline")

    /**
     * Set on the first read that lacks a key; volatile so the cached constructor is visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<AdsData>? = null

    override fun fromJson(reader: JsonReader): AdsData {
        var headline: String? = null
        var cta: String? = null
        var imageUrl: String? = null
        var redirectUrl: String? = null

        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headline = stringAdapter.fromJson(reader)
                    // Bits 0 to 3 stand for headline, cta, imageUrl and redirectUrl in that order;
                    // a bit is cleared whenever its key appears, whatever value the adapter
                    // returns.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    cta = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    redirectUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys present clears the low four bits of -1, giving 0xfffffff0.
        return if (mask == 0xfffffff0.toInt()) {
            AdsData(
                headline,
                cta,
                imageUrl,
                redirectUrl
            )
        } else {
            // Example: {"headline":"a","cta":"b"} leaves mask 0xfffffffc. Bits 2 and 3 stay set,
            // so this constructor gives imageUrl and redirectUrl their default null.
            val constructor : Constructor<AdsData> =
                this.constructorRef ?:
                    AdsData::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }

            constructor.newInstance(
                headline,
                cta,
                imageUrl,
                redirectUrl,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdsData?) {
        // A null top-level value is rejected here; the caller must wrap the adapter with
        // nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("headline")
        this.stringAdapter.toJson(writer, value.headline)
        writer.name("cta")
        this.stringAdapter.toJson(writer, value.cta)
        writer.name("imageUrl")
        this.stringAdapter.toJson(writer, value.imageUrl)
        writer.name("redirectUrl")
        this.stringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }

    /**
     * 29 is the exact length of "GeneratedJsonAdapter(AdsData)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AdsData").append(')')
    }
}
