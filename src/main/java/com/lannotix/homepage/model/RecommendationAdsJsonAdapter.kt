/*
 * Converts between JSON and RecommendationAds, whose only property, primeAdsBanner, is read and
 * written by Moshi's NativeAdsBanner adapter.
 */
package com.lannotix.homepage.model

import com.lannotix.core.model.NativeAdsBanner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Moshi adapter for [RecommendationAds].
class RecommendationAdsJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationAds>() {

    private val options: JsonReader.Options = JsonReader.Options.of("primeAdsBanner")

    private val nativeAdsBannerAdapter: JsonAdapter<NativeAdsBanner?> =
        moshi.adapter(NativeAdsBanner::class.java, emptySet(), "primeAdsBanner")

    @Volatile
    private var constructorRef: Constructor<RecommendationAds>? = null

    override fun fromJson(reader: JsonReader): RecommendationAds {
        reader.beginObject()
        var primeAdsBanner: NativeAdsBanner? = null
        // Stays -1 unless primeAdsBanner is read; reading it sets the mask to 0xfffffffe, with bit
        // 0 cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    primeAdsBanner = nativeAdsBannerAdapter.fromJson(reader)
                    mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown names and their values are consumed, so reading continues at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A present primeAdsBanner, JSON null included, goes straight to the plain constructor.
        if (mask == 0xfffffffe.toInt()) {
            return RecommendationAds(primeAdsBanner)
        }
        // With bit 0 still set, the defaults constructor replaces the passed null with
        // primeAdsBanner's declared default.
        val constructor = constructorRef ?: RecommendationAds::class.java.getDeclaredConstructor(
            NativeAdsBanner::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(primeAdsBanner, mask, null)
    }

    /**
     * Writes the single primeAdsBanner name and value; a null RecommendationAds throws unless the
     * adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RecommendationAds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primeAdsBanner")
        nativeAdsBannerAdapter.toJson(writer, value_.primeAdsBanner)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecommendationAds)"
}
