/*
 * Reads and writes PointWithHeld as a seven-key JSON object through Moshi. fromJson matches keys
 * by index against a fixed option list and decodes values with one shared String adapter or the
 * Long adapter. It records each key seen by clearing a bit in an int mask and skips keys it does
 * not know. When all seven keys were seen it calls the constructor directly. Otherwise it calls
 * Kotlin's synthetic defaults constructor, found by reflection and cached, so absent fields take
 * their declared defaults. toJson writes the keys in the same fixed order.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointWithHeldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointWithHeld>() {
    /**
     * selectName returns the index of the matched name here, and that index picks both the branch
     * and the mask bit, so order matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "holdId", "memberId", "points", "transactionType",
        "merchantInfo", "expiresAt", "description"
    )

    /**
     * Shared by holdId, memberId, transactionType, merchantInfo, expiresAt and description.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "holdId"
    )

    /**
     * The boxed Long class gives a nullable result for points.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "points"
    )

    /**
     * Cached after the first lookup; a concurrent race only repeats the same lookup.
     */
    @Volatile
    private var constructorCache: Constructor<PointWithHeld>? = null
    override fun toString(): String = "GeneratedJsonAdapter(PointWithHeld)"

    override fun fromJson(reader: JsonReader): PointWithHeld {
        var holdId: String? = null
        var memberId: String? = null
        var points: Long? = null
        var transactionType: String? = null
        var merchantInfo: String? = null
        var expiresAt: String? = null
        var description: String? = null
        // Bit i is cleared when key i is read; if only holdId and points arrive, the mask becomes
        // -1 and ~1 and ~4 = 0xFFFFFFFA.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped as name plus value so the next loop pass starts at
                    // a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    holdId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    memberId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    points = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    transactionType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    merchantInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    expiresAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 has the seven low bits clear, which happens only when every key was present;
        // explicit null values still count as present.
        return if (mask0 == 0xffff_ff80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            PointWithHeld(
                holdId = holdId,
                memberId = memberId,
                points = points,
                transactionType = transactionType,
                merchantInfo = merchantInfo,
                expiresAt = expiresAt,
                description = description
            )
        } else {
            // The constructor signature is seven property types, then the int mask, then the
            // marker type used by Kotlin's defaults constructor.
            val localConstructor: Constructor<PointWithHeld> = this.constructorCache
                ?: PointWithHeld::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, java.lang.Long::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // Bits left set in the mask select defaults; with 0xFFFFFFFA, memberId and every field
            // after points are defaulted, and the final null occupies the marker slot.
            localConstructor.newInstance(
                holdId,
                memberId,
                points,
                transactionType,
                merchantInfo,
                expiresAt,
                description,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PointWithHeld?): Unit = writer.run {
        if (value_ == null) {
            // A null value throws; nullable writes need a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("holdId")
        stringAdapter.toJson(writer, value_.holdId)
        name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        name("points")
        longAdapter.toJson(writer, value_.points)
        name("transactionType")
        stringAdapter.toJson(writer, value_.transactionType)
        name("merchantInfo")
        stringAdapter.toJson(writer, value_.merchantInfo)
        name("expiresAt")
        stringAdapter.toJson(writer, value_.expiresAt)
        name("description")
        stringAdapter.toJson(writer, value_.description)
        endObject()
    }
}
