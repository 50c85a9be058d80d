/*
 * Converts OrderData to and from JSON objects keyed by the nine constructor property names, using
 * one sub-adapter per value type. fromJson records which keys appeared in a bit mask. If all nine
 * appeared it calls the primary constructor; otherwise it calls Kotlin's defaults constructor by
 * reflection so that absent properties take their declared defaults. toJson writes only the nine
 * constructor properties, never the derived orderDateUnix or orderLocalDateTime.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderDataJsonAdapter(moshi: Moshi) : JsonAdapter<OrderData>() {
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("OrderData")
        append(')')
    }

    /**
     * Holds the reflective constructor once found. Volatile makes a stored value visible to other
     * threads; two threads that both see null each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OrderData>? = null

    /**
     * The order of these names fixes the index selectName returns, and the when branches and mask
     * bits below depend on it, so reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balanceDue", "currency",
        "orderItems", "journeys", "totalAmount", "orderDate", "type", "orderDateLocal",
        "bookingAgent")

    /**
     * Requests the boxed Double type, matching the nullable properties; this one adapter serves
     * both balanceDue and totalAmount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "balanceDue")

    /**
     * Shared by all five String properties: currency, orderDate, type, orderDateLocal and
     * bookingAgent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "currency")

    /**
     * Builds the parameterized type List<OrderItem> so Moshi resolves an element adapter for
     * OrderItem.
     */
    private val nullableListOfOrderItemAdapter: JsonAdapter<List<OrderItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderItem::class.java),
            emptySet(), "orderItems")

    private val nullableListOfFlightsJourneysAdapter:
        JsonAdapter<List<FlightsJourneys>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        FlightsJourneys::class.java), emptySet(), "journeys")


    override fun fromJson(reader: JsonReader): OrderData {
        var balanceDue: Double? = null
        var currency: String? = null
        var orderItems: List<OrderItem>? = null
        var journeys: List<FlightsJourneys>? = null
        var totalAmount: Double? = null
        var orderDate: String? = null
        var type: String? = null
        var orderDateLocal: String? = null
        var bookingAgent: String? = null
        // Starts with every bit set; each key read clears its own bit, so a set bit among bits 0
        // to 8 marks a property absent from the JSON. Example: only currency and orderDate present
        // clears bits 1 and 5, giving 0xFFFFFFDD.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matching name in options, or -1 for any other key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property counts as
                    // present with value null rather than taking its default.
                    balanceDue = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    currency = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    orderItems = this.nullableListOfOrderItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    journeys = this.nullableListOfFlightsJourneysAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    totalAmount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    orderDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    orderDateLocal = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    bookingAgent = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

            }
        }
        reader.endObject()

        // This value has exactly bits 0 to 8 clear, meaning all nine keys appeared; the higher
        // bits stay set from the initial -1 and are ignored.
        if (mask0 == 0xFFFFFE00.toInt()) {
            return OrderData(
                balanceDue = balanceDue,
                currency = currency,
                orderItems = orderItems,
                journeys = journeys,
                totalAmount = totalAmount,
                orderDate = orderDate,
                type = type,
                orderDateLocal = orderDateLocal,
                bookingAgent = bookingAgent,

                )
        } else {
            // Looks up the synthetic constructor Kotlin generates for default parameter values:
            // the nine parameters, then an Int mask whose set bits select defaults, then a marker.
            val localConstructor: Constructor<OrderData> = this.constructorRef ?:
            OrderData::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                String::class.java,
                List::class.java,
                List::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)

            this.constructorRef = localConstructor
            // Passes mask0 so each property whose bit is still set is given its default instead of
            // the null held in its local variable.
            return localConstructor.newInstance(
                balanceDue,
                currency,
                orderItems,
                journeys,
                totalAmount,
                orderDate,
                type,
                orderDateLocal,
                bookingAgent,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes each of the nine names in a fixed order; whether null values are emitted or dropped
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrderData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balanceDue")
        this.nullableDoubleAdapter.toJson(writer, value_.balanceDue)
        writer.name("currency")
        this.nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("orderItems")
        this.nullableListOfOrderItemAdapter.toJson(writer, value_.orderItems)
        writer.name("journeys")
        this.nullableListOfFlightsJourneysAdapter.toJson(writer, value_.journeys)
        writer.name("totalAmount")
        this.nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("orderDate")
        this.nullableStringAdapter.toJson(writer, value_.orderDate)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("orderDateLocal")
        this.nullableStringAdapter.toJson(writer, value_.orderDateLocal)
        writer.name("bookingAgent")
        this.nullableStringAdapter.toJson(writer, value_.bookingAgent)

        writer.endObject()
    }


}
