/*
 * Reads and writes BookingActions as a JSON object with four optional keys. Three of them are
 * strings, and "link" is a nested object handed to the BookingActionsLink adapter that Moshi
 * supplies. fromJson tracks the keys it has seen in a four-bit mask. It uses the plain constructor
 * when all four appeared and otherwise the cached Kotlin defaults constructor. toJson names all
 * four keys in declaration order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Represents the JSON representation of [BookingActions]. Instances of this type can be used to marshal instances of [BookingActions] to and from
 * JSON documents.
 */
public class BookingActionsJsonAdapter(moshi: Moshi) : JsonAdapter<BookingActions>() {
    /**
     * This order fixes the indices used in fromJson: type 0, text 1, link 2, bookingActionType 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "link",
            "bookingActionType")

    /**
     * A single adapter is shared by the three string fields type, text and bookingActionType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Obtained from Moshi, so a nested "link" object is parsed and written by whatever adapter
     * Moshi holds for BookingActionsLink.
     */
    private val nullableBookingActionsLinkAdapter: JsonAdapter<BookingActionsLink?> =
            moshi.adapter(BookingActionsLink::class.java, emptySet(), "link")

    @Volatile
    private var constructorRef: Constructor<BookingActions>? = null

    override fun fromJson(reader: JsonReader): BookingActions {
        var type: String? = null
        var text: String? = null
        var link: BookingActionsLink? = null
        var bookingActionType: String? = null
        var mask0 = -1 // Bit mask of all 1s; a field's bit is cleared once it is read
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // The link adapter consumes the entire nested object before the loop reads the
                    // next key.
                    link = nullableBookingActionsLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    bookingActionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Four fields clear bits 0 to 3, so a full read leaves 0xfffffff0. For example,
        // {"type":"x"} leaves 0xfffffffe, and text, link and bookingActionType then take their
        // defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BookingActions(
                type = type,
                text = text,
                link = link,
                bookingActionType = bookingActionType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BookingActions> = this.constructorRef ?:
                BookingActions::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        BookingActionsLink::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the getDeclaredConstructor lookup above: the four fields, then the
            // mask, then null for the marker.
            return localConstructor.newInstance(
                type,
                text,
                link,
                bookingActionType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookingActions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("link")
        // The nested link is written as its own JSON object by the BookingActionsLink adapter.
        nullableBookingActionsLinkAdapter.toJson(writer, value_.link)
        writer.name("bookingActionType")
        nullableStringAdapter.toJson(writer, value_.bookingActionType)
        writer.endObject()
    }

    /**
     * 21 + 14 + 1 gives the exact 36 characters.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("BookingActions").append(')')
        }
}
