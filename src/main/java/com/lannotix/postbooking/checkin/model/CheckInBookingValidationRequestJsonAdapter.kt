/*
 * Maps CheckInBookingValidationRequest to and from a JSON object with recordLocator, lastName and
 * isUpdationRequired keys, all sharing one nullable string adapter. fromJson runs inside
 * reader.run, skips unknown keys and clears one mask bit per known key it reads. When all three
 * keys were read it calls the plain constructor. Otherwise it passes the mask to the reflected
 * defaults constructor so absent fields keep their declared defaults. toJson writes every field,
 * including nulls, in a fixed order.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckInBookingValidationRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<CheckInBookingValidationRequest>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("recordLocator", "lastName", "isUpdationRequired")
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "recordLocator")
  @Volatile
  private var constructorCache: Constructor<CheckInBookingValidationRequest>? = null
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(")
    append("CheckInBookingValidationRequest")
    append(')')
  }

  override fun fromJson(reader: JsonReader): CheckInBookingValidationRequest {
    return reader.run {
      var recordLocator: String? = null
      var lastName: String? = null
      var isUpdationRequired: String? = null
      // With three fields, reading all of them clears bits 0 to 2 and leaves 0xfffffff8. If
      // isUpdationRequired is absent, the mask is 0xfffffffb, and bit 2 asks the constructor for
      // that field's default.
      var mask0 = -1
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
          0 -> {
            // Inside run the receiver is already the reader, but the adapter still needs it passed
            // explicitly.
            recordLocator = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000001.inv()
          }
          1 -> {
            lastName = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000002.inv()
          }
          2 -> {
            isUpdationRequired = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000004.inv()
          }
        }
      }
      endObject()
      // All properties were present: no defaults to fill in
      if (mask0 == 0xfffffff8.toInt())
        return CheckInBookingValidationRequest(
          recordLocator, lastName, isUpdationRequired
        )
      var constructorLocal: Constructor<CheckInBookingValidationRequest>? = constructorCache
      // Caches the reflected constructor in the volatile field. Its parameter list is the three
      // strings, the int mask and the marker, matching the arguments passed to newInstance.
      if (constructorLocal === null) {
        constructorLocal =
          CheckInBookingValidationRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          )
        constructorCache = constructorLocal
      }
      return constructorLocal.newInstance(recordLocator, lastName, isUpdationRequired, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckInBookingValidationRequest?) {
    writer.run {
      // A null request is refused, and callers must wrap the adapter with nullSafe to write one.
      if (value_ === null)
        throw NullPointerException(
          "value_ was null! Wrap in " +
            ".nullSafe() to write nullable values."
        )

      beginObject()
      name("recordLocator")
      stringAdapter.toJson(writer, value_.recordLocator)
      name("lastName")
      stringAdapter.toJson(writer, value_.lastName)
      name("isUpdationRequired")
      stringAdapter.toJson(writer, value_.isUpdationRequired)
      endObject()
    }
  }

}
