/*
 * Serializes OrderActions to and from a JSON object with the keys "link", "text", "type" and
 * "orderActionType". The nested link goes to the adapter Moshi supplies for BookingActionsLink,
 * and the three strings share one nullable string adapter. fromJson tracks in a four-bit mask
 * which keys appeared and uses the direct constructor only when all four did. Otherwise it uses a
 * reflective constructor cached in constructorRef. toJson writes all four keys in the same order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [OrderActions].
 */
class OrderActionsJsonAdapter(moshi: Moshi) : JsonAdapter<OrderActions>() {

    /**
     * The indices 0 to 3 from selectName follow this key order and pair with mask bits 0b0001 to
     * 0b1000.
     */
    private val options                     = JsonReader.Options.of("link", "text", "type", "orderActionType")
    private val nullableBookingActionsLinkAdapter: JsonAdapter<BookingActionsLink?> =
        moshi.adapter(BookingActionsLink::class.java, emptySet(), "link")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Volatile so that a constructor found on one thread is visible to the others; concurrent
     * first calls may each perform the same lookup.
     */
    @Volatile private var constructorRef: Constructor<OrderActions>? = null

    override fun fromJson(reader: JsonReader): OrderActions {
        var link:            BookingActionsLink? = null
        var text:            String?             = null
        var type:            String?             = null
        var orderActionType: String?             = null
        // A set bit marks a property absent from the JSON; the synthetic constructor gives it its default.
        var mask             = 0b1111

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { link            = nullableBookingActionsLinkAdapter.fromJson(reader); mask = mask and 0b0001.inv() }
                1 -> { text            = nullableStringAdapter.fromJson(reader);             mask = mask and 0b0010.inv() }
                2 -> { type            = nullableStringAdapter.fromJson(reader);             mask = mask and 0b0100.inv() }
                3 -> { orderActionType = nullableStringAdapter.fromJson(reader);             mask = mask and 0b1000.inv() }
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Example: {"text":"Cancel","type":"CANCEL"} clears bits 0b0010 and 0b0100, leaving
        // 0b1001, so link and orderActionType take their defaults through the reflective path.
        return if (mask == 0) {
            OrderActions(link = link, text = text, type = type, orderActionType = orderActionType)
        } else {
            val ctor = constructorRef ?: OrderActions::class.java.getDeclaredConstructor(
                BookingActionsLink::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            ctor.newInstance(link, text, type, orderActionType, mask, null)
        }
    }

    /**
     * A null OrderActions throws instead of writing JSON null. Null property values are handed to
     * the writer, and whether their keys appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrderActions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link");            nullableBookingActionsLinkAdapter.toJson(writer, value_.link)
        writer.name("text");            nullableStringAdapter.toJson(writer, value_.text)
        writer.name("type");            nullableStringAdapter.toJson(writer, value_.type)
        writer.name("orderActionType"); nullableStringAdapter.toJson(writer, value_.orderActionType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderActions)"
}
