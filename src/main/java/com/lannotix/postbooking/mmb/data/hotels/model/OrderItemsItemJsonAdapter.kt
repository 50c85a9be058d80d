/*
 * Converts OrderItemsItem to and from a JSON object with Moshi. fromJson walks the keys and hands
 * each value to the adapter for its type. For each parameter that has a Kotlin default, it clears
 * that parameter's bit in a mask. Afterwards it checks the two required strings. It calls the
 * constructor directly when every defaulted key appeared, and otherwise the reflective defaults
 * constructor with the mask. toJson writes all nine keys in declaration order.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderItemsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderItemsItem>() {

  /**
   * The order matters: selectName returns these indexes, and both the when branches and the mask
   * bit positions rely on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "fare",
      "bookingReference", "rooms", "name", "type", "referenceId", "status", "bookingDetails")

  /**
   * One nullable String adapter serves itemId, bookingReference, type and referenceId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "itemId")

  private val nullableFareAdapter: JsonAdapter<Fare?> = moshi.adapter(Fare::class.java, emptySet(),
      "fare")

  private val nullableListOfNullableRoomsItemAdapter: JsonAdapter<List<RoomsItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoomsItem::class.java), emptySet(),
      "rooms")

  /**
   * name and status use the non-null String adapter, so a JSON null for either is turned into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableBookingDetailsAdapter: JsonAdapter<BookingDetails?> =
      moshi.adapter(BookingDetails::class.java, emptySet(), "bookingDetails")

  @Volatile
  private var constructorRef: Constructor<OrderItemsItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OrderItemsItem)"

  override fun fromJson(reader: JsonReader): OrderItemsItem {
    var itemId: String? = null
    var fare: Fare? = null
    var bookingReference: String? = null
    var rooms: List<RoomsItem?>? = null
    var name: String? = null
    var type: String? = null
    var referenceId: String? = null
    var status: String? = null
    var bookingDetails: BookingDetails? = null
    // Starts with every bit set. Bits 0, 1, 3, 5 and 6 belong to the defaulted parameters and are
    // cleared when their keys are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          fare = nullableFareAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        // bookingReference has no default, so it clears no bit and stays null when absent;
        // bookingDetails behaves the same.
        2 -> bookingReference = nullableStringAdapter.fromJson(reader)
        3 -> {
          rooms = nullableListOfNullableRoomsItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        // A present but null name fails here with unexpectedNull; an absent name is caught later
        // as missingProperty.
        4 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        5 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          referenceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        8 -> bookingDetails = nullableBookingDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields in the payload are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF94 is -1 with bits 0, 1, 3, 5 and 6 cleared, meaning every defaulted key appeared. A
    // payload with only name and status leaves the mask at -1 and takes the reflective path.
    if (mask0 == 0xFFFFFF94.toInt()) {
      return OrderItemsItem(
          itemId = itemId,
          fare = fare,
          bookingReference = bookingReference,
          rooms = rooms,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          type = type,
          referenceId = referenceId,
          status = status ?: throw Util.missingProperty("status", "status", reader),
          bookingDetails = bookingDetails
      )
    } else {
      // The defaults constructor takes the nine properties, then the mask as a primitive int, then
      // a marker argument passed as null.
      @Suppress("UNCHECKED_CAST", "RedundantModalityModifier", "LocalVariableName")
      val localConstructor = constructorRef ?: OrderItemsItem::class.java.getDeclaredConstructor(
          String::class.java, Fare::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, BookingDetails::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // name and status are checked here too, since neither has a default to fall back on.
      return localConstructor.newInstance(
          itemId,
          fare,
          bookingReference,
          rooms,
          name ?: throw Util.missingProperty("name", "name", reader),
          type,
          referenceId,
          status ?: throw Util.missingProperty("status", "status", reader),
          bookingDetails,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected; callers that need nullable values must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: OrderItemsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("fare")
    nullableFareAdapter.toJson(writer, value_.fare)
    writer.name("bookingReference")
    nullableStringAdapter.toJson(writer, value_.bookingReference)
    writer.name("rooms")
    nullableListOfNullableRoomsItemAdapter.toJson(writer, value_.rooms)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("referenceId")
    nullableStringAdapter.toJson(writer, value_.referenceId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("bookingDetails")
    nullableBookingDetailsAdapter.toJson(writer, value_.bookingDetails)
    writer.endObject()
  }
}
