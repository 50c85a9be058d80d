/*
 * Moshi adapter for MemberProfileResponse that reads six optional fields by index and records in a
 * bitmask which ones appeared. Values are handed to shared type adapters for doubles, strings, the
 * nested MembershipTiers and booleans. If all six appeared, the primary constructor is called
 * directly. Otherwise the synthetic default-arguments constructor is found once by reflection,
 * cached, and given the mask so missing fields take their defaults. Writing emits all six names in
 * a fixed order.
 */
package com.lannotix.sso.remote.rewards.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MemberProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberProfileResponse>() {
    /**
     * The index order here must match the when branches in fromJson, from 0 for amount through 5
     * for cached.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency", "points",
                "membershipTiers", "deeplink", "cached")

    /**
     * Shared by amount and points; the boxed Double type lets a JSON null map to null.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    /**
     * Shared by currency and deeplink.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "currency")

    private val membershipTiersAdapter: JsonAdapter<MembershipTiers?> =
            moshi.adapter(MembershipTiers::class.java, emptySet(), "membershipTiers")

    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "cached")

    /**
     * Volatile so that a constructor found on one thread is seen by others; it stays null until
     * the first partial object is read.
     */
    @Volatile
    private var constructorRef: Constructor<MemberProfileResponse>? = null

    override fun fromJson(reader: JsonReader): MemberProfileResponse {
        var amount: Double? = null
        var currency: String? = null
        var points: Double? = null
        var membershipTiers: MembershipTiers? = null
        var deeplink: String? = null
        var cached: Boolean? = null
        // Each case clears bit i for index i: -2, -3, -5, -9, -17 and -33 are ~1, ~2, ~4, ~8, ~16
        // and ~32.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = doubleAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> {
                    currency = stringAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    points = doubleAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    membershipTiers = membershipTiersAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    deeplink = stringAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    cached = booleanAdapter.fromJson(reader)
                    mask = mask and -33
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an object with all six fields clears the low six bits and gives -64. Example:
        // {"amount":5,"points":10} gives -1 & -2 & -5 = -6, so the reflective constructor sees
        // bits 1, 3, 4 and 5 set and defaults currency, membershipTiers, deeplink and cached.
        return if (mask == 0b11111111111111111111111111000000.toInt()) {
            MemberProfileResponse(
                amount = amount,
                currency = currency,
                points = points,
                membershipTiers = membershipTiers,
                deeplink = deeplink,
                cached = cached
            )
        } else {
            val localConstructor = constructorRef
            val constructor = localConstructor
                ?: MemberProfileResponse::class.java.getDeclaredConstructor(
                        Double::class.javaObjectType, String::class.java,
                        Double::class.javaObjectType, MembershipTiers::class.java, String::class.java,
                        Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            // The arguments follow the declared constructor order, then come the mask and a null
            // DefaultConstructorMarker.
            constructor.newInstance(
                amount,
                currency,
                points,
                membershipTiers,
                deeplink,
                cached,
                mask,
                null)
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; writing JSON null needs a nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: MemberProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("points")
        doubleAdapter.toJson(writer, value_.points)
        writer.name("membershipTiers")
        membershipTiersAdapter.toJson(writer, value_.membershipTiers)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.name("cached")
        booleanAdapter.toJson(writer, value_.cached)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(MemberProfileResponse)")
    }
}
