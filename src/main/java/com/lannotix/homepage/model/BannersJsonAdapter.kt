/*
 * Converts Banners to and from JSON with the same scheme as the other model adapters: keys are
 * matched by index, a bit mask records which ones were present, and a cached defaults constructor
 * fills in any that were missing. The bannerDetails list goes through an adapter that Moshi
 * resolves for List<BannerDetail>, which reads each element as a BannerDetail.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannersJsonAdapter(moshi: Moshi) : JsonAdapter<Banners>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bannerDetails", "timer", "title")

    /**
     * Built from a parameterized List<BannerDetail> type so that Moshi can find an element
     * adapter; the resulting list may be null.
     */
    private val nullableListOfBannerDetailAdapter:
            JsonAdapter<List<BannerDetail>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                BannerDetail::class.java), emptySet(), "bannerDetails")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "timer")

    @Volatile
    private var constructor: Constructor<Banners>? = null

    override fun fromJson(reader: JsonReader): Banners {
        reader.beginObject()
        var bannerDetails: List<BannerDetail>? = null
        var timer: String? = null
        var title: String? = null
        // Bits 0 to 2 track bannerDetails, timer and title; each bit is cleared when its key is
        // read.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bannerDetails = nullableListOfBannerDetailAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    timer = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, so all three keys were present.
        if (mask == -8) {
            return Banners(bannerDetails, timer, title)
        } else {
            // Otherwise the mask goes to the defaults constructor; JSON with only title gives mask
            // -5, so bannerDetails and timer take their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Banners> = this.constructor ?:
            Banners::class.java.getDeclaredConstructor(List::class.java, java.lang.String::class.java,
                java.lang.String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            return localConstructor.newInstance(bannerDetails, timer, title, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Banners?) {
        // A null value throws instead of writing JSON null.
        if (value != null) {
            writer.beginObject()
            writer.name("bannerDetails")
            nullableListOfBannerDetailAdapter.toJson(writer, value.bannerDetails)

            writer.name("timer")
            stringAdapter.toJson(writer, value.timer)

            writer.name("title")
            stringAdapter.toJson(writer, value.title)

            writer.endObject()
            return
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * 29 is the length of GeneratedJsonAdapter(Banners).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Banners").append(')')
    }
}
