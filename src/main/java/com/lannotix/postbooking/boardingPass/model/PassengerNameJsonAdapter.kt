/*
 * Reads and writes PassengerName as a JSON object with five optional keys. fromJson sends each
 * recognised key either to a Boolean adapter or to one String adapter shared by the four text
 * fields, and clears one mask bit per key read. It builds the model directly when all five keys
 * were present and otherwise goes through a cached defaults constructor. toJson emits all five
 * keys in a fixed order.
 */
package com.lannotix.postbooking.boardingPass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PassengerNameJsonAdapter(moshi: Moshi) : JsonAdapter<PassengerName>() {
  /**
   * A key's index here is both the selectName result and the mask bit it clears, from
   * documentCheckRequired at bit 0 through passengerID at bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentCheckRequired",
      "firstName", "fullName", "lastName", "passengerID")

  private val documentCheckRequiredAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "documentCheckRequired")

  /**
   * This single String? adapter serves firstName, fullName, lastName and passengerID.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  @Volatile
  private var constructorCache: Constructor<PassengerName>? = null

  public override fun fromJson(reader: JsonReader): PassengerName {
    // Each bit still set marks a defaulted constructor parameter that was not read
    var mask = -1
    var documentCheckRequired: Boolean? = null
    var firstName: String? = null
    var fullName: String? = null
    var lastName: String? = null
    var passengerID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names return -1 and are skipped along with their values; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          documentCheckRequired = documentCheckRequiredAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          fullName = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          lastName = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          passengerID = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has bits 0 to 4 cleared, so every key appeared; a body with only firstName and
    // lastName gives -1 with bits 1 and 3 cleared, 0xfffffff5, and takes the reflective path where
    // the other three get their defaults.
    if (mask == 0xffffffe0.toInt()) {
      return PassengerName(
          documentCheckRequired = documentCheckRequired,
          firstName = firstName,
          fullName = fullName,
          lastName = lastName,
          passengerID = passengerID
      )
    }
    // The constructor is looked up by the five parameter types plus the Int mask and the marker;
    // this runs once, and later calls reuse constructorCache.
    val localConstructor: Constructor<PassengerName> = this.constructorCache ?:
        PassengerName::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    return localConstructor.newInstance(
        documentCheckRequired,
        firstName,
        fullName,
        lastName,
        passengerID,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PassengerName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentCheckRequired")
    documentCheckRequiredAdapter.toJson(writer, value_.documentCheckRequired)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("passengerID")
    stringAdapter.toJson(writer, value_.passengerID)
    writer.endObject()
  }

  /**
   * 35 is the exact length of GeneratedJsonAdapter(PassengerName): 21 + 13 + 1.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PassengerName").append(')') }
}
