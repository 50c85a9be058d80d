/*
 * Converts AdsWidget to and from JSON using only the keys primaryAds, isLoaded and standardAds.
 * The two ad fields share one adapter obtained from Moshi. fromJson clears mask bits 0 to 2 as
 * those keys appear. It builds with the normal constructor when all three were read, and otherwise
 * with the cached, reflectively found default-argument constructor. isAdServingFail has no JSON
 * key, so every object this adapter reads has it false, and toJson does not write it.
 */
package com.lannotix.homepage.model

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `@JsonClass`-generator for AdsWidget to transform it to JSON and back without further configuring
 * the [Moshi] instance that is used to create this adapter.
 */
public class AdsWidgetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdsWidget>() {
    /**
     * isAdServingFail has no entry, so selectName never matches it and its mask bit 3 is never
     * cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primaryAds", "isLoaded",
        "standardAds")

    private val primaryAdsAdapter: JsonAdapter<NativeCustomFormatAd?> =
        moshi.adapter(NativeCustomFormatAd::class.java, emptySet(), "primaryAds")

    /**
     * Boolean adapter for isLoaded.
     */
    private val isLoadedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isLoaded")

    @Volatile
    private var constructorRef: Constructor<AdsWidget>? = null

    override fun fromJson(reader: JsonReader): AdsWidget {
        var primaryAds: NativeCustomFormatAd? = null
        var isLoaded: Boolean? = false
        var standardAds: NativeCustomFormatAd? = null

        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    primaryAds = primaryAdsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for isLoaded throws rather than falling back to the default
                    // false.
                    isLoaded = isLoadedAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isLoaded", "isLoaded", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // standardAds reuses the primaryAds adapter since both have the type
                    // NativeCustomFormatAd.
                    standardAds = primaryAdsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three read keys appeared;
        // isAdServingFail then takes its default.
        return if (mask == 0xfffffff8.toInt()) {
            AdsWidget(
                primaryAds,
                isLoaded as Boolean,
                standardAds
            )
        } else {
            // The parameter list mirrors all four properties plus the mask and the marker, which
            // is how this constructor is found.
            val constructor : Constructor<AdsWidget> =
                this.constructorRef ?:
                    AdsWidget::class.java.getDeclaredConstructor(
                        NativeCustomFormatAd::class.java,
                        Boolean::class.javaPrimitiveType,
                        NativeCustomFormatAd::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }

            // The false for isAdServingFail is a placeholder, since bit 3 is set in every mask
            // that reaches here. Example: {"isLoaded":true} gives mask 0xfffffffd, so both ads and
            // isAdServingFail take their defaults.
            constructor.newInstance(
                primaryAds,
                isLoaded,
                standardAds,
                false,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdsWidget?) {
        // A null top-level value throws; nullSafe() wrapping is needed to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("primaryAds")
        this.primaryAdsAdapter.toJson(writer, value.primaryAds)
        writer.name("isLoaded")
        this.isLoadedAdapter.toJson(writer, value.isLoaded)
        writer.name("standardAds")
        this.primaryAdsAdapter.toJson(writer, value.standardAds)
        writer.endObject()
    }

    /**
     * 31 is the exact length of "GeneratedJsonAdapter(AdsWidget)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AdsWidget").append(')')
    }
}
