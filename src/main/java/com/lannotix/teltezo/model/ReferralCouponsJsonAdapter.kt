/*
 * Converts ReferralCoupons to and from JSON with Moshi, mapping the snake_case keys to the four
 * properties. While reading, fromJson records in a bit mask which keys it found. When all four
 * appear, it calls the normal constructor. Otherwise it calls the Kotlin defaults constructor
 * through reflection, so any absent property takes its declared default. toJson writes every
 * property by name in declaration order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReferralCouponsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReferralCoupons>() {

    /**
     * The order here sets the index that selectName returns below: 0 id, 1 code, 2
     * redemption_count, 3 max_redemption_count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code",
        "redemption_count", "max_redemption_count")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "redemptionCount")

    @Volatile
    private var cachedConstructor: Constructor<ReferralCoupons>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ReferralCoupons").append(')') }

    override fun fromJson(reader: JsonReader): ReferralCoupons {
        var id: String? = null
        var code: String? = null
        var redemptionCount: Int? = null
        var maxRedemptionCount: Int? = null
        reader.beginObject()
        // Starts with every bit set. Each key that is read clears its own bit (id 0x1, code 0x2,
        // redemption_count 0x4, max_redemption_count 0x8), so a bit still set means that property
        // takes its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    redemptionCount = integerAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    maxRedemptionCount = integerAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Once all four low bits are cleared, the mask equals 0xfffffff0. For example, JSON
        // holding only id and code leaves 0xfffffffc, so the reflective branch runs.
        if (mask == 0xfffffff0.toInt()) {
            return ReferralCoupons(
                id = id,
                code = code,
                redemptionCount = redemptionCount,
                maxRedemptionCount = maxRedemptionCount
            )
        } else {
            // The parameter list matches the defaults constructor: the four properties, then the
            // int mask that says which ones to default, then the marker type, for which null is
            // passed.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReferralCoupons> =
                this@ReferralCouponsJsonAdapter.cachedConstructor ?:
                ReferralCoupons::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this@ReferralCouponsJsonAdapter.cachedConstructor = it }
            return localConstructor.newInstance(
                id,
                code,
                redemptionCount,
                maxRedemptionCount,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected here, and nullSafe() is the wrapper that handles nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ReferralCoupons?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("redemption_count")
        integerAdapter.toJson(writer, value_.redemptionCount)
        writer.name("max_redemption_count")
        integerAdapter.toJson(writer, value_.maxRedemptionCount)
        writer.endObject()
    }
}
