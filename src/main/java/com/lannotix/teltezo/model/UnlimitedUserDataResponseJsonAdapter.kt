/*
 * Converts between a snake_case JSON object and UnlimitedUserDataResponse. fromJson reads each
 * known key into a local and clears that key's bit in a mask; unknown keys are skipped. If all
 * five keys appeared it calls the constructor directly; otherwise a reflectively found constructor
 * takes the mask and applies defaults to every field whose bit is still set. toJson writes all
 * five keys in a fixed order.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UnlimitedUserDataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnlimitedUserDataResponse>() {
  /**
   * Index n from selectName matches bit n of the mask: first_name is bit 0 and country_code is bit
   * 4, which is 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name",
      "last_name",
      "has_name_changed",
      "has_flight_redemption",
      "country_code")

  /**
   * This one String adapter is shared by first_name, last_name and country_code, and it accepts
   * JSON null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * Uses the boxed Boolean type, so a JSON null for either flag is stored as null rather than
   * rejected.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasNameChanged")

  /**
   * Cached after the first read that lacks a key; concurrent readers can only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UnlimitedUserDataResponse>? = null

  override fun fromJson(reader: JsonReader): UnlimitedUserDataResponse {
    var firstName: String? = null
    var lastName: String? = null
    var hasNameChanged: Boolean? = null
    var hasFlightRedemption: Boolean? = null
    var countryCode: String? = null
    // Each bit still set marks a parameter left at its default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          hasNameChanged = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          hasFlightRedemption = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          countryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with the low five bits cleared is -32, so this path runs only when every key was present,
    // even if some held null.
    if (mask0 == -32) {
      @Suppress("UNCHECKED_CAST")
      return UnlimitedUserDataResponse(
        firstName = firstName,
        lastName = lastName,
        hasNameChanged = hasNameChanged,
        hasFlightRedemption = hasFlightRedemption,
        countryCode = countryCode,
      )
    } else {
      // If only first_name and country_code were present, the mask is -1 & ~1 & ~0x10 = -18, so
      // bits 1, 2 and 3 remain set and those three fields take their defaults.
      val localConstructor: Constructor<UnlimitedUserDataResponse>? = constructorRef
          ?: UnlimitedUserDataResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor!!.newInstance(
          firstName,
          lastName,
          hasNameChanged,
          hasFlightRedemption,
          countryCode,
          mask0,
          null
      )
    }
  }

  /**
   * Null fields are still written under their names rather than omitted.
   */
  override fun toJson(writer: JsonWriter, value_: UnlimitedUserDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("has_name_changed")
    booleanAdapter.toJson(writer, value_.hasNameChanged)
    writer.name("has_flight_redemption")
    booleanAdapter.toJson(writer, value_.hasFlightRedemption)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.endObject()
  }

  /**
   * 47 is 21 characters of prefix, 25 of class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UnlimitedUserDataResponse").append(')') }
}
