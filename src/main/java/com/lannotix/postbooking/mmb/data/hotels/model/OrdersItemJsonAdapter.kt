/*
 * Converts an OrdersItem to and from a JSON object with twelve fixed keys, passing each value to a
 * child adapter obtained from the Moshi instance at construction. Reading walks the object once,
 * keeps each recognised value in a local, and records in a bitmask which defaultable keys
 * appeared. Afterwards it calls either the plain constructor or a reflectively found one that
 * takes the mask, so the class fills absent parameters with their defaults. orderId and orderItems
 * must be present and non-null, otherwise reading fails.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersItemJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersItem>() {
    /**
     * Each name's position here is the index selectName returns in fromJson, so reordering this
     * list means renumbering the when branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cancellations",
            "createdAt", "orderType", "fare", "orderId", "orderNumber", "detailsPageHref", "orderKey",
            "payments", "customerInfo", "orderItems", "status")

    /**
     * Child adapters are resolved once per adapter instance; the trailing string only names the
     * property for error reporting.
     */
    private val nullableListOfNullableCancellationsItemAdapter:
            JsonAdapter<List<CancellationsItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CancellationsItem::class.java), emptySet(), "cancellations")

    /**
     * Shared by createdAt, orderType, orderNumber, detailsPageHref, orderKey and status, although
     * its lookup names only createdAt.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "createdAt")

    private val nullableFareAdapter: JsonAdapter<Fare?> = moshi.adapter(
            Fare::class.java, emptySet(), "fare")

    /**
     * Used only for orderId, whose value is checked for null right after it is read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "orderId")

    private val nullableListOfNullablePaymentsItemAdapter:
            JsonAdapter<List<PaymentsItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentsItem::class.java), emptySet(), "payments")

    private val nullableCustomerInfoAdapter: JsonAdapter<CustomerInfo?> =
            moshi.adapter(CustomerInfo::class.java, emptySet(), "customerInfo")

    private val listOfOrderItemsItemAdapter: JsonAdapter<List<OrderItemsItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            OrderItemsItem::class.java), emptySet(), "orderItems")

    @Volatile
    private var constructorRef: Constructor<OrdersItem>? = null

    override fun fromJson(reader: JsonReader): OrdersItem {
        var cancellations: List<CancellationsItem>? = null
        var createdAt: String? = null
        var orderType: String? = null
        var fare: Fare? = null
        var orderId: String? = null
        var orderNumber: String? = null
        var detailsPageHref: String? = null
        var orderKey: String? = null
        var payments: List<PaymentsItem>? = null
        var customerInfo: CustomerInfo? = null
        var orderItems: List<OrderItemsItem>? = null
        var status: String? = null
        // Starts with all bits set; each defaultable key that is read clears its own bit, from
        // cancellations at 0x1 to status at 0x800, while orderId, orderNumber and orderItems leave
        // the mask untouched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again, so the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    cancellations = nullableListOfNullableCancellationsItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    orderType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    fare = nullableFareAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    orderId = stringAdapter.fromJson(reader)
                    // A key that is present but null fails here as an unexpected null, distinct
                    // from the missing-property error raised after the loop when the key never
                    // appears.
                    if (orderId == null) {
                        throw Util.unexpectedNull("orderId", "orderId", reader)
                    }
                }
                5 -> orderNumber = nullableStringAdapter.fromJson(reader)
                6 -> {
                    detailsPageHref = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    orderKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }
                8 -> {
                    payments = nullableListOfNullablePaymentsItemAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100.inv())
                }
                9 -> {
                    customerInfo = nullableCustomerInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200.inv())
                }
                10 -> {
                    orderItems = listOfOrderItemsItemAdapter.fromJson(reader)
                    if (orderItems == null) {
                        throw Util.unexpectedNull("orderItems", "orderItems", reader)
                    }
                }
                11 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x800.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The nine defaultable bits sum to 3023, so -1 with all of them cleared is -3024, meaning
        // every defaultable key appeared and the plain constructor gets every value directly; if
        // only cancellations were absent, the mask would be -3023 and the else branch would run.
        if (mask0 == -3024) {

            // The required checks appear in both branches so that a missing key fails the same way
            // whichever constructor is used.
            if (orderId == null) {
                throw Util.missingProperty("orderId", "orderId", reader)
            }
            if (orderItems == null) {
                throw Util.missingProperty("orderItems", "orderItems", reader)
            }
            return OrdersItem(
                cancellations = cancellations,
                createdAt = createdAt,
                orderType = orderType,
                fare = fare,
                orderId = orderId,
                orderNumber = orderNumber,
                detailsPageHref = detailsPageHref,
                orderKey = orderKey,
                payments = payments,
                customerInfo = customerInfo,
                orderItems = orderItems,
                status = status
            )
        } else {
            // The twelve property types in order, then an Int mask and Moshi's default-constructor
            // marker, match the extra constructor Kotlin emits for a class with default arguments.
            val localConstructor: Constructor<OrdersItem>? = constructorRef ?: OrdersItem::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    String::class.java, Fare::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, CustomerInfo::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }

            if (orderId == null) {
                throw Util.missingProperty("orderId", "orderId", reader)
            }
            if (orderItems == null) {
                throw Util.missingProperty("orderItems", "orderItems", reader)
            }
            // Set bits in mask0 tell that constructor which arguments to replace with their
            // declared defaults, so the nulls held for absent keys are discarded; the trailing
            // null fills the marker slot.
            val localInstance = localConstructor!!.newInstance(cancellations, createdAt, orderType,
                    fare, orderId, orderNumber, detailsPageHref, orderKey, payments, customerInfo,
                    orderItems, status, mask0, null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrdersItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // All twelve keys are written in the options order; null properties go through the
        // nullable adapters, and whether their keys appear depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("cancellations")
        nullableListOfNullableCancellationsItemAdapter.toJson(writer,
                value_.cancellations)

        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)

        writer.name("orderType")
        nullableStringAdapter.toJson(writer, value_.orderType)

        writer.name("fare")
        nullableFareAdapter.toJson(writer, value_.fare)

        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)

        writer.name("orderNumber")
        nullableStringAdapter.toJson(writer, value_.orderNumber)

        writer.name("detailsPageHref")
        nullableStringAdapter.toJson(writer, value_.detailsPageHref)

        writer.name("orderKey")
        nullableStringAdapter.toJson(writer, value_.orderKey)

        writer.name("payments")
        nullableListOfNullablePaymentsItemAdapter.toJson(writer,
                value_.payments)

        writer.name("customerInfo")
        nullableCustomerInfoAdapter.toJson(writer, value_.customerInfo)

        writer.name("orderItems")
        listOfOrderItemsItemAdapter.toJson(writer, value_.orderItems)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.endObject()
    }

    /**
     * Capacity 32 is the exact label length: 21 characters of prefix, 10 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("OrdersItem").append(')')
        }
    }
}
