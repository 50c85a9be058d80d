/*
 * Reads and writes BookingsData as a JSON object with "type" and "bookings" keys, handing each
 * value to the Moshi adapter for its type. fromJson records in a bit mask which keys appeared.
 * When both appeared it uses the plain constructor; otherwise it uses Kotlin's default-argument
 * constructor, found by reflection and cached.
 */
package com.lannotix.postbooking.mmb.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class BookingsDataJsonAdapter(moshi: Moshi) : JsonAdapter<BookingsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "bookings")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "type")

  private val bookingsAdapter: JsonAdapter<Bookings?> = moshi.adapter(
      Bookings::class.java, emptySet(), "bookings")

  @Volatile
  private var constructorRef: Constructor<BookingsData>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BookingsData").append(')') }

  public override fun fromJson(reader: JsonReader): BookingsData {
    var type: String? = null
    var bookings: Bookings? = null
    // Every bit starts set, meaning "use the default". Reading a key clears its bit: bit 0 for
    // type, bit 1 for bookings.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bookings = bookingsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both keys were read: -1 with bits 0 and 1 cleared gives 0xfffffffc,
    // so no defaults are needed.
    if (mask0 == 0xfffffffc.toInt()) {
      return BookingsData(
          type = type,
          bookings = bookings
      )
    }
    // If only "type" arrived, bit 1 stays set and the default-argument constructor fills bookings
    // with its default. The trailing null fills the marker parameter.
    val localConstructor: Constructor<BookingsData> = constructorRef ?:
        BookingsData::class.java.getDeclaredConstructor(String::class.java, Bookings::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        type,
        bookings,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("bookings")
    bookingsAdapter.toJson(writer, value_.bookings)
    writer.endObject()
  }
}
