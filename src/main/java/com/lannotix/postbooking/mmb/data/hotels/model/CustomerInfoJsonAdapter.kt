/*
 * Converts CustomerInfo objects to and from JSON with Moshi. Strings go through one shared
 * nullable String adapter and phone goes through a nullable Phone adapter. fromJson records which
 * of the eight keys were read in a bit mask. If every key was present it calls the normal
 * constructor. Otherwise it calls Kotlin's default-argument constructor through reflection, so the
 * missing fields keep their declared defaults. toJson writes all eight names in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CustomerInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerInfo>() {
  /**
   * The position of each name here is the index that selectName returns, so the order must match
   * cases 0 to 7 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ssoId", "firstName", "lastName",
      "customerIp", "phone", "title", "email", "bigLoyaltyId")

  /**
   * One adapter serves all seven String fields, and it accepts JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ssoId")

  private val nullablePhoneAdapter: JsonAdapter<Phone?> = moshi.adapter(Phone::class.java,
      emptySet(), "phone")

  @Volatile
  private var constructorRef: Constructor<CustomerInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CustomerInfo").append(')') }

  override fun fromJson(reader: JsonReader): CustomerInfo {
    var ssoId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var customerIp: String? = null
    var phone: Phone? = null
    var title: String? = null
    var email: String? = null
    var bigLoyaltyId: String? = null

    // All bits start set, and reading key n clears bit n even when its value is JSON null; a bit
    // that stays set marks a parameter left at its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // ssoId
          ssoId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          // firstName
          firstName = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          // lastName
          lastName = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          // customerIp
          customerIp = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          // phone
          phone = nullablePhoneAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          // title
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          // email
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          // bigLoyaltyId
          bigLoyaltyId = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -256 is -1 with bits 0 to 7 cleared, which means all eight keys were seen.
    if (mask == -256) {
      return CustomerInfo(
          ssoId = ssoId,
          firstName = firstName,
          lastName = lastName,
          customerIp = customerIp,
          phone = phone,
          title = title,
          email = email,
          bigLoyaltyId = bigLoyaltyId
      )
    } else {
      // The parameter list is the eight fields, then the int mask, then the marker type; it must
      // match the data class's declared order.
      val localConstructor = this.constructorRef ?:
          CustomerInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Phone::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: if only ssoId and email were read, bits 0 and 6 are cleared, giving mask -66, and
      // the other six fields take their defaults.
      return localConstructor.newInstance(
          ssoId,
          firstName,
          lastName,
          customerIp,
          phone,
          title,
          email,
          bigLoyaltyId,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CustomerInfo?) {
    // A null top-level value is rejected here; callers wrap the adapter with nullSafe() to allow
    // it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null field values are passed to the writer, and its serializeNulls setting decides whether
    // they appear.
    writer.beginObject()
    writer.name("ssoId")
    nullableStringAdapter.toJson(writer, value_.ssoId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("customerIp")
    nullableStringAdapter.toJson(writer, value_.customerIp)
    writer.name("phone")
    nullablePhoneAdapter.toJson(writer, value_.phone)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("bigLoyaltyId")
    nullableStringAdapter.toJson(writer, value_.bigLoyaltyId)
    writer.endObject()
  }
}
