/*
 * Reads and writes Customer as a JSON object with keys email, lastName, ssoUserId and
 * passengerNumber, all handled by one nullable String adapter. fromJson keeps a mask of the keys
 * it has not seen. It uses the mask to choose between the direct constructor and a
 * default-argument constructor that is found by reflection and cached after first use. toJson
 * emits the four names in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Customer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "lastName", "ssoUserId",
      "passengerNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<Customer>? = null

  /**
   * Capacity 30 matches the built text: 21 characters of GeneratedJsonAdapter(, 8 of Customer and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Customer").append(')') 
  }

  override fun fromJson(reader: JsonReader): Customer {
    var email: String? = null
    var lastName: String? = null
    var ssoUserId: String? = null
    var passengerNumber: String? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Index follows the options order, 0 for email to 3 for passengerNumber; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          ssoUserId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          passengerNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Unknown keys are skipped name and value together, so extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to 0xfffffff0 only when all four keys were read, so plain construction is enough.
    if (mask == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return Customer(email, lastName, ssoUserId, passengerNumber)
    } else {
      var localConstructor: Constructor<Customer>? = constructorRef
      if (localConstructor == null) {
        localConstructor =
            Customer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Bits still set tell the constructor which defaults to use; for example, reading only email
      // leaves mask 0xfffffffe, which defaults the other three.
      val result: Customer = localConstructor.newInstance(
          email,
          lastName,
          ssoUserId,
          passengerNumber,
          mask,
          /*DefaultConstructorMarker*/null)
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: Customer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("ssoUserId")
    nullableStringAdapter.toJson(writer, value_.ssoUserId)
    writer.name("passengerNumber")
    nullableStringAdapter.toJson(writer, value_.passengerNumber)
    writer.endObject()
  }
}
