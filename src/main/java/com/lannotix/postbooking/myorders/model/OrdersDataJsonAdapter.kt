/*
 * Converts OrdersData to and from a JSON object with keys type, orders, shouldAddListDivider and
 * error, passing each value to a sub-adapter that Moshi supplies. On reading it records which keys
 * appeared in a bit mask. If every key appeared it calls the constructor directly. If not, it uses
 * the synthetic defaults constructor, so missing fields keep their Kotlin default values.
 */
package com.lannotix.postbooking.myorders.model

import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.postbooking.util.PostBookingHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersDataJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersData>() {
    /**
     * The index of each name here is the case number that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "orders",
            "shouldAddListDivider", "error")

    private val nullableOrderTypeAdapter: JsonAdapter<OrderType?> =
            moshi.adapter(OrderType::class.java, emptySet(), "type")

    private val nullableListOfOrderCardDataAdapter: JsonAdapter<List<OrderCardData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrderCardData::class.java),
                    emptySet(), "orders")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "shouldAddListDivider")

    private val nullablePairOfErrorTypeStringAdapter: JsonAdapter<Pair<PostBookingHelper.ErrorType, String>?> =
            moshi.adapter(Types.newParameterizedType(Pair::class.java,
                    PostBookingHelper.ErrorType::class.java, String::class.java), emptySet(), "error")

    /**
     * Caches the reflective constructor after its first lookup. If two threads race, each one just
     * does its own lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrdersData>? = null

    override fun fromJson(reader: JsonReader): OrdersData {
        var type: OrderType? = null
        var orders: List<OrderCardData>? = null
        var shouldAddListDivider: Boolean = false
        var error: Pair<PostBookingHelper.ErrorType, String>? = null

        // All bits start set. Each key that is read clears its bit: type clears bit 0, orders bit
        // 1, shouldAddListDivider bit 2 and error bit 3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableOrderTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    orders = nullableListOfOrderCardDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // The key may be absent, but an explicit JSON null for this Boolean throws
                    // instead of falling back to the default.
                    shouldAddListDivider = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldAddListDivider",
                            "shouldAddListDivider",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    error = nullablePairOfErrorTypeStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed and ignored, so extra fields in the payload do not
                    // cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low four bits cleared means every key was present. For example, JSON holding
        // only type and orders leaves the mask at 0xfffffffc, so the reflective path is taken.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OrdersData(
                    type = type,
                    orders = orders,
                    shouldAddListDivider = shouldAddListDivider,
                    error = error
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor =
                    this.constructorRef ?: OrdersData::class.java.getDeclaredConstructor(
                            OrderType::class.java,
                            List::class.java,
                            Boolean::class.javaPrimitiveType,
                            Pair::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults. A
            // set bit means the default is used. In the example above, shouldAddListDivider
            // becomes false and error becomes null.
            constructor.newInstance(
                    type,
                    orders,
                    shouldAddListDivider,
                    error,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all four names. Whether null values actually appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrdersData?) {
        if (value_ == null) {
            // A null OrdersData is rejected here. Callers that need nulls must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableOrderTypeAdapter.toJson(writer, value_.type)
        writer.name("orders")
        nullableListOfOrderCardDataAdapter.toJson(writer, value_.orders)
        writer.name("shouldAddListDivider")
        booleanAdapter.toJson(writer, value_.shouldAddListDivider)
        writer.name("error")
        nullablePairOfErrorTypeStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OrdersData").append(')')
    }
}
