/*
 * Maps a PointsItem to and from a JSON object with eight named fields, reading and writing each of
 * them with one of two shared nullable adapters, one for String and one for Long. While reading,
 * fromJson records in a bitmask which of those names actually appeared in the input. If all eight
 * appeared, it calls the plain constructor. If any were absent, it calls the defaults-aware
 * constructor through reflection and passes the mask, so the absent parameters get their declared
 * defaults. That reflective constructor is looked up once and kept in a volatile field, and toJson
 * writes all eight fields back in the same fixed order.
 */
package com.lannotix.bigrewards.zenlaLinHistory.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointsItemJsonAdapter(moshi: Moshi) : JsonAdapter<PointsItem>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must stay in this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("holdId", "merchantInfo", "expiresAt",
            "memberId", "points", "transactionType", "expirationDate", "description")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "holdId")

    /**
     * The boxed Long type is requested so that a JSON null can come back as a Kotlin null instead
     * of failing as a primitive.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "points")

    /**
     * Starts as null and is filled on the first read that lacks a field; if two threads race, both
     * look up the same constructor, so either stored value works.
     */
    @Volatile
    private var cachedConstructor: Constructor<PointsItem>? = null

    override fun fromJson(reader: JsonReader): PointsItem {
        var holdId: String? = null
        var merchantInfo: String? = null
        var expiresAt: String? = null
        var memberId: String? = null
        var points: Long? = null
        var transactionType: String? = null
        var expirationDate: String? = null
        var description: String? = null
        // Every bit starts set, and each field that is read clears its own bit; bits that stay set
        // mark parameters that should take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name, so the loop
                    // stays aligned with the object's structure.
                    reader.skipValue()
                }
                0 -> {
                    holdId = stringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so a field sent as null is
                    // passed as null rather than replaced by its default.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    merchantInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    expiresAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    memberId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    points = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    transactionType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    expirationDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // With all eight low bits cleared, the mask equals 0xFFFFFF00, so every field was present.
        // Example: input with only holdId and points leaves the mask at 0xFFFFFFEE, which sends
        // control to the reflective branch.
        if (mask0 == 0xffffff00.toInt()) {
            return PointsItem(
                    holdId,
                    merchantInfo,
                    expiresAt,
                    memberId,
                    points,
                    transactionType,
                    expirationDate,
                    description
            )
        } else {
            // The parameter list is the eight field types followed by an Int mask and a marker
            // type, which is the shape of the constructor that fills in defaults; the two lists
            // must match exactly or the lookup throws.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PointsItem>? =
                    cachedConstructor
                            ?: PointsItem::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Long::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                                    .also { cachedConstructor = it }
            // The trailing null fills the marker parameter, and the local values of the absent
            // fields are ignored because their mask bits tell the constructor to use the defaults.
            return localConstructor!!.newInstance(
                    holdId,
                    merchantInfo,
                    expiresAt,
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

    /**
     * Writing null is rejected here; a caller that needs to write null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: PointsItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("holdId")
        stringAdapter.toJson(writer, value.holdId)
        writer.name("merchantInfo")
        stringAdapter.toJson(writer, value.merchantInfo)
        writer.name("expiresAt")
        stringAdapter.toJson(writer, value.expiresAt)
        writer.name("memberId")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("points")
        longAdapter.toJson(writer, value.points)
        writer.name("transactionType")
        stringAdapter.toJson(writer, value.transactionType)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value.expirationDate)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * This label is what shows up when the adapter itself is printed, for example in log messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PointsItem)"
    }
}
