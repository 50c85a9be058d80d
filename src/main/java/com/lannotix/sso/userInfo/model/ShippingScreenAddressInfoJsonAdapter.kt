/*
 * Converts a ShippingScreenAddressInfo, which holds address fields, per-field error codes, an API
 * error message and two flags, to and from JSON through Moshi. fromJson records which of the 22
 * constructor parameters were present by clearing one bit per parameter in an int mask. If every
 * parameter was present, the primary constructor is called. Otherwise a reflectively found
 * defaults constructor receives the mask so it can fill in the missing ones, and that constructor
 * is cached in a volatile field after the first lookup. toJson always writes all 22 keys.
 */
package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingScreenAddressInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShippingScreenAddressInfo>() {
  /**
   * The position of each name here is both the selectName result and the mask bit cleared for that
   * parameter, so reordering it means updating every branch and the constructor argument order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressId", "labelError",
      "contactNameError", "contactNumberError", "countryError", "countryCodeError", "stateError",
      "cityError", "postalCodeError", "placeError", "label", "contactName", "contactNumber",
      "country", "countryCode", "state", "city", "postalCode", "place", "apiErrorMessage",
      "isPreferred", "isSaveClicked")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "addressId")

  /**
   * The boxed Int adapter lets each error code be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "labelError")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPreferred")

  /**
   * Holds the defaults constructor once it has been looked up. Volatile makes a value stored by
   * one thread visible to others; two threads that both see null simply each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ShippingScreenAddressInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ShippingScreenAddressInfo)"

  override fun fromJson(reader: JsonReader): ShippingScreenAddressInfo {
    // The two flags start as false rather than null because they go into primitive boolean
    // constructor slots, where null could not be unboxed. When a key is absent, the defaults
    // constructor ignores this placeholder.
    var isSaveClicked: Boolean? = false
    reader.beginObject()
    var addressId: String? = null
    // Each cleared bit marks a parameter that was read; set bits fall back to their defaults.
    var mask0 = -1
    var isPreferred: Boolean? = isSaveClicked
    var labelError: Int? = null
    var contactNameError: Int? = null
    var contactNumberError: Int? = null
    var countryError: Int? = null
    var countryCodeError: Int? = null
    var stateError: Int? = null
    var cityError: Int? = null
    var postalCodeError: Int? = null
    var placeError: Int? = null
    var label: String? = null
    var contactName: String? = null
    var contactNumber: String? = null
    var country: String? = null
    var countryCode: String? = null
    var state: String? = null
    var city: String? = null
    var postalCode: String? = null
    var place: String? = null
    var apiErrorMessage: String? = null
    // Each recognised key stores its value and clears the mask bit equal to its option index, so a
    // key repeated in the JSON keeps its last value and clears the same bit again.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          addressId = stringAdapter.fromJson(reader)
          // Clears bit 0; 0xfffffffe is all ones except bit 0.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          labelError = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          contactNameError = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          contactNumberError = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          countryError = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          countryCodeError = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          stateError = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          cityError = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          postalCodeError = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          placeError = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          contactName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          contactNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          country = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          countryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          postalCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          place = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          apiErrorMessage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          // An explicit JSON null throws unexpectedNull; only a missing key falls back to the
          // constructor default.
          isPreferred = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPreferred", "isPreferred", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          isSaveClicked = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSaveClicked", "isSaveClicked", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped and do not affect the mask.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffc00000 has bits 0 to 21 cleared and the upper ten set, which is exactly what remains
    // after all 22 parameters are read. For example, JSON with only addressId and isPreferred
    // leaves 0xffeffffe, which takes the else branch.
    if (mask0 == 0xffc00000.toInt()) {
      // All parameters with defaults were read, so the primary constructor can be called directly.
      return ShippingScreenAddressInfo(
          addressId = addressId,
          labelError = labelError,
          contactNameError = contactNameError,
          contactNumberError = contactNumberError,
          countryError = countryError,
          countryCodeError = countryCodeError,
          stateError = stateError,
          cityError = cityError,
          postalCodeError = postalCodeError,
          placeError = placeError,
          label = label,
          contactName = contactName,
          contactNumber = contactNumber,
          country = country,
          countryCode = countryCode,
          state = state,
          city = city,
          postalCode = postalCode,
          place = place,
          apiErrorMessage = apiErrorMessage,
          isPreferred = isPreferred as Boolean,
          isSaveClicked = isSaveClicked as Boolean
      )
    } else {
      // Some parameters were missing, so use the synthetic defaults constructor with the mask.
      val localConstructor: Constructor<ShippingScreenAddressInfo> = this.constructorRef ?:
          ShippingScreenAddressInfo::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the parameter types of the lookup above: the 22 values, then mask0
      // so that set bits choose defaults, then null for the marker slot.
      return localConstructor.newInstance(
          addressId,
          labelError,
          contactNameError,
          contactNumberError,
          countryError,
          countryCodeError,
          stateError,
          cityError,
          postalCodeError,
          placeError,
          label,
          contactName,
          contactNumber,
          country,
          countryCode,
          state,
          city,
          postalCode,
          place,
          apiErrorMessage,
          isPreferred,
          isSaveClicked,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property under the same key that fromJson reads it from. A null value is rejected
   * unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ShippingScreenAddressInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressId")
    stringAdapter.toJson(writer, value_.addressId)
    writer.name("labelError")
    nullableIntAdapter.toJson(writer, value_.labelError)
    writer.name("contactNameError")
    nullableIntAdapter.toJson(writer, value_.contactNameError)
    writer.name("contactNumberError")
    nullableIntAdapter.toJson(writer, value_.contactNumberError)
    writer.name("countryError")
    nullableIntAdapter.toJson(writer, value_.countryError)
    writer.name("countryCodeError")
    nullableIntAdapter.toJson(writer, value_.countryCodeError)
    writer.name("stateError")
    nullableIntAdapter.toJson(writer, value_.stateError)
    writer.name("cityError")
    nullableIntAdapter.toJson(writer, value_.cityError)
    writer.name("postalCodeError")
    nullableIntAdapter.toJson(writer, value_.postalCodeError)
    writer.name("placeError")
    nullableIntAdapter.toJson(writer, value_.placeError)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("contactName")
    stringAdapter.toJson(writer, value_.contactName)
    writer.name("contactNumber")
    stringAdapter.toJson(writer, value_.contactNumber)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("place")
    stringAdapter.toJson(writer, value_.place)
    writer.name("apiErrorMessage")
    stringAdapter.toJson(writer, value_.apiErrorMessage)
    writer.name("isPreferred")
    booleanAdapter.toJson(writer, value_.isPreferred)
    writer.name("isSaveClicked")
    booleanAdapter.toJson(writer, value_.isSaveClicked)
    writer.endObject()
  }
}
