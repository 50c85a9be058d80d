/*
 * Maps BookingDetails to and from a JSON object keyed paymentStatus, deliveryType, title and
 * bookingAt, reading and writing every value through one shared nullable String adapter. fromJson
 * notes in a bit mask which keys appeared and picks a constructor from it; the reflective one is
 * looked up once and then cached. toJson writes all four names in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingDetails>() {
  /**
   * Key order fixes what selectName returns: 0 for paymentStatus up to 3 for bookingAt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentStatus",
      "deliveryType", "title", "bookingAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentStatus")

  @Volatile
  private var constructorRef: Constructor<BookingDetails>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BookingDetails").append(')') 
  }

  override fun fromJson(reader: JsonReader): BookingDetails {
    var paymentStatus: String? = null
    var deliveryType: String? = null
    var title: String? = null
    var bookingAt: String? = null
    // All bits start set; reading a key clears its bit (0 to 3), even when the value is JSON null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentStatus = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          deliveryType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          bookingAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared, so every key appeared and no default is
    // needed.
    if (mask == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return BookingDetails(paymentStatus, deliveryType, title, bookingAt)
    } else {
      // Otherwise the default-argument constructor takes the mask and fills each property whose
      // bit is still set; with only title present the mask is 0xfffffffb.
      var localConstructor: Constructor<BookingDetails>? = constructorRef
      if (localConstructor == null) {
        localConstructor =
            BookingDetails::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      val result: BookingDetails = localConstructor.newInstance(
          paymentStatus,
          deliveryType,
          title,
          bookingAt,
          mask,
          /*DefaultConstructorMarker*/null)
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookingDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentStatus")
    nullableStringAdapter.toJson(writer, value_.paymentStatus)
    writer.name("deliveryType")
    nullableStringAdapter.toJson(writer, value_.deliveryType)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("bookingAt")
    nullableStringAdapter.toJson(writer, value_.bookingAt)
    writer.endObject()
  }
}
