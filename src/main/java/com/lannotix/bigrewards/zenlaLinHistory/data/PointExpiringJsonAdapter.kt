/*
 * Converts PointExpiring objects to and from five-key JSON objects using Moshi. Reading matches
 * each key against a fixed option list and hands the value to a shared String or Long adapter. It
 * also clears one bit of a mask for each key it sees, and it skips unknown keys. If all five keys
 * appeared, the plain constructor runs. Otherwise a reflected constructor that takes the mask is
 * looked up once, cached and called, so missing fields get the class's declared defaults. Writing
 * emits the keys in the same fixed order.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointExpiringJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointExpiring>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering it means changing the when branches and their mask bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "memberId", "points", "transactionType", "expirationDate",
        "description"
    )

    /**
     * One adapter serves all four string properties; the trailing name is passed to Moshi's
     * lookup, not used for matching keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "memberId"
    )

    /**
     * The boxed Long type is requested so the result can be null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "points"
    )

    /**
     * The reflective lookup is shared across threads; a race at worst repeats the lookup and
     * stores an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<PointExpiring>? = null
    override fun toString(): String = "GeneratedJsonAdapter(PointExpiring)"

    override fun fromJson(reader: JsonReader): PointExpiring {
        var memberId: String? = null
        var points: Long? = null
        var transactionType: String? = null
        var expirationDate: String? = null
        var description: String? = null
        // The mask starts with every bit set, and reading key i clears bit i; with only memberId
        // and points present, the mask ends as -1 and ~1 and ~2 = 0xFFFFFFFC.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value are both skipped so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    memberId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    points = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    transactionType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    expirationDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 means the five low bits are all clear, that is every key was present, even if
        // its value was null.
        return if (mask0 == 0xffff_ffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            PointExpiring(
                memberId = memberId,
                points = points,
                transactionType = transactionType,
                expirationDate = expirationDate,
                description = description
            )
        } else {
            // The Kotlin defaults constructor takes the five properties, then the int mask, then
            // the marker type.
            val localConstructor: Constructor<PointExpiring> = this.constructorCache
                ?: PointExpiring::class.java.getDeclaredConstructor(
                    String::class.java, java.lang.Long::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // The trailing null fills the marker slot; mask bits still set, such as those for
            // transactionType onward in the 0xFFFFFFFC example, make those parameters take their
            // defaults.
            localConstructor.newInstance(
                memberId,
                points,
                transactionType,
                expirationDate,
                description,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PointExpiring?): Unit = writer.run {
        if (value_ == null) {
            // Nulls are rejected here; nullable values must go through a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        name("points")
        longAdapter.toJson(writer, value_.points)
        name("transactionType")
        stringAdapter.toJson(writer, value_.transactionType)
        name("expirationDate")
        stringAdapter.toJson(writer, value_.expirationDate)
        name("description")
        stringAdapter.toJson(writer, value_.description)
        endObject()
    }
}
