/*
 * Converts BannerDetail to and from JSON objects. fromJson matches keys in any order by their
 * index in options, reads every value through one shared string adapter and records in a bit mask
 * which keys were seen. It then builds the object through the public constructor or through
 * Kotlin's defaults constructor, which it looks up once and caches. toJson writes all seven
 * properties in a fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerDetailJsonAdapter(moshi: Moshi) : JsonAdapter<BannerDetail>() {
    /**
     * Indexes here must match the when branches in fromJson: index 0 is altText and index 6 is
     * tabletImage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("altText", "desktopImage", "headline", "mobileImage",
        "redirectUrl", "subheadline", "tabletImage")

    /**
     * One adapter serves all seven properties because each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "altText")

    /**
     * Cached defaults constructor; two threads may both look it up, but both store the same
     * constructor, so a race only costs a repeated lookup.
     */
    @Volatile
    private var constructor: Constructor<BannerDetail>? = null

    override fun fromJson(reader: JsonReader): BannerDetail {
        reader.beginObject()
        var altText: String? = null
        var desktopImage: String? = null
        var headline: String? = null
        var mobileImage: String? = null
        var redirectUrl: String? = null
        var subheadline: String? = null
        var tabletImage: String? = null
        // Starts with all bits set; bit n is cleared when the key at options index n is read, even
        // if its value is JSON null, so a set bit means that key was missing.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    altText = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    desktopImage = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    mobileImage = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    redirectUrl = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    subheadline = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    tabletImage = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values; a repeated known key is
                    // read again and the last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the seven low bits cleared, meaning every key appeared, so the public
        // constructor is enough.
        if (mask == -128) {
            return BannerDetail(altText = altText, desktopImage = desktopImage, headline =
            headline, mobileImage = mobileImage, redirectUrl = redirectUrl, subheadline =
            subheadline, tabletImage = tabletImage)
        } else {
            // The defaults constructor takes the seven values, the mask, whose set bits pick the
            // declared default for those parameters, and a null marker; JSON holding only headline
            // leaves mask -5, so the other six take their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BannerDetail> = this.constructor ?:
            BannerDetail::class.java.getDeclaredConstructor(java.lang.String::class.java,
                java.lang.String::class.java, java.lang.String::class.java,
                java.lang.String::class.java, java.lang.String::class.java,
                java.lang.String::class.java, java.lang.String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            return localConstructor.newInstance(altText, desktopImage, headline, mobileImage,
                redirectUrl, subheadline, tabletImage, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BannerDetail?) {
        // A null BannerDetail throws; callers that must write null need to wrap this adapter with
        // nullSafe.
        if (value != null) {
            writer.beginObject()
            writer.name("altText")
            stringAdapter.toJson(writer, value.altText)

            writer.name("desktopImage")
            stringAdapter.toJson(writer, value.desktopImage)

            writer.name("headline")
            stringAdapter.toJson(writer, value.headline)

            writer.name("mobileImage")
            stringAdapter.toJson(writer, value.mobileImage)

            writer.name("redirectUrl")
            stringAdapter.toJson(writer, value.redirectUrl)

            writer.name("subheadline")
            stringAdapter.toJson(writer, value.subheadline)

            writer.name("tabletImage")
            stringAdapter.toJson(writer, value.tabletImage)

            writer.endObject()
            return
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * 34 is the exact length of GeneratedJsonAdapter(BannerDetail).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BannerDetail").append(')')
    }
}
