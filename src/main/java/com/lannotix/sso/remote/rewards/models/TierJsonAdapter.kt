/*
 * Converts a Tier between JSON objects and Kotlin instances for Moshi. fromJson reads any of eight
 * known keys, skips all others, and records the keys it saw in a bit mask. A complete object goes
 * straight to Tier's constructor. A partial one goes through Kotlin's synthetic defaults
 * constructor, which is found by reflection once and then cached. toJson writes all eight keys
 * back in a fixed order.
 */
package com.lannotix.sso.remote.rewards.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TierJsonAdapter(moshi: Moshi) : JsonAdapter<Tier>() {
    /**
     * selectName returns these positions, so the when branches in fromJson and their mask bits
     * follow this order; inserting or reordering a key means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberId", "groupType",
        "tier", "nextTier", "tierOrder", "totalSector", "nextTierMinSector",
        "nextTierRequiredSector")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "memberId"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "tierOrder"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "nextTierMinSector"
    )

    /**
     * Caches the reflective lookup; Volatile lets a constructor stored by one thread be seen by
     * others, and if two threads race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<Tier>? = null

    /**
     * Capacity 26 is the exact length: 21 for the prefix, 4 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(capacity = 26) {
        append("GeneratedJsonAdapter(").append("Tier").append(')')
    }

    override fun fromJson(reader: JsonReader): Tier {
        var memberId: String? = null
        var groupType: String? = null
        var tier: String? = null
        var nextTier: String? = null
        var tierOrder: Int? = null
        var totalSector: Int? = null
        var nextTierMinSector: Double? = null
        var nextTierRequiredSector: Double? = null
        // All bits start set, and each key read clears its own bit, so a set bit among the low
        // eight marks a missing property. A key given as explicit null still clears its bit, and a
        // repeated key keeps its last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    memberId = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    groupType = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    tier = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    nextTier = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    tierOrder = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    totalSector = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    nextTierMinSector = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    nextTierRequiredSector = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared, so every key appeared. For example,
        // JSON lacking only nextTier leaves bit 3 set, so the mask is 0xffffff08 and the else
        // branch runs.
        if (mask == 0xffffff00.toInt()) {
            return Tier(
                memberId = memberId,
                groupType = groupType,
                tier = tier,
                nextTier = nextTier,
                tierOrder = tierOrder,
                totalSector = totalSector,
                nextTierMinSector = nextTierMinSector,
                nextTierRequiredSector = nextTierRequiredSector,
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the presence mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Tier> = this.constructorRef ?: Tier::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask's set bits make those parameters take their declared defaults, and null
            // fills the marker slot; the parameter types looked up above must match Tier's
            // constructor exactly, or getDeclaredConstructor throws.
            return localConstructor.newInstance(
                memberId,
                groupType,
                tier,
                nextTier,
                tierOrder,
                totalSector,
                nextTierMinSector,
                nextTierRequiredSector,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Tier?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, null or not, in the order fromJson expects; the
        // writer's serializeNulls setting decides whether nulls reach the output.
        writer.beginObject()
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("groupType")
        stringAdapter.toJson(writer, value_.groupType)
        writer.name("tier")
        stringAdapter.toJson(writer, value_.tier)
        writer.name("nextTier")
        stringAdapter.toJson(writer, value_.nextTier)
        writer.name("tierOrder")
        nullableIntAdapter.toJson(writer, value_.tierOrder)
        writer.name("totalSector")
        nullableIntAdapter.toJson(writer, value_.totalSector)
        writer.name("nextTierMinSector")
        nullableDoubleAdapter.toJson(writer, value_.nextTierMinSector)
        writer.name("nextTierRequiredSector")
        nullableDoubleAdapter.toJson(writer, value_.nextTierRequiredSector)
        writer.endObject()
    }
}
