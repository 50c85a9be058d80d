/*
 * Reads and writes an OrderBooking as a JSON object with nine named properties. fromJson fills one
 * local per property and tracks in a bit mask which properties that have constructor defaults were
 * present. It then builds the object through the plain constructor, or through the Kotlin defaults
 * constructor when some were absent, so the missing ones get their default values. The per-type
 * adapters are created once from the given Moshi instance and reused for every read and write.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OrderBookingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderBooking>() {
    /**
     * The index order here is what selectName returns, and the when branches below rely on it: 0
     * is customer, up to 8 for bookingId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer", "data",
            "metadata", "refId", "type", "isUpcomingOrder", "status", "paymentStatus",
            "bookingId")

    private val nullableCustomerAdapter: JsonAdapter<Customer?> =
        moshi.adapter(Customer::class.java, emptySet(), "customer")

    private val nullableOrderDataAdapter: JsonAdapter<OrderData?> =
        moshi.adapter(OrderData::class.java, emptySet(), "data")

    private val nullableOrderMetadataAdapter: JsonAdapter<OrderMetadata?> =
        moshi.adapter(OrderMetadata::class.java, emptySet(), "metadata")

    /**
     * Used for refId, status and paymentStatus alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "refId")

    /**
     * Non-null adapter for the two required strings, type and bookingId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUpcomingOrder")

    @Volatile
    private var constructorRef: Constructor<OrderBooking>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderBooking)"

    override fun fromJson(reader: JsonReader): OrderBooking {
        var customer: Customer? = null
        var data: OrderData? = null
        var metadata: OrderMetadata? = null
        var refId: String? = null
        var type: String? = null
        var isUpcomingOrder: Boolean? = null
        var status: String? = null
        var paymentStatus: String? = null
        var bookingId: String? = null
        // Starts with all bits set, where a set bit means use the default. Bit 0 is customer
        // through bit 7 for paymentStatus, matching the option indices. Bits 4 and 8 belong to the
        // required type and bookingId and are never cleared.
        var mask0 = -1
        reader.beginObject()
        // If a name appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property names are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customer = nullableCustomerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    data = nullableOrderDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    metadata = nullableOrderMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    refId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // A JSON null for a required string fails at once; a missing one is caught
                    // after the object ends.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                5 -> {
                    // An explicit JSON null here clears the bit too, so the booking gets null
                    // rather than the default false.
                    isUpcomingOrder = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    paymentStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookingId", "bookingId", reader
                    )
                }
            }
        }
        reader.endObject()

        // 0xFFFFFF10 is -1 with bits 0 to 3 and 5 to 7 cleared, meaning every defaulted property
        // was present. Example: JSON without isUpcomingOrder leaves bit 0x20 set, giving
        // 0xFFFFFF30, so the reflective branch runs and isUpcomingOrder defaults to false.
        if (mask0 == 0xFFFFFF10.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrderBooking(
                customer,
                data,
                metadata,
                refId,
                type ?: throw Util.missingProperty("type", "type", reader),
                isUpcomingOrder,
                status,
                paymentStatus,
                bookingId
                    ?: throw Util.missingProperty("bookingId", "bookingId", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: OrderBooking::class.java.getDeclaredConstructor(
                Customer::class.java,
                OrderData::class.java,
                OrderMetadata::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The mask tells the defaults constructor which arguments to replace with their
            // defaults, and the final null fills the marker parameter.
            return localConstructor.newInstance(
                customer,
                data,
                metadata,
                refId,
                type ?: throw Util.missingProperty("type", "type", reader),
                isUpcomingOrder,
                status,
                paymentStatus,
                bookingId
                    ?: throw Util.missingProperty("bookingId", "bookingId", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderBooking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine properties are written in a fixed order. Null values are emitted or dropped
        // according to the writer's serializeNulls setting, so a later fromJson may not see them
        // and will fall back to defaults.
        writer.beginObject()
        writer.name("customer")
        nullableCustomerAdapter.toJson(writer, value_.customer)
        writer.name("data")
        nullableOrderDataAdapter.toJson(writer, value_.data)
        writer.name("metadata")
        nullableOrderMetadataAdapter.toJson(writer, value_.metadata)
        writer.name("refId")
        nullableStringAdapter.toJson(writer, value_.refId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("isUpcomingOrder")
        nullableBooleanAdapter.toJson(writer, value_.isUpcomingOrder)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("paymentStatus")
        nullableStringAdapter.toJson(writer, value_.paymentStatus)
        writer.name("bookingId")
        stringAdapter.toJson(writer, value_.bookingId)
        writer.endObject()
    }
}
