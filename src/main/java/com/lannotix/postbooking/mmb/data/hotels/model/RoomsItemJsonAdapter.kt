/*
 * Converts RoomsItem to and from JSON objects with Moshi's JsonReader and JsonWriter, handing each
 * property to an adapter taken from the Moshi instance at construction. fromJson accepts keys in
 * any order and records which of the eight properties appeared in a bit mask. It then calls the
 * primary constructor directly, or, when some keys are absent, calls the Kotlin default-argument
 * constructor found by reflection and cached in constructorRef. toJson writes all eight names in a
 * fixed order. The cached constructor is the only state kept between calls.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomsItem>() {
  /**
   * The order here is the contract for the when branches in fromJson: selectName returns 0 for
   * itemId through 7 for bookingDetails, and that index is also the mask bit that gets cleared.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "fare", "name",
      "guestDetails", "type", "otherAttributes", "referenceId", "bookingDetails")

  /**
   * One String adapter is shared by itemId, name, type and referenceId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "itemId")

  private val nullableFareAdapter: JsonAdapter<Fare?> = moshi.adapter(Fare::class.java, emptySet(),
      "fare")

  private val nullableGuestDetailsAdapter: JsonAdapter<GuestDetails?> =
      moshi.adapter(GuestDetails::class.java, emptySet(), "guestDetails")

  private val nullableOtherAttributesAdapter: JsonAdapter<OtherAttributes?> =
      moshi.adapter(OtherAttributes::class.java, emptySet(), "otherAttributes")

  private val nullableBookingDetailsAdapter: JsonAdapter<BookingDetails?> =
      moshi.adapter(BookingDetails::class.java, emptySet(), "bookingDetails")

  @Volatile
  private var constructorRef: Constructor<RoomsItem>? = null

  override fun fromJson(reader: JsonReader): RoomsItem {
    var itemId: String? = null
    var fare: Fare? = null
    var name: String? = null
    var guestDetails: GuestDetails? = null
    var type: String? = null
    var otherAttributes: OtherAttributes? = null
    var referenceId: String? = null
    var bookingDetails: BookingDetails? = null
    reader.beginObject()
    // All 32 bits start set and each property read clears bit i for option i, so the low eight
    // bits end up marking the absent properties. A JSON null still counts as present, because only
    // the key is tested.
    var mask = -1
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value; its bit is already clear,
      // so the mask does not change.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          itemId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          fare = nullableFareAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          guestDetails = nullableGuestDetailsAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          otherAttributes = nullableOtherAttributesAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          referenceId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          bookingDetails = nullableBookingDetailsAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 to 7 are all cleared, so every key appeared. Example: a body with
    // only itemId and name clears bits 0 and 2, leaving 0xfffffffa, so the reflective branch runs
    // and the other six take their defaults.
    if (mask == 0xffffff00.toInt()) {
      // All parameters with defaults are present.
      return RoomsItem(
          itemId = itemId,
          fare = fare,
          name = name,
          guestDetails = guestDetails,
          type = type,
          otherAttributes = otherAttributes,
          referenceId = referenceId,
          bookingDetails = bookingDetails
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<RoomsItem> = this.constructorRef ?:
          RoomsItem::class.java.getDeclaredConstructor(String::class.java, Fare::class.java,
          String::class.java, GuestDetails::class.java, String::class.java,
          OtherAttributes::class.java, String::class.java, BookingDetails::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Kotlin's default-argument constructor reads the mask: for each set low bit it ignores the
      // passed value and uses the declared default, which is null for every property here. The
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          /* itemId = */ itemId,
          /* fare = */ fare,
          /* name = */ name,
          /* guestDetails = */ guestDetails,
          /* type = */ type,
          /* otherAttributes = */ otherAttributes,
          /* referenceId = */ referenceId,
          /* bookingDetails = */ bookingDetails,
          /* mask = */ mask,
          /* constructor_marker = */ null
      )
    }
  }

  /**
   * A null root value is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RoomsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; Moshi's JsonWriter drops such null
    // entries unless serializeNulls is enabled.
    writer.name("itemId")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("fare")
    nullableFareAdapter.toJson(writer, value_.fare)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("guestDetails")
    nullableGuestDetailsAdapter.toJson(writer, value_.guestDetails)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("otherAttributes")
    nullableOtherAttributesAdapter.toJson(writer, value_.otherAttributes)
    writer.name("referenceId")
    nullableStringAdapter.toJson(writer, value_.referenceId)
    writer.name("bookingDetails")
    nullableBookingDetailsAdapter.toJson(writer, value_.bookingDetails)
    writer.endObject()
  }

  /**
   * The capacity of 31 is the exact length of GeneratedJsonAdapter(RoomsItem).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RoomsItem").append(')') }
}
