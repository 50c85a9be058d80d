/*
 * Converts CancellationsItem to and from a JSON object with eight keys through Moshi. fromJson
 * reads the keys in any order and skips unknown ones. For each known key it stores the value and
 * clears that key's bit in mask0, where bit 1 shl index follows the order in options. If all eight
 * keys appeared it calls the primary constructor. Otherwise it calls the reflective
 * default-argument constructor with the mask, so absent properties fall back to their null
 * defaults. toJson writes the eight keys in a fixed order. Adding or reordering a property
 * requires updating options, the when branches, the bits, the full-mask constant and the
 * reflective parameter list together.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancellationsItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancellationsItem>() {
    /**
     * The position of each name here is the index that selectName returns and the when branch that
     * handles it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "reason",
            "amount",
            "currency",
            "source",
            "cancellationId",
            "type",
            "cancellationDate",
            "status",
        )

    /**
     * One string adapter serves all seven String? properties; "reason" only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    /**
     * This caches the reflective constructor after the first partial object. A race on first use
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CancellationsItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CancellationsItem)"

    override fun fromJson(reader: JsonReader): CancellationsItem {
        reader.beginObject()
        var reason: String? = null
        // All bits start set, one per property, and a set bit means "absent, use default". If
        // "reason" and "status" are missing, bits 1 and 128 stay set and mask0 ends as -127.
        var mask0 = -1
        var amount: Double? = null
        var currency: String? = null
        var source: String? = null
        var cancellationId: String? = null
        var type: String? = null
        var cancellationDate: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            // For a repeated key, the later value overwrites the earlier one and the bit stays
            // cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    cancellationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    cancellationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, so this branch runs only when all eight keys
        // were present, even with null values.
        if (mask0 == -256) {
            return CancellationsItem(
                reason = reason,
                amount = amount,
                currency = currency,
                source = source,
                cancellationId = cancellationId,
                type = type,
                cancellationDate = cancellationDate,
                status = status,
            )
        }
        // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
        val localConstructorRef: Constructor<CancellationsItem> =
            constructorRef ?: CancellationsItem::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The argument order must match the getDeclaredConstructor parameter list: eight
        // properties, then the mask, then null for the marker.
        return localConstructorRef.newInstance(
            reason,
            amount,
            currency,
            source,
            cancellationId,
            type,
            cancellationDate,
            status,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CancellationsItem?,
    ) {
        // Writing a null CancellationsItem throws; nullSafe() is the way to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether keys whose values are null appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("cancellationId")
        nullableStringAdapter.toJson(writer, value_.cancellationId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("cancellationDate")
        nullableStringAdapter.toJson(writer, value_.cancellationDate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
