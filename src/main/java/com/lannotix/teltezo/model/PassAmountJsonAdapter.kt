/*
 * Turns a JSON object with keys value, currency and big_points into a PassAmount and back, using
 * Moshi. fromJson reads the keys in any order and records in a bit mask which ones appeared. When
 * all three appeared it builds the object directly; otherwise it calls the Kotlin default-argument
 * constructor, found by reflection and cached. toJson writes the three keys in a fixed order,
 * using the same names the reader matches.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PassAmountJsonAdapter(moshi: Moshi) : JsonAdapter<PassAmount>() {

    /**
     * The position in this list is what selectName returns below: 0 is value, 1 is currency and 2
     * is big_points. Reordering the list changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value",
        "currency",
        "big_points"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "bigPoints")

    /**
     * Cached after the first lookup, and Volatile makes the cached write visible to other threads;
     * concurrent first calls may each look the constructor up before one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<PassAmount>? = null

    override fun fromJson(reader: JsonReader): PassAmount {
        reader.beginObject()
        var value: String? = null
        var currency: String? = null
        // Starts at 0 rather than null so that, when the key is absent, the reflective call can
        // still pass a value into the primitive int slot.
        var bigPoints: Int? = 0
        // Bits 0, 1 and 2 stay set while value, currency and big_points are unseen. For example, a
        // body with only value and currency ends at 0xfffffffc, so the direct path is skipped and
        // the still-set bit 2 makes the constructor use the default for bigPoints.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // An explicit JSON null for a key that is present fails the parse instead
                        // of falling back to a default.
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    bigPoints = intAdapter.fromJson(reader)
                    if (bigPoints == null) {
                        throw Util.unexpectedNull("bigPoints", "big_points", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()
        if (mask == 0xfffffff8.toInt()) {
            // All parameters set
            return PassAmount(
                value = value!!,
                currency = currency!!,
                bigPoints = bigPoints!!
            )
        }

        // Reflection fallback
        val localConstructor = constructorRef ?: (PassAmount::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType!!,
            Int::class.javaPrimitiveType!!,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it })

        // The trailing null fills the DefaultConstructorMarker parameter.
        return localConstructor.newInstance(
            value,
            currency,
            bigPoints,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassAmount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("big_points")
        intAdapter.toJson(writer, value_.bigPoints)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PassAmount)"
}
