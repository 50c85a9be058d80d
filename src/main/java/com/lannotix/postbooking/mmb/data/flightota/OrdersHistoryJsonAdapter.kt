/*
 * Converts OrdersHistory to and from a JSON object with the keys upcomingOrders and pastOrders.
 * While reading, a mask records which keys were seen. When both are present, the primary
 * constructor is used; otherwise a lazily cached reflective constructor receives the mask, so a
 * missing list takes its declared default of null. Writing always emits both names in a fixed
 * order. Unknown keys are skipped.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [OrdersHistory].
 */
class OrdersHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrdersHistory>() {

    /**
     * Caches the default-arguments constructor after its first use. It is volatile so the
     * reference is visible across threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrdersHistory>? = null

    private val options = JsonReader.Options.of("upcomingOrders", "pastOrders")

    /**
     * One adapter serves both properties because they share the element type OrderItem.
     */
    private val nullableListOfOrderItemAdapter: JsonAdapter<List<OrderItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderItem::class.java), emptySet(), "upcomingOrders"
    )

    override fun fromJson(reader: JsonReader): OrdersHistory {
        var upcomingOrders: List<OrderItem>? = null
        var pastOrders: List<OrderItem>? = null
        // Bit 0 tracks upcomingOrders and bit 1 tracks pastOrders; a cleared bit means the key was
        // read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key and its entire value are discarded.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null clears the bit as well, so the property becomes null explicitly.
                    upcomingOrders = nullableListOfOrderItemAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    pastOrders = nullableListOfOrderItemAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. With only pastOrders present, the mask ends at -1 and ~2
        // = -3, so the reflective path runs and upcomingOrders takes its default.
        if (mask == -4) {
            return OrdersHistory(
                upcomingOrders = upcomingOrders,
                pastOrders = pastOrders
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = OrdersHistory::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Each set bit in mask selects the default for its parameter, and the null fills the
            // marker argument.
            return localConstructor.newInstance(
                upcomingOrders,
                pastOrders,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrdersHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upcomingOrders")
        nullableListOfOrderItemAdapter.toJson(writer, value_.upcomingOrders)

        writer.name("pastOrders")
        nullableListOfOrderItemAdapter.toJson(writer, value_.pastOrders)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrdersHistory)"
}
