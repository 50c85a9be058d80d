/*
 * Reads and writes RecommendationMetaData as a JSON object with the keys targeting, country_codes
 * and city_codes, passing each value to a Moshi adapter obtained once when the adapter is built.
 * fromJson records in a bit mask which keys appeared. When all three appeared it calls the primary
 * constructor; otherwise it calls a reflective defaults constructor, looked up once and cached, so
 * absent properties take their declared defaults. toJson writes all three keys in a fixed order.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for converting between JSON data and RecommendationMetaData objects.
 */
class RecommendationMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationMetaData>() {
    /**
     * selectName returns an index into this list, so the order must match the when branches in
     * fromJson: 0 is targeting, 1 is country_codes and 2 is city_codes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "targeting",
        "country_codes",
        "city_codes",
    )
    private val targetingAdapter: JsonAdapter<RecommendationMedataDataTargeting> =
        moshi.adapter(
            RecommendationMedataDataTargeting::class.java,
            emptySet(),
            "targeting",
        )
    /**
     * This adapter is used for both list properties, because country_codes and city_codes share
     * the List<String> type.
     */
    private val countryCodesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "countryCodes",
        )

    // Cached synthetic constructor used when some fields are missing from the JSON
    @Volatile
    private var cachedConstructor: Constructor<RecommendationMetaData>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(RecommendationMetaData)")
    }

    override fun fromJson(reader: JsonReader): RecommendationMetaData {
        reader.beginObject()
        var result1: RecommendationMedataDataTargeting? = null
        var result2: List<String>? = null
        var result3: List<String>? = null
        // The mask starts with every bit set, and reading key i clears bit i. A bit still set
        // later tells the defaults constructor to use that property's default. A key present with
        // a JSON null still clears its bit, so null is passed instead of the default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // explicitly before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result1 = targetingAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    result2 = countryCodesAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    result3 = countryCodesAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is every bit set except the lowest three, which means all three keys were read. For
        // example, if only targeting is present, -1 and not 1 gives -2, so the else branch runs.
        if (mask == -8) {
            return RecommendationMetaData(
                targeting = result1,
                countryCodes = result2,
                cityCodes = result3,
            )
        } else {
            // Concurrent first calls may each do the lookup, and the @Volatile write makes the
            // stored constructor visible to other threads.
            val localConstructor = cachedConstructor ?: RecommendationMetaData::class.java.getDeclaredConstructor(
                RecommendationMedataDataTargeting::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter slot of the
            // constructor looked up above.
            return localConstructor.newInstance(
                result1,
                result2,
                result3,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RecommendationMetaData?,
    ) {
        if (value_ == null) {
            // A null value is rejected here rather than written, and the message tells callers who
            // need nulls to wrap the adapter in nullSafe.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("targeting")
        targetingAdapter.toJson(writer, value_.targeting)
        writer.name("country_codes")
        countryCodesAdapter.toJson(writer, value_.countryCodes)
        writer.name("city_codes")
        countryCodesAdapter.toJson(writer, value_.cityCodes)
        writer.endObject()
    }
}
